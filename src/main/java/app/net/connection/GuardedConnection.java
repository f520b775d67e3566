/*
 * Extends the base connection class so that when its native library is not loaded, every
 * overridden call that would reach the library returns false or simply returns. Whether the
 * library is loaded is read once in the constructor and kept in libLoaded, which all guards check.
 * connect stores the server address in its own fields before the guard, and getServerIP and
 * getServerPort read those fields, so they report the last requested address even if no native
 * connection was made.
 */
package app.net.connection;

import com.tencent.wnsnetsdk.network.ConnectionImpl;

/**
 * Connection that turns every native call into a no-op when the native library is not loaded.
 */
public class GuardedConnection extends ConnectionImpl {
    public String serverIp = null;
    public int serverPort = 0;
    public boolean libLoaded = false;

    public GuardedConnection(ConnectionCallback cb) {
        super(1);
        // Read once here; later calls use the stored flag rather than asking the library again.
        libLoaded = ConnectionImpl.isLibLoaded();
        // The callback is registered even when the library is missing.
        setCallback(cb);
    }

    @Override
    public boolean SendData(byte[] data, int sendId, int sendTimeout, int receiveTimeout) {
        if (!libLoaded) return false;
        return super.SendData(data, sendId, sendTimeout, receiveTimeout);
    }

    @Override
    public boolean connect(String serverIp, int serverPort, String localIp, int localPort, int connectionType, int timeout) {
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        if (!libLoaded) return false;
        return super.connect(serverIp, serverPort, localIp, localPort, connectionType, timeout);
    }

    @Override
    public boolean disconnect() {
        if (!libLoaded) return false;
        return super.disconnect();
    }

    @Override
    public String getServerIP() {
        return this.serverIp;
    }

    @Override
    public int getServerPort() {
        return this.serverPort;
    }

    @Override
    public boolean isRunning() {
        if (!libLoaded) return false;
        return super.isRunning();
    }

    @Override
    public boolean isSendDone(int sendId) {
        if (!libLoaded) return false;
        return super.isSendDone(sendId);
    }

    @Override
    public void removeAllSendData() {
        // Void methods return silently when the library is missing, so the caller gets no sign
        // that nothing was removed.
        if (!libLoaded) return;
        super.removeAllSendData();
    }

    @Override
    public void removeSendData(int sendId) {
        if (!libLoaded) return;
        super.removeSendData(sendId);
    }

    @Override
    public boolean start() {
        if (!libLoaded) return false;
        return super.start();
    }

    @Override
    public boolean stop() {
        if (!libLoaded) return false;
        return super.stop();
    }

    @Override
    public void wakeUp() {
        if (!libLoaded) return;
        super.wakeUp();
    }
}
