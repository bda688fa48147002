/*
 * Presents an opened gnu.io parallel port through the javax.comm ParallelPort API.
 * SunCommPortIdentifier builds it from the port returned by the gnu open, and every method
 * forwards to that held port. Values pass through, mode numbers are checked against a fixed set,
 * and the gnu UnsupportedCommOperationException is wrapped into the javax.comm exception. Event
 * listeners are wrapped so callbacks report this object as their source, and getGnuPort exposes
 * the held port so a lookup by port can reach gnu.io.
 */
package javax.comm;

import gnu.io.wrapper.GnuParallelPortEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

/**
	This class represents a Parallel I/O port.
*/

public class SunParallelPort extends ParallelPort {
	/**
	 * Set once by the package-private constructor; every method dereferences it.
	 */
	private gnu.io.ParallelPort port = null;

	SunParallelPort(gnu.io.ParallelPort port) {
		this.port = port;
	}

	/**
	 * Used by SunCommPortIdentifier.getPortIdentifier(CommPort) to find the gnu identifier for
	 * this port.
	 */
	public gnu.io.ParallelPort getGnuPort() {
		return (port);
	}

	/**
	 * @return The name of this communications port.
	 */
	public String getName() {
		return port.getName();
	}

	/**
	 * @return The string form of the wrapped gnu port.
	 */
	public String toString() {
		return port.toString();
	}

	public void close() {
		port.close();
	}

	/**
	 * Passing this object as the port means events delivered to the listener name this wrapper,
	 * not the gnu port, as their source. Whether a second listener is refused is left to gnu.io,
	 * which may throw TooManyListenersException.
	 */
	public void addEventListener(ParallelPortEventListener listener)
		throws TooManyListenersException {
		GnuParallelPortEventListener gnuParallelPortEventListener =
			new GnuParallelPortEventListener(this, listener);
		port.addEventListener(gnuParallelPortEventListener);
	}

	public int getMode() {
		int mode = port.getMode();

		// Modes 0 to 5 are numbered the same in both APIs; anything
		// else is reported as unknown (-1).
		switch (mode) {
			case 0 :
				return 0;
			case 1 :
				return 1;
			case 2 :
				return 2;
			case 3 :
				return 3;
			case 4 :
				return 4;
			case 5 :
				return 5;
			default :
				return -1;
		}
	}

	/**
	 * The status queries and notification switches below go straight to the gnu port with no
	 * translation of values.
	 */
	public int getOutputBufferFree() {
		return port.getOutputBufferFree();
	}

	public boolean isPaperOut() {
		return port.isPaperOut();
	}

	public boolean isPrinterBusy() {
		return port.isPrinterBusy();
	}

	public boolean isPrinterError() {
		return port.isPrinterError();
	}

	public boolean isPrinterSelected() {
		return port.isPrinterSelected();
	}

	public boolean isPrinterTimedOut() {
		return port.isPrinterTimedOut();
	}

	public void notifyOnBuffer(boolean enable) {
		port.notifyOnBuffer(enable);
	}

	public void notifyOnError(boolean enable) {
		port.notifyOnError(enable);
	}

	public void removeEventListener() {
		port.removeEventListener();
	}

	public void restart() {
		port.restart();
	}

	/**
	 * For example, setMode(3) asks gnu.io for mode 3, while setMode(7) asks for -1 and leaves the
	 * outcome to gnu.io. The int result is whatever gnu.io returns.
	 */
	public int setMode(int mode) throws UnsupportedCommOperationException {
		try {
			// Modes 0 to 5 are passed through unchanged; anything
			// else becomes -1.
			int gnuMode = -1;
			switch (mode) {
				case 0 :
					gnuMode = 0;
					break;
				case 1 :
					gnuMode = 1;
					break;
				case 2 :
					gnuMode = 2;
					break;
				case 3 :
					gnuMode = 3;
					break;
				case 4 :
					gnuMode = 4;
					break;
				case 5 :
					gnuMode = 5;
					break;
			}
			return port.setMode(gnuMode);
		} catch (gnu.io.UnsupportedCommOperationException e) {
			// Wrapped in a SunUnsupportedCommOperationException first, the same two-step
			// conversion used by the receive settings below.
			SunUnsupportedCommOperationException exception =
				new SunUnsupportedCommOperationException(e);
			throw new UnsupportedCommOperationException(exception);
		}
	}

	public void suspend() {
		port.suspend();
	}

	/**
	 * The receive framing, threshold, timeout and buffer methods are forwarded to the held
	 * port; arguments and results pass through unchanged.
	 */
	public void disableReceiveFraming() {
		port.disableReceiveFraming();
	}

	public void disableReceiveThreshold() {
		port.disableReceiveThreshold();
	}

	public void disableReceiveTimeout() {
		port.disableReceiveTimeout();
	}

	/**
	 * The enable methods are the receive settings that catch a checked gnu failure here; each
	 * converts it the same way setMode does.
	 */
	public void enableReceiveFraming(int f)
		throws UnsupportedCommOperationException {
		try {
			port.enableReceiveFraming(f);
		} catch (gnu.io.UnsupportedCommOperationException e) {
			SunUnsupportedCommOperationException exception =
				new SunUnsupportedCommOperationException(e);
			throw new UnsupportedCommOperationException(exception);
		}
	}

	public void enableReceiveThreshold(int threshold)
		throws UnsupportedCommOperationException {
		try {
			port.enableReceiveThreshold(threshold);
		} catch (gnu.io.UnsupportedCommOperationException e) {
			SunUnsupportedCommOperationException exception =
				new SunUnsupportedCommOperationException(e);
			throw new UnsupportedCommOperationException(exception);
		}
	}

	public void enableReceiveTimeout(int time)
		throws UnsupportedCommOperationException {
		try {
			port.enableReceiveTimeout(time);
		} catch (gnu.io.UnsupportedCommOperationException e) {
			SunUnsupportedCommOperationException exception =
				new SunUnsupportedCommOperationException(e);
			throw new UnsupportedCommOperationException(exception);
		}
	}

	public int getInputBufferSize() {
		return port.getInputBufferSize();
	}

	/**
	 * Returns the gnu port's stream directly, so reads are neither wrapped nor buffered by this
	 * class.
	 */
	public InputStream getInputStream() throws IOException {
		return port.getInputStream();
	}

	public int getOutputBufferSize() {
		return port.getOutputBufferSize();
	}

	public OutputStream getOutputStream() throws IOException {
		return port.getOutputStream();
	}

	public int getReceiveFramingByte() {
		return port.getReceiveFramingByte();
	}

	public int getReceiveThreshold() {
		return port.getReceiveThreshold();
	}

	public int getReceiveTimeout() {
		return port.getReceiveTimeout();
	}

	public boolean isReceiveFramingEnabled() {
		return port.isReceiveFramingEnabled();
	}

	public boolean isReceiveThresholdEnabled() {
		return port.isReceiveThresholdEnabled();
	}

	public boolean isReceiveTimeoutEnabled() {
		return port.isReceiveTimeoutEnabled();
	}

	public void setInputBufferSize(int size) {
		port.setInputBufferSize(size);
	}

	public void setOutputBufferSize(int size) {
		port.setOutputBufferSize(size);
	}
}
