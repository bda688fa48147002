/*
 * Example of a javax.comm caller: lists every port, opens the one named first on the command
 * line, writes the text given second, and on a serial port prints what it reads back.
 * Started as a single source file; README gives the commands.
 */
import java.io.InputStream;
import java.util.Enumeration;

import javax.comm.CommPort;
import javax.comm.CommPortIdentifier;
import javax.comm.NoSuchPortException;
import javax.comm.SerialPort;

public class PortExample {
	public static void main(String[] args) throws Exception {
		// List before opening: gnu.io drops ports this JVM holds open when it rescans.
		for (Enumeration e = CommPortIdentifier.getPortIdentifiers(); e.hasMoreElements();) {
			CommPortIdentifier id = (CommPortIdentifier) e.nextElement();
			System.out.println(id.getName() + " "
				+ (id.getPortType() == CommPortIdentifier.PORT_SERIAL ? "serial" : "parallel"));
		}
		CommPortIdentifier id = null;
		try {
			id = CommPortIdentifier.getPortIdentifier(args[0]);
		} catch (NoSuchPortException e) {
			e.printStackTrace();
			System.exit(1);
		}
		CommPort port = id.open("PortExample", 2000);
		try {
			byte[] text = args[1].getBytes("US-ASCII");
			if (port instanceof SerialPort) {
				SerialPort serial = (SerialPort) port;
				serial.setSerialPortParams(9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1,
					SerialPort.PARITY_NONE);
				serial.enableReceiveTimeout(2000);
				serial.getOutputStream().write(text);
				InputStream in = serial.getInputStream();
				byte[] back = new byte[text.length];
				int n = 0;
				for (int got = 0; n < back.length && (got = in.read(back, n, back.length - n)) > 0;) {
					n += got;
				}
				System.out.println("read back: " + new String(back, 0, n, "US-ASCII"));
			} else {
				port.getOutputStream().write(text);
				port.getOutputStream().flush();
				System.out.println("wrote: " + args[1]);
			}
		} finally {
			port.close();
		}
	}
}
