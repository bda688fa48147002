/*
 * Adapts a gnu.io serial port to the javax.comm SerialPort API by holding one wrapped port and
 * forwarding each call to it. Getters, buffer sizes, control lines and notify switches pass
 * straight through. The data-bits, stop-bits and parity methods run their int through a switch
 * that turns any value outside the known constants into -1; the flow-control methods translate
 * a combination of modes flag by flag. A gnu.io
 * UnsupportedCommOperationException is wrapped twice, first in
 * SunUnsupportedCommOperationException and then in the javax.comm exception, so callers of these
 * methods see only javax.comm exception types. Listeners are registered through a
 * GnuSerialPortEventListener built from this wrapper and the caller's listener.
 */
package javax.comm;

import gnu.io.wrapper.GnuSerialPortEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

public class SunSerialPort extends SerialPort {

	/**
	 * The single delegate for every operation; it is set once by the constructor and never
	 * replaced, so all methods act on the same gnu.io port.
	 */
	private gnu.io.SerialPort port;

	/**
	 * Package-private, so only javax.comm code can wrap a port; a null argument is not checked
	 * here and would fail on the first forwarded call.
	 */
	SunSerialPort(gnu.io.SerialPort port) {

		this.port = port;
	}

	/**
	 * Calls made directly on the returned port skip the exception wrapping and value switches done
	 * in this class.
	 */
	public gnu.io.SerialPort getGnuPort() {

		return port;
	}

	public String getName() {

		return port.getName();
	}

	public String toString() {

		return port.toString();
	}

	/**
	 * The field is not cleared, so later calls on this wrapper still go to the closed gnu.io port.
	 */
	public void close() {

		port.close();
	}

	public void addEventListener(SerialPortEventListener listener)
	        throws TooManyListenersException {

		GnuSerialPortEventListener gnuListener;
		// A new adapter is built on each call, pairing this wrapper with the caller's listener; a
		// TooManyListenersException from the delegate passes through unchanged, since both APIs
		// use that JDK type.
		gnuListener = new GnuSerialPortEventListener(this, listener);
		port.addEventListener(gnuListener);

		return;
	}

	public void removeEventListener() {

		// The wrapper keeps no reference to the adapter, so removal is left entirely to the
		// delegate.
		port.removeEventListener();
		return;
	}

	public void disableReceiveFraming() {

		port.disableReceiveFraming();
		return;
	}

	public void disableReceiveThreshold() {

		port.disableReceiveThreshold();
		return;
	}

	public void disableReceiveTimeout() {

		port.disableReceiveTimeout();
		return;
	}

	public void enableReceiveFraming(int framingByte)
	        throws UnsupportedCommOperationException {

		try {

			port.enableReceiveFraming(framingByte);

		} catch (gnu.io.UnsupportedCommOperationException e) {

			// Two-step wrapping keeps the original details: the inner wrapper copies the gnu.io
			// message and reports its stack trace, and the outer exception does the same with the
			// inner one.
			SunUnsupportedCommOperationException exception;
			exception = new SunUnsupportedCommOperationException(e);

			throw new UnsupportedCommOperationException(exception);
		}

		return;
	}

	public void enableReceiveThreshold(int threshold)
	        throws UnsupportedCommOperationException {

		try {

			port.enableReceiveThreshold(threshold);

		} catch (gnu.io.UnsupportedCommOperationException e) {

			// Same two-step wrapping as in enableReceiveFraming.
			SunUnsupportedCommOperationException exception;
			exception = new SunUnsupportedCommOperationException(e);

			throw new UnsupportedCommOperationException(exception);
		}

		return;
	}

	public void enableReceiveTimeout(int timeout)
	        throws UnsupportedCommOperationException {

		try {

			port.enableReceiveTimeout(timeout);

		} catch (gnu.io.UnsupportedCommOperationException e) {

			// Same two-step wrapping as in enableReceiveFraming.
			SunUnsupportedCommOperationException exception;
			exception = new SunUnsupportedCommOperationException(e);

			throw new UnsupportedCommOperationException(exception);
		}

		return;
	}

	public int getInputBufferSize() {

		return port.getInputBufferSize();
	}

	public InputStream getInputStream()
	        throws IOException {

		return port.getInputStream();
	}

	public int getOutputBufferSize() {

		return port.getOutputBufferSize();
	}

	public OutputStream getOutputStream()
	        throws IOException {

		return port.getOutputStream();
	}

