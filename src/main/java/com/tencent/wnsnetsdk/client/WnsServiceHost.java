/*
 * Binds the calling process to the WnsMain service component, keeps that binding alive and relays
 * commands to the remote WnsService. Each request becomes a RemoteCode: execute() tracks it with a
 * timer on the timeout thread when it has a callback. It then either packs the request into a
 * start intent (commands 5 and 9 while no binder is held) or queues it on the invoker thread,
 * where remoteService() blocks until a binder connects. Replies move from Binder threads to the
 * callback thread under BizCallbackMonitor. startServiceFor(), onServiceConnected() and
 * onServiceDisconnected() share the service, connecting and connectLock state that remoteService()
 * waits on.
 */
package com.tencent.wnsnetsdk.client;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.wnsnetsdk.base.os.Native$NativeException;
import com.tencent.wnsnetsdk.config.Operator;
import com.tencent.wnsnetsdk.data.Client;
import com.tencent.wnsnetsdk.data.CustomizeServer;
import com.tencent.wnsnetsdk.data.Option;
import com.tencent.wnsnetsdk.ipc.RemoteData;
import com.tencent.wnsnetsdk.monitor.MonitorHelper;

import wns.core.WnsGlobal2;
import wns.net.core.base.thread.WorkerThread;
import app.tracer.file.TracerLog;
import app.util2.ExceptionUtils;
import app.util2.ProcessUtils;
import app.wns.packet.DnsPreloader;
import wns.net.core.ipc.BinderCallback;
import app.push2.NoTimeoutRemoteCallback;
import app.push2.RemoteCallback;
import app.push2.SimpleRemoteCallback;
import app.push2.TransferRemoteCallback;
import wns.net.core.ipc.WnsService;
import app.log.LogUtil2;
import wns.net.core.service.ServiceController;
import net.taltarex.ConfigUtils;
import net.rennerex.ReportManager;
import net.rennerex.StatisticRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wns主进程Service的客户端代理.
 */
@SuppressWarnings("WeakerAccess")
public class WnsServiceHost extends Observable implements ServiceConnection {

