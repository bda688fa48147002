/*
 * Reports an open failure to javax.comm callers, reusing the message and stack trace of the
 * SunPortInUseException it wraps.
 */
package javax.comm;

public class PortInUseException extends Exception {
	private SunPortInUseException sunPortInUseException = null;

	PortInUseException(SunPortInUseException sunPortInUseException) {
		super(sunPortInUseException.getMessage());
		this.sunPortInUseException = sunPortInUseException;
	}

	public StackTraceElement[] getStackTrace() {
		return sunPortInUseException.getStackTrace();
	}
}
