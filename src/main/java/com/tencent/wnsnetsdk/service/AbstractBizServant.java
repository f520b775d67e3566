/*
 * Per-account servant that sits between IPC callers and the shared SessionManager. It forwards
 * data transfers and wraps their outcomes into RemoteData results for a RemoteCallback, schedules
 * push registration with a bounded retry ladder, and turns session and reconnect changes into
 * handleStateEvent calls for subclasses. It also sends incoming pushes to the main process and
 * announces them with a local broadcast. Most work runs in order on the single Handler owned by
 * invoker, and state touched from other threads is kept in volatile fields or behind synchronized
 * blocks. Registration moves pushRegState to Doing when the request is sent, then to Success or
 * Failed in onPushRegResponse, and heartbeats go out only after Success; heartbeats also drive a
 * running lifetime count kept in Option storage.
 */
package com.tencent.wnsnetsdk.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.wnsnetsdk.data.Const;
import com.tencent.wnsnetsdk.data.Option;
import com.tencent.wnsnetsdk.data.PushData;
import com.tencent.wnsnetsdk.data.protocol.OnDataSendListener;
import com.tencent.wnsnetsdk.data.protocol.PushRegisterRequest;
import com.tencent.wnsnetsdk.data.protocol.Request;
import com.tencent.wnsnetsdk.ipc.RemoteData;
import com.tencent.wnsnetsdk.jce.PUSHAPI.STMsg;
import com.tencent.wnsnetsdk.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wnsnetsdk.monitor.MonitorHelper;

import app.push3.CancelableRemoteCallback;
import wns.core.WnsGlobal2;
import app.wns.core.global.thread.HandlerInvoker;
import wns.core.executor.TaskExecutor;
import app.wns.core.heartbeat.HeartbeatSender;
import app.log.LogUtil2;
import app.push2.PushUtil;
import app.wns.core.push.RemoteCallback;
import net.rennerex.ReportManager;
import net.rennerex.StatisticRecord;
import net.rennerex.WnsReportProxy;
import app.wns.core.servant.BaseFragment;
import app.service2.CacheReportServant;
import app.service2.CacheStatServant;
import app.service2.TokenCache;
import app.service2.WnsNotifier;
import app.net.message.SessionManager;
import app.timing.TimeRecorder;
import app.wns.packet.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subclasses supply handleStateEvent, which receives the event types raised here: 7 when transfers
 * wait over two seconds without registration, 6 on reconnect, 3 when push arguments changed, and 2
 * or the last scene when a session enters state 3.
 */
public abstract class AbstractBizServant {
    /**
     * When true, dispatchPushes, sendHeartbeat, handleReconnect, onSessionStateChanged,
     * onPushRegResponse and already queued transfers all return early.
     */
    public volatile boolean closed = false;
    /**
     * Last push scene taken from PushReqArgs.getScene(); onSessionStateChanged passes it as the
     * event type while push registration has not succeeded.
     */
    public volatile int sessionState = 0;
    /**
     * The one registration waiting on the invoker Handler; scheduleRegPush replies 623 to it and
     * removes its runnable before replacing it, so only the newest attempt stays queued.
     */
    public CancelableRemoteCallback pendingRegTask;
    /**
     * Index into retryDelays for the next scheduleRegPush call; incremented on every call and set
     * back to 0 only by registerPush for scenes 2, 3 and 4.
     */
    public volatile int retryCount = 0;
    public String logTag = "Biz.X";
    public long accountUin = 0L;
    /**
     * Time of the first transfer seen before any registration started; sendRequest measures the
     * two second wait from it.
     */
    public volatile long firstCheckTime = 0L;

    /**
     * 保存注册push的最新参数
     */
    public RemoteData.PushReqArgs pushArgs = null;
    /**
     * Set by registerPush or by sendRequest once its two second wait has passed, which stops that
     * check from firing again.
     */
    public volatile boolean regInProgress = false;
    /**
     * PUSH 状态
     */
    public volatile PushRegState pushRegState = PushRegState.NotDone;
    /**
     * Set when scenes 2 to 4 ask to register while a registration is Doing; onPushRegResponse then
     * discards the response, resets the state to NotDone and raises event 3 so registration
     * repeats.
     */
    public volatile boolean pushArgChanged = false;
    /**
     * Shared by all servants in the process; onPushRegResponse reads it before setting it to pick
     * the heartbeat type for a first success versus later ones.
     */
    public static volatile boolean firstPushRegDone = false;
    /**
     * registerPush adds each queued task here and the task removes itself when done; a task that
     * is no longer in the set when it runs replies 623 and does nothing else.
     */
    public Set<Runnable> pendingRegRunnables = Collections.synchronizedSet(new HashSet<Runnable>());
    /**
     * default is {0, 30s, 60s, never}
     */
    public static final long[] retryDelays = {0L, 30 * 1000, 60 * 1000, -1L};
    /**
     * Wall-clock time of the last refreshPushPeriodically pass; starting at zero lets the
     * constructor's call pass the 30 minute throttle.
     */
    public long lastPeriodicTime = 0L;
    /**
     * Elapsed-realtime mark from which updateLifetime counts uptime; moved forward after every
     * update so each second is added once.
     */
    public long lifetimeBase = SystemClock.elapsedRealtime();

