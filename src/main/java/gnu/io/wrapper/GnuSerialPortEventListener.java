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
 * Sun listeners, but still below to GNU.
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
			case 1:
				val = 1;
				break;
			case 2:
				val = 2;
				break;
			case 3:
				val = 3;
				break;
			case 4:
				val = 4;
				break;
			case 5:
				val = 5;
				break;
			case 6:
				val = 6;
				break;
			case 7:
				val = 7;
				break;
			case 8:
				val = 8;
				break;
			case 9:
				val = 9;
				break;
			case 10:
				val = 10;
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
