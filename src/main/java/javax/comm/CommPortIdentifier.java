/*
 * Gives javax.comm callers the standard port identifier API while doing no port work itself. Each
 * static lookup goes to SunCommPortIdentifier, which builds a fresh instance of this class around
 * a gnu-backed SunCommPortIdentifier. Because the constructor is package-private, identifiers come
 * only from those lookups. Opening, ownership queries and listener registration all forward to the
 * same held object.
 */
package javax.comm;

import java.io.FileDescriptor;
import java.util.Enumeration;

//
// CommPortIdentifier:
//
// Here we wrap the GNU stuff.
///
public class CommPortIdentifier
{
	//
	// From javax.comm
	///
	public static final int PORT_SERIAL         = 1;
	/**
	 * These match the values that SunCommPortIdentifier.getPortType returns for gnu types 1 and 2.
	 */
	public static final int PORT_PARALLEL       = 2;

	/**
	 * Non-null whenever built by the SunCommPortIdentifier lookups; every instance method
	 * dereferences it.
	 */
	private SunCommPortIdentifier sunCommPortIdentifier = null;

	CommPortIdentifier( SunCommPortIdentifier	sunCommPortIdentifier )
	{
		this.sunCommPortIdentifier = sunCommPortIdentifier;
	}

	public static Enumeration getPortIdentifiers()
	{
		return SunCommPortIdentifier.getPortIdentifiers();
	}

	public static CommPortIdentifier getPortIdentifier( String name )
		throws NoSuchPortException
	{
		return SunCommPortIdentifier.getPortIdentifier(name);
	}

	public static CommPortIdentifier getPortIdentifier( CommPort commport ) 
		throws NoSuchPortException
	{
		return SunCommPortIdentifier.getPortIdentifier(commport);
	}

	/**
	 * Forwarded unchanged, but SunCommPortIdentifier.addPortName always throws
	 * UnsupportedOperationException, so port names cannot be registered through here.
	 */
	public static void addPortName(
		String name,
		int type,
		CommDriver commdriver)
	{
		SunCommPortIdentifier.addPortName(
			name,
			type,
			commdriver);
	}

	public String getName()
	{
		return sunCommPortIdentifier.getName();
	}

	public int getPortType()
	{
		return( sunCommPortIdentifier.getPortType() );
	}

	/**
	 * This locks only this wrapper object. Each lookup returns a new wrapper, so the lock does not
	 * span separate lookups of the same port.
	 */
	public synchronized CommPort open(
		String TheOwner,
		int gnuOpenTimeout)
		throws PortInUseException
	{
		return sunCommPortIdentifier.open(TheOwner,gnuOpenTimeout);
	}

	public String getCurrentOwner()
	{
		return sunCommPortIdentifier.getCurrentOwner();
	}

	public boolean isCurrentlyOwned()
	{
		return sunCommPortIdentifier.isCurrentlyOwned();
	}

	/**
	 * Listeners are tracked by this identifier's held object, so a removal must go through the
	 * same identifier instance that added the listener.
	 */
	public void addPortOwnershipListener(
		CommPortOwnershipListener listener)
	{
		sunCommPortIdentifier.addPortOwnershipListener(listener);
	}

	public void removePortOwnershipListener(
		CommPortOwnershipListener listener)
	{
		sunCommPortIdentifier.removePortOwnershipListener(listener);
	}

	public CommPort open(
		FileDescriptor descriptor)
		throws UnsupportedCommOperationException
	{
		return sunCommPortIdentifier.open(descriptor);
	}
}
