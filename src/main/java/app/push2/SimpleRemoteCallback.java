/*
 * Leaves both abstract methods to subclasses, unlike the transfer and no-timeout variants.
 */
package app.push2;

public abstract class SimpleRemoteCallback extends RemoteCallback {
}
