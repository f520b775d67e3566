/*
 * Keeps one SystemClock.elapsedRealtime timestamp per MonitorEvent in eventTimes and forwards
 * newly recorded events through WnsNotifier.sendEvent on TaskExecutor threads. The record methods
 * refuse an event that is already stored, so the first time recorded for an event is the one kept.
 * INIT is held back until notifyInit runs, and the service start and end events wait in
 * pendingEvents; a client-bind or key-cmd-callback event releases both, and failed sends are
 * queued in pendingEvents as well. The recordTracked methods act only for the cmd that
 * startTracking chose. scheduleReport later has reportFirstRun turn the stored times into offsets
 * from INIT.
 */
package com.tencent.weldaria.monitor;

import android.os.SystemClock;
import android.text.TextUtils;

import net.rennerex.ReportManager;
import wns.net.sdk.core.thread.MainHandler;
import wns.core.executor.TaskExecutor;
import app.log.LogUtil2;
import app.service2.WnsNotifier;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 监控汇报工具类, 观察、封装wns上报的首包数据
 */
public class MonitorHelper {

    public final static MonitorHelper instance = new MonitorHelper();

    /**
     * Ordinals serve as the values sent over the wire: notifyNetServiceEvent sends
     * event.ordinal(), and getEventByOrdinal maps numbers back to constants. Adding or reordering
     * constants therefore changes the number sent for every later event.
     */
    public static enum MonitorEvent {
        UNKNOWN,
        INIT,
        MAIN_NET_SERVICE_START,
        NET_SERVICE_PROCESS_START,
        NET_SERVICE_SERVICE_START,
        NET_SERVICE_SERVICE_END,
        NET_SERVICE_SERVICE_CLIENT_BIND,
        MAIN_NET_SERVICE_CONNECTED,
        MAIN_KEY_CMD_IN,
        NET_SERVICE_KEY_CMD_IN,
        NET_SERVICE_KEY_CMD_IN_CACHE_REQUEST,
        NET_SERVICE_KEY_CMD_IN_SEND_QUEUE,
        NET_SERVICE_KEY_CMD_SEND_TO_NET,
        NET_SERVICE_KEY_CMD_RECV_FIRST_BYTE_FROM_NET,
        NET_SERVICE_KEY_CMD_RECV_LAST_BYTE_FROM_NET,
        NET_SERVICE_KEY_CMD_RECV_CALLBACK,
        MAIN_KEY_CMD_CALLBACK_START,
        MAIN_KEY_CMD_CALLBACK_END,
        NET_SERVICE_SESSION_RUN_START,
        NET_SERVICE_SESSION_CONNECT_START,
        NET_SERVICE_SESSION_CONNECTED,
        NET_SERVICE_SESSION_SECURITY_HANDSHAKED,
        NET_SERVICE_SESSION_HANDSHAKED,
        NET_SERVICE_SESSION_RUN_END,
        NET_SERVICE_SESSION_PING_SEND,
        NET_SERVICE_SESSION_PING_RECV,
    }

    public static final MonitorHelper getInstance() {
        return instance;
    }

    public static final Map<Integer, MonitorEvent> eventsByOrdinal = new ConcurrentHashMap<>();
    /**
     * Values are SystemClock.elapsedRealtime() readings in milliseconds, with at most one per
     * event.
     */
    public Map<MonitorEvent, Long> eventTimes = new ConcurrentHashMap<>();
    public Map<String, Boolean> trackCmdSwitches = new ConcurrentHashMap<>();

    /**
     * Events whose send is deferred or has failed. Every access synchronizes on the list itself,
     * including accesses from executor tasks.
     */
    public List<MonitorEvent> pendingEvents = new LinkedList<>();
    public boolean trackingEnabled = true;
    public Object trackLock = new Object();
    public String trackCmd = "";
    public String clientTag = "";
    public String networkInfo = "";
    public long notifyDelayMs = 5000;

    public volatile boolean reportScheduled = false;

    static {
        for (MonitorEvent event : MonitorEvent.values()) {
            eventsByOrdinal.put(event.ordinal(), event);
        }
    }

    /**
     * Returns UNKNOWN instead of null for any number that has no constant, for example -1 or 26.
     */
    public static MonitorEvent getEventByOrdinal(int ord) {
        MonitorEvent monitorEvent = eventsByOrdinal.get(ord);
        if (monitorEvent == null) {
            return MonitorEvent.UNKNOWN;
        }
        return monitorEvent;
    }

    public MonitorHelper() {
        // UNKNOWN is stored at 0, so reportFirstRun's UNKNOWN-to-INIT duration equals INIT's raw
        // elapsedRealtime, the time since boot. It also makes any attempt to record UNKNOWN fail
        // as a duplicate.
        eventTimes.put(MonitorEvent.UNKNOWN, 0L);
    }

