/*
 * Test helper: starts the device stand-ins that Surefire names in gnu.io.rxtx.SerialPorts and
 * gnu.io.rxtx.ParallelPorts, before the test JVM's first gnu.io call: a socat pty pair joining
 * the two serial ports, and an empty file as the parallel printer. socat stops when the JVM ends.
 */
package javax.comm;

import java.io.File;
import java.io.FileOutputStream;

class Devices {
	static final String[] SERIAL = System.getProperty("gnu.io.rxtx.SerialPorts").split(":");
	static final String PARALLEL = System.getProperty("gnu.io.rxtx.ParallelPorts");
	private static Process socat = null;

	static synchronized void start() throws Exception {
		if (socat != null) {
			return;
		}
		new FileOutputStream(PARALLEL).close();
		for (String link : SERIAL) {
			new File(link).delete();
		}
		socat = new ProcessBuilder("socat",
			"pty,raw,echo=0,link=" + SERIAL[0],
			"pty,raw,echo=0,link=" + SERIAL[1]).inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread(socat::destroy));
		for (int i = 0; i < 100 && !(new File(SERIAL[0]).exists() && new File(SERIAL[1]).exists()); i++) {
			Thread.sleep(50);
		}
	}
}
