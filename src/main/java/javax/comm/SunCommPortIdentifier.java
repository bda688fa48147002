/*
 * Bridges javax.comm port identifiers onto gnu.io ones. Static lookups ask gnu.io for identifiers
 * and wrap each in a new instance of this class inside a CommPortIdentifier. Instance methods
 * forward to the held gnu identifier and convert the results back. Opened gnu ports become
 * SunSerialPort or SunParallelPort, gnu exceptions are wrapped twice into the javax.comm types,
 * and listeners are wrapped in GnuCommPortOwnershipListener. A per-instance vector of those
 * wrappers lets a listener be removed later by the object the caller registered.
 */
package javax.comm;

import gnu.io.wrapper.GnuCommPortOwnershipListener;

import java.io.FileDescriptor;
import java.util.Enumeration;
import java.util.Vector;

/**
 * SunCommPortIdentifier is supposed to wrap the GNU implementation
 * of CommPortIdentifier. Generally Sun methods call the corresponding 
 * GNU methods on gnuCommPortIdentifier staged in this class.
 */
public class SunCommPortIdentifier {

	private gnu.io.CommPortIdentifier gnuCommPortIdentifier = null;
	/**
	 * Holds the GnuCommPortOwnershipListener wrappers added through this instance, in the order
	 * they were added; a listener added twice appears twice.
	 */
	private Vector listeners = null;

	SunCommPortIdentifier(gnu.io.CommPortIdentifier gnuCommPortIdentifier) {
		this.gnuCommPortIdentifier = gnuCommPortIdentifier;
		this.listeners = new Vector();
	}

	/**
	 * Builds a new wrapper pair for every gnu identifier on each call, so repeated calls return
	 * distinct objects for the same port. An empty gnu enumeration gives an empty result.
	 */
	public static Enumeration getPortIdentifiers() {
		gnu.io.CommPortIdentifier gnuCommPortIdentifier = null;
		SunCommPortIdentifier sunCommPortIdentifier = null;
		Vector results = new Vector();
		Enumeration e = gnu.io.CommPortIdentifier.getPortIdentifiers();
		while (e.hasMoreElements()) {
			gnuCommPortIdentifier = (gnu.io.CommPortIdentifier) e.nextElement();

			// Scan the gnuCommPortIdentifier and wrap it in a
			// SunCommPortIdentifier.
			sunCommPortIdentifier = new SunCommPortIdentifier(gnuCommPortIdentifier);

			// Wrap the SunCommPortIdentifier in a CommPortIdentifier and put it
			// on the results list.
			results.addElement(new CommPortIdentifier(sunCommPortIdentifier));
		}
		return (results.elements());
	}

	public static CommPortIdentifier getPortIdentifier(String name)
		throws NoSuchPortException {
		try {
			// Search GNU for the port. If the GNU method throws a
			// NoSuchPortException, then catch it and wrap it in a
			// SunNoSuchPortException.
			gnu.io.CommPortIdentifier gnuCommPortIdentifier =
				gnu.io.CommPortIdentifier.getPortIdentifier(name);

			// If the getPortIdentifier invocation was successful the gnuCommPort
			// found is within the gnuCommPortIdentifier. The resulting
			// CommPortIdentifier also needs to be wrapped within a
			// SunCommPortIdentifier.
			SunCommPortIdentifier sunCommPortIdentifier =
				new SunCommPortIdentifier(gnuCommPortIdentifier);

			// The SunCommPortIdentifier itself is put inside a
			// CommPortIdentifier, which is returned by the method at the
			// discretion of the calling Java application.
			return new CommPortIdentifier(sunCommPortIdentifier);
		} catch (gnu.io.NoSuchPortException e) {
			// The gnu exception goes into a SunNoSuchPortException first, which supplies the
			// message and stack trace for the javax.comm exception that is thrown.
			SunNoSuchPortException sunNoSuchPortException =
				new SunNoSuchPortException(e);
			throw new NoSuchPortException(sunNoSuchPortException);
		}
	}

	public static CommPortIdentifier getPortIdentifier(CommPort commport)
		throws NoSuchPortException {
		try {
			// Get the gnuCommPort from within the SunCommPort
			gnu.io.CommPort gnuCommPort = null;
			// Only the two wrapper classes from this package carry a gnu port; for any other
			// CommPort, gnuCommPort stays null when it is passed to gnu.io.
			if (commport instanceof SunSerialPort) {
				gnuCommPort = ((SunSerialPort) commport).getGnuPort();
			} else if (commport instanceof SunParallelPort) {
				gnuCommPort = ((SunParallelPort) commport).getGnuPort();
			}

			gnu.io.CommPortIdentifier gnuCommPortIdentifier =
				gnu.io.CommPortIdentifier.getPortIdentifier(gnuCommPort);

			// Wrap it in our portIdentifiers */
			SunCommPortIdentifier sunCommPortIdentifier =
				new SunCommPortIdentifier(gnuCommPortIdentifier);
			return new CommPortIdentifier(sunCommPortIdentifier);
		} catch (gnu.io.NoSuchPortException e) {
			SunNoSuchPortException sunNoSuchPortException =
				new SunNoSuchPortException(e);
			throw new NoSuchPortException(sunNoSuchPortException);
		}
	}

