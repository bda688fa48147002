/*
 * Hears a port's ownership changes: 1 owned, 2 unowned, 3 ownership requested. Callers register
 * it on a CommPortIdentifier, which hands it to gnu.io inside a GnuCommPortOwnershipListener.
 */
package javax.comm;

public interface CommPortOwnershipListener {
	public void ownershipChange(int type);
}
