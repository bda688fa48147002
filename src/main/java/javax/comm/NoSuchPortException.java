/*
 * Carries a lookup failure from gnu.io to javax.comm callers. It takes its message from the
 * wrapped SunNoSuchPortException and reports that exception's stack trace as its own.
 */
package javax.comm;

public class NoSuchPortException extends Exception {
	private SunNoSuchPortException sunNoSuchPortException = null;

	NoSuchPortException(SunNoSuchPortException sunNoSuchPortException) {
		super(sunNoSuchPortException.getMessage());
		this.sunNoSuchPortException = sunNoSuchPortException;
	}

	public StackTraceElement[] getStackTrace() {
		return sunNoSuchPortException.getStackTrace();
	}
}