	public int getReceiveFramingByte() {

		return port.getReceiveFramingByte();
	}

	public int getReceiveThreshold() {

		return port.getReceiveThreshold();
	}

	public int getReceiveTimeout() {

		return port.getReceiveTimeout();
	}

	public boolean isReceiveFramingEnabled() {

		return port.isReceiveFramingEnabled();
	}

	public boolean isReceiveThresholdEnabled() {

		return port.isReceiveThresholdEnabled();
	}

	public boolean isReceiveTimeoutEnabled() {

		return port.isReceiveTimeoutEnabled();
	}

	public void setInputBufferSize(int size) {

		port.setInputBufferSize(size);
	}

	public void setOutputBufferSize(int size) {

		port.setOutputBufferSize(size);
	}

	public int getBaudRate() {

		return port.getBaudRate();
	}

	public int getDataBits() {

		// Starts at -1, which is also the result for any value not matched below.
		int sunDataBits = -1;
		int gnuDataBits = port.getDataBits();

		// Example: a delegate value equal to DATABITS_8 returns DATABITS_8, while a value matching
		// none of the four cases, such as 9, returns -1 instead of throwing.
		switch (gnuDataBits) {

		case SerialPort.DATABITS_5:
			sunDataBits = javax.comm.SerialPort.DATABITS_5;
			break;

		case SerialPort.DATABITS_6:
			sunDataBits = javax.comm.SerialPort.DATABITS_6;
			break;

		case SerialPort.DATABITS_7:
			sunDataBits = javax.comm.SerialPort.DATABITS_7;
			break;

		case SerialPort.DATABITS_8:
			sunDataBits = javax.comm.SerialPort.DATABITS_8;
			break;

		default:

			sunDataBits = -1;
			break;
		}

		return sunDataBits;
	}

	public int getFlowControlMode() {

		int sunFlowControlMode = -1;
		int gnuFlowControlMode = port.getFlowControlMode();

		// The five single-mode constants are matched; any other value is a combination of
		// flags, translated flag by flag.
		switch (gnuFlowControlMode) {

		case SerialPort.FLOWCONTROL_NONE:
			sunFlowControlMode = javax.comm.SerialPort.FLOWCONTROL_NONE;
			break;

		case SerialPort.FLOWCONTROL_RTSCTS_IN:
			sunFlowControlMode = javax.comm.SerialPort.FLOWCONTROL_RTSCTS_IN;
			break;

		case SerialPort.FLOWCONTROL_RTSCTS_OUT:
			sunFlowControlMode = javax.comm.SerialPort.FLOWCONTROL_RTSCTS_OUT;
			break;

		case SerialPort.FLOWCONTROL_XONXOFF_IN:
			sunFlowControlMode = javax.comm.SerialPort.FLOWCONTROL_XONXOFF_IN;
			break;

		case SerialPort.FLOWCONTROL_XONXOFF_OUT:
			sunFlowControlMode = javax.comm.SerialPort.FLOWCONTROL_XONXOFF_OUT;
			break;

		default:

			sunFlowControlMode = javax.comm.SerialPort.FLOWCONTROL_NONE;
			if ((gnuFlowControlMode & SerialPort.FLOWCONTROL_RTSCTS_IN) != 0)
				sunFlowControlMode |= javax.comm.SerialPort.FLOWCONTROL_RTSCTS_IN;
			if ((gnuFlowControlMode & SerialPort.FLOWCONTROL_RTSCTS_OUT) != 0)
				sunFlowControlMode |= javax.comm.SerialPort.FLOWCONTROL_RTSCTS_OUT;
			if ((gnuFlowControlMode & SerialPort.FLOWCONTROL_XONXOFF_IN) != 0)
				sunFlowControlMode |= javax.comm.SerialPort.FLOWCONTROL_XONXOFF_IN;
			if ((gnuFlowControlMode & SerialPort.FLOWCONTROL_XONXOFF_OUT) != 0)
				sunFlowControlMode |= javax.comm.SerialPort.FLOWCONTROL_XONXOFF_OUT;
			break;
		}

		return sunFlowControlMode;
	}

