/*
 * The javax.comm parallel port type, carried out by SunParallelPort on a gnu.io parallel port.
 */
package javax.comm;

import java.util.TooManyListenersException;

/**
 * Adds the parallel-only calls to those of CommPort; a caller reaches them by casting what
 * CommPortIdentifier.open returns for a parallel port, as SunParallelPortTest does.
 */
public abstract class ParallelPort extends CommPort {
	/**
	 * Declares TooManyListenersException, so a listener may be refused while another is
	 * registered; removeEventListener clears the slot.
	 */
	public abstract void addEventListener(ParallelPortEventListener listener)
		throws TooManyListenersException;

	public abstract void removeEventListener();

	public abstract void notifyOnError(boolean enable);

	public abstract void notifyOnBuffer(boolean enable);

	public abstract int getOutputBufferFree();

	public abstract boolean isPaperOut();

	public abstract boolean isPrinterBusy();

	public abstract boolean isPrinterSelected();

	public abstract boolean isPrinterTimedOut();

	public abstract boolean isPrinterError();

	public abstract void restart();

	public abstract void suspend();

	public abstract int getMode();

	/**
	 * The int result is the outcome of the request: in SunParallelPortTest a mode of 7 gives -1
	 * and getMode stays at gnu.io's LPT_MODE_ANY.
	 */
	public abstract int setMode(int mode) throws UnsupportedCommOperationException;
}
