/*
 * Hears the events of a parallel port; SunParallelPort registers it with gnu.io inside a
 * GnuParallelPortEventListener.
 */
package javax.comm;

import java.util.EventListener;

public interface ParallelPortEventListener extends EventListener {
	public void parallelEvent(ParallelPortEvent event);
}
