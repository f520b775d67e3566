/*
 * Closes onTimeout to subclasses, which then implement only onRemoteCallback.
 */
package app.push2;

import com.tencent.weldaria.ipc.RemoteData;

public abstract class NoTimeoutRemoteCallback extends RemoteCallback {
    @Override
    public final void onTimeout(RemoteData remoteData, int remoteTimeout) {
        throw null;
    }
}
