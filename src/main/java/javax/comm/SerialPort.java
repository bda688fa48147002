/*
 * The javax.comm serial port type, carried out by SunSerialPort. Its constants hold gnu.io
 * SerialPort's values, since SunSerialPort hands them to gnu.io unchanged.
 */
package javax.comm;

import java.util.TooManyListenersException;

/**
 * Adds the serial calls to CommPort; the int constants below are passed straight through to
 * gnu.io, so their values must stay as they are.
 */
public abstract class SerialPort extends CommPort {
	/**
	 * Each data-bits value equals its bit count, so DATABITS_7 is simply 7.
	 */
	public static final int DATABITS_5 = 5;
	public static final int DATABITS_6 = 6;
	public static final int DATABITS_7 = 7;
	public static final int DATABITS_8 = 8;

	public static final int STOPBITS_1 = 1;
	public static final int STOPBITS_2 = 2;
	/**
	 * STOPBITS_1_5 is the code 3, not a count; only STOPBITS_1 and STOPBITS_2 equal the number of
	 * stop bits.
	 */
	public static final int STOPBITS_1_5 = 3;

	/**
	 * Parity codes run from 0 to 4; SunSerialPortTest shows that a parity of 9 is refused with an
	 * UnsupportedCommOperationException whose message is "Invalid Parameter".
	 */
	public static final int PARITY_NONE = 0;
	public static final int PARITY_ODD = 1;
	public static final int PARITY_EVEN = 2;
	public static final int PARITY_MARK = 3;
	public static final int PARITY_SPACE = 4;

	/**
	 * Each flow-control mode is one bit (1, 2, 4, 8) and NONE is 0, so modes combine with |:
	 * RTSCTS_IN | RTSCTS_OUT is 3, and getFlowControlMode returns that 3 unchanged.
	 */
	public static final int FLOWCONTROL_NONE = 0;
	public static final int FLOWCONTROL_RTSCTS_IN = 1;
	public static final int FLOWCONTROL_RTSCTS_OUT = 2;
	public static final int FLOWCONTROL_XONXOFF_IN = 4;
	public static final int FLOWCONTROL_XONXOFF_OUT = 8;

	public abstract int getBaudRate();

	public abstract int getDataBits();

	public abstract int getStopBits();

	public abstract int getParity();

	public abstract void sendBreak(int duration);

	public abstract void setFlowControlMode(int mode)
		throws UnsupportedCommOperationException;

	public abstract int getFlowControlMode();

	/**
	 * Data bits, stop bits and parity take the constants above; in SunSerialPortTest a 9 in any
	 * one of them throws instead of being stored.
	 */
	public abstract void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity)
		throws UnsupportedCommOperationException;

	public abstract void setDTR(boolean enable);

	public abstract boolean isDTR();

	public abstract void setRTS(boolean enable);

	public abstract boolean isRTS();

	public abstract boolean isCTS();

	public abstract boolean isDSR();

	public abstract boolean isRI();

	public abstract boolean isCD();

	/**
	 * One listener per port: SunSerialPortTest shows that a second call throws
	 * TooManyListenersException, even with null, until removeEventListener is called.
	 */
	public abstract void addEventListener(SerialPortEventListener listener)
		throws TooManyListenersException;

	public abstract void removeEventListener();

	/**
	 * Events of each kind reach the listener only after their notifyOn call; with data-available
	 * on, a byte from the other end arrives as event type 1.
	 */
	public abstract void notifyOnDataAvailable(boolean enable);

	public abstract void notifyOnOutputEmpty(boolean enable);

	public abstract void notifyOnCTS(boolean enable);

	public abstract void notifyOnDSR(boolean enable);

	public abstract void notifyOnRingIndicator(boolean enable);

	public abstract void notifyOnCarrierDetect(boolean enable);

	public abstract void notifyOnOverrunError(boolean enable);

	public abstract void notifyOnParityError(boolean enable);

	public abstract void notifyOnFramingError(boolean enable);

	public abstract void notifyOnBreakInterrupt(boolean enable);
}