    public static final String TAG = "WnsClient";
    /**
     * Set only by onServiceConnected and cleared to null by stopAndUnbindService. It is volatile
     * so the invoker, timeout and main threads see the current binder without a lock.
     * isServiceAvailable() is just a null test on this field.
     */
    public volatile WnsService service; // Remote Service
    /**
     * MIN_VALUE marks that setClientInfo has not returned a pid, and onServiceConnected treats it
     * as a failed handshake. It is not reset when the binding is dropped, so killService() targets
     * the last pid reported.
     */
    public volatile int servicePid = Integer.MIN_VALUE;
    /**
     * Monitor that remoteService() waits on for up to 20000 ms per bind attempt.
     * onServiceConnected calls notifyAll on it, so waiters wake as soon as a binder, or a null
     * binder after a failed bind, arrives.
     */
    public volatile Object connectLock = new Object();
    /**
     * True between an accepted bindService and the matching onServiceConnected or
     * stopAndUnbindService. While it is true, startServiceFor returns true without binding again,
     * so concurrent restart attempts do not stack duplicate bindings.
     */
    public volatile boolean connecting = false;
    /**
     * Built by cacheCustomServer and pushed to the service on each connection by
     * setCustomizeServer, so a server chosen before the binding exists is still applied.
     */
    public CustomizeServer customizeServer;
    /**
     * Copied into every start intent under "onStartCommandReturn"; nothing here assigns it, so it
     * stays 0 unless a caller writes the field.
     */
    public int startCommandReturn;
    /**
     * Cleared by stopService so that an explicit stop does not trigger the revival path in
     * onServiceDisconnected; each startServiceFor sets it back to true.
     */
    public volatile boolean autoRestart = true; // 标记是否由于误会服务死掉而自动重连
    /* Looper Thread */
    public Handler.Callback notifierCallback = new Handler.Callback() {
        // Runs on the notifier thread. Messages that onServiceEvent consumes stop here and all
        // others go to the Observers. setChanged() must come first, because
        // Observable.notifyObservers does nothing while the changed flag is clear.
        public boolean handleMessage(Message msg) {
            if (!onServiceEvent(msg)) {
                setChanged();
                notifyObservers(msg);
            }
            return false;
        }
    }; // 回调
    public WorkerThread notifierThread;
    /**
     * Work reaches these threads as posted Runnables, which a Handler runs directly without
     * consulting its callback, so these callbacks only see plain messages and decline them.
     */
    public Handler.Callback invokerCallback = new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            return false;
        }
    };
    /**
     * Runs every Code block posted through ASYNC, one at a time, so remote calls are serialized
     * and a long wait inside remoteService() delays all later ones.
     */
    public WorkerThread invokerThread;
    public Handler.Callback timeoutCallback = new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            return false;
        }
    };
    /**
     * Carries the per-request timeout Runnables, the revival task after a disconnect and the
     * BizCallbackMonitor checks. postAtFrontOfQueue is used on it so that failure handling runs
     * ahead of queued timeouts.
     */
    public WorkerThread timeoutThread;
    public Handler.Callback callbackCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    };
    /**
     * Runs each RemoteCallback delivery in order, off the Binder thread; BizCallbackMonitor
     * samples this thread's stack when a delivery runs too long.
     */
    public WorkerThread callbackThread;
    /* Resources */
    public Client client;
    /**
     * Requests with a callback that are still owed a result or a timeout. It is guarded by
     * synchronizing on the set itself and emptied by setFinished, failAllPendingCodes and
     * failWaitingCodes.
     */
    public HashSet<RemoteCode> pendingCodes;
    /**
     * Start time of the delivery now running on the callback thread, or 0 when idle.
     * BizCallbackMonitor compares its own copy against this value to tell whether the same
     * delivery is still running.
     */
    public volatile long bizGuardTime = 0;
    /**
     * Counts disconnects since the last request, and RemoteCode.execute resets it to 0.
     * onServiceDisconnected only revives the service while the count is below 3. Example: three
     * disconnects with no request in between give a count of 3, so the third one does not restart.
     */
    public volatile int disconnectCount = 0;
    /**
     * Null means there is nothing to send. When set, onServiceConnected forwards it as the
     * "idle.timespan" extra param on each new connection.
     */
    public Boolean isBackground = null;
    /**
     * Starting budget, in ms, that remoteService() waits before unbinding and rebinding.
     * bindWaitTimeMax caps how far that budget grows before it gives up. Both are reloaded from
     * Option, which onConfigUpdate fills from config.
     */
    public long bindWaitTimeMin = 20000;
    public long bindWaitTimeMax = 60000;

    /**
     * Used only to post the delayed restart-device dialog from remoteService().
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Local copy of the values sent through setExtraParamsMem, kept so resendExtraParamsMem can
     * replay them into a newly connected service process.
     */
    public Map<String, String> extraParamsMem = new HashMap<>();
    /**
     * Creation time used as this host's identity. registerCallback passes it with remoteCallback,
     * and transferWithStartCommand stamps it into each transfer as the service host id.
     */
    public final long createTime = System.currentTimeMillis();
    /**
     * Starts at 1. A result Bundle that lacks "startServiceCmdSeq" reads back as 0 from
     * Bundle.getLong, so it can never match a stored request.
     */
    public final AtomicLong cmdSeqGenerator = new AtomicLong(1);
    /**
     * Requests sent through a start intent, keyed by their sequence number and guarded by
     * synchronizing on the map. An entry leaves either through remoteCallback when its result
     * arrives or through RemoteCode.run on timeout or failure.
     */
    public final Map<Long, WnsServiceHost.RemoteCode> startServiceCmds = new HashMap<>();
    /**
     * Single callback registered with the service in onServiceConnected. It receives the results
     * of requests carried by start intents, since those have no per-request Binder callback.
     */
    public final BinderCallback.Stub remoteCallback = new BinderCallback.Stub() {
        @Override
        public void onRemoteCallback(Bundle result) throws RemoteException {
            if (result == null) {
                LogUtil2.info(TAG, "onRemoteCallback err, result null");
            } else {
                // Sequence number assigned in transferWithStartCommand, used to find the
                // RemoteCode that is waiting for this result.
                long cmdSeq = result.getLong("startServiceCmdSeq");
                synchronized (startServiceCmds) {
                    WnsServiceHost.RemoteCode remoteCode = startServiceCmds.get(cmdSeq);
                    if (remoteCode == null) {
                        LogUtil2.info(TAG,
                                "onRemoteCallback err, RemoteCode null, seq:" + cmdSeq + ",result:" + result);
                    } else {
                        // Hands the result to the RemoteCode, which reposts it to the callback
                        // thread. The entry is then dropped, so a repeated result with the same
                        // sequence is only logged.
                        remoteCode.onRemoteCallback(result);
                        startServiceCmds.remove(cmdSeq);
                        LogUtil2.info(TAG, "onRemoteCallback succ, seq:" + cmdSeq + ",cacheSize:"
                                + startServiceCmds.size());
                    }
                }
            }
        }
    };

    /**
     * Registered as an observer in the constructor. Only onConfigUpdate does work here; the other
     * events are ignored.
     */
    public WnsObserver wnsClientObserver = new WnsObserver() {

        @Override
        public void onStateCheck(String scene, boolean isRegToMng, int mngCmdId, int serverState, int lastHBStatus) {
        }

        @Override
        public void onInternalError(int errType, String errMsg) {
        }

        @Override
        public void onServerStateUpdate(int oldState, int newState) {
        }

        @Override
        public void onlineStateUpdate() {
        }

        @Override
        public void onOtherEvent(Message msg) {

        }

        @Override
        public void onSuicideTime(int newSuicideTime) {
        }

        @Override
        public void onExpVersionLimit(int code, String msg, String wording) {
        }

        @Override
        public void onWnsHeartbeat(int netType, int ret, long flow) {
        }

        @Override
        public void onConfigUpdate(Map<String, Map<String, Object>> config) {
            // Copies the two bind wait limits from config into Option, with lookups passed 0 to
            // Integer.MAX_VALUE and defaults of 20000 and 60000. The commit lets the next
            // remoteService() loop pick them up.
            Option.putLong("BindWaitTimeMin",
                    ConfigUtils.getLong("BindWaitTimeMin", 0L, 2147483647L, 20000L));
            Option.putLong("BindWaitTimeMax",
                    ConfigUtils.getLong("BindWaitTimeMax", 0L, 2147483647L, 60000L));
            Option.commit();
        }

        @Override
        public void onServiceConnected(long connectTime) {
        }

    };

    public WnsServiceHost() {
    }

    @SuppressWarnings("deprecation")
    public WnsServiceHost(Client client) {
        // When created outside the main process it only logs an error and does not throw. It then
        // builds four named worker threads, each with its own Handler.Callback, before registering
        // the config observer.
        long mNow = SystemClock.elapsedRealtime();
        String procName = ProcessUtils.getProcessName(WnsGlobal2.requireContext());
        if (!TextUtils.isEmpty(procName)) {
            if (!ProcessUtils.isMainProcess(WnsGlobal2.requireContext())) {
                LogUtil2.error(TAG, "",
                        ExceptionUtils.create(
                                "call this from main proc!,curr proc name is " + ProcessUtils
                                        .getProcessName(WnsGlobal2.requireContext())));
            }
        }
        setClient(client);
        notifierThread = new WorkerThread("Tencent_Wns.Event.Notifier", true, Process.THREAD_PRIORITY_BACKGROUND,
                notifierCallback);
        invokerThread = new WorkerThread("Tencent_Wns.Service.Invoker", true, Process.THREAD_PRIORITY_DEFAULT,
                invokerCallback);
        timeoutThread = new WorkerThread("Tencent_Wns.Timeout.Monitor", true, Process.THREAD_PRIORITY_DEFAULT,
                timeoutCallback);
        callbackThread = new WorkerThread("Tencent_Wns.Service.callback", true, Process.THREAD_PRIORITY_DEFAULT,
                callbackCallback);
        pendingCodes = new HashSet<>();
        addObserver(wnsClientObserver);
        long cost = SystemClock.elapsedRealtime() - mNow;
        TracerLog.warn("WnsServiceHost init cost=" + cost);
    }

    /**
     * Reads "net.type" from the service's net info map. A missing service, a null map, a missing
     * key (null unboxing) or any remote error all yield 0.
     */
    public int getNetModeType() {
        if (isServiceAvailable()) {
            try {
                @SuppressWarnings("unchecked")
                Map<String, Object> netInfo = service.getNetInfo("wns.net.info");
                if (netInfo != null) {
                    return (Integer) netInfo.get("net.type");
                }
            } catch (Throwable ex) {
                // Do Nothing
            }
        }
        return 0;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    /**
     * Shortcut for cacheCustomServer with an Unknown operator and no business buffer; nothing is
     * sent until the next connection calls setCustomizeServer.
     */
    public void setPrivateServer(final String type, final String accAddress) {
        cacheCustomServer(type, accAddress, Operator.Unknown, null);
    }

    /**
     * Replaces any earlier cached server wholesale and only stores it locally.
     */
    public void cacheCustomServer(final String type, final String accAddress,
            final Operator destType, final byte[] data) {
        customizeServer = new CustomizeServer();
        customizeServer.setType(type);
        customizeServer.setAccAddress(accAddress);
        customizeServer.setOperator(destType);
        customizeServer.setBizBuf(data);
    }

    public void updateDeviceInfos() {
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                // Runs on the invoker thread, where remoteService() may block until a binder is
                // available; if none arrives, the update is dropped.
                WnsService service = remoteService();
                if (service != null) {
                    service.updateDeviceInfos();
                }
            }
        });
    }

    public void updateDeviceId(final String deviceId) {
        // Empty or null ids are ignored without reaching the service.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                WnsService service = remoteService();
                if (service != null) {
                    service.updateDeviceId(deviceId);
                }
            }
        });
    }

    public void ASYNC(Runnable work) {
        // Both overloads post to the invoker thread; passing a Code adds the dead-binder recovery
        // in Code.run.
        invokerThread.getHandler().post(work);
    }

    public void ASYNC(Runnable work, long delay) {
        invokerThread.getHandler().postDelayed(work, delay);
    }

    public void setDomain(ArrayList<String> domainList) {
    }

    /* First Step to call */
    public boolean startService() throws Native$NativeException {
        // Opens the first binding; the listener overload follows the same path and also reports
        // the outcome to its listener.
        return startServiceInternal(false, null);
    }

    public boolean startService(final OnServiceStartListener listener) {
        return startServiceInternal(true, listener);
    }

    @SuppressWarnings("deprecation")
    public final boolean startServiceInternal(boolean report,
            final OnServiceStartListener listener) {

        long mNow = SystemClock.elapsedRealtime();

        boolean success = false;

        try {
            // startServiceFor returns true once bindService accepts the request, before
            // onServiceConnected runs, so success does not yet mean a binder is present.
            success = startServiceFor(Reason.UserCall);
            MonitorHelper.getInstance().StartEvent2Main();
            DnsPreloader.preloadDns();
        } catch (Exception e) {
            LogUtil2.error(TAG, "startService(Reason.Restart) exception  :", e);
        }

        // The listener only ever sees Success or SystemError from here. An exception in the start
        // steps leaves success false and is reported as SystemError.
        if (listener != null) {
            listener.onServiceStarted(success ? ServiceStartResult.Success : ServiceStartResult.SystemError);
        }

        long cost = SystemClock.elapsedRealtime() - mNow;
        TracerLog.warn("startService  cost=" + cost);
        return success;
    }

    /**
     * Starts WnsMain as a started service with start_source 0 before any bind. Under Android's
     * rules a started service keeps running when this host unbinds. Failures are only logged.
     */
    public final void prepareService() {
        try {
            Intent intent = new Intent();
            intent.putExtra("start_source", 0);
            intent.putExtra("onStartCommandReturn", startCommandReturn);
            intent.setComponent(new ComponentName(WnsGlobal2.requireContext(),
                    "com.tencent.wnsnetsdk.service.WnsMain"));
            ComponentName name = WnsGlobal2.startService2(intent);
            LogUtil2.info(TAG, "Service Prepared as <" + name + "> with flag = " + intent.getFlags());
        } catch (Exception ex) {
            LogUtil2.error(TAG, "initService failed", ex);
        }
    }

    /**
     * 上报互动回应结果.
     */
    public void ackPush(long msgTime, long token) {
        // Calls the binder directly on the caller's thread without triggering a rebind; with no
        // binder, the ack is dropped and logged.
        if (isServiceAvailable()) {
            try {
                service.ackPush(msgTime, token);
            } catch (Throwable ex) {
                LogUtil2.error(TAG, "", ex);
            }
        } else {
            LogUtil2.info(TAG, "service not available, client ack push failed");
        }
    }

    /**
     * 判断服务进程否存在
     *
     * @return 服务进程存在返回true，否则返回false
     */
    public boolean isServiceAlive() {
        // Unlike isServiceAvailable, this makes a real ping over Binder, so a dead process behind
        // a stale proxy reports false through the caught exception.
        boolean alive = false;
        try {
            if (isServiceAvailable()) {
                alive = service.ping();
            }
        } catch (Exception ex) { // IllegalArgumentException，RemoteException，DeadObject
            LogUtil2.error(TAG, "Remote Service is Dead", ex);
        }
        return alive;
    }

    /**
     * Service 是否可用.
     *
     * @return Service不为null则返回true，否则返回false
     */
    public boolean isServiceAvailable() {
        return service != null;
    }

    public void stopService() {
        stopService(true);
    }

    public void stopService(boolean resetData) {
        stopService(resetData, true);
    }

    /**
     * The optional reset request goes out first, while the binder still exists. Then autoRestart
     * is cleared, the binding is dropped, and finally the process may be killed.
     */
    public void stopService(boolean resetData, boolean needKill) {
        LogUtil2.debug(TAG,
                "Stop Service By User [ Logout = " + resetData + ", Kill = " + needKill + " ]");
        if (resetData) {
            RemoteData.ResetArgs resetArgs = new RemoteData.ResetArgs(); // 通知服务进程，同时通知服务器
            resetArgs.setTellServer(true);
            resetArgs.setUid("");

            // Sent synchronously with no callback and only after a successful ping; any failure is
            // swallowed so the stop continues.
            if (isServiceAlive()) {
                try {
                    service.sendRequest(13, resetArgs
                            .getBundle(), null);
                } catch (Throwable ex) {
                    // Do Nothing
                }
            }
        }
        // Must precede the unbind so that a disconnect delivered during the stop does not schedule
        // a revival.
        autoRestart = false;
        stopServiceByReason(Reason.UserCall);
        if (needKill) {
            killService();
        }
    }

    public void registerPush(RemoteData.PushReqArgs pushReq, SimpleRemoteCallback caller) {
        // registerPush, reportLog and uploadFile wrap their args in a RemoteCode with command
        // codes 12, 8 and 10 and a timeout from "ipc_request_timeout". The callback is then
        // reached either by a result or by onTimeout.
        int timeout = ConfigUtils.getInt("ipc_request_timeout", 1000, 120000, 20000);
        new RemoteCode(12, pushReq, caller, timeout).execute();
    }

    public void reportLog(RemoteData.ReportLogArgs args, final NoTimeoutRemoteCallback remoteCallback) {
        int timeout = ConfigUtils.getInt("ipc_request_timeout", 1000, 120000, 20000);
        new RemoteCode(8, args, remoteCallback, timeout).execute();
    }

    public void uploadFile(RemoteData.ReportLogArgs reportLogArgs,
            final NoTimeoutRemoteCallback remoteCallback) {
        int timeout = ConfigUtils.getInt("ipc_request_timeout", 1000, 120000, 20000);
        new RemoteCode(10, reportLogArgs, remoteCallback, timeout)
                .execute();
    }

    public void resetState(RemoteData.ResetArgs resetArgs) {
        LogUtil2.warn(TAG, "Clear All Pending' Request For resetState");
        // Every outstanding request is completed through its timeout path with error 583 before
        // the reset is sent, so no caller keeps waiting across the reset.
        failAllPendingCodes(583); // 清空未响应的所有请求
        int timeout = ConfigUtils.getInt("ipc_request_timeout", 1000, 120000, 20000);
        // There is no callback, so this request is not tracked in pendingCodes and gets no timer.
        new RemoteCode(13, resetArgs, null, timeout).execute();
    }

    public void setTimer(final String id, final long start, final long end,
            final boolean wifiOnly) {
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                WnsService service = remoteService();
                if (service != null) {
                    // The service's return value is only logged; if remoteService() gives up, the
                    // timer is silently not set.
                    LogUtil2.info(TAG, "set wns Timer=" + service
                            .setTimer(id, start, end, wifiOnly) + ", id="
                            + id + ",start=" + start + ",end=" + end
                            + ",now=" + SystemClock.elapsedRealtime());
                }
            }
        });
    }

    public void removeTimer(final String id) {
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                WnsService service = remoteService();
                if (service != null) {
                    LogUtil2.info(TAG,
                            "remove wns Timer=" + service.removeTimer(id) + ",id=" + id);
                }
            }
        });

    }

    /**
     * Unlike the ASYNC methods, this and the getters below call the binder directly on the
     * caller's thread and never trigger a rebind. They return 0, false or null when no binder
     * exists or the call throws.
     */
    public int getWifiOperator() {
        try {
            if (service != null) {
                return service.getWifiOperator();
            }
        } catch (Throwable ex) {
            LogUtil2.error(TAG, "getWifiOperator Throw Exception, errMsg = " + ex.getMessage());
        }
        return 0;
    }

    public boolean checkTimer(String name) {
        if (isServiceAvailable()) {
            try {
                return service.checkTimer(name);
            } catch (Throwable ex) {
                return false;
            }
        }
        return false;
    }

    public int getServerState() {
        if (isServiceAvailable()) {
            try {
                return service.getServerState();
            } catch (Throwable ex) {
                return 0;
            }
        }
        return 0;
    }

    public int getServicePid() {
        // Returns -1 rather than a stale pid when no binder is held.
        if (service != null) {
            return servicePid;
        }
        return -1;
    }

    public Map<String, Map<String, Object>> getConfigMap() {
        if (isServiceAvailable()) {
            try {
                return service.getConfigMap();
            } catch (Throwable ex) {
                return null;
            }
        }
        return null;
    }

    public void setCustomizeServer() {
        Bundle bundle = new Bundle();
        // The bundle is sent even when customizeServer is null, so the service then receives an
        // explicit null under "ipc.server.info".
        bundle.putParcelable("ipc.server.info", customizeServer);
        if (customizeServer != null) {
            LogUtil2.info(TAG, "Set customizeServer =>" + customizeServer);
        }
        setExtraInfos("ipc.server.info", bundle);
    }

    public void setExtraParams(final String key, final String value) {
        long mNow = SystemClock.elapsedRealtime();
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                WnsService service = remoteService();
                if (service != null) {
                    service.setExtraParams(key, value);
                }
            }
        });
        // Only the time to queue the work is traced; the remote call itself runs later on the
        // invoker thread.
        long cost = SystemClock.elapsedRealtime() - mNow;
        TracerLog.warn("setExtraParams cost=" + cost);
    }

    public void setExtraParamsMem(final String valueKey, final String val) {
        // Stored locally before the async send, so the value survives a failed send and is
        // replayed on the next connection. Remotely it is filed under the "extra.deviceinfos"
        // group.
        extraParamsMem.put(valueKey, val);
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                WnsService service = remoteService();
                if (service != null) {
                    service.setExtraParamsMem("extra.deviceinfos", valueKey,
                            val);
                }
            }
        });
    }

    public void setExtraInfos(final String key, final Bundle value) {
        long mNow = SystemClock.elapsedRealtime();
        ASYNC(new Code() {
            @Override
            public void code() throws RemoteException {
                WnsService service = remoteService();
                if (service != null) {
                    service.setExtraInfos(key, value);
                }
            }
        });
        long cost = SystemClock.elapsedRealtime() - mNow;
        TracerLog.warn("setExtraInfos cost=" + cost);
    }

    /**
     * 杀死服务进程
     */
    public void killService() {
        // Kills the pid last reported by setClientInfo after releasing the service controller.
        LogUtil2.error(TAG, "Service[" + servicePid + "] will be Terminated");
        ServiceController.release();
        Process.killProcess(servicePid);
    }

    public WnsService remoteService() {
        // Blocks the calling thread until a binder connects or the method gives up, rebinding
        // repeatedly. Each accepted bind waits up to 20000 ms on connectLock, and the remaining
        // budget shrinks by 20000 per such wait. At zero, the binding is torn down and the budget
        // grows by 20000, up to bindWaitTimeMax.
        if (service == null) { // if remoteService is null‚  attempt restart
            // Trace with min 20000 and max 60000: each wait lasts 20 s, and the binding is reset
            // after the 1st and 3rd waits, raising the budget to 40000 and then 60000. After the
            // 6th wait, about 120 s in, the budget is already at 60000, so it sets error 604 (605
            // before KitKat), posts a dialog 10 s later and stops.
            long remainWaitTime = bindWaitTimeMin;
            int errCode = 0;
            long start = SystemClock.elapsedRealtime();
            // The starting budget above uses the field value from before this reload.
            bindWaitTimeMin = Option.getLong("BindWaitTimeMin", 20000);
            bindWaitTimeMax = Option.getLong("BindWaitTimeMax", 60000);
            long waitTime = remainWaitTime;
            boolean attemptResult = false;
            // The loop also ends as soon as onServiceConnected sets service, and it is capped at
            // 100 attempts. A refused bind sleeps 1 s and an exception sleeps 5 s before retrying.
            for (int attempt = 0; service == null && attempt < 100; ++attempt) {
                try {
                    // 上一次绑定请求成功但仍未连上时，累计等待时间
                    if (attemptResult) {
                        remainWaitTime -= 20000;
                        if (remainWaitTime <= 0) {
                            // Giving up requires the budget to have reached the maximum and the
                            // maximum not to be below the minimum; otherwise the binding is reset
                            // and waiting continues.
                            if (waitTime >= bindWaitTimeMax
                                    && bindWaitTimeMax >= bindWaitTimeMin) {
                                LogUtil2.warn(TAG, "post delay to clean app user data");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    errCode = 604;
                                } else {
                                    errCode = 605;
                                }
                                mainHandler.postDelayed(new Runnable() {
                                    @SuppressLint("NewApi")
                                    @Override
                                    public void run() {
                                        LogUtil2.warn(TAG, "warn user to restart device");
                                        WnsGlobal2.requireHostInterface()
                                                .showDialog("提示", "异常情况导致应用无法正常启动，请尝试重启手机解决问题");
                                    }
                                }, 10000);
                                // Stops binding attempts entirely; the dialog itself is shown on
                                // the main thread.
                                break;
                            } else {
                                LogUtil2.warn(TAG, "stop and unbind service ,wait time = " + waitTime);
                                stopAndUnbindService();
                                waitTime += 20000;
                                remainWaitTime = waitTime;
                            }
                        }
                    }
                    // Also returns true while a bind is already in progress, in which case this
                    // thread just waits for that connection.
                    attemptResult = startServiceFor(Reason.Restart);
                    if (attemptResult) {
                        synchronized (connectLock) {
                            try {
                                // Woken early by notifyAll in onServiceConnected, after which the
                                // loop condition sees the new binder.
                                connectLock.wait(20000);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    } else {
                        SystemClock.sleep(1000);
                    }
                } catch (Exception e) {
                    LogUtil2.error(TAG, "startService(Reason.Restart) exception  ", e);
                    SystemClock.sleep(5000); // Wait Other Thread to startService
                }
            }
            // The "wns.bind.fail" record is sent whenever this method had to rebind. It carries
            // the seconds spent and the error code, which stays 0 unless the method gave up.
            long cost = (SystemClock.elapsedRealtime() - start) / 1000;
            StatisticRecord record = ReportManager.getInstance().createRecord();
            record.setValue(9, 10000L);
            record.setValue(10, "wns.bind.fail");
            record.setValue(12, cost);
            record.setValue(11, errCode);
            ReportManager.getInstance().report(record);
            LogUtil2.info(TAG,
                    "wns.bind.fail report to mm , errCode = " + errCode + ",timecost=" + cost
                            + " s");
        }
        return service;
    }

    public final void stopServiceByReason(Reason reason) {
        // Synchronizing on the host keeps a stop from interleaving with startServiceFor or the
        // connection callbacks; exceptions are logged and the stop counts as done.
        synchronized (this) {
            try {
                LogUtil2.warn(TAG, "Service STOP for " + reason);
                stopAndUnbindService();
            } catch (Exception ex) {
                LogUtil2.error(TAG, "", ex);
            }
        }
    }

    public final void stopAndUnbindService() {
        LogUtil2.warn(TAG, "stopAndUnbindService now");
        // Cleared first so that the next startServiceFor performs a fresh bind instead of assuming
        // one is pending.
        connecting = false;
        try {
            // Unbinding and stopping are attempted separately, so a failure in one does not skip
            // the other.
            WnsGlobal2.unbindService2(this);
        } catch (Exception ex) {
            LogUtil2.error(TAG, "", ex);
        }
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(WnsGlobal2.requireContext(),
                    "com.tencent.wnsnetsdk.service.WnsMain"));
            WnsGlobal2.stopService2(intent);
        } catch (Exception ex) {
            LogUtil2.error(TAG, "", ex);
        }
        // Nulling the binder last makes isServiceAvailable() false and sends the next remote call
        // through remoteService() to rebind.
        service = null;
    }

    /**
     * 当服务进程意外被杀之后会调用此函数执行重启工作.
     *
     * @param reason
     *            重启服务的原因，主要用于日志分析
     */
    public final boolean startServiceFor(final Reason reason) {
        // The host lock is held for the whole start, so only one bind runs at a time; the
        // connecting flag turns later callers into no-ops that return true.
        synchronized (this) {
            LogUtil2.warn(TAG, "Service START for " + reason);
            if (connecting) {
                LogUtil2.warn(TAG, "I'm Connecting now, Take it Easy, Man?");
                return true;
            }
            // A fresh start re-enables the automatic revival that stopService may have switched
            // off.
            autoRestart = true;
            prepareService();
            boolean bindResult = false;
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(WnsGlobal2.requireContext(),
                    "com.tencent.wnsnetsdk.service.WnsMain"));

            MonitorHelper.getInstance().startEventByMonitor2Main(MonitorHelper.MonitorEvent.MAIN_NET_SERVICE_START);

            // A true result only means the bind request was accepted; the binder comes later
            // through onServiceConnected.
            bindResult = WnsGlobal2.bindService2(intent, this, Context.BIND_AUTO_CREATE);
            if (!bindResult) { // 在极低的概率下，bindService会出现失败的情况
                LogUtil2.info(TAG, "bindService() first time failed!!");
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ignored) {
                }
                // One retry after 100 ms covers an occasional failed bindService.
                bindResult = WnsGlobal2.bindService2(intent, this, Context.BIND_AUTO_CREATE);
                if (!bindResult) { // 第二次尝试失败的话，只能主动通知上层当前网络是断开的;重连的时候，会再尝试重连
                    LogUtil2.info(TAG, "bindService() second time failed too!!");
                    // After two refusals the host is stopped. Then, 200 ms later on the main
                    // looper, onServiceConnected is called with a null binder, which runs its stop
                    // path and wakes any thread blocked in remoteService().
                    stopServiceByReason(Reason.SystemFatal);
                    new Handler(WnsGlobal2.getMainLooper2()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil2.info(TAG,
                                    "bindService() twice failed , then inform the client by called onServiceConnected()");
                            WnsServiceHost.this.onServiceConnected(new ComponentName(
                                            WnsGlobal2.requireContext(), "com.tencent.wnsnetsdk.service.WnsMain"),
                                    null); // 通知其它地方网络是断开的
                        }
                    }, 200);
                    return false;
                }
            }
            LogUtil2.info(TAG, "bindService() success!!");
            if (bindResult) {
                // Always true at this point; set so that concurrent callers wait for this bind
                // instead of issuing another.
                connecting = true;
            }
            return bindResult;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Handshake order: store the binder and ping it, then send client info with the notifier
        // thread's notifier and the process name. Next, register remoteCallback under createTime
        // and push the cached server, background flag and stored extra params. Any exception or a
        // missing pid stops the binding.
        synchronized (this) {
            try {
                LogUtil2.error(TAG, "onServiceConnected, service=" + binder);
                if (connecting) {
                    connecting = false;
                }
                // A null binder, as sent after a twice-failed bind, gives a null service and takes
                // the stop branch below.
                service = WnsService.Stub.asInterface(binder);
                MonitorHelper.getInstance().startEventByMonitor2Main(MonitorHelper.MonitorEvent.MAIN_NET_SERVICE_CONNECTED);
                // True when there is no proxy or ping returns false. The stop nulls service, so
                // the client-info step below is skipped.
                if ((service != null) ? !service.ping() : true) {
                    LogUtil2.warn(TAG, "ping failed");
                    stopServiceByReason(Reason.ClientError);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("ipc.client.info", this.getClient());
                bundle.putParcelable("ipc.client.notifier",
                        notifierThread.getNotifier());
                bundle.putString("ipc.client.proc_name",
                        ProcessUtils.getProcessName(WnsGlobal2.requireContext()));
                if (isServiceAvailable()) {
                    // The returned pid is what killService later targets. registerCallback lets
                    // the results of start-intent transfers reach remoteCallback.
                    servicePid = service.setClientInfo(bundle);
                    service.registerCallback(createTime, remoteCallback);
                }
                if (servicePid == Integer.MIN_VALUE) {
                    LogUtil2.warn(TAG, "setClientInfo failed");
                    stopServiceByReason(Reason.ClientError);
                } else {
                    // A real ping is made before sending the cached server, so a service that died
                    // mid-handshake is skipped.
                    if (isServiceAlive()) {
                        setCustomizeServer();
                    }
                    if (isBackground != null) {
                        LogUtil2.info(TAG, "Set background => " + isBackground);
                        setExtraParams("idle.timespan",
                                String.valueOf(isBackground));
                    }
                    // Replays the locally stored extra params, so a restarted service process
                    // receives them again.
                    resendExtraParamsMem();
                }
            } catch (Exception ex) {
                LogUtil2.warn(TAG, "", ex);
                stopServiceByReason(Reason.ClientError);
            }
            if (service != null) {
                LogUtil2.error(TAG, "onServiceConnected got a binder");
            }
            // Reached on success and after caught failures alike, so threads waiting in
            // remoteService() wake as soon as this callback finishes.
            synchronized (connectLock) {
                connectLock.notifyAll();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (this) {
            // A disconnect always drops the binding first. Revival runs later on the timeout
            // thread, and only while autoRestart is still set.
            ++disconnectCount;
            // 任何情况，一旦Service挂掉，那么之前发出去的请求都直接视为被吞掉
            stopServiceByReason(Reason.Disconnect);

            // 如果不是不想活了，那么就去尝试复活，避免可能存在的悲剧
            if (this.autoRestart) {
                // Posted at the front so waiting requests fail ahead of queued timeouts. Only
                // requests already handed to the dead service fail with 528; requests still queued
                // on the invoker thread rebind through remoteService().
                timeoutThread.getHandler().postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil2.warn(TAG, "Service is disconnected, just callback queued request");
                        failWaitingCodes(528);
                        try {
                            // Short pause before rebinding, and a restart only while fewer than 3
                            // disconnects have happened since the last request.
                            Thread.sleep(500);
                        } catch (InterruptedException e1) {
                        }
                        if (disconnectCount < 3) {
                            try {
                                startServiceFor(Reason.Restart);
                            } catch (Exception e) {
                                LogUtil2.error(TAG, "startService(Reason.Restart) exception  :", e);
                            }
                        }
                    }
                });
            }
        }
    }

    public boolean onServiceEvent(Message msg) {
        // Messages with what 12 go to ReportManager with arg1 and are consumed, so observers never
        // see them.
        if (msg.what == 12) {
            ReportManager.getInstance().dispatchEvent(msg.arg1);
            return true;
        }
        return false;
    }

    /**
     * Each reason carries a description that toString returns, so log lines print it instead of
     * the constant name.
     */
    public enum Reason {
        UserCall("用户调用"), Restart("断开后重连"), Disconnect("服务主动断开"), ClientError("发生错误断开"), RemoteDead("服务挂了"), SystemFatal(
                "服务启动失败");
        public String reason;

        Reason(String descrpt) {
            this.reason = descrpt;
        }

        @Override
        public String toString() {
            return this.reason;
        }
    }

    /**
     * startServiceInternal produces only Success and SystemError.
     */
    public enum ServiceStartResult {
        Success, SystemError, NativeDownloadFailed, NativeUnzipFailed, NativeLoadFailed
    }

    public interface OnServiceStartListener {
        /**
         * Called on the caller's thread once the start attempt in startServiceInternal has
         * finished.
         */
        void onServiceStarted(ServiceStartResult result);
    }

    /**
     * 定义Service在Invoker线程执行的代码.
     */
    public abstract class Code implements Runnable {
        @Override
        public void run() {
            // Wraps each invoker-thread job so that failures from code() are handled here instead
            // of propagating out of run().
            try {
                code();
            } catch (Throwable ex) {
                // On a dead remote object, waiting requests fail with 528 on the timeout thread
                // and the binding is stopped. run() is then called again, so code() retries and
                // its remoteService() call rebinds. Other RemoteExceptions and throwables are only
                // logged.
                if (ex instanceof DeadObjectException) { // 一旦Service挂了，通知Command出错，启动线程执行启动任务
                    timeoutThread.getHandler().postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil2.warn(TAG, "Service is dead, just callback queued request");
                            failWaitingCodes(528);
                        }
                    });
                    stopServiceByReason(Reason.RemoteDead);
                    run();
                } else if (ex instanceof RemoteException) {
                    LogUtil2.error(TAG, "Remote Code Exception : ", ex);
                } else {
                    LogUtil2.error(TAG, "Code run fail，Exception:", ex);
                }
            }
        }

        public abstract void code() throws RemoteException;
    }

    /**
     * 跟服务进程交互的属性和逻辑封装.
     */
    public class RemoteCode extends BinderCallback.Stub implements Runnable {
        /**
         * Command code passed to sendRequest; 5 and 9 mark transfers that may travel in a start
         * intent.
         */
        public int cmd;
        public RemoteData args;
        public RemoteCallback callback;
        public long timeout = 20000L;
        /**
         * Set once a result callback reports completion or the timeout path runs; both paths check
         * it first.
         */
        public volatile boolean finished = false;
        /**
         * True only after sendRequest has returned. failWaitingCodes fails just these codes and
         * leaves requests still queued on the invoker thread to retry.
         */
        public volatile boolean isWaitingRemote = false;
        /**
         * Code passed to onTimeout; it stays 528 unless failAllPendingCodes or failWaitingCodes
         * overwrite it.
         */
        public int errorCode = 528;
        /**
         * -1 unless the request went through a start intent, in which case it keys this code in
         * startServiceCmds.
         */
        public long startServiceCmdSeq = -1;

        public RemoteCode(int cmd, RemoteData args, RemoteCallback callback, long timeout) {
            setCmd(cmd);
            setArgs(args);
            setCallback(callback);
            setTimeout(timeout);
            // The request starts unfinished; its timeout timer is added later, in execute.
            setFinished(false);
        }

        /**
         * 同步执行标记为完成，否则可能导致某个线程没有执行完成的情况.
         */
        public final void setFinished(boolean finished) {
            // An unchanged state exits without locking. Completing the request removes it from
            // pendingCodes and cancels its timer.
            if (this.finished == finished) {
                return;
            }
            synchronized (this) {
                this.finished = finished;
            }
            if (finished) {
                removePendingCode(this);
            }
        }

        public void execute() {
            // Each new request reopens automatic revival by clearing the disconnect count.
            disconnectCount = 0; // 外面调用 当触发一个请求的时候，认为此次调用是用户想用，之前的并不想用 ，故全部清零
            // Only requests with a callback are tracked and timed; the others get no timeout.
            if (callback != null) {
                addPendingCode(this);
            }
            // When the start-intent path succeeds, the request returns here and its result arrives
            // through remoteCallback. If the intent cannot be started, it falls through to the
            // binder path.
            if (this.shouldSendViaStartCommand() && transferWithStartCommand(
                    (RemoteData.TransferArgs2) this.args, this)) {
                return;
            }

            ASYNC(new Code() {
                @Override
                public void code() throws RemoteException {
                    // Skips the send if a timeout or failure already completed the request while
                    // it sat in the queue.
                    if (!isFinished()) { // RemoteCallback already finished, do nothing
                        // May block for minutes while rebinding.
                        WnsService service = remoteService();
                        if (service != null) { // Remote Is Available, do next
                            // Cleared before the call and set after it returns, so a request
                            // counts as waiting only once the service has received it.
                            setWaitingRemote(false);
                            service.sendRequest(cmd, getArgs().getBundle(),
                                    RemoteCode.this);
                            setWaitingRemote(true);
                        } else { // Remote service is dead,
                            timeoutThread.getHandler().removeCallbacks(this, this); // 取消超时回调，直接执行
                            // With no binder after waiting, run() completes the request now
                            // through onTimeout with its current errorCode, 528 by default. The
                            // setFinished inside run() also removes the pending entry and its
                            // timer.
                            RemoteCode.this.run();
                        }
                    }
                }
            });
        }

        /**
         * IPC回调结束了，但是不能识别返回的标识是否无序.
         */
        @Override
        public void onRemoteCallback(final Bundle result) throws RemoteException {
            // Arrives on a Binder thread. Moving the work to the callback thread keeps deliveries
            // ordered and lets BizCallbackMonitor watch them.
            callbackThread.getHandler().post(new Runnable() {
                @Override
                public void run() {

                    // Marks this delivery's start; the monitor posted below fires after 10000 ms
                    // and reports only if this value is still current.
                    bizGuardTime = SystemClock.elapsedRealtime();
                    LogUtil2.debug(TAG, "bizcallback begin, guard = " + bizGuardTime
                            + ", args = " + (args));

                    //  监控业务回调的执行时间
                    BizCallbackMonitor monitor = new BizCallbackMonitor(bizGuardTime);
                    monitor.startMonitor();
                    try {
                        RemoteCallback callback = getCallback();
                        if (callback != null && (!isFinished())) {
                            // A callback returning true completes the request. Returning false
                            // keeps it pending, so later results or its timeout can still reach
                            // it.
                            boolean finished = callback.onRemoteCallback(args, result);
                            if (finished) {
                                setFinished(finished);
                            }
                        }
                    } catch (Exception ex) { // 业务逻辑可能不受控制
                        LogUtil2.error("Binder", "Remote Exception Protection : ", ex);
                    }
                    monitor.cancelMonitor();

                    LogUtil2.debug(TAG, "bizcallback end, guard = " + bizGuardTime + ",cost(ms) = "
                            + (SystemClock.elapsedRealtime() - bizGuardTime));

                    // Reset to 0 so that a monitor check for this delivery sees a mismatch and
                    // stays silent.
                    bizGuardTime = 0;

                }
            });
        }

        /**
         * 因为回调的Runnable调用可能还未执行<br>
         * 而callback置空的Runnable则已经插入到队列了<br>
         * 另外，执行RemoteCallback有可能是在Looper线程或者Invoker线程(onServiceDisconnect部分能看到Invoker),
         *
         * @see com.tencent.wnsnetsdk.client.WnsServiceHost.RemoteCode#onRemoteCallback(android.os.Bundle)
         */
        @Override
        public void run() { // 用于处理超时操作
            // 恪尽职守的清理工作
            if (startServiceCmdSeq != -1) {
                // A timeout or failure also drops any start-intent entry, so a late result for
                // this sequence is only logged by remoteCallback.
                synchronized (startServiceCmds) {
                    if (startServiceCmds.containsKey(startServiceCmdSeq)) {
                        startServiceCmds.remove(startServiceCmdSeq);
                        LogUtil2.info(TAG,
                                "release RemoteCode:" + startServiceCmdSeq + ",cacheSize:"
                                        + startServiceCmds.size());
                    }
                }
            }

            // Runs as the timeout timer, and directly from the fail methods and the no-binder
            // path. The finished check keeps onTimeout from running after a completed result or an
            // earlier timeout.
            if ((callback != null) && (!isFinished())) {
                setFinished(true);

                // For transfers, a record is reported with the anonymous id when present (else the
                // uid), the command, the ms since the request was created and the error code.
                if (this.args instanceof RemoteData.TransferArgs2) {
                    RemoteData.TransferArgs2 req = (RemoteData.TransferArgs2) args;
                    long interval = SystemClock.elapsedRealtime() - req.getInitTime();
                    String uid = req.getUid();
                    StatisticRecord record = ReportManager.getInstance().createRecord();

                    record.setValue(9,
                            !TextUtils.isEmpty(req.getAnonymousId()) ? req.getAnonymousId()
                                    : uid);
                    record.setValue(10, req.getCommand());
                    record.setValue(12, interval);
                    record.setValue(11, errorCode);

                    LogUtil2.warn(TAG, req.getCommand() + " cmd has timeout, just report");

                    ReportManager.getInstance().report(record);
                }
                callback.onTimeout(args, errorCode);
            }
        }

        public final int getCmd() {
            return cmd;
        }

        public final void setCmd(int cmd) {
            this.cmd = cmd;
        }

        public final RemoteData getArgs() {
            return args;
        }

        public final void setArgs(RemoteData args) {
            this.args = args;
        }

        public final RemoteCallback getCallback() {
            return callback;
        }

        public final void setCallback(RemoteCallback callback) {
            this.callback = callback;
        }

        public long getTimeout() {
            return timeout;
        }

        public void setTimeout(long timeout) {
            this.timeout = timeout;
        }

        public final boolean isFinished() {
            synchronized (this) {
                return finished;
            }
        }

        public boolean isWaitingRemote() {
            return isWaitingRemote;
        }

        public void setWaitingRemote(boolean isWaitingRemote) {
            this.isWaitingRemote = isWaitingRemote;
        }

        public final boolean shouldSendViaStartCommand() {
            // && binds tighter than ||, so the first test means "cmd is neither 5 nor 9". The
            // result is true only for command 5 or 9 while no binder is held, with TransferArgs2
            // args that enable start-service commands.
            if (this.cmd != 5
                    && this.cmd != 9
                    || isServiceAvailable()
                    || !(this.args instanceof RemoteData.TransferArgs2)
                    || !((RemoteData.TransferArgs2) this.args).isEnableStartServiceCmd()) {
                return false;
            }
            return true;
        }

    }

    /**
     * 超过指定的时间，业务执行时间没有回报，则打印堆栈.
     */
    public class BizCallbackMonitor implements Runnable {
        /**
         * A callback running longer than 10000 ms gets its stack reported.
         */
        public static final int TIMEOUT = 10000;
        public long timeoutMillis = TIMEOUT;
        /**
         * Copy of the bizGuardTime value for the delivery being watched.
         */
        public long guardTime = 0;

        public BizCallbackMonitor(long guardTime) {
            super();
            this.guardTime = guardTime;
        }

        public void startMonitor() {
            // Posted with itself as the Runnable, so cancelMonitor removes exactly this instance.
            timeoutThread.getHandler().postDelayed(this, timeoutMillis);
        }

        public void stopMonitor() {
            cancelMonitor();
        }

        public void cancelMonitor() {
            timeoutThread.getHandler().removeCallbacks(this, this);
        }

        @Override
        public void run() {
            // Reports only if the same delivery is still running; a finished delivery has reset
            // bizGuardTime to 0 or a later value.
            if (guardTime == bizGuardTime) { // 业务回调可能很长时间
                RuntimeException exception = new RuntimeException(
                        "business callback timeout, please check!");
                try {
                    // The stack comes from the callback thread, not from the timeout thread
                    // running this check, so it shows where the business callback is stuck.
                    exception.setStackTrace(callbackThread.getThread().getStackTrace());
                    LogUtil2.error("BizCallbackMonitor",
                            "bizCenter thread blocking, asyncDealGuard = " + guardTime, exception);
                    String eStr = Log.getStackTraceString(exception);
                    StatisticRecord record = ReportManager.getInstance().createRecord();

                    record.setValue(9, timeoutMillis);
                    record.setValue(10, "wns.callback.monitor");
                    record.setValue(12,
                            SystemClock.elapsedRealtime() - guardTime);
                    record.setValue(11, 0);
                    record.setValue(17, eStr);
                    ReportManager.getInstance().report(record);

                    // 仅当 =发生卡顿= 时,flush一次cache
                    ReportManager.getInstance().flushCache();
                    // Flushing and trimming happen only when a stall is detected.
                    ReportManager.getInstance().trimCache();

                } catch (Throwable ex) {
                    LogUtil2.error(TAG, "BizCallbackMonitor", ex);
                }
            }

        }
    }

    public final void addPendingCode(RemoteCode remoteCode) {
        // Timeouts of 1 ms or less get no timer. The code is both the Runnable and the token, so
        // removeCallbacks(code, code) cancels exactly it. The timer only notifies the caller; the
        // remote request is not cancelled.
        if (remoteCode.getTimeout() > 1) { // 过期时间大于1时，添加定时消息
            // 超时仅用于通知调用者，确保不被阻塞;并不是说请求已经取消;
            timeoutThread.getHandler().postAtTime(remoteCode, remoteCode,
                    SystemClock.uptimeMillis() + remoteCode.getTimeout());
        }

        synchronized (pendingCodes) {
            pendingCodes.add(remoteCode);
        }
    }

    /**
     * Called from setFinished, so completing a request also removes its timer.
     */
    public final void removePendingCode(RemoteCode remoteCode) {
        synchronized (pendingCodes) {
            timeoutThread.getHandler().removeCallbacks(remoteCode, remoteCode);
            pendingCodes.remove(remoteCode);
        }
    }

    /**
     * Takes a snapshot and clears the set under the lock, then runs each code outside it. run()
     * calls setFinished, which removes from pendingCodes, so iterating the live set would fail.
     */
    public final void failAllPendingCodes(int errorCode) { // 这主要用于客户端清理内存使用的，跟超时函数没有关系
        Set<RemoteCode> callbackCodes;
        synchronized (pendingCodes) {
            callbackCodes = new HashSet<>(pendingCodes);
            pendingCodes.clear();
        }

        for (RemoteCode code : callbackCodes) {
            timeoutThread.getHandler().removeCallbacks(code, code);
            code.errorCode = errorCode;
            code.run();
        }
    }

    /**
     * Same pattern, but only codes whose request already reached the service are failed; queued
     * ones stay pending and keep their timers.
     */
    public final void failWaitingCodes(int errorCode) {
        Set<RemoteCode> callbackCodes;
        synchronized (pendingCodes) {
            callbackCodes = new HashSet<>();
            Iterator<RemoteCode> iterator = pendingCodes.iterator();
            while (iterator.hasNext()) {
                RemoteCode code = iterator.next();
                if (code.isWaitingRemote()) {
                    callbackCodes.add(code);
                    iterator.remove();
                }
            }
        }
        for (RemoteCode code : callbackCodes) {
            timeoutThread.getHandler().removeCallbacks(code, code);
            code.errorCode = errorCode;
            code.run();
        }
    }

    public final void applyMonitorFlag(RemoteData.TransferArgs2 transferArgs2) {
        // Flags the transfer for monitoring when MonitorHelper tracks its command.
        if (MonitorHelper.getInstance().isMonitor2Main(transferArgs2.getCommand())) {
            transferArgs2.setMonitor(true);
        }
    }

    public final int computeTransferTimeout(RemoteData.TransferArgs2 transferArgs2) {
        // Sum of an IPC margin and the request timeout; a timeout of 0 or less is replaced by the
        // "RequestTimeout" config value. Example: a margin lookup of 10000 and a transfer timeout
        // of 15000 give 25000 ms.
        return ConfigUtils.getInt("ipc_transfer_request_timeout_ext", 1000, 120000, 10000) + (
                transferArgs2.getTimeout() <= 0 ? ConfigUtils.getInt("RequestTimeout", 1000, 3600000, 60000)
                        : transferArgs2.getTimeout());
    }

    /**
     * transfer and transferAnonymous differ only in command code, 5 versus 9.
     */
    public void transfer(RemoteData.TransferArgs2 transferArgs2, TransferRemoteCallback callback) {
        applyMonitorFlag(transferArgs2);
        int timeout = computeTransferTimeout(transferArgs2);
        new WnsServiceHost.RemoteCode(5, transferArgs2, callback,
                timeout).execute();
    }

    public void transferAnonymous(RemoteData.TransferArgs2 transferArgs2, TransferRemoteCallback callback) {
        applyMonitorFlag(transferArgs2);
        int timeout = computeTransferTimeout(transferArgs2);
        new WnsServiceHost.RemoteCode(9, transferArgs2,
                callback, timeout).execute();
    }

    public final boolean transferWithStartCommand(RemoteData.TransferArgs2 transferArgs,
            WnsServiceHost.RemoteCode remoteCode) {
        // Starts WnsMain with start_source 1 and the serialized transfer in the intent, along with
        // client info, the command code, createTime as host id and a fresh sequence number. The
        // code is stored under that sequence for remoteCallback only when startService returns a
        // component. Otherwise false sends the caller to the binder path.
        try {
            Intent intent = new Intent();
            intent.putExtra("start_source", 1);
            intent.putExtra("onStartCommandReturn", startCommandReturn);
            intent.setComponent(new ComponentName(WnsGlobal2.requireContext(), "com.tencent.wnsnetsdk.service.WnsMain"));
            Bundle clientBaseInfo = new Bundle();
            clientBaseInfo.putParcelable("ipc.client.info", getClient());
            intent.putExtra("client.base.info", clientBaseInfo);
            transferArgs.setStartServiceTransferCode(remoteCode.getCmd());
            transferArgs.setServiceHostId(createTime);
            long startServiceCmdSeq = cmdSeqGenerator.getAndIncrement();
            transferArgs.setStartServiceCmdSeq(startServiceCmdSeq);
            intent.putExtra("start.transfer.cmd", transferArgs.getBundle());
            if (WnsGlobal2.startService2(intent) != null) {
                remoteCode.startServiceCmdSeq = startServiceCmdSeq;
                synchronized (startServiceCmds) {
                    startServiceCmds.put(startServiceCmdSeq, remoteCode);
                }
                LogUtil2.info(TAG,
                        "transferWithStartCommand OK,command:" + transferArgs.getCommand() + ",seq:"
                                + startServiceCmdSeq);
                return true;
            }
            LogUtil2.error(TAG,
                    "transferWithStartCommand Fail,command:" + transferArgs.getCommand() + ",seq:"
                            + startServiceCmdSeq);
        } catch (Exception ex) {
            LogUtil2.error(TAG, "transferWithStartCommand Exception", ex);
        }
        return false;
    }


    public final void resendExtraParamsMem() {
        // Re-sends each stored pair. setExtraParamsMem puts the same key back, and replacing a
        // value in a HashMap is not a structural change, so the entrySet iteration is not
        // disturbed.
        for (Map.Entry<String, String> entry : extraParamsMem.entrySet()) {
            setExtraParamsMem(entry.getKey(), entry.getValue());
        }
    }
}