    /**
     * 仅仅记录这个节点一次
     * 如果已经有节点记录了，false，
     * 否则记录并返回true
     */
    public boolean recordEventOnce(MonitorEvent event) {
        // Store-only path with no marker handling and no notification. Nothing is sent for the
        // event at this point; it goes out only if a later flush or notifyInit picks it up.
        if (eventTimes.containsKey(event)) {
            LogUtil2.debug("MonitorHelper", "record fail, we have contained event:" + event.name());
            return false;
        } else {
            return putEventTime(event, SystemClock.elapsedRealtime());
        }
    }

    /**
     * 以当前时间记录wns监控事件并通知
     */
    public boolean recordEvent(MonitorEvent event) {
        return recordEventWithTime(event, SystemClock.elapsedRealtime());
    }


    /**
     * 处理特殊的标志事件
     *
     * @return true 代表完全处理完毕，不需要向外触发事件
     */
    public boolean handleEventMarker(MonitorEvent event) {
        // INIT is stored but not sent here. notifyInit sends it later from both the client-bind
        // branch and the key-cmd-callback branch, so INIT can be sent twice.
        if (event == MonitorEvent.INIT) {
            return true;
        }
        // service事件先缓存，稍后再通知
        if (event == MonitorEvent.NET_SERVICE_SERVICE_START) {
            // Returning true keeps recordEventWithTime from sending the event now.
            // flushPendingEvents sends it later with its stored time.
            synchronized (pendingEvents) {
                pendingEvents.add(event);
                return true;
            }
        }
        if (event == MonitorEvent.NET_SERVICE_SERVICE_END) {
            synchronized (pendingEvents) {
                pendingEvents.add(event);
                return true;
            }
        }
        if (event == MonitorEvent.NET_SERVICE_SERVICE_CLIENT_BIND) {
            // On the recordEventWithTime path, the bind time was stored just before this call, so
            // it is found and sent directly instead of being queued.
            Long bindTime = eventTimes.get(MonitorEvent.NET_SERVICE_SERVICE_CLIENT_BIND);
            if (bindTime != null) {
                notifyNetServiceEvent(MonitorEvent.NET_SERVICE_SERVICE_CLIENT_BIND, bindTime);
            }
            // 通知init事件并刷出缓存的事件
            notifyInit();
            flushPendingEvents();
            return true;
        }
        // Unlike client bind, this branch falls through to return false, so the caller also sends
        // the callback event itself after INIT and the flush.
        if (event == MonitorEvent.NET_SERVICE_KEY_CMD_RECV_CALLBACK) {
            notifyInit();
            flushPendingEvents();
        }

        return false;
    }

    /**
     * 记录wns监控事件并通知，标志事件由handleEventMarker处理
     */
    public boolean recordEventWithTime(MonitorEvent event, long nowElapsedRealtime) {
        // Returns false for an event that is already recorded, so its marker handling and
        // notification run only the first time.
        if (eventTimes.containsKey(event)) {
            LogUtil2.debug("MonitorHelper", "record fail, we have contained event:" + event.name());
            return false;
        }

        // The time is stored before handleEventMarker runs because the marker branches read times
        // back from eventTimes.
        eventTimes.put(event, nowElapsedRealtime);

        if (handleEventMarker(event)) {
            return true;
        }

        return notifyNetServiceEvent(event, nowElapsedRealtime);
    }

    public boolean putEventTime(MonitorEvent event, long nowElapsedRealtime) {
        if (eventTimes.containsKey(event)) {
            LogUtil2.debug("MonitorHelper", "record fail, we have contained event:" + event.name());
            return false;
        }

        eventTimes.put(event, nowElapsedRealtime);

        return true;
    }

    public final void notifyInit() {
        Long initTime = eventTimes.get(MonitorEvent.INIT);
        if (initTime != null) {
            notifyNetServiceEvent(MonitorEvent.INIT, initTime);
        }
    }

