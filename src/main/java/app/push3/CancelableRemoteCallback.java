/*
 * Wraps a RemoteCallback with a cancel flag so that a result code goes back over IPC only until
 * cancel() is called, and carries a Runnable that callers can fetch through getRunnable().
 */
package app.push3;

import android.os.RemoteException;

import app.push2.RemoteCallback;
import com.tencent.weldaria.ipc.RemoteData;

/**
 * 可以取消的RemoteCallback
 */
public class CancelableRemoteCallback {
    public RemoteCallback callback;

    public volatile boolean cancelled = false;

    public Runnable runnable;

    public CancelableRemoteCallback(RemoteCallback callback, Runnable runnable) {
        this.callback = callback;
        this.runnable = runnable;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * 取消后不再回调结果
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * 如果发回RespCode的请求已经被取消，这个方法就no-op了
     */
    public void sendResult(int code) {
        RemoteData.b data = new RemoteData.b();
        data.c(code);
        // The flag is volatile, so a cancel() from another thread is seen here. A cancel that
        // lands after this check does not stop the delivery. A RemoteException is only printed.
        if (!cancelled && callback != null) {
            try {
                callback.onRemoteCallback(data.d());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
