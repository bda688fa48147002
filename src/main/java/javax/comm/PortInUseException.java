/*
 * Reports an open failure to javax.comm callers, reusing the message and stack trace of the
 * SunPortInUseException it wraps.
 */
package javax.comm;

public class PortInUseException extends Exception {
	private SunPortInUseException sunPortInUseExcetion = null;

	PortInUseException(SunPortInUseException sunPortInUseException) {
		super(sunPortInUseException.getMessage());
		this.sunPortInUseExcetion = sunPortInUseException;
	}

	public StackTraceElement[] getStackTrace() {
		return sunPortInUseExcetion.getStackTrace();
	}
}
