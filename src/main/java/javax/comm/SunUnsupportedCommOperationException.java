/*
 * Carries a gnu.io UnsupportedCommOperationException inside a javax.comm type, copying its message
 * and reporting its stack trace in place of its own.
 */
package javax.comm;

public class SunUnsupportedCommOperationException
	extends Exception {

	private gnu.io.UnsupportedCommOperationException exception;

	SunUnsupportedCommOperationException(
		gnu.io.UnsupportedCommOperationException exception) {

		super(exception.getMessage());

		this.exception = exception;
	}

	public StackTraceElement[] getStackTrace() {

		return exception.getStackTrace();
	}
}
