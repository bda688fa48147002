/*
 * Tests of the gnu.io.wrapper adapters' rules for event and ownership types that javax.comm does
 * not know, called with gnu.io events built on open ports.
 */
package javax.comm;

import static org.junit.Assert.*;

import gnu.io.wrapper.GnuCommPortOwnershipListener;
import gnu.io.wrapper.GnuParallelPortEventListener;
import gnu.io.wrapper.GnuSerialPortEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class GnuListenerAdaptersTest {
	/**
	 * JUnit builds a new instance for each test, so this list starts empty every time.
	 */
	private final List<Integer> heard = new ArrayList<Integer>();

	@BeforeClass
	public static void startDevices() throws Exception {
		Devices.start();
	}

	@Test
	public void serialEventsOfAnUnknownTypeArriveAsZero() throws Exception {
		// The cast to SunSerialPort is needed for getGnuPort, which builds gnu.io events on the
		// same port.
		SunSerialPort port = (SunSerialPort) CommPortIdentifier.getPortIdentifier(Devices.SERIAL[0]).open("test", 100);
		try {
			GnuSerialPortEventListener adapter = new GnuSerialPortEventListener(port, new SerialPortEventListener() {
				public void serialEvent(SerialPortEvent event) {
					heard.add(event.getEventType());
				}
			});
			// Type 10 must arrive as 10 and type 11 as 0, as the final assertion expects: an
			// unknown serial type is passed on as 0 instead of being dropped.
			adapter.serialEvent(new gnu.io.SerialPortEvent(port.getGnuPort(), 10, false, true));
			adapter.serialEvent(new gnu.io.SerialPortEvent(port.getGnuPort(), 11, false, true));
		} finally {
			port.close();
		}
		assertEquals(Arrays.asList(10, 0), heard);
	}

	@Test
	public void parallelEventsOfAnUnknownTypeArriveAsZero() throws Exception {
		SunParallelPort port = (SunParallelPort) CommPortIdentifier.getPortIdentifier(Devices.PARALLEL).open("test", 100);
		try {
			GnuParallelPortEventListener adapter = new GnuParallelPortEventListener(port, new ParallelPortEventListener() {
				public void parallelEvent(ParallelPortEvent event) {
					heard.add(event.getEventType());
				}
			});
			// Parallel type 2 passes through and type 3 arrives as 0, the same rule as the serial
			// adapter.
			adapter.parallelEvent(new gnu.io.ParallelPortEvent(port.getGnuPort(), 2, false, true));
			adapter.parallelEvent(new gnu.io.ParallelPortEvent(port.getGnuPort(), 3, false, true));
		} finally {
			port.close();
		}
		assertEquals(Arrays.asList(2, 0), heard);
	}

	@Test
	public void ownershipTypesOutsideOneToThreeAreDropped() {
		GnuCommPortOwnershipListener adapter = new GnuCommPortOwnershipListener(new CommPortOwnershipListener() {
			public void ownershipChange(int type) {
				heard.add(type);
			}
		});
		// Ownership types work differently: 3 is passed on, while 4 and 0 are dropped with no call
		// at all rather than mapped to 0.
		adapter.ownershipChange(3);
		adapter.ownershipChange(4);
		adapter.ownershipChange(0);
		assertEquals(Arrays.asList(3), heard);
	}
}
