/*
 * Passes events to another component through a shared Messenger set with setMessenger, and sends
 * push data or push-expiry notices as intents aimed at this app's package. The shorter sendEvent
 * overloads fill in seq 0, a null payload and a null extra, all ending in the four-argument form,
 * which reports success only when a Messenger exists and its send did not throw.
 */
package app.service2;

import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.tencent.weldaria.data.PushData;

import java.io.Serializable;

import app.log.LogUtil2;
import app.push2.PushClient;
import net.rennerex.ReportManager;
import net.rennerex.StatisticRecord;
import wns.core.WnsGlobal2;

public class WnsNotifier {
    public static Messenger messenger;

    public final static boolean sendEvent(int eventId) {
        return sendEvent(eventId, 0, null);
    }

    public final static boolean sendEvent(int eventId, int seq) {
        return sendEvent(eventId, seq, null);
    }

    public final static boolean sendEvent(int eventId, int seq, Object msg) {
        return sendEvent(eventId, seq, msg, null);
    }

    /**
     * 发送事件
     *
     * @param eventId 事件id
     * @param seq     唯一标识
     * @param msg     如果为String、Integer等Serializable储存数据
     * @param extra   保留字段
     * @return 是否发送成功
     */
    public static boolean sendEvent(int eventId, int seq, Object msg, String extra) {
        Messenger m = getMessenger();
        if (m != null) {
            Message handlerMessage = Message.obtain();
            handlerMessage.what = eventId;
            handlerMessage.arg1 = seq;

            // String, Integer and Long are themselves Serializable, so they must be checked before
            // the generic branch; an Integer goes into arg2 instead of the bundle, and a
            // non-Serializable object is dropped.
            if (msg != null) {
                if (msg instanceof String) {
                    handlerMessage.getData().putString("event.extra", msg.toString());
                } else if (msg instanceof Integer) {
                    handlerMessage.arg2 = (Integer) msg;
                } else if (msg instanceof Long) {
                    handlerMessage.getData().putLong("event.extra", (Long) msg);
                } else if (msg instanceof Serializable) {
                    handlerMessage.getData().putSerializable("event.extra", (Serializable) msg);
                }
            }
            if (extra != null) {
                handlerMessage.getData().putString("event.extra2", extra);
            }
            try {
                m.send(handlerMessage);
                return true;
            } catch (RemoteException e) {
                LogUtil2.error("WnsNotify", "sendEvent failed", e);
                return false;
            }
        } else {
            // With no Messenger set the event is only logged and false is returned.
            LogUtil2.info("WnsNotify", "sendEvent messenger is null , event=" + eventId + " ,arg1=" + seq + " ,obj=" + msg + " ,ext=" + extra);
        }
        return false;
    }

    public static void sendPushData(PushData[] pushData, long uin) {

        int flag = 0;
        // The intent carries the push entries and the uin and is delivered both to a service and
        // as a broadcast.
        Intent intent = new Intent(PushClient.ACTION_PUSH);
        intent.setPackage(WnsGlobal2.loadPackageName());
        PushData.toIntent(intent, pushData);

        intent.putExtra("uin", uin);
        try {
            // If starting the service throws, the broadcast is skipped too and the failure path
            // below runs.
            WnsGlobal2.startService2(intent);
            WnsGlobal2.sendBroadcast2(intent);
        } catch (Exception e) {
            LogUtil2.error("WnsNotify", "", e);
            flag = 1;
        }

        if (flag != 0) {
            try {
                // 每条推送各上报一条失败记录
                int len = pushData.length;
                // One failure record per push entry is reported and committed, so three entries
                // give three identical records, and the manager is flushed once after the loop.
                for (int i = 0; i < len; ++i) {
                    StatisticRecord record = ReportManager.getInstance().createRecord();
                    record.setValue(9, Long.valueOf(uin));
                    record.setValue(10, "wns.push.fail");
                    record.setValue(12, Integer.valueOf(0));
                    record.setValue(11, Integer.valueOf(620));
                    ReportManager.getInstance().report(record);
                    ReportManager.getInstance().commit();
                }
                ReportManager.getInstance().flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setMessenger(Messenger m) {
        messenger = m;
    }

    public static void sendPushExpired(String businessName, boolean time) {
        Intent intent = new Intent(PushClient.ACTION_PUSH);
        intent.setPackage(WnsGlobal2.loadPackageName());
        // Push type 3 marks an expiry notice carrying the business name and the expired flag;
        // unlike sendPushData it goes only to the service, and a failure is just logged.
        intent.putExtra("push.type", 3);

        intent.putExtra("push.data", businessName);
        intent.putExtra("push.expired", time);
        try {
            WnsGlobal2.startService2(intent);
        } catch (Exception e) {
            LogUtil2.error("WnsNotify", "", e);
        }
    }

    public static Messenger getMessenger() {
        return messenger;
    }
}
