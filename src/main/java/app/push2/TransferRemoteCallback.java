/*
 * Folds the reply and timeout callbacks into a single onTransferFinished call, building a
 * RemoteData.f_2 result in both cases. When the args' v() is true, the reply path also sends
 * monitor events before and after the subclass call.
 */
package app.push2;

import android.os.Bundle;

import com.tencent.weldaria.ipc.RemoteData;
import com.tencent.weldaria.monitor.MonitorHelper;

public abstract class TransferRemoteCallback extends RemoteCallback {

    @Override
    public final boolean onRemoteCallback(final RemoteData remoteData, final Bundle bundle) {
        RemoteData.f_2 result;
        try {
             result = new RemoteData.f_2(bundle);
        } catch (OutOfMemoryError e) {
            result = null;
        }

        // If reading the bundle runs out of memory, a new result with b(false) and e(528) is built
        // so onTransferFinished never receives null.
        if (result == null) {
            result = new RemoteData.f_2();
            result.b(false);
            result.e(528);
        }

        RemoteData.e_2 transferArgs = (RemoteData.e_2) remoteData;
        if(transferArgs.v()){
            MonitorHelper.f().b(transferArgs.g(), MonitorHelper.MonitorEvent.MAIN_KEY_CMD_CALLBACK_START);
            MonitorHelper.f().b(result.t());
            // Passes the args' t() when it is non-null, otherwise e().
            MonitorHelper.f().c((null !=  transferArgs.t())?transferArgs.t() : transferArgs.e());
        }

        onTransferFinished(transferArgs, result);

        if(transferArgs.v()){
            MonitorHelper.f().b(transferArgs.g(), MonitorHelper.MonitorEvent.MAIN_KEY_CMD_CALLBACK_END);
        }
        // Returns false only when both w() and v() of the result are true.
        return !result.w() || !result.v();
    }

    @Override
    public final void onTimeout(RemoteData remoteData, int timeoutCode) {
        // The timeout code is the only value set on this new result.
        RemoteData.f_2 result = new RemoteData.f_2();
        result.e(timeoutCode);
        onTransferFinished((RemoteData.e_2) remoteData, result);
    }

    public abstract void onTransferFinished(RemoteData.e_2 args, RemoteData.f_2 result);

}