	/**
	 * Always throws, whatever the arguments.
	 */
	public static void addPortName(String name, int type, CommDriver commdriver) {
		throw(new UnsupportedOperationException());
	}

	public String getName() {
		return (gnuCommPortIdentifier.getName());
	}

	/**
	 * Translates gnu port types into javax.comm constants: 1 gives PORT_SERIAL, 2 gives
	 * PORT_PARALLEL, and any other value, for example 3, throws IllegalArgumentException naming
	 * that type.
	 */
	public int getPortType() {
		int type = gnuCommPortIdentifier.getPortType();
		// javax.comm:
		// PORT_SERIAL = 1
		// PORT_PARALLEL = 2
		switch (type) {
			case gnu.io.CommPortIdentifier.PORT_SERIAL :
				return CommPortIdentifier.PORT_SERIAL;
			case gnu.io.CommPortIdentifier.PORT_PARALLEL :
				return CommPortIdentifier.PORT_PARALLEL;
			default :
				throw new IllegalArgumentException(
					"UNSUPPORTED gnu.io comm port type: " + type);
		}
	}

	/**
	 * Synchronized on this wrapper. The gnu port is wrapped according to its runtime type; a gnu
	 * port that is neither serial nor parallel makes the method return null.
	 */
	public synchronized CommPort open(String TheOwner, int gnuOpenTimeout)
		throws PortInUseException {
		try {
			gnu.io.CommPort gnuCommPort =
				gnuCommPortIdentifier.open(TheOwner, gnuOpenTimeout);
			CommPort result = null;
			if (gnuCommPort instanceof gnu.io.SerialPort) {
				result = new SunSerialPort((gnu.io.SerialPort) gnuCommPort);
			} else if (gnuCommPort instanceof gnu.io.ParallelPort) {
				result = new SunParallelPort((gnu.io.ParallelPort) gnuCommPort);
			}
			return result;
		} catch (gnu.io.PortInUseException e) {
			// Wrapped twice, like the lookup failures, so the caller sees the gnu message and
			// stack trace.
			SunPortInUseException sunPortInUseException =
				new SunPortInUseException(e);
			throw new PortInUseException(sunPortInUseException);
		}
	}

	/**
	 * Uses the same port wrapping as the timed open, but converts gnu.io's
	 * UnsupportedCommOperationException instead of PortInUseException.
	 */
	public CommPort open(FileDescriptor fd)
		throws UnsupportedCommOperationException {
		try {
			gnu.io.CommPort gnuCommPort = gnuCommPortIdentifier.open(fd);
			CommPort result = null;
			if (gnuCommPort instanceof gnu.io.SerialPort) {
				result = new SunSerialPort((gnu.io.SerialPort) gnuCommPort);
			} else if (gnuCommPort instanceof gnu.io.ParallelPort) {
				result = new SunParallelPort((gnu.io.ParallelPort) gnuCommPort);
			}
			return result;
		} catch (gnu.io.UnsupportedCommOperationException e) {
			SunUnsupportedCommOperationException sunUnsupportedCommOperationException =
				new SunUnsupportedCommOperationException(e);
			throw new UnsupportedCommOperationException(
				sunUnsupportedCommOperationException);
		}
	}

	public String getCurrentOwner() {
		return (gnuCommPortIdentifier.getCurrentOwner());
	}

	public boolean isCurrentlyOwned() {
		return (gnuCommPortIdentifier.isCurrentlyOwned());
	}

	/**
	 * The wrapper is stored before it is registered with gnu.io, so removePortOwnershipListener
	 * can later find it by the caller's listener.
	 */
	public void addPortOwnershipListener(CommPortOwnershipListener listener) {
		// First create a Gnu* listener to wrap the Sun listener

		GnuCommPortOwnershipListener gnuListener =
			new GnuCommPortOwnershipListener(listener);

		// Put the listener on our Vector so we can keep track of it locally.
		listeners.addElement(gnuListener);

		// Add the Gnu* listener to the gnuCommPortIdentifier.
		gnuCommPortIdentifier.addPortOwnershipListener(gnuListener);
	}

	/**
	 * Scans the stored wrappers in order and removes only the first one whose wrapped listener
	 * equals the argument, unregistering that same wrapper object from gnu.io. A listener added
	 * twice needs two removals, and an unknown listener is ignored.
	 */
	public void removePortOwnershipListener(CommPortOwnershipListener listener) {
		GnuCommPortOwnershipListener gnuListener; // The listener that will be removed

		// Find the equivalent GNU wrapping Sun listener
		for (int i = 0; i < listeners.size(); i++) {
			gnuListener = (GnuCommPortOwnershipListener) listeners.elementAt(i);

			// GnuCommPortOwnershipListener.equals compares its wrapped listener with the argument,
			// which is what makes a lookup by the caller's own object work.
			if (gnuListener.equals(listener)) {
				listeners.removeElementAt(i);
				gnuCommPortIdentifier.removePortOwnershipListener(gnuListener);
				return;
			}
		}
	}

}