    /**
     * Owns the Handler on which registrations, transfers and lifetime bookkeeping run in posting
     * order; message 1025 is posted by sendHeartbeat and 1026 by postStartReport.
     */
    public HandlerInvoker invoker = new HandlerInvoker("Wns.Account.Invoker", false, 0,
            new Handler.Callback() {

                @Override
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        // posted with every heartbeat
                        case 1025:
                            updateLifetime();
                            reportLongLifetime();
                            break;
                        case 1026:
                            reportStartSource();
                            // Sends the lifetime collected by earlier heartbeats, tagged with the
                            // scene saved at the previous start.
                            reportLifetime();
                            break;
                    }
                    // Returning false tells the Handler the callback did not consume the message,
                    // so the Handler's own handleMessage also runs.
                    return false;
                }
            });

    /**
     * Hook called first in the constructor, before accountUin and logTag are set; in a subclass it
     * runs before that subclass's field initializers and constructor body, so it must not rely on
     * them.
     */
    public void onInit(BaseFragment lifecycle) {
    }

    /**
     * isCache is not read here. The order is onInit, then the account, then the first periodic
     * push refresh, which passes its 30 minute throttle since lastPeriodicTime starts at zero.
     */
    public AbstractBizServant(BaseFragment lifecycle, long accountUin, boolean isCache) {
        onInit(lifecycle);
        setAccountUin(accountUin);
        refreshPushPeriodically();
    }

    /**
     * Updates the uin and the log tag on the caller's thread, but hands the crash-report user id
     * to TaskExecutor instead of calling the host interface directly.
     */
    public void setAccountUin(final long uin) {
        this.accountUin = uin;
        this.logTag = "Biz." + this.getAccountUin();
        TaskExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                WnsGlobal2.requireHostInterface().setCrashReportUserID(String.valueOf(uin));
            }
        });
    }

    /**
     * Adds whole seconds elapsed since lifetimeBase to the stored key_lifetime; for example a
     * stored 100 with 65,400 ms elapsed becomes 165, and the 400 ms fraction is dropped because
     * lifetimeBase is reset to the current time afterwards.
     */
    public final void updateLifetime() {
        int currentLifetime = Option.getInt("key_lifetime", 0);
        int newLifetime = currentLifetime + (int) ((SystemClock.elapsedRealtime() - lifetimeBase) / 1000);
        Option.putInt("key_lifetime", newLifetime);
        Option.apply();
        lifetimeBase = SystemClock.elapsedRealtime();
    }

    /**
     * Reads the stored lifetime and the start scene saved by the previous call, then saves the
     * current scene for next time, so a report pairs a lifetime with the scene that began that
     * run; with nothing saved, the current scene is used.
     */
    public final void reportLifetime()
    {
        int lifetime = Option.getInt("key_lifetime", 0);
        int startSour = Option.getInt("start_source", BaseFragment.scene.getScene());
        Option.putInt("start_source", BaseFragment.scene.getScene());
        Option.apply();
        // A zero lifetime is neither reported nor cleared; after a report key_lifetime is removed
        // so the next run counts from zero.
        if (lifetime > 0) {
            //report lifetime
            StatisticRecord statRecord = ReportManager.getInstance().newRecord();
            statRecord.setValue(10, "wns.start.lifetime.nodaemon");
            statRecord.setValue(9, Long.valueOf(accountUin));
            statRecord.setValue(12, Integer.valueOf(lifetime));
            statRecord.setValue(11, Integer.valueOf(startSour));
            ReportManager.getInstance().report(statRecord);
            ReportManager.getInstance().flush();
            ReportManager.getInstance().reset();
            Option.remove("key_lifetime");
            Option.apply();
            WnsReportProxy.getInstance().report(5, "lifetime", lifetime);
        }
        LogUtil2.info(logTag, "wns lifetime = " + lifetime + "sec, start src = " + startSour);
    }

    /**
     * Reports the current scene as the start source with a lifetime field of 0, flushed at once in
     * the same way as reportLifetime.
     */
    public final void reportStartSource()
    {
        int startSour = BaseFragment.scene.getScene();
        StatisticRecord statRecord = ReportManager.getInstance().newRecord();
        statRecord.setValue(10, "wns.start.source");
        statRecord.setValue(9, Long.valueOf(accountUin));
        statRecord.setValue(12, Integer.valueOf(0));
        statRecord.setValue(11, Integer.valueOf(startSour));
        ReportManager.getInstance().report(statRecord);
        ReportManager.getInstance().flush();
        ReportManager.getInstance().reset();
        LogUtil2.info(logTag, "start service  scene = " + startSour);
    }

    /**
     * Queues both start reports on the invoker Handler, so they run after any work already posted
     * there.
     */
    public void postStartReport()
    {
        invoker.getHandler().obtainMessage(1026).sendToTarget();
    }

    public long getAccountUin() {
        return this.accountUin;
    }

    public abstract void handleStateEvent(int oldEvent, int curEvent, int eventType);

    /**
     * Each notify method only logs and calls sendHeartbeat with its own type byte, so no heartbeat
     * is sent unless the servant is open and push registration has succeeded.
     */
    public void notifyForeground() {
        LogUtil2.info(this.logTag, "heartbeat to notify entering foreground");
        this.sendHeartbeat((byte) 5);
    }

    public void notifyBackground() {
        LogUtil2.info(this.logTag, "heartbeat to notify entering background");
        this.sendHeartbeat((byte) 6);
    }

    public void notifyLoginUpdate() {
        LogUtil2.info(this.logTag, "heartbeat to update login state");
        this.sendHeartbeat((byte) 7);
    }

    /**
     * Schedules one register attempt delayed by retryDelays[retryCount]. Trace: calls with
     * retryCount 0, 1 and 2 wait 0 ms, 30 s and 60 s; the fourth reads index 3, whose -1 ends
     * retrying with result 625, and later calls are clamped back to index 3 and fail the same way
     * until registerPush resets the count for scenes 2 to 4.
     */
    public final void scheduleRegPush(final RemoteData.PushReqArgs args, final RemoteCallback callback) {
        LogUtil2.info(this.logTag, "exec Busi RegPush of " + this.getAccountUin() + " with (" +
                "pushEnable=" + args.isPushEnable() + ", " + "pushflag=" + args.getPushFlag() +
                ", " + "scene=" + args.getScene());
        // Keeps the index inside the array, since retryCount goes on growing past the last slot.
        if (this.retryCount >= AbstractBizServant.retryDelays.length) {
            this.retryCount = AbstractBizServant.retryDelays.length - 1;
        }
        long retryDelay = AbstractBizServant.retryDelays[this.retryCount];
        LogUtil2.warn(this.logTag, "PUSH REG TIME => " + this.retryCount + " & " +
                "DELAY = " + retryDelay);
        this.retryCount++;
        if (retryDelay < 0L){
            LogUtil2.warn(this.logTag, "END RegPush Failed, For No retry Time");
            RemoteData.PushRegResult result = new RemoteData.PushRegResult();
            result.setResultCode(625);
            if (callback != null) {
                try {
                    callback.onRemoteCallback(result.getBundle());
                }
                catch (RemoteException e) {
                    // ignore
                }
            }
            return;
        }

        // Supersedes any waiting attempt: its caller gets 623 and its runnable is taken off the
        // Handler.
        if (this.pendingRegTask != null) {
            this.pendingRegTask.sendResult(623);
            this.invoker.getHandler().removeCallbacks(this.pendingRegTask.getRunnable());
        }
        // When it runs, the task opens the session if needed, marks the state Doing, records the
        // scene and sends the register request with the original callback.
        this.pendingRegTask = new CancelableRemoteCallback(callback, new Runnable() {
            @Override
            public void run() {
                ensureSessionOpened();
                pendingRegTask.cancel();
                pushRegState = PushRegState.Doing;
                sessionState = args.getScene();
                SessionManager.getInstance().sendPushRegister(getAccountUin(), args, callback);
            }
        });

        this.invoker.getHandler().postDelayed(this.pendingRegTask.getRunnable(), retryDelay);
    }

    /**
     * Throttled to once per 30 minutes (1,800,000 ms of wall-clock time); it passes an empty push
     * list to onPushReceived, which in this base class only logs and returns false, so an override
     * receives the call as a periodic tick.
     */
    public final void refreshPushPeriodically() {
        if (System.currentTimeMillis() - lastPeriodicTime < 1800000L) {
            return;
        }
        lastPeriodicTime = System.currentTimeMillis();
        onPushReceived(Collections.<STMsg>emptyList(), (byte) 1);
    }

    public boolean onPushReceived(List<STMsg> decodes, byte verifyMethod) {
        return dispatchPushes(decodes, verifyMethod);
    }

    /**
     * Turns each STMsg into a PushData tagged with verifyMethod as its source, sends the batch to
     * the main process through WnsNotifier and then announces the count with a local broadcast.
     * Returns true only when at least one push was forwarded; a null or empty list or a closed
     * servant gives false.
     */
    public boolean dispatchPushes(List<STMsg> list, byte verifyMethod) {

        int push_count = list == null ? 0 : list.size();
        LogUtil2.info(this.logTag, "recv " + push_count + " pushes from " + verifyMethod);

        if (this.closed) {
            LogUtil2.info(this.logTag, "assert true");
            // Pushes that arrive after close are reported as failed with code 614 rather than
            // dropped silently.
            if (push_count > 0) {
                ReportManager.getInstance().report("wns.push.fail", this.accountUin, 614, 0);
            }
            return false;
        }

        List<PushData> wnsPushList = new ArrayList<>();
        LogUtil2.info(this.logTag, "sdk cache push closed");
        for (int i = 0; i < push_count; i++) {
            PushData wnsPush = PushData.create();
            wnsPush.setData(list.get(i).getData());
            wnsPush.setAddTime(list.get(i).getAddTime());
            wnsPush.setFlag(list.get(i).getFlag());
            wnsPush.setSrc(verifyMethod);
            PushUtil.isFlagSet(wnsPush);
            wnsPushList.add(wnsPush);
        }
        PushData[] endPushList = wnsPushList.toArray(new PushData[0]);
        // With a null or empty input nothing reaches the main process and no broadcast goes out.
        if (endPushList.length < 1) {
            LogUtil2.info(this.logTag, "there's no push to main proc");
            return false;
        }

        LogUtil2.info(this.logTag, "sending " + endPushList.length + " pushes to main proc");
        WnsNotifier.sendPushData(endPushList, this.accountUin);

        if (push_count > 0) {
            if(WnsGlobal2.isDebugOrGray()){
                // The running push_count_new total is kept only when WnsGlobal2.isDebugOrGray() is
                // true, and is written with commit rather than apply.
                Option.putInt("push_count_new", Option.getInt("push_count_new", 0) + push_count).commit();
            }

            LogUtil2.info(this.logTag, "recv new push,sending broadcast " + Const.Push.BROADCASTER_WNS_RECV_PUSH);
            // Receivers get the uin and the number of pushes in this batch through the param_uin
            // and param_push_count extras.
            Intent broadCastIntent = new Intent(Const.Push.BROADCASTER_WNS_RECV_PUSH);
            broadCastIntent.putExtra("param_uin", this.accountUin);
            broadCastIntent.putExtra("param_push_count", push_count);
            LocalBroadcastManager.getInstance(WnsGlobal2.requireContext()).sendBroadcast(broadCastIntent);
        }
        return true;
    }

    /**
     * Queues one transfer for the session on the invoker Handler and turns the listener callbacks
     * into TransferResult2 bundles for the remote callback; failure, success and streaming
     * progress each build their own result, and a null callback drops them all.
     */
    public void sendRequest(final long dataSeq, final RemoteData.TransferArgs2 transferArgs, final RemoteCallback callback) {
        // Starts the two second clock on the first transfer made before any push registration.
        if (!this.regInProgress && this.firstCheckTime == 0L) {
            this.firstCheckTime = System.currentTimeMillis();
        }
        // If transfers keep coming for over two seconds without registerPush, event 7 is raised
        // once and registration is marked in progress so it does not repeat. Example: first call
        // at t, a call at t+1,500 ms does nothing, a call at t+2,500 ms fires the event.
        if (!this.regInProgress && System.currentTimeMillis() - this.firstCheckTime
                > 2000L) {
            handleStateEvent(0, 0, 7);
            this.regInProgress = true;
        }
        // Tokens flagged for caching are stored under their sequence number, except for sequence
        // 999.
        if (dataSeq != 999 && transferArgs.getTokenInfo() != null && transferArgs
                .getTokenInfo().isEnableCache()) {
            TokenCache.getInstance().putToken(dataSeq, transferArgs.getTokenInfo());
        }


        this.invoker.getHandler().post(new Runnable() {
            @Override
            public void run() {

                // Checked again when the task runs, because close may happen after posting; a
                // closed servant drops the transfer without calling back.
                if (closed) {
                    return;
                }
                // isSessionOpened is false in this base class, so every transfer goes through
                // ensureSessionOpened unless a subclass overrides it; that method itself opens
                // only when SessionManager has no open session.
                if (!isSessionOpened()) {
                    ensureSessionOpened();
                }
                sendWithListener(dataSeq, transferArgs, new OnDataSendListener() {
                    @Override
                    public void onDataSendFailedWithBizCode(long uin, int wnsRet, int bizRet, String errMsg, Bundle extra) {
                        if (callback != null) {
                            try {
                                RemoteData.TransferResult2 result = new RemoteData.TransferResult2();
                                result.setWnsCode(wnsRet);
                                result.setBizBuffer((byte[]) null);
                                result.setBizCode(bizRet);
                                result.setBizMsg(errMsg);
                                result.setHasNext(false);
                                result.setTlv(false);
                                if (extra != null) {
                                    String svrIp = extra.getString("svrIp");
                                    if (!TextUtils.isEmpty(svrIp)) {
                                        result.setSvrIp(svrIp);
                                    }
                                    int accCost = extra.getInt("accCost");
                                    if (accCost > 0) {
                                        result.setAccCost(accCost);
                                    }

                                    result.setRunMode(extra.getInt("runMode"));
                                }
                                if (transferArgs.isMonitor()) {
                                    MonitorHelper.getInstance().recordTrackedEvent(transferArgs.getCommand(), MonitorHelper.MonitorEvent.NET_SERVICE_KEY_CMD_RECV_CALLBACK);
                                }

                                LogUtil2.warn(logTag, "END Transfer(F) => " + result);
                                callback.onRemoteCallback(result.getBundle());
                            }
                            catch (RemoteException e) {
                                LogUtil2.error(logTag, "透传回调远端异常", e);
                            }
                        }
                    }

                    @Override
                    public void onDataSendSuccess(long uin, int curCmd,  Object data, boolean hasMore, Bundle extra) {
                        if (callback != null) {
                            try {
                                QmfDownstream downstream = (QmfDownstream) data;
                                // The success payload is cast to QmfDownstream; a null payload is
                                // sent on as a failure with code 539 through the same callback.
                                if (downstream == null) {
                                    onDataSendFailedWithBizCode(uin, 539, 0, "Success But No Data !?", extra);
                                }
                                else {
                                    long busilen = 0;
                                    if (downstream.BusiBuff != null) {
                                        busilen = downstream.BusiBuff.length;
                                    }
                                    // Bodies over 524,288 bytes (512 KB) only cause a warning; the
                                    // response is still delivered in full.
                                    if (busilen > 512 * 1024) {
                                        LogUtil2.warn(logTag, "警告:业务回包过大，BusiBuff size=" + busilen + ",uid=" + transferArgs.getUid()
                                                + ",cmd=" + transferArgs.getCommand() + ",sdk接受数据限制长度为512K字节。请联系你的后台同学，把回包减小（或分页）。详见文档：https://docs.example/document/product/276/3208 系统环境要求和限制");
                                    }
                                    RemoteData.TransferResult2 result = AbstractBizServant.this.buildResponse(transferArgs, downstream, hasMore, extra);
                                    LogUtil2.info(logTag, "END Transfer(S) => " + result + ",uid=" + transferArgs.getUid()
                                            + ",cmd=" + transferArgs.getCommand());
                                    callback.onRemoteCallback(result.getBundle());
                                }
                            }
                            catch (RemoteException e) {
                                LogUtil2.error(logTag, "透传回调远端异常", e);
                            }
                        }
                    }

                    @Override
                    public void onDataSendProgress(long uin, boolean hasMore, byte[] buffer) {
                        if (callback != null) {
                            try {
                                RemoteData.TransferResult2 result = new RemoteData.TransferResult2();
                                result.setWnsCode(0);
                                result.setBizBuffer(buffer);
                                result.setBizCode(0);
                                result.setBizMsg((String) null);
                                result.setHasNext(hasMore);
                                result.setTlv(true);
                                LogUtil2.info(logTag, "END Transfer(V) => " + result);
                                callback.onRemoteCallback(result.getBundle());
                            }
                            catch (RemoteException e) {
                                LogUtil2.error(logTag, "透传回调远端异常", e);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Stores the latest args under the object lock, which onPushRegResponse also takes to read
     * them, and queues a task that decides from pushRegState whether to schedule a registration.
     * Scenes 2, 3 and 4 count as forced requests: they reset retryCount, record the scene and
     * re-register even when already successful.
     */
    public void registerPush(final RemoteData.PushReqArgs args, final RemoteCallback callback) {
        LogUtil2.info(this.logTag, "BEGIN RegPush of " + this.getAccountUin() + " with (" + args
                .isPushEnable() + ", " + args.getPushFlag() + ", " + "" + args.getScene
                () + ")," + "pushState=" + pushRegState);
        this.regInProgress = true;
        synchronized (this) {
            this.pushArgs = args;
        }
        final boolean reporPush = args.getScene() == 2 ||
                args.getScene() == 3 ||
                args.getScene() == 4;

        Runnable pushTask = new Runnable() {
            @Override
            public void run() {
                RemoteData.PushRegResult result = new RemoteData.PushRegResult();
                if (!pendingRegRunnables.contains(this)) {
                    result.setResultCode(623);
                    if (callback != null) {
                        try {
                            callback.onRemoteCallback(result.getBundle());
                        }
                        catch (RemoteException e) {
                            // ignore
                        }
                    }
                    return;
                }

                LogUtil2.info(logTag, "push register run");

                if (reporPush) {
                    sessionState = args.getScene();
                    retryCount = 0;
                }
                // Success re-registers only for forced scenes; NotDone and Failed always schedule;
                // Doing starts no second request but replies 624, and for a forced scene sets
                // pushArgChanged so the answer in flight is thrown away and registration repeats.
                switch (pushRegState) {
                    case Success:
                        if(reporPush)
                            scheduleRegPush(args, callback);
                        break;
                    case NotDone:
                    case Failed:
                        scheduleRegPush(args, callback);
                        break;
                    case Doing:
                        if (reporPush) {
                            pushArgChanged = true;
                        }
                        result.setResultCode(624);
                        if (callback != null) {
                            try {
                                callback.onRemoteCallback(result.getBundle());
                            }
                            catch (RemoteException e) {
                                // ignore
                            }
                        }
                        break;
                }
                pendingRegRunnables.remove(this);
            }
        };
        pendingRegRunnables.add(pushTask);
        this.invoker.getHandler().post(pushTask);
    }

    /**
     * The lifetime update (message 1025) is posted even when no heartbeat goes out; the heartbeat
     * itself is sent only after successful registration, with this servant and the invoker Handler
     * passed to HeartbeatSender.
     */
    public boolean sendHeartbeat(byte type) {
        if (closed) {
            return false;
        }
        invoker.getHandler().obtainMessage(1025).sendToTarget();
        if (pushRegState == PushRegState.Success) {
            HeartbeatSender.getInstance().send(type, invoker.getHandler(), this);
            return true;
        }
        LogUtil2.error(logTag, "No Push Registered, No HeartBeat");
        return false;
    }

    /**
     * Calls invoker.cancelAll() before resetting. A null business type throws RuntimeException; IM
     * and SIMPLE make the same resetSession call with the client flag, and any other type is only
     * logged.
     */
    public void resetSession(boolean closeByClient) {
        invoker.cancelAll();
        Const.BusinessType type = WnsGlobal.getClient().getBusiness();
        LogUtil2.info(logTag, "Reset of " + getAccountUin() + ", tellServer = " + closeByClient + ", businessType=" + type);
        if (type == null)
            throw new RuntimeException("must set businessType");
        switch (type) {
            case IM:
                SessionManager.getInstance().resetSession(getAccountUin(), closeByClient, true);
                break;
            case SIMPLE:
                SessionManager.getInstance().resetSession(getAccountUin(), closeByClient, true);
                break;
            default:
                LogUtil2.error(logTag,"unknown business type");
                break;
        }
    }

    /**
     * Wraps the caller's listener so each SessionManager callback is forwarded only when that
     * listener is non-null; the return value is SessionManager.sendData's own.
     */
    public boolean sendWithListener(long dataSeq, RemoteData.TransferArgs2 args, final OnDataSendListener callback) {
        return SessionManager.getInstance().sendData(dataSeq, args, new OnDataSendListener() {
            @Override
            public void onDataSendProgress(long uin, boolean b, byte[] bytes) {
                if (callback != null) {
                    callback.onDataSendProgress(uin, b, bytes);
                }
            }

            @Override
            public void onDataSendSuccess(long uin, int ret, Object data, boolean b, Bundle bundle) {
                if (callback != null) {
                    callback.onDataSendSuccess(uin, ret, data, b, bundle);
                }
            }

            @Override
            public void onDataSendFailedWithBizCode(long uin, int ret, int bizcode, String errMsg, Bundle bundle) {
                if (callback != null) {
                    callback.onDataSendFailedWithBizCode(uin, ret, bizcode, errMsg, bundle);
                }
            }
        });
    }

    /**
     * Subclasses report an already opened session; the base class never does.
     */
    public boolean isSessionOpened() {
        return false;
    }

    /**
     * A change where both statuses are 0 raises no state event, but the periodic push refresh
     * still gets its chance, subject to its 30 minute throttle.
     */
    public void handleReconnect(int oldStatus, int newStatus, byte debug) {
        if (this.closed) {
            return;
        }
        if (oldStatus != 0 || newStatus != 0) {
            this.handleStateEvent(oldStatus, newStatus, 6);
        }
        this.refreshPushPeriodically();
    }

    /**
     * Opens a session for this account, with argument 10, only when SessionManager reports none
     * open; otherwise it does nothing.
     */
    public void ensureSessionOpened() {
        if (!SessionManager.getInstance().isOpened()) {
            LogUtil2.info(this.logTag, "BEGIN OpenSession For It's not opened");
            SessionManager.getInstance().openSession(this.getAccountUin(), 10);
        }
    }

    /**
     * Reacts only to a move into state 3 from any state other than 4: with push registered it
     * raises event 2, otherwise it uses the last recorded scene as the event type.
     */
    public void onSessionStateChanged(int oldState, int newState) {
        if (this.closed) {
            return;
        }
        if (newState == 3 && oldState != 4) {
            LogUtil2.debug(this.logTag, "onSessionStateChanged:old:" + oldState + " new:" +
                    newState + " pushReqState:" + this.pushRegState);
            if (this.pushRegState == PushRegState.Success) {
                this.handleStateEvent(0, 0, 2);
            }
            else {
                this.handleStateEvent(0, 0, this.sessionState);
            }
        }
    }

    /**
     * Checks whether a register response still matches the current arguments before using its
     * codes. A set pushArgChanged flag, a uin mismatch, or the first difference in enable flag,
     * push flag or any of the four vendor ids, compared in that order against pushArgs, marks the
     * response stale; null pushArgs counts as a match.
     */
    public void onPushRegResponse(int wnsCode, int bizCode, Request pushReg) {
        if (this.closed) {
            return;
        }
        boolean argsChanged = true;
        synchronized (this) {
            PushRegisterRequest pushRegister = (PushRegisterRequest) pushReg;
            if (this.pushArgChanged) {
                LogUtil2.warn(this.logTag, "pushArgChanged == true");
                argsChanged = false;
            } else {
                if (pushRegister.getUIN() != getAccountUin()) {
                    LogUtil2.warn(this.logTag, "push args changed when accountUin:" + getAccountUin() + " cur uin:" + pushRegister.getUIN());
                } else if (this.pushArgs == null) {
                    LogUtil2.warn(this.logTag, "push args changed when newPushArgs == null");
                    argsChanged = false;
                } else if (pushRegister.onoff != this.pushArgs.isPushEnable()) {
                    LogUtil2.warn(this.logTag, "push args changed when new pushEnable:" + pushArgs.isPushEnable() + " cur pushEnable:" + pushRegister.onoff);
                } else if (pushRegister.pushFlag != this.pushArgs.getPushFlag()) {
                    LogUtil2.warn(this.logTag, "push args changed when new pushFlag:" + pushArgs.getPushFlag() + " cur pushFlag:" + pushRegister.pushFlag);
                } else if (TextUtil.isDifferent(this.pushArgs.getXiaomiId(), pushRegister.xiaomiId)) {
                    LogUtil2.warn(this.logTag, "push args changed when new xiaomiId:" + pushArgs.getXiaomiId() + " cur xiaomiId:" + pushRegister.xiaomiId);
                } else if (TextUtil.isDifferent(this.pushArgs.getOppoId(), pushRegister.oppoId)) {
                    LogUtil2.warn(this.logTag, "push args changed when new oppoId:" + pushArgs.getOppoId() + " cur oppoId:" + pushRegister.oppoId);
                } else if (TextUtil.isDifferent(this.pushArgs.getVivoId(), pushRegister.vivoId)) {
                    LogUtil2.warn(this.logTag, "push args changed when new vivoId:" + pushArgs.getVivoId() + " cur vivoId:" + pushRegister.vivoId);
                } else if (TextUtil.isDifferent(this.pushArgs.getHuaweiId(), pushRegister.huaweiId)) {
                    LogUtil2.warn(this.logTag, "push args changed when new huaweiId:" + pushArgs.getHuaweiId() + " cur huaweiId:" + pushRegister.huaweiId);
                } else {
                    argsChanged = false;
                }
            }
        }

        // A stale response leaves its codes unused: the state returns to NotDone, the flag is
        // cleared and event 3 asks the subclass to register again.
        if (argsChanged || this.pushArgChanged) {
            LogUtil2.warn(this.logTag, "push args changed ,register again");
            this.pushRegState = PushRegState.NotDone;
            this.pushArgChanged = false;
            this.handleStateEvent(0, 0, 3);
            return;
        }

        // Both codes must be 0. The shared flag is read before it is set, so a success seen while
        // firstPushRegDone is still false sends heartbeat type 1 and later successes send type 2.
        if (wnsCode == 0 && bizCode == 0) {
            this.pushRegState = PushRegState.Success;
            LogUtil2.warn(this.logTag, "END RegPush Success, So Heartbeat Once");
            boolean isFirstReg = firstPushRegDone;
            synchronized (AbstractBizServant.class) {
                firstPushRegDone = true;
            }
            this.sendHeartbeat(isFirstReg ? (byte) 2 : (byte) 1);
        }
        else if (this.pushRegState != PushRegState.Success) {
            this.pushRegState = PushRegState.Failed;
            LogUtil2.error(this.logTag, "END RegPush Failed with wnsCode = " + wnsCode + " bizCode:" + bizCode);
        } else {
            LogUtil2.warn(this.logTag, "push.register failed back when push state is success");
        }
    }

    /**
     * Status 2 yields a CacheReportServant and any other status a CacheStatServant for the uin; a
     * constructor exception is logged and gives null, so callers must handle a null servant.
     */
    public static AbstractBizServant createServant(BaseFragment lifecycle, long accountUin, int status) {
        AbstractBizServant newBiz = null;

        try {
            if (status == 2) {
                newBiz = new CacheReportServant(lifecycle);
            } else {
                newBiz = new CacheStatServant(lifecycle, accountUin);
            }
        }
        catch (Exception e) {
            LogUtil2.error("AbstractBizServant", "BizServant Recovery Failed", e);
            newBiz = null;
        }
        return newBiz;
    }

    /**
     * Runs after each heartbeat's lifetime update; once the stored total reaches 86,400 seconds
     * (24 hours) reportLifetime sends and clears it without waiting for a restart.
     */
    public final void reportLongLifetime() {
        int lifetime = Option.getInt("key_lifetime", 0);
        if (lifetime >= 24 * 60 * 60) {
            LogUtil2.info(this.logTag, "lifetime bigger than 24 hours, report now ");
            reportLifetime();
        }
    }

    /**
     * NotDone before any attempt or after a stale response, Doing from sending the request until
     * its answer, then Success or Failed as set by onPushRegResponse.
     */
    public enum PushRegState {
        NotDone,
        Doing,
        Success,
        Failed
    }


    /**
     * Copies codes, buffer, message and server extras from the downstream packet, then reads the
     * per-stage timestamps TimeRecorder holds for downstream.Seq and calls removeSeqNo on that
     * sequence before returning.
     */
    public final RemoteData.TransferResult2 buildResponse(RemoteData.TransferArgs2 args, QmfDownstream downstream, boolean hasMore, Bundle extra) {
        RemoteData.TransferResult2 result = new RemoteData.TransferResult2();
        result.setWnsCode(downstream.WnsCode);
        result.setBizBuffer(downstream.BusiBuff);
        result.setBizCode(downstream.BizCode);
        result.setBizMsg(downstream.WnsErrorMsg);
        result.setHasNext(hasMore);
        // Unlike the progress path, which always sets TLV, here it follows hasMore.
        result.setTlv(hasMore);
        result.putDefValue((Serializable) downstream.Extra);
        if (extra != null) {
            String svrIp = extra.getString("svrIp");
            if (!TextUtils.isEmpty(svrIp)) {
                result.setSvrIp(svrIp);
            }

            int accCost = extra.getInt("accCost");
            if (accCost > 0) {
                result.setAccCost(accCost);
            }

            result.setRunMode(extra.getInt("runMode"));
        }

        if (args.isMonitor()) {
            MonitorHelper.getInstance().recordTrackedEvent(args.getCommand(), MonitorHelper.MonitorEvent.NET_SERVICE_KEY_CMD_RECV_CALLBACK);
        }
        result.setCallTransferIpcClient(TimeRecorder.getInstance().getNodeTime(downstream.Seq, "call_transfer_ipc_client"));
        result.setCallTransferIpcServer(TimeRecorder.getInstance().getNodeTime(downstream.Seq, "call_transfer_ipc_server"));
        result.setEnterSendThread(TimeRecorder.getInstance().getNodeTime(downstream.Seq, "enter_send_thread"));
        result.setReqCallNativeApi(TimeRecorder.getInstance().getNodeTime(downstream.Seq, "req_call_native_api"));
        result.setEnterRequestQueueNative(TimeRecorder.getInstance().getNodeTime(downstream.Seq, "enter_request_queue_native"));
        result.setReqSendStart(TimeRecorder.getInstance().getNodeTime(downstream.Seq, "req_send_start"));
        result.setReqSendEnd(TimeRecorder.getInstance().getNodeTime(downstream.Seq, "req_send_end"));
        result.setRespFromNativeStart(TimeRecorder.getInstance().getNodeTime(downstream.Seq, "resp_from_native_start"));
        result.setRespHandleEnd(TimeRecorder.getInstance().getNodeTime(downstream.Seq, "resp_handle_end"));
        // Marks when the success callback begins, in elapsed-realtime milliseconds.
        result.setTransferOkCallbackStart(SystemClock.elapsedRealtime());
        TimeRecorder.getInstance().removeSeqNo(downstream.Seq);
        return result;
    }
}
