/*
 * A serial port event as javax.comm callers see it. GnuSerialPortEventListener builds one from
 * each gnu.io event, with the javax.comm port as its source.
 */
package javax.comm;

import java.util.EventObject;

public class SerialPortEvent extends EventObject {
	private int eventType;
	private boolean oldValue;
	private boolean newValue;

	public SerialPortEvent(SerialPort port, int eventType, boolean oldValue, boolean newValue) {
		super(port);
		this.eventType = eventType;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public int getEventType() {
		return eventType;
	}

	public boolean getOldValue() {
		return oldValue;
	}

	public boolean getNewValue() {
		return newValue;
	}
}
