/*
 * Hears the events of a serial port; SunSerialPort registers it with gnu.io inside a
 * GnuSerialPortEventListener.
 */
package javax.comm;

import java.util.EventListener;

public interface SerialPortEventListener extends EventListener {
	public void serialEvent(SerialPortEvent event);
}
