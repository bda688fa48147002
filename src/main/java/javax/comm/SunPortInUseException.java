/*
 * Holds a gnu.io PortInUseException so SunCommPortIdentifier.open can rethrow it as the javax.comm
 * exception. The message is copied once, and the stack trace is read from the gnu exception on
 * each call.
 */
package javax.comm;

/**
 * SunPortInUseException is a SunCommPortIdentifier.open Exception
 * for cases where the port cannot be opened.
 */
public class SunPortInUseException extends Exception {
	private gnu.io.PortInUseException exception = null;

	SunPortInUseException(gnu.io.PortInUseException exception) {
		super(exception.getMessage());
		this.exception = exception;
	}

	public StackTraceElement[] getStackTrace() {
		return exception.getStackTrace();
	}
}