	public int getParity() {

		int sunParity = -1;
		int gnuParity = port.getParity();

		// Anything other than the five PARITY constants returns -1.
		switch (gnuParity) {

		case SerialPort.PARITY_EVEN:
			sunParity = javax.comm.SerialPort.PARITY_EVEN;
			break;

		case SerialPort.PARITY_MARK:
			sunParity = javax.comm.SerialPort.PARITY_MARK;
			break;

		case SerialPort.PARITY_NONE:
			sunParity = javax.comm.SerialPort.PARITY_NONE;
			break;

		case SerialPort.PARITY_ODD:
			sunParity = javax.comm.SerialPort.PARITY_ODD;
			break;

		case SerialPort.PARITY_SPACE:
			sunParity = javax.comm.SerialPort.PARITY_SPACE;
			break;

		default:
			sunParity = -1;
			break;
		}

		return sunParity;
	}

	public int getStopBits() {

		int sunStopBits = -1;
		int gnuStopBits = port.getStopBits();

		// Three stop-bit settings are accepted; for example STOPBITS_1_5 returns STOPBITS_1_5, and
		// any other value returns -1.
		switch (gnuStopBits) {

		case SerialPort.STOPBITS_1:
			sunStopBits = javax.comm.SerialPort.STOPBITS_1;
			break;

		case SerialPort.STOPBITS_1_5:
			sunStopBits = javax.comm.SerialPort.STOPBITS_1_5;
			break;

		case SerialPort.STOPBITS_2:
			sunStopBits = javax.comm.SerialPort.STOPBITS_2;
			break;

		default:
			sunStopBits = -1;
			break;
		}

		return sunStopBits;
	}

	public boolean isCD() {

		return port.isCD();
	}

	public boolean isCTS() {

		return port.isCTS();
	}

	public boolean isDSR() {

		return port.isDSR();
	}

	public boolean isDTR() {

		return port.isDTR();
	}

	public boolean isRI() {

		return port.isRI();
	}

	public boolean isRTS() {

		return port.isRTS();
	}

	/**
	 * Each notifyOn method forwards its flag unchanged; this wrapper keeps no record of which
	 * events are enabled.
	 */
	public void notifyOnBreakInterrupt(boolean enable) {

		port.notifyOnBreakInterrupt(enable);
		return;
	}

	public void notifyOnCTS(boolean enable) {

		port.notifyOnCTS(enable);
		return;
	}

	public void notifyOnCarrierDetect(boolean enable) {

		port.notifyOnCarrierDetect(enable);
		return;
	}

	public void notifyOnDSR(boolean enable) {

		port.notifyOnDSR(enable);
		return;
	}

	public void notifyOnDataAvailable(boolean enable) {

		port.notifyOnDataAvailable(enable);
		return;
	}

	public void notifyOnFramingError(boolean enable) {

		port.notifyOnFramingError(enable);
		return;
	}

	public void notifyOnOutputEmpty(boolean enable) {

		port.notifyOnOutputEmpty(enable);
		return;
	}

	public void notifyOnOverrunError(boolean enable) {

		port.notifyOnOverrunError(enable);
		return;
	}

	public void notifyOnParityError(boolean enable) {

		port.notifyOnParityError(enable);
		return;
	}

	public void notifyOnRingIndicator(boolean enable) {

		port.notifyOnRingIndicator(enable);
		return;
	}

	public void sendBreak(int duration) {

		port.sendBreak(duration);
		return;
	}

	public void setDTR(boolean enable) {

		port.setDTR(enable);
		return;
	}

