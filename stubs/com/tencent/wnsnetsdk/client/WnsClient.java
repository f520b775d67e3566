// Stand-in for the WNS SDK's client (the IPC WNS service can't be had): hands each transfer's data to the backend stand-in LocalBackend and returns its answer.
package com.tencent.wnsnetsdk.client;

import com.tencent.weldaria.data.Client;
import com.tencent.weldaria.ipc.RemoteData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.push2.TransferRemoteCallback;
import backend.LocalBackend;

/**
 * Answers off the caller's thread, as the WNS service does. Data that is no Upstream gets the WNS
 * code {@link #WNS_BAD_REQUEST} and no buffer; a transfer before {@link #startService()} gets
 * {@link #WNS_SERVICE_NOT_STARTED}.
 */
public class WnsClient {

    public static final int WNS_BAD_REQUEST = 400;
    public static final int WNS_SERVICE_NOT_STARTED = 503;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "local-wns-client");
        thread.setDaemon(true);
        return thread;
    });

    public final Client client;
    public volatile boolean started = false;
    public volatile boolean background = false;
    public volatile String debugIp = null;

    public WnsClient(Client client) {
        this.client = client;
    }

    public void startService() {
        started = true;
    }

    public void setDebugIp(String ip) {
        debugIp = ip;
    }

    public void setBackgroundMode(boolean isSwitchBackground) {
        background = isSwitchBackground;
    }

    public void transfer(RemoteData.TransferArgs2 args, TransferRemoteCallback callback) {
        WORKER.execute(() -> callback.onTransferFinished(args, answer(args)));
    }

    public void transferAnonymous(RemoteData.TransferArgs2 args, TransferRemoteCallback callback) {
        transfer(args, callback);
    }

    private RemoteData.TransferResult2 answer(RemoteData.TransferArgs2 args) {
        RemoteData.TransferResult2 result = new RemoteData.TransferResult2();
        if (!started) {
            result.setWnsCode(WNS_SERVICE_NOT_STARTED);
            return result;
        }
        byte[] data = args.getBusiData();
        byte[] downstream = LocalBackend.INSTANCE.answer(data == null ? new byte[0] : data);
        result.setWnsCode(downstream == null ? WNS_BAD_REQUEST : 0);
        result.setBizCode(0);
        result.setBizBuffer(downstream);
        return result;
    }
}
