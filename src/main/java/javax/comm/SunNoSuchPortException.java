/*
 * Holds a gnu.io lookup failure so SunCommPortIdentifier can rethrow it as a javax.comm
 * NoSuchPortException. The message is copied at construction, and the stack trace is read from the
 * gnu exception on each call.
 */
package javax.comm;

/**
 * SunNoSuchPortException wraps a gnu.io.NoSuchPortException
 * for cases where no matching port is found.
 */
public class SunNoSuchPortException extends Exception {
	private gnu.io.NoSuchPortException gnuNoSuchPortException = null;

	SunNoSuchPortException(gnu.io.NoSuchPortException gnuNoSuchPortException) {
		super(gnuNoSuchPortException.getMessage());
		this.gnuNoSuchPortException = gnuNoSuchPortException;
	}

	public StackTraceElement[] getStackTrace() {
		return gnuNoSuchPortException.getStackTrace();
	}
}