    /**
     * init事件就绪后，会调用该方法，刷缓存的事件
     */
    public final void flushPendingEvents() {
        synchronized (pendingEvents) {
            if (pendingEvents.isEmpty()) {
                return;
            }
        }

        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (pendingEvents) {
                    // Each event is resent with its stored time. A resend that fails is appended
                    // again by its own task once this loop has cleared the list and released the
                    // lock, so it waits for a later flush.
                    for (int i = 0; i < pendingEvents.size(); i++) {
                        MonitorEvent pendingEvent = pendingEvents.get(i);
                        Long time = eventTimes.get(pendingEvent);

                        if (time != null) {
                            notifyNetServiceEvent(pendingEvent, time);
                        }

                    }
                    pendingEvents.clear();
                }

            }
        });

    }

    /**
     * 以当前时间记录事件，只记录不通知
     */
    public boolean recordTrackedEventNow(String cmd, MonitorEvent event) {
        // A time of 0 means now, and putNotify false means store-only, so a tracked event recorded
        // here is not sent when it is recorded.
        return recordTrackedEventWithMode(cmd, event, 0, false);
    }

    public String getTrackCmd() {
        return trackCmd;
    }

    /**
     * 延迟汇报首次运行的监控数据，只调度一次
     */
    public void scheduleReport() {
        // Once the flag is set, later calls return at once; nothing in this class clears the flag.
        if (reportScheduled) {
            return;
        }
        reportScheduled = true;
        // Posts reportFirstRun after notifyDelayMs (5000 ms by default). Events recorded after the
        // report runs are not included in it.
        MainHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reportFirstRun();
            }
        }, notifyDelayMs);
    }

    public void setNetworkInfo(String networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setClientTag(String clientTag) {
        this.clientTag = clientTag;
    }

    public boolean notifyNetServiceEvent(final MonitorEvent event, final long time) {
        LogUtil2.debug("MonitorHelper", "notifyNetServiceEvent:" + event.name() + " time:" + time);
        // Returns true at once because the send runs later on an executor thread, so callers such
        // as recordEventWithTime never learn whether it succeeded.
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // On failure, the event is appended to pendingEvents so that a later
                // flushPendingEvents resends it with its stored time.
                if (!WnsNotifier.sendEvent(17, event.ordinal(), time)) {
                    LogUtil2.warn("MonitorHelper", "sendEvent fail, record event:" + event.name());
                    // send fail
                    synchronized (pendingEvents) {
                        pendingEvents.add(event);
                    }
                }
            }
        });
        return true;
    }

    /**
     *
     * 用于监控关键后台指令
     * 在设置好监控指令的开关后，可以通过该方法启动监控，监控一个关键cmd，只能启动一次
     */
    public boolean startTracking(String cmd) {
        // The cheap checks run outside the lock, and trackingEnabled is checked again under
        // trackLock, so two concurrent calls cannot both set trackCmd.
        if(!trackingEnabled) {
            return false;
        }
        if(TextUtils.isEmpty(cmd)) {
            return false;
        }
        if(!trackCmdSwitches.containsKey(cmd)) {
            return false;
        }
        synchronized (trackLock) {
            if(!trackingEnabled) {
                return false;
            }
            // A cmd that is present but maps to false or null falls through to return false. The
            // first success turns tracking off for every later cmd.
            if(trackCmdSwitches.get(cmd) != null && trackCmdSwitches.get(cmd)) {
                LogUtil2.debug("MonitorHelper", "Track monitor cmd:" + cmd);
                trackCmd = cmd;
                trackingEnabled = false;
                return true;
            }
        }
        return false;
    }

    /**
     * 以当前时间记录关键cmd的时间节点并通知
     */
    public boolean recordTrackedEvent(String cmd, MonitorEvent event) {
        return recordTrackedEventAt(cmd, event, 0);
    }

    /**
     * 记录关键cmd的时间节点并通知，time为0时使用当前时间
     */
    public boolean recordTrackedEventAt(String cmd, MonitorEvent event, long time) {
        return recordTrackedEventWithMode(cmd, event, time, true);
    }

    public final boolean recordTrackedEventWithMode(String cmd, MonitorEvent event, long time, boolean putNotify) {
        // Only the cmd chosen by startTracking passes this check; TextUtils.equals also treats two
        // nulls as equal.
        if (!TextUtils.equals(cmd, trackCmd)) {
            return false;
        }
        if (time == 0) {
            time = SystemClock.elapsedRealtime();
        }
        boolean success;
        if (putNotify) {
            success = recordEventWithTime(event, time);
        } else {
            success = putEventTime(event, time);
        }
        return success;
    }

    /**
     *
     * 获取两个记录时间节点之间时间差
     * 如果两个时间记录中其中一个没有或都没有，返回-1
     */
    public long getEventDuration(MonitorEvent eventA, MonitorEvent eventB) {
        // -1 marks a missing event. For example, INIT at 1200 and NET_SERVICE_SESSION_CONNECTED at
        // 1750 give 550, and swapping the arguments gives -550.
        if (!eventTimes.containsKey(eventA)) {
            return -1;
        }
        if (!eventTimes.containsKey(eventB)) {
            return -1;
        }
        Long recordA;
        Long recordB;
        recordB = eventTimes.get(eventB);
        recordA = eventTimes.get(eventA);
        return recordB - recordA;
    }

    public final void reportFirstRun() {
        // UNKNOWN holds 0, so this is INIT's elapsedRealtime, or -1 when INIT was never recorded.
        long uptime = getEventDuration(MonitorEvent.UNKNOWN, MonitorEvent.INIT);

        // Every timing is an offset from INIT, so when INIT is missing all of them are -1 and
        // putTimingIfValid adds none.
        long initToProcessStart = getEventDuration(MonitorEvent.INIT, MonitorEvent.NET_SERVICE_PROCESS_START);
        long initToClientBind = getEventDuration(MonitorEvent.INIT, MonitorEvent.NET_SERVICE_SERVICE_CLIENT_BIND);
        long initToRunStart = getEventDuration(MonitorEvent.INIT, MonitorEvent.NET_SERVICE_SESSION_RUN_START);
        long initToConnectStart = getEventDuration(MonitorEvent.INIT, MonitorEvent.NET_SERVICE_SESSION_CONNECT_START);
        long initToConnected = getEventDuration(MonitorEvent.INIT, MonitorEvent.NET_SERVICE_SESSION_CONNECTED);
        long initToSecurityHandshaked = getEventDuration(MonitorEvent.INIT, MonitorEvent.NET_SERVICE_SESSION_SECURITY_HANDSHAKED);

        long initToMainKeyCmdIn = getEventDuration(MonitorEvent.INIT, MonitorEvent.MAIN_KEY_CMD_IN);
        long initToKeyCmdIn = getEventDuration(MonitorEvent.INIT, MonitorEvent.NET_SERVICE_KEY_CMD_IN);
        long initToKeyCmdSendToNet = getEventDuration(MonitorEvent.INIT, MonitorEvent.NET_SERVICE_KEY_CMD_SEND_TO_NET);
        long initToKeyCmdRecvLastByte = getEventDuration(MonitorEvent.INIT, MonitorEvent.NET_SERVICE_KEY_CMD_RECV_LAST_BYTE_FROM_NET);
        long initToMainCallbackStart = getEventDuration(MonitorEvent.INIT, MonitorEvent.MAIN_KEY_CMD_CALLBACK_START);
        long initToMainCallbackEnd = getEventDuration(MonitorEvent.INIT, MonitorEvent.MAIN_KEY_CMD_CALLBACK_END);

        Map<String, String> firstRunMap = ReportManager.getInstance().createReportParams();

        // Each timing is put under its B tag only when it is non-negative. B10 always carries
        // trackCmd, while B15 and B9 are added only when they are non-empty.
        putTimingIfValid(firstRunMap, "B50", initToProcessStart);
        putTimingIfValid(firstRunMap, "B51", initToClientBind);
        putTimingIfValid(firstRunMap, "B52", initToRunStart);
        putTimingIfValid(firstRunMap, "B54", initToConnectStart);
        putTimingIfValid(firstRunMap, "B55", initToConnected);
        putTimingIfValid(firstRunMap, "B56", initToSecurityHandshaked);
        putTimingIfValid(firstRunMap, "B57", initToMainKeyCmdIn);
        putTimingIfValid(firstRunMap, "B58", initToKeyCmdIn);
        putTimingIfValid(firstRunMap, "B59", initToKeyCmdSendToNet);
        putTimingIfValid(firstRunMap, "B60", initToKeyCmdRecvLastByte);
        putTimingIfValid(firstRunMap, "B61", initToMainCallbackStart);
        putTimingIfValid(firstRunMap, "B62", initToMainCallbackEnd);

        firstRunMap.put("B10", getTrackCmd());
        if (!TextUtils.isEmpty(clientTag)) {
            firstRunMap.put("B15", clientTag);
        }
        if(!TextUtils.isEmpty(networkInfo)) {
            firstRunMap.put("B9", networkInfo);
        }
        // 异常标志判断
        int eg = 0;
        // eg adds one decimal place per missing milestone: 10 for no client bind, 100 for no
        // security handshake, and, only when MAIN_KEY_CMD_IN was recorded, 1000, 10000 and 100000
        // for no send, no last byte and no callback end. Example: handshake, last byte and
        // callback end missing gives 100 + 10000 + 100000 = 110100.
        if (initToClientBind == -1) {
            eg += 10;
        }
        if (initToSecurityHandshaked == -1) {
            eg += 100;
        }
        if (initToMainKeyCmdIn != -1) {
            if (initToKeyCmdSendToNet == -1) {
                eg += 1000;
            }
            if (initToKeyCmdRecvLastByte == -1) {
                eg += 10000;
            }
            if (initToMainCallbackEnd == -1) {
                eg += 100000;
            }
        }
        firstRunMap.put("B11", String.valueOf(eg));

        ReportManager.getInstance().report("WNSFirstRunEvent", uptime, eg, firstRunMap);
    }

    public final void putTimingIfValid(Map<String, String> firstRunMap, String tag, long timing) {
        // Drops any negative value, including the -1 missing marker; 0 is kept.
        if (timing < 0) {
            return;
        }
        firstRunMap.put(tag, "" + timing);
    }
}
