/*
 * Tests of the parallel port job on the empty file that Devices makes as the printer.
 */
package javax.comm;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SunParallelPortTest {
	private ParallelPort port;

	@BeforeClass
	public static void startDevices() throws Exception {
		Devices.start();
	}

	@Before
	public void open() throws Exception {
		port = (ParallelPort) CommPortIdentifier.getPortIdentifier(Devices.PARALLEL).open("test", 100);
	}

	@After
	public void close() {
		port.close();
	}

	@Test
	public void bytesWrittenLandOnTheDevice() throws Exception {
		byte[] text = "print me".getBytes("US-ASCII");
		// The exact-match check needs the file to be empty beforehand, as Devices.start leaves it;
		// this is the only test that writes to it, and flush sends any buffered bytes before the
		// file is read.
		port.getOutputStream().write(text);
		port.getOutputStream().flush();
		assertArrayEquals(text, Files.readAllBytes(Paths.get(Devices.PARALLEL)));
	}

	@Test
	public void modesStatusAndSettingsReachGnuIo() throws Exception {
		// A mode of 7 is refused by returning -1 rather than by throwing, and the mode stays
		// LPT_MODE_ANY.
		assertEquals(-1, port.setMode(7));
		assertEquals(gnu.io.ParallelPort.LPT_MODE_ANY, port.getMode());
		gnu.io.ParallelPort gnuPort = ((SunParallelPort) port).getGnuPort();
		// Status is compared with gnu.io's own reads, not with fixed values, so the test does not
		// depend on what a plain file reports.
		assertEquals(gnuPort.getOutputBufferFree(), port.getOutputBufferFree());
		assertArrayEquals(new boolean[] { gnuPort.isPaperOut(), gnuPort.isPrinterBusy(),
			gnuPort.isPrinterError(), gnuPort.isPrinterSelected(), gnuPort.isPrinterTimedOut() },
			new boolean[] { port.isPaperOut(), port.isPrinterBusy(), port.isPrinterError(),
				port.isPrinterSelected(), port.isPrinterTimedOut() });
		// These calls are checked only to show they run without throwing.
		port.addEventListener(new ParallelPortEventListener() {
			public void parallelEvent(ParallelPortEvent event) {
			}
		});
		port.notifyOnError(true);
		port.notifyOnBuffer(true);
		port.removeEventListener();
		port.suspend();
		port.restart();
		port.enableReceiveTimeout(500);
		port.setOutputBufferSize(300);
		// Timeout and buffer size are compared with gnu.io's values rather than with 500 and 300.
		assertEquals(gnuPort.getReceiveTimeout(), port.getReceiveTimeout());
		assertEquals(gnuPort.getOutputBufferSize(), port.getOutputBufferSize());
	}
}
