/*
 * Callback base for a remote call: onRemoteCallback gets the reply bundle, onTimeout a timeout
 * code.
 */
package app.push2;

import android.os.Bundle;

import com.tencent.weldaria.ipc.RemoteData;

public abstract class RemoteCallback {
    public boolean isFinished() {
        return true;
    }
    public abstract boolean onRemoteCallback(RemoteData remoteData, Bundle bundle);
    public abstract void onTimeout(RemoteData remoteData, int remoteTimeout);
}
