/*
 * Adapts a javax.comm ownership listener so it can be registered with gnu.io.
 * SunCommPortIdentifier wraps each caller's listener in one of these and hands it to the gnu
 * identifier, then finds it again through equals when removing it. Ownership callbacks from gnu.io
 * are forwarded to the wrapped listener with the same type number.
 */
package gnu.io.wrapper;

import gnu.io.CommPortOwnershipListener;

public class GnuCommPortOwnershipListener implements CommPortOwnershipListener
{
	/**
	 * The caller's listener, set once in the constructor; every forwarded callback and every
	 * comparison goes to it.
	 */
	private javax.comm.CommPortOwnershipListener commPortOwnershipListener = null;

	public GnuCommPortOwnershipListener(
		javax.comm.CommPortOwnershipListener	commPortOwnershipListener)
	{
		this.commPortOwnershipListener = commPortOwnershipListener;
	}

	/**
	 * For now just call the Sun Listeners ownershipChange.
	 * Ownership change types are numbered the same in both APIs.
	 */
	public void ownershipChange(int type)
	{
		// Only types 1, 2 and 3 reach the wrapped listener; any other number returns without a
		// call.
		switch(type)
		{
			case PORT_OWNED:
				commPortOwnershipListener.ownershipChange(PORT_OWNED);
				break;
			case PORT_UNOWNED:
				commPortOwnershipListener.ownershipChange(PORT_UNOWNED);
				break;
			case PORT_OWNERSHIP_REQUESTED:
				commPortOwnershipListener.ownershipChange(PORT_OWNERSHIP_REQUESTED);
				break;
		}
	}

	/**
	 * All comparison tasks are delegated to our Sun listener, so
	 * a wrapper equals the Sun listener it wraps.
	 */
	public boolean equals(Object o)
	{
		if(o == null) return(false);
		if(o == this) return(true);
		// Comparing against a javax.comm listener lets removePortOwnershipListener match a wrapper
		// by the object the caller passed: equals(x) is true when this wrapper was built around x.
		if(o instanceof javax.comm.CommPortOwnershipListener)
		{
			return commPortOwnershipListener.equals(o);
		}
		return false;
	}
}
