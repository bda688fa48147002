/*
 * Adapts a javax.comm serial event listener to the gnu.io interface. Each gnu serial event is
 * turned into a javax.comm event sourced from the stored javax.comm port and delivered to the
 * caller's listener. The port and the listener are both fixed at construction.
 */
package gnu.io.wrapper;

import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import javax.comm.SerialPort;

/**
 * This class wraps a Sun SerialPortEventListener and turns
 * it into a GNU one so that Sun Serial Ports can be given
 * Sun listeners, but still belong to GNU.
 */
public class GnuSerialPortEventListener implements SerialPortEventListener
{
	private javax.comm.SerialPortEventListener	listener	= null;
	private javax.comm.SerialPort				port		= null;

	public GnuSerialPortEventListener(
		SerialPort								port,
		javax.comm.SerialPortEventListener	listener)
	{
		this.port = port;
		this.listener = listener;
	}

	/**
	 * Translates the gnu event into a Sun event and passes it
	 * on to the Sun listener. Event types are numbered the same
	 * in both APIs.
	 */
	public void serialEvent(SerialPortEvent event)
	{
		// Types 1 through 10 keep their number; anything outside that range, such as 11 or 0, is
		// delivered as type 0.
		int val = 0;
		switch(event.getEventType())
		{
			case SerialPortEvent.DATA_AVAILABLE:
				val = SerialPortEvent.DATA_AVAILABLE;
				break;
			case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
				val = SerialPortEvent.OUTPUT_BUFFER_EMPTY;
				break;
			case SerialPortEvent.CTS:
				val = SerialPortEvent.CTS;
				break;
			case SerialPortEvent.DSR:
				val = SerialPortEvent.DSR;
				break;
			case SerialPortEvent.RI:
				val = SerialPortEvent.RI;
				break;
			case SerialPortEvent.CD:
				val = SerialPortEvent.CD;
				break;
			case SerialPortEvent.OE:
				val = SerialPortEvent.OE;
				break;
			case SerialPortEvent.PE:
				val = SerialPortEvent.PE;
				break;
			case SerialPortEvent.FE:
				val = SerialPortEvent.FE;
				break;
			case SerialPortEvent.BI:
				val = SerialPortEvent.BI;
				break;
		}
		// The javax.comm port, not the gnu one, becomes the event source, so the listener sees the
		// same object it registered on.
		javax.comm.SerialPortEvent spe = new javax.comm.SerialPortEvent( 
			port,
			val,
			event.getOldValue(),
			event.getNewValue() );

		listener.serialEvent(spe);
	}
}
