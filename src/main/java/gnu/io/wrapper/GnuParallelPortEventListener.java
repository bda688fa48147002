/*
 * Adapts a javax.comm parallel event listener to the gnu.io interface. SunParallelPort registers
 * one of these on the gnu port. Each gnu event is rebuilt as a javax.comm event whose source is
 * the stored javax.comm port wrapper, then passed to the caller's listener.
 */
package gnu.io.wrapper;

import gnu.io.ParallelPortEvent;
import gnu.io.ParallelPortEventListener;

import javax.comm.ParallelPort;

/**
 * This class wraps a Sun ParallelPortEventListener and turns
 * it into a GNU one so that Sun Parallel Ports can be given
 * Sun listeners, but still belong to GNU.
 */
public class GnuParallelPortEventListener implements ParallelPortEventListener
{
	private javax.comm.ParallelPortEventListener	listener	= null;
	private javax.comm.ParallelPort					port		= null;

	public GnuParallelPortEventListener(
		ParallelPort								port,
		javax.comm.ParallelPortEventListener	listener)
	{
		this.port = port;
		this.listener = listener;
	}

	/**
	 * Translates the gnu event into a Sun event and passes it
	 * on to the Sun listener.
	 */
	public void parallelEvent(ParallelPortEvent event)
	{
		// Types 1 and 2 carry over unchanged; any other type reaches the listener as 0.
		int val = 0;
		switch(event.getEventType())
		{
			case ParallelPortEvent.PAR_EV_ERROR:
				val = ParallelPortEvent.PAR_EV_ERROR;
				break;
			case ParallelPortEvent.PAR_EV_BUFFER:
				val = ParallelPortEvent.PAR_EV_BUFFER;
				break;
		}
		// Old and new values are copied as they are, so only the event type is remapped.
		javax.comm.ParallelPortEvent spe = new javax.comm.ParallelPortEvent(
			port,
			val,
			event.getOldValue(),
			event.getNewValue() );

		listener.parallelEvent(spe);
	}
}
