// Stand-in for the WNS SDK's transfer callback (app.push2.TransferRemoteCallback; the copy in src/main/java, left out of the build, decodes the SDK's IPC bundle and feeds its monitor): hears the end of one transfer.
package app.push2;

import com.tencent.weldaria.ipc.RemoteData;

public abstract class TransferRemoteCallback {

    public abstract void onTransferFinished(RemoteData.TransferArgs2 args, RemoteData.TransferResult2 result);
}
