/*
 * Exception seen by javax.comm callers; it copies the inner wrapper's message and returns that
 * wrapper's stack trace, which is the gnu.io one.
 */
package javax.comm;

public class UnsupportedCommOperationException
	extends Exception {

	private SunUnsupportedCommOperationException exception;

	UnsupportedCommOperationException(
		SunUnsupportedCommOperationException exception) {

		super(exception.getMessage());

		this.exception = exception;
	}

	public StackTraceElement[] getStackTrace() {

		return exception.getStackTrace();
	}
}
