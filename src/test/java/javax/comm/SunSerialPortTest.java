/*
 * Tests of the serial port jobs on the socat pty pair that Devices starts: settings and the
 * values that gnu.io refuses, data exchange, receive settings, control lines and events.
 */
package javax.comm;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.util.TooManyListenersException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The two ends of the socat pty pair: bytes written on one are read on the other.
 */
public class SunSerialPortTest {
	private SerialPort a;
	private SerialPort b;

	@BeforeClass
	public static void startDevices() throws Exception {
		Devices.start();
	}

	@Before
	public void open() throws Exception {
		a = (SerialPort) CommPortIdentifier.getPortIdentifier(Devices.SERIAL[0]).open("test", 100);
		b = (SerialPort) CommPortIdentifier.getPortIdentifier(Devices.SERIAL[1]).open("test", 100);
		// A 2 s receive timeout lets reads on b return instead of blocking forever if data never
		// comes.
		b.enableReceiveTimeout(2000);
	}

	@After
	public void close() {
		a.close();
		b.close();
	}

	/**
	 * Loops because one read may return fewer bytes than asked: for count 5, reads of 3 then 2
	 * give n = 5. It stops early when a read returns 0 or less, so a lost byte shows up as a
	 * shorter string.
	 */
	private String read(InputStream in, int count) throws Exception {
		byte[] buffer = new byte[count];
		int n = 0;
		for (int got = 0; n < count && (got = in.read(buffer, n, count - n)) > 0;) {
			n += got;
		}
		return new String(buffer, 0, n, "US-ASCII");
	}

	@Test
	public void serialParametersRoundTrip() throws Exception {
		// Each of the four values must read back as set.
		a.setSerialPortParams(19200, SerialPort.DATABITS_7, SerialPort.STOPBITS_2, SerialPort.PARITY_EVEN);
		assertEquals(19200, a.getBaudRate());
		assertEquals(SerialPort.DATABITS_7, a.getDataBits());
		assertEquals(SerialPort.STOPBITS_2, a.getStopBits());
		assertEquals(SerialPort.PARITY_EVEN, a.getParity());
	}

	@Test
	public void unknownDataBitsStopBitsOrParityAreRefusedAsJavaxCommExceptions() {
		// Each row puts 9 in one place (data bits, stop bits or parity) and keeps the other two
		// valid, so every refusal comes from that one value.
		int[][] params = { { 9, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE },
			{ SerialPort.DATABITS_8, 9, SerialPort.PARITY_NONE },
			{ SerialPort.DATABITS_8, SerialPort.STOPBITS_1, 9 } };
		for (int[] p : params) {
			try {
				a.setSerialPortParams(9600, p[0], p[1], p[2]);
				fail();
			} catch (UnsupportedCommOperationException e) {
				assertEquals("Invalid Parameter", e.getMessage());
			}
		}
	}

	@Test
	public void flowControlModesRoundTripAloneAndCombined() throws Exception {
		// The list includes the combined value 3, and ends with NONE so the port is left without
		// flow control.
		int[] modes = { SerialPort.FLOWCONTROL_RTSCTS_IN, SerialPort.FLOWCONTROL_RTSCTS_OUT,
			SerialPort.FLOWCONTROL_XONXOFF_IN, SerialPort.FLOWCONTROL_XONXOFF_OUT,
			SerialPort.FLOWCONTROL_RTSCTS_IN | SerialPort.FLOWCONTROL_RTSCTS_OUT,
			SerialPort.FLOWCONTROL_NONE };
		for (int mode : modes) {
			a.setFlowControlMode(mode);
			assertEquals(mode, a.getFlowControlMode());
		}
	}

	@Test
	public void bytesWrittenAtOneEndAreReadAtTheOther() throws Exception {
		// Written on a and read on b, which shows the bytes cross the pty pair.
		a.getOutputStream().write("hello".getBytes("US-ASCII"));
		assertEquals("hello", read(b.getInputStream(), 5));
	}

	@Test
	public void receiveSettingsAndBufferSizesReachGnuIo() throws Exception {
		// The timeout of 2000 comes from @Before.
		assertTrue(b.isReceiveTimeoutEnabled());
		assertEquals(2000, b.getReceiveTimeout());
		b.disableReceiveTimeout();
		assertFalse(b.isReceiveTimeoutEnabled());
		b.enableReceiveThreshold(5);
		assertTrue(b.isReceiveThresholdEnabled());
		assertEquals(5, b.getReceiveThreshold());
		b.disableReceiveThreshold();
		assertFalse(b.isReceiveThresholdEnabled());
		// Sizes are set on b and read back unchanged.
		b.setInputBufferSize(100);
		b.setOutputBufferSize(200);
		assertEquals(100, b.getInputBufferSize());
		assertEquals(200, b.getOutputBufferSize());
	}

	@Test
	public void framingRefusedByGnuIoCarriesItsMessageAndStackTrace() {
		try {
			// gnu.io refuses framing on this port: the javax.comm exception keeps gnu.io's message
			// and a top stack frame from a gnu.io class, and framing stays off afterwards.
			a.enableReceiveFraming('\n');
			fail();
		} catch (UnsupportedCommOperationException e) {
			assertEquals("Not supported", e.getMessage());
			assertTrue(e.getStackTrace()[0].getClassName().startsWith("gnu.io."));
		}
		assertFalse(a.isReceiveFramingEnabled());
	}

	@Test
	public void controlLinesReachThePty() {
		a.setDTR(true);
		a.setRTS(true);
		a.sendBreak(10);
		// A pty has no modem lines, so every status read is false, even after DTR and RTS are set.
		assertFalse(a.isDTR() || a.isRTS() || a.isCTS() || a.isDSR() || a.isCD() || a.isRI());
	}

	@Test
	public void dataAvailableEventsComeFromThePortUntilTheListenerIsRemoved() throws Exception {
		final BlockingQueue<SerialPortEvent> events = new LinkedBlockingQueue<SerialPortEvent>();
		a.addEventListener(new SerialPortEventListener() {
			public void serialEvent(SerialPortEvent event) {
				events.add(event);
			}
		});
		try {
			// A second listener is refused even when it is null.
			a.addEventListener(null);
			fail();
		} catch (TooManyListenersException e) {
		}
		a.notifyOnDataAvailable(true);
		// gnu.io stops data events on a pty while output-empty events are on.
		a.notifyOnOutputEmpty(false);
		a.notifyOnCTS(true);
		a.notifyOnDSR(true);
		a.notifyOnRingIndicator(true);
		a.notifyOnCarrierDetect(true);
		a.notifyOnOverrunError(true);
		a.notifyOnParityError(true);
		a.notifyOnFramingError(true);
		a.notifyOnBreakInterrupt(true);
		b.getOutputStream().write('x');
		// Waits up to 5 s; poll returns null on timeout, which would make the next check fail.
		SerialPortEvent event = events.poll(5, TimeUnit.SECONDS);
		// The event must be exactly SerialPortEvent, of type 1 for data available, with the
		// javax.comm port a as its source, not the gnu.io port.
		assertEquals(SerialPortEvent.class, event.getClass());
		assertEquals(1, event.getEventType());
		assertSame(a, event.getSource());
		a.removeEventListener();
		// Clears any extra events queued before removal, so the empty check looks only at what
		// comes after.
		events.clear();
		b.getOutputStream().write('y');
		// Gives a late event 300 ms to arrive; an empty queue shows that removal stopped delivery.
		Thread.sleep(300);
		assertTrue(events.isEmpty());
	}
}