	public void setFlowControlMode(int mode)
	        throws UnsupportedCommOperationException {

		// Only the forwarded call can raise the caught exception; the switch before it cannot.
		try {

			// Any mode other than the five single-mode constants is a combination of flags,
			// translated flag by flag and forwarded; if the delegate rejects it with the gnu.io
			// exception, the catch below wraps it.
			int gnuMode = -1;
	
			switch (mode) {
	
			case javax.comm.SerialPort.FLOWCONTROL_NONE:
				gnuMode = SerialPort.FLOWCONTROL_NONE;
				break;
	
			case javax.comm.SerialPort.FLOWCONTROL_RTSCTS_IN:
				gnuMode = SerialPort.FLOWCONTROL_RTSCTS_IN;
				break;
	
			case javax.comm.SerialPort.FLOWCONTROL_RTSCTS_OUT:
				gnuMode = SerialPort.FLOWCONTROL_RTSCTS_OUT;
				break;
	
			case javax.comm.SerialPort.FLOWCONTROL_XONXOFF_IN:
				gnuMode = SerialPort.FLOWCONTROL_XONXOFF_IN;
				break;
	
			case javax.comm.SerialPort.FLOWCONTROL_XONXOFF_OUT:
				gnuMode = SerialPort.FLOWCONTROL_XONXOFF_OUT;
				break;
	
			default:
				gnuMode = SerialPort.FLOWCONTROL_NONE;
				if ((mode & javax.comm.SerialPort.FLOWCONTROL_RTSCTS_IN) != 0)
					gnuMode |= SerialPort.FLOWCONTROL_RTSCTS_IN;
				if ((mode & javax.comm.SerialPort.FLOWCONTROL_RTSCTS_OUT) != 0)
					gnuMode |= SerialPort.FLOWCONTROL_RTSCTS_OUT;
				if ((mode & javax.comm.SerialPort.FLOWCONTROL_XONXOFF_IN) != 0)
					gnuMode |= SerialPort.FLOWCONTROL_XONXOFF_IN;
				if ((mode & javax.comm.SerialPort.FLOWCONTROL_XONXOFF_OUT) != 0)
					gnuMode |= SerialPort.FLOWCONTROL_XONXOFF_OUT;
				break;
			}
	
			port.setFlowControlMode(gnuMode);

		} catch (gnu.io.UnsupportedCommOperationException e) {

			SunUnsupportedCommOperationException exception;
			exception = new SunUnsupportedCommOperationException(e);

			throw new UnsupportedCommOperationException(exception);
		}

		return;	
	}

	public void setRTS(boolean enable) {

		port.setRTS(enable);
		return;
	}

	public void setSerialPortParams(int baudRate,
	                                int dataBits,
	                                int stopBits,
		                        int parity)
	        throws UnsupportedCommOperationException {

		try {

			// All three start at -1, and each switch below leaves -1 for an unknown argument; the
			// baud rate is forwarded without any check.
			int gnuDataBits = -1;
			int gnuStopBits = -1;
			int gnuParity = -1;

			switch (dataBits) {

			case javax.comm.SerialPort.DATABITS_5:
				gnuDataBits = SerialPort.DATABITS_5;
				break;

			case javax.comm.SerialPort.DATABITS_6:
				gnuDataBits = SerialPort.DATABITS_6;
				break;

			case javax.comm.SerialPort.DATABITS_7:
				gnuDataBits = SerialPort.DATABITS_7;
				break;

			case javax.comm.SerialPort.DATABITS_8:
				gnuDataBits = SerialPort.DATABITS_8;
				break;

			default:
				gnuDataBits = -1;
				break;
			}

			switch (stopBits) {

			case javax.comm.SerialPort.STOPBITS_1:
				gnuStopBits = SerialPort.STOPBITS_1;
				break;

			case javax.comm.SerialPort.STOPBITS_1_5:
				gnuStopBits = SerialPort.STOPBITS_1_5;
				break;

			case javax.comm.SerialPort.STOPBITS_2:
				gnuStopBits = SerialPort.STOPBITS_2;
				break;

			default:
				gnuStopBits = -1;
				break;
			}

			switch (parity) {

			case javax.comm.SerialPort.PARITY_EVEN:
				gnuParity = SerialPort.PARITY_EVEN;
				break;

			case javax.comm.SerialPort.PARITY_MARK:
				gnuParity = SerialPort.PARITY_MARK;
				break;

			case javax.comm.SerialPort.PARITY_NONE:
				gnuParity = SerialPort.PARITY_NONE;
				break;

			case javax.comm.SerialPort.PARITY_ODD:
				gnuParity = SerialPort.PARITY_ODD;
				break;

			case javax.comm.SerialPort.PARITY_SPACE:
				gnuParity = SerialPort.PARITY_SPACE;
				break;

			default:
				gnuParity = -1;
				break;
			}

			// Example: (9600, DATABITS_8, STOPBITS_1, PARITY_NONE) reaches the delegate as 9600
			// and the three matched constants, while (9600, 9, STOPBITS_1, PARITY_NONE) reaches it
			// with data bits -1.
			port.setSerialPortParams(baudRate,
			                         gnuDataBits,
			                         gnuStopBits,
			                         gnuParity);
	
		} catch (gnu.io.UnsupportedCommOperationException e) {

			// Same two-step wrapping, so a rejection from the delegate leaves this method as a
			// javax.comm exception.
			SunUnsupportedCommOperationException exception;
			exception = new SunUnsupportedCommOperationException(e);

			throw new UnsupportedCommOperationException(exception);
		}

		return;
	}
}
