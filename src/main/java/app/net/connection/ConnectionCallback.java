package app.net.connection;

/**
 * GuardedConnection registers an implementation of this through setCallback when it is
 * constructed.
 */
public abstract interface ConnectionCallback {
    public abstract boolean onConnect();

    public abstract boolean onStateChange(boolean b, int i);

    public abstract boolean onData(byte[] b);

    public abstract boolean onSendDone(int i);

    public abstract boolean onReceive(int i, int j);

    public abstract boolean onClose();

    public abstract boolean onStatus(int i);

    public abstract boolean onError(int i);
}
