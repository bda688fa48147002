/*
 * The driver type that CommPortIdentifier.addPortName takes. Port names cannot be registered
 * through this library, so nothing calls a driver and it declares no members.
 */
package javax.comm;

public interface CommDriver {
}
