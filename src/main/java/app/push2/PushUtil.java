/*
 * Receives push intents, drops repeated pushes, hands the rest to the client and acknowledges
 * them. postIntent posts each client and intent pair to a PushHandler on the client's handler
 * thread, so handleIntent runs there one intent at a time. Type 1 pushes are filtered twice:
 * against the last acked time per uin, kept in Option under "last_push_time" plus the uin, and
 * against the add time PushFilter keeps under the uin plus "mainShare". Pushes with bit 0 of their
 * flag set pass both filters and are left out of the maximum times. After the client handles a
 * batch, both stored times are raised and the newest time is acked.
 */
package app.push2;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import app.log.LogUtil2;

import com.tencent.weldaria.data.Option;
import com.tencent.weldaria.data.PushData;
import com.tencent.weldaria.data.push.PushFilter;

import java.util.ArrayList;
import java.util.List;

public class PushUtil {

    /**
     * Created on the first postIntent and then shared, so the handler threads of clients posting
     * later are never asked for.
     */
    public static volatile PushHandler handler;

    public static boolean isFlagSet(PushData push) {
        return push != null && (push.getFlag() & 1) != 0;
    }

    /**
     * Returns -1 for an empty array or when every push is flagged; unflagged times 5 and 7 plus a
     * flagged 9 give 7.
     */
    public static long maxTime(PushData[] p) {
        long max = -1;
        for (PushData push : p) {
            if (!isFlagSet(push)) {
                if (max < push.getTime()) {
                    max = push.getTime();
                }
            }
        }
        return max;
    }


    public static long maxAddTime(PushData[] p) {
        long max = -1;
        for (PushData push : p) {
            if (!isFlagSet(push)) {
                if (max < push.getAddTime()) {
                    max = push.getAddTime();
                }
            }
        }
        return max;
    }


    /**
     * Only moves the stored time forward, so an older batch cannot lower it.
     */
    public static void updateCacheTime(long maxTime, long uin) {
        if (getLastPushTime(uin) < maxTime) {
            saveLastPushTime(uin, maxTime);
        }
    }

    /**
     * Keeps flagged pushes and those newer than the stored time: with 100 stored and times 90, 100
     * and 120, only 120 is kept. With nothing stored the default of 0 lets every positive time
     * through.
     */
    public static PushData[] filterByCacheTime(PushData[] p, long uin) {
        long lastRecv = getLastPushTime(uin);
        List<PushData> list = new ArrayList<PushData>();
        for (int i = 0; i < p.length; i++) {
            if (!isFlagSet(p[i]) && p[i].getTime() <= lastRecv) {
                LogUtil2.info("PushUtil", "filterByCacheTime push.time =" + p[i].getTime() + ",lastTime=" + lastRecv);
                continue;
            }
            list.add(p[i]);
        }
        return list.toArray(new PushData[0]);
    }

    public static void handleIntent(IPushClient service, Intent intent) {
        if (intent == null || !IPushClient.PUSH_ACTION.equals(intent.getAction())) {
            LogUtil2.log(4, "PushUtil", "recv unknown intent = " + intent, null);
            return;
        }
        try {
            // Type 1 carries PushData, 2 calls onClearPush and 3 passes the string payload to
            // onPushData; any other value, including a missing extra read as 0, does nothing.
            int type = intent.getIntExtra("push.type", 0);
            long uin = 0L;
            switch (type) {
                case 1: {
                    uin = intent.getLongExtra("uin", uin);
                    PushData[] p = PushData.fromIntent(intent);
                    // The ack time is taken before filtering, so a batch made only of already seen
                    // pushes is still acked up to its newest time.
                    long maxTime = maxTime(p);
                    int len1 = p.length;

                    p = filterByCacheTime(p, uin);
                    LogUtil2.log(4, "PushUtil", "cache filterByCacheTime dupcount = " + len1 + ", push count=" + (len1 - p.length), null);

                    len1 = p.length;
                    p = filterByAddTime(p, uin + "mainShare", service);
                    LogUtil2.log(4, "PushUtil", "filterByAddTime push count=" + (len1 - p.length), null);
                    boolean ok = service.handlePushes(p);
                    // Acks when the client handled the pushes or none were left after filtering; a
                    // batch with no unflagged push has a maxTime of -1 and is never acked.
                    if (maxTime > 0 && (ok || p.length == 0)) {
                        updateCacheTime(maxTime, uin);
                        // Taken from the filtered array; when that is empty the result of -1 is
                        // not stored, since savePushTime only raises the time.
                        long maxAddTime = maxAddTime(p);
                        savePushTime(maxAddTime, uin + "mainShare");
                        LogUtil2.log(4, "PushUtil", "acking push time = " + maxTime + ",uin=" + uin, null);
                        service.getWnsClient().ackPush(maxTime, uin);
                    } else {
                        LogUtil2.log(4, "PushUtil", "didn't send ack to wns, ack=" + ok + ",pushes.len=" + p.length + ", time = " + maxTime, null);
                    }
                    break;
                }
                case 2: {
                    service.onClearPush();
                    break;
                }
                case 3: {
                    boolean clear = intent.getBooleanExtra("push.expired", false);
                    String data = intent.getStringExtra("push.data");
                    service.onPushData(data, clear);
                    break;
                }
            }
        } catch (Throwable e) {
            LogUtil2.log(16, "PushUtil", "", e);
        }
    }

    /**
     * Same rule as filterByCacheTime but on the add time, and each dropped push is reported as an
     * event to the client.
     */
    public static PushData[] filterByAddTime(PushData[] p, String uin, IPushClient service) {
        long lastTime = PushFilter.getInstance().getPushTime(uin);
        List<PushData> list = new ArrayList<PushData>();
        for (int i = 0; i < p.length; ++i) {
            if (!isFlagSet(p[i]) && p[i].getAddTime() <= lastTime) {
                LogUtil2.info("PushUtil", "filterByAddTime push.time =" + p[i].getAddTime() + ",lastTime=" + lastTime);
                service.reportEvent("push.filter.addtime", "ret", "0");
            } else {
                list.add(p[i]);
            }
        }
        return list.toArray(new PushData[0]);
    }

    public static void savePushTime(long time, String uin) {
        if (PushFilter.getInstance().getPushTime(uin) < time) {
            PushFilter.getInstance().setPushTime(uin, time);
        }
    }

    public static long getLastPushTime(long uin) {
        return Option.getLong("last_push_time" + uin, 0L);
    }

    public static void saveLastPushTime(long uin, long time) {
        Option.putLong("last_push_time" + uin, time).commit();
    }

    public static void postIntent(IPushClient service, Intent intent) {
        // HandlerThread.getLooper returns null for a thread that has not been started, so the
        // client must start its thread before the first post.
        if (handler == null) {
            HandlerThread handlerThread = service.getPushHandleThread();
            if (handlerThread == null) {
                throw new IllegalArgumentException("please implement IPushClient.getPushHandleThread() with non-null return");
            }
            handler = new PushHandler(handlerThread.getLooper());
        }

        Message msg = handler.obtainMessage(0);
        msg.obj = new Pair<IPushClient, Intent>(service, intent);
        msg.sendToTarget();
    }

    public static final class PushHandler extends Handler {

        public PushHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // postIntent only sends what 0; any other message falls back to the default Handler
            // behaviour.
            if (msg.what != 0) {
                super.handleMessage(msg);
            } else {
                Pair<IPushClient, Intent> pair = (Pair<IPushClient, Intent>) msg.obj;
                handleIntent(pair.first, pair.second);
            }
        }
    }
}
