/*
 * Dispatches the Android Message objects that an Observable delivers to abstract callbacks, chosen
 * by message.what. Payloads come from arg1, arg2 and the "event.extra" and "event.extra2" bundle
 * entries. Three kinds of message are decoded here before any callback runs. Push-state maps
 * become onStateCheck arguments, trace messages update or clear the settings store, and monitor
 * messages record event times in MonitorHelper. Subclasses only implement the callbacks.
 */
package com.tencent.weldaria.client;

import android.os.Message;
import android.text.TextUtils;

import com.tencent.weldaria.data.Const;
import com.tencent.weldaria.monitor.MonitorHelper;

import net.taltarex.RawSettingStore;
import net.taltarex.SettingManager;
import app.log.LogUtil2;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class WnsObserver implements Observer, Const.Event
{
    public static final String TAG = "WnsObserver";

    public final void handleMonitorMessage(Message message)
    {
        // arg1 holds a MonitorHelper event ordinal, and the event.extra long holds its time point.
        int ordinal = message.arg1;
        Long timePoint = Long.valueOf(0L);
        if (null != message.peekData())
            timePoint = Long.valueOf(message.peekData().getLong("event.extra"));
        LogUtil2.debug("WnsObserver", (new StringBuilder()).append("monitor callback: monitorEvent:").append(ordinal).append(" timePoint:").append(timePoint).toString());
        // A missing bundle leaves the time at 0, and any time of zero or below is dropped without
        // recording anything.
        if (timePoint.longValue() <= 0L)
            return;
        MonitorHelper.MonitorEvent monitorEvent = MonitorHelper.getEventByOrdinal(ordinal);
        // The init event is recorded as the start of the service process.
        if ((MonitorHelper.MonitorEvent.INIT).equals(monitorEvent))
        {
            MonitorHelper.MonitorEvent startEvent = MonitorHelper.MonitorEvent.NET_SERVICE_PROCESS_START;
            long time = timePoint.longValue();
            MonitorHelper.getInstance().putEventTime(startEvent, time);
        }
        else
        {
            long time = timePoint.longValue();
            MonitorHelper.getInstance().putEventTime(monitorEvent, time);
        }
    }

    /**
     * Decodes the event.extra map into onStateCheck arguments. Each entry is used only when it
     * exists and has the expected type. Otherwise uid falls back to "", anonymity to false, both
     * codes to -1 and the scene to 0. If there is no bundle or no map, no callback is made.
     */
    public final void handlePushMessage(Message message)
    {
        Map map = null;
        if (null != message.peekData())
            map = (Map)message.peekData().getSerializable("event.extra");
        if (null != map)
        {
            Object uidValue = map.get("key_push_args_uid");
            String uid = "";
            if (uidValue != null && (uidValue instanceof String))
                uid = (String)uidValue;
            Object anonyValue = map.get("key_push_args_is_anony");
            boolean anonymous = false;
            if (anonyValue != null && (anonyValue instanceof Boolean))
                anonymous = ((Boolean)anonyValue).booleanValue();
            Object wnsCodeValue = map.get("key_push_args_wns_code");
            int wnsCode;
            if (wnsCodeValue != null && (wnsCodeValue instanceof Integer))
                wnsCode = ((Integer)wnsCodeValue).intValue();
            else
                wnsCode = -1;
            Object bizCodeValue = map.get("key_push_args_biz_code");
            int bizCode;
            if (bizCodeValue != null && (bizCodeValue instanceof Integer))
                bizCode = ((Integer)bizCodeValue).intValue();
            else
                bizCode = -1;
            Object sceneValue = map.get("key_push_args_scene");
            int scene;
            if (sceneValue != null && (sceneValue instanceof Integer))
                scene = ((Integer)sceneValue).intValue();
            else
                scene = 0;
            onStateCheck(uid, anonymous, wnsCode, bizCode, scene);
        }
    }

    // arg1 == 0 applies the given settings, arg1 == -1 clears them.
    public final void handleTraceMessage(Message message)
    {
        int type = message.arg1;
        if (type == 0)
        {
            String settings = null;
            if (null != message.peekData())
                settings = message.peekData().getString("event.extra");
            // A missing or empty settings string is ignored.
            if (TextUtils.isEmpty(settings))
                return;
            try
            {
                // If update throws, save is skipped, so the stored raw settings are written only
                // after the new settings are accepted. Errors are printed and swallowed.
                SettingManager.getInstance().update(settings);
                RawSettingStore.save(settings);
            }
            catch(Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if (type == -1) {
            try
            {
                // Clearing also overwrites the saved raw settings with an empty string. An arg1
                // other than 0 or -1 does nothing.
                SettingManager.getInstance().clear();
                RawSettingStore.save("");
            }
            catch(Throwable throwable)
            {
                throwable.printStackTrace();
            }
        }
    }

    public abstract void onConfigUpdate(Map<String, Map<String, Object>> map);

    public abstract void onExpVersionLimit(int code, String extra, String extra2);

    public abstract void onInternalError(int code, String message);

    public abstract void onOtherEvent(Message message);

    public abstract void onServerStateUpdate(int oldState, int newState);

    public abstract void onServiceConnected(long timeLong);

    public abstract void onStateCheck(String uid, boolean aidAnonymity, int wnsCode, int bizCode, int pushScene);

    public abstract void onSuicideTime(int time);

    public abstract void onWnsHeartbeat(int code, int type, long time);

    public abstract void onlineStateUpdate();

    @Override
    public void update(Observable obs, Object obj)
    {

        // Null or any object that is not a Message is logged at level 4 and ignored.
        boolean flag = obj instanceof Message;
        if (obj == null || !flag) {
            LogUtil2.log(4, "WnsObserver", (new StringBuilder()).append("recv notify  data invalid ").append(obj).toString(), null);
        }
        else {
            Message message = (Message)obj;
            if (null != message.peekData())
                message.peekData().setClassLoader(getClass().getClassLoader());
            switch(message.what) {
                // The config map may be null when the message has no bundle.
                case 1 : {
                    Map map = null;
                    if (null != message.peekData())
                        map = (Map)message.peekData().getSerializable("event.extra");
                    onConfigUpdate(map);
                    break;
                }
                case 4 : {
                    int time = message.arg1;
                    onSuicideTime(time);
                    break;
                }
                case 6 : {
                    int oldState = message.arg1;
                    int newState = message.arg2;
                    onServerStateUpdate(oldState, newState);
                    break;
                }
                // The heartbeat time arrives as text in event.extra2. A missing, empty or
                // unparseable value leaves it at 0; for example "abc" gives 0, while "1500" gives
                // 1500.
                case 8 : {
                    int code = message.arg1;
                    int type = message.arg2;
                    String timeText = null;
                    if (null != message.peekData())
                        timeText = message.peekData().getString("event.extra2");
                    long time = 0L;
                    if (!TextUtils.isEmpty(timeText))
                    {
                        try
                        {
                            time = Long.parseLong(timeText);
                        }
                        catch (Exception e)
                        {
                        }
                    }
                    onWnsHeartbeat(code, type, time);
                    break;
                }
                case 9 : {
                    int code = message.arg1;
                    String errorMessage = null;
                    if (null != message.peekData())
                        errorMessage = message.peekData().getString("event.extra");
                    onInternalError(code, errorMessage);
                    break;
                }
                case 14 : {
                    onlineStateUpdate();
                    break;
                }
                case 10 : {
                    // The connect time defaults to 0 when there is no bundle.
                    long time = 0L;
                    if (null != message.peekData())
                        time = message.peekData().getLong("event.extra");
                    onServiceConnected(time);
                    break;
                }
                case 16: {
                    handleTraceMessage(message);
                    break;
                }
                case 15: {
                    handlePushMessage(message);
                    break;
                }
                case 17: {
                    handleMonitorMessage(message);
                    break;
                }
                // Both extra strings are read from the same bundle and may be null.
                case 11:
                    int code = message.arg1;
                    String extra = null;
                    if (null != message.peekData())
                        extra = message.peekData().getString("event.extra");
                    String extra2 = null;
                    if (null != message.peekData())
                        extra2 = message.peekData().getString("event.extra2");
                    onExpVersionLimit(code, extra, extra2);
                    break;

                default: {
                    // Any what value without its own case, including 2, 3, 5, 7, 12 and 13, is
                    // passed through unchanged.
                    onOtherEvent(message);
                }
            }
        }
    }
}
