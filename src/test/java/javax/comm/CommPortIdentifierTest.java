/*
 * Tests of the port identifier jobs: listing, lookups, opening, ownership and its listeners, and
 * close, on the real gnu.io with the stand-ins that Devices starts.
 */
package javax.comm;

import static org.junit.Assert.*;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Every test class shares gnu.io's port registry and the one socat pair from Devices, so each test
 * closes what it opens, in finally where an assertion could throw first, or a later open would
 * fail as in use.
 */
public class CommPortIdentifierTest {

	@BeforeClass
	public static void startDevices() throws Exception {
		// Devices.start returns at once after its first run, so each test class can call it.
		Devices.start();
	}

	@Test
	public void listsEveryPortWithItsType() {
		Map<String, Integer> types = new HashMap<String, Integer>();
		for (Enumeration e = CommPortIdentifier.getPortIdentifiers(); e.hasMoreElements();) {
			CommPortIdentifier id = (CommPortIdentifier) e.nextElement();
			types.put(id.getName(), id.getPortType());
		}
		assertEquals(Integer.valueOf(CommPortIdentifier.PORT_SERIAL), types.get(Devices.SERIAL[0]));
		assertEquals(Integer.valueOf(CommPortIdentifier.PORT_SERIAL), types.get(Devices.SERIAL[1]));
		assertEquals(Integer.valueOf(CommPortIdentifier.PORT_PARALLEL), types.get(Devices.PARALLEL));
	}

	@Test
	public void aGnuPortOfAnotherTypeHasNoJavaxCommType() throws Exception {
		// Registers a port of type 3 straight in gnu.io, where javax.comm has no type for it;
		// getPortType then throws IllegalArgumentException with a message ending ": 3".
		gnu.io.CommPortIdentifier.addPortName("i2c-test", 3, null);
		try {
			CommPortIdentifier.getPortIdentifier("i2c-test").getPortType();
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().endsWith(": 3"));
		}
	}

	@Test
	public void findsAPortByName() throws Exception {
		assertEquals(Devices.SERIAL[0], CommPortIdentifier.getPortIdentifier(Devices.SERIAL[0]).getName());
	}

	@Test
	public void anUnknownNameCarriesGnuMessageAndStackTrace() throws Exception {
		// Takes gnu.io's own message for the same name first, so the test needs no fixed wording;
		// the javax.comm exception must repeat it and keep gnu.io's top stack frame.
		String gnuMessage = null;
		try {
			gnu.io.CommPortIdentifier.getPortIdentifier("no-such-port");
		} catch (gnu.io.NoSuchPortException e) {
			gnuMessage = e.getMessage();
		}
		try {
			CommPortIdentifier.getPortIdentifier("no-such-port");
			fail();
		} catch (NoSuchPortException e) {
			assertEquals(gnuMessage, e.getMessage());
			assertEquals("gnu.io.CommPortIdentifier", e.getStackTrace()[0].getClassName());
		}
	}

	@Test
	public void findsTheIdentifierOfAnOpenPort() throws Exception {
		CommPort port = CommPortIdentifier.getPortIdentifier(Devices.SERIAL[0]).open("test", 100);
		try {
			// Looks up the identifier from the open port object instead of by name.
			assertEquals(Devices.SERIAL[0], CommPortIdentifier.getPortIdentifier(port).getName());
		} finally {
			port.close();
		}
	}

	@Test(expected = UnsupportedOperationException.class)
	public void addPortNameAlwaysThrows() {
		// Refused with UnsupportedOperationException whatever the name, type or driver.
		CommPortIdentifier.addPortName("any", CommPortIdentifier.PORT_SERIAL, null);
	}

	@Test
	public void opensSerialAndParallelPortsForAnOwner() throws Exception {
		CommPort serial = CommPortIdentifier.getPortIdentifier(Devices.SERIAL[0]).open("test", 100);
		CommPort parallel = CommPortIdentifier.getPortIdentifier(Devices.PARALLEL).open("test", 100);
		// Both ports are closed before the asserts, so a failed instanceof still leaves them free
		// for later tests.
		serial.close();
		parallel.close();
		assertTrue(serial instanceof SunSerialPort);
		assertTrue(parallel instanceof SunParallelPort);
	}

	@Test
	public void openingAnOwnedPortWaitsAndNamesTheOwner() throws Exception {
		CommPortIdentifier id = CommPortIdentifier.getPortIdentifier(Devices.SERIAL[0]);
		CommPort port = id.open("first", 100);
		// The second open has a 300 ms timeout; requiring at least 250 ms shows it waited, with 50
		// ms of slack for the clock.
		long start = System.currentTimeMillis();
		try {
			id.open("second", 300);
			fail();
		} catch (PortInUseException e) {
			assertTrue(System.currentTimeMillis() - start >= 250);
			// The in-use exception's message is the current owner's name.
			assertEquals("first", e.getMessage());
		} finally {
			port.close();
		}
	}

	@Test(expected = UnsupportedCommOperationException.class)
	public void openingByFileDescriptorIsRefused() throws Exception {
		// Opening by file descriptor is refused, even for a fresh descriptor.
		CommPortIdentifier.getPortIdentifier(Devices.SERIAL[0]).open(new FileDescriptor());
	}

	@Test
	public void ownershipFollowsOpenAndCloseAndAnotherOwnerCanOpenAfterClose() throws Exception {
		// Uses the second serial port.
		CommPortIdentifier id = CommPortIdentifier.getPortIdentifier(Devices.SERIAL[1]);
		CommPort port = id.open("first", 100);
		assertTrue(id.isCurrentlyOwned());
		assertEquals("first", id.getCurrentOwner());
		port.close();
		assertFalse(id.isCurrentlyOwned());
		// After close a different owner can take the port; closing at once leaves it free.
		id.open("second", 100).close();
	}

	@Test
	public void ownershipListenersHearChangesUntilRemovedOncePerAdd() throws Exception {
		CommPortIdentifier id = CommPortIdentifier.getPortIdentifier(Devices.SERIAL[0]);
		final List<Integer> heard = new ArrayList<Integer>();
		CommPortOwnershipListener listener = new CommPortOwnershipListener() {
			public void ownershipChange(int type) {
				heard.add(type);
			}
		};
		// The same listener is added twice.
		id.addPortOwnershipListener(listener);
		id.addPortOwnershipListener(listener);
		// Removing a listener that was never added changes nothing.
		id.removePortOwnershipListener(new CommPortOwnershipListener() {
			public void ownershipChange(int type) {
			}
		});
		// One removal undoes only one of the two adds, so each change is still heard once: 1 when
		// "first" opens, 3 when "second" asks, 2 at close.
		id.removePortOwnershipListener(listener);
		CommPort port = id.open("first", 100);
		try {
			// The in-use failure after 10 ms is expected; only the request event it causes
			// matters.
			id.open("second", 10);
		} catch (PortInUseException e) {
		}
		port.close();
		assertEquals(Arrays.asList(1, 3, 2), heard);
		// This removal undoes the second add, so opening for "third" adds no events.
		id.removePortOwnershipListener(listener);
		id.open("third", 100).close();
		assertEquals(Arrays.asList(1, 3, 2), heard);
	}
}
