/*
 * Receives connection events: connect, state changes with socket status, incoming data, send
 * completion, receive results per sequence, close, status and errors, each answered with a
 * boolean.
 */
package app.net.connection;

public abstract interface ConnectionCallback {
    public abstract boolean onConnect();

    public abstract boolean onStateChange(boolean succ, int socketStatus);

    public abstract boolean onData(byte[] buffer);

    public abstract boolean onSendDone(int seq);

    public abstract boolean onReceive(int seq, int error);

    public abstract boolean onClose();

    public abstract boolean onStatus(int seq);

    public abstract boolean onError(int socketStatus);
}
