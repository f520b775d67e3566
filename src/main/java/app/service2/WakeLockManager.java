/*
 * Shares one lazily created partial wake lock among callers, each acquire adding a hold and
 * scheduling a delayed main-thread message whose what is the new sequence number. The hold is
 * dropped once, either by release(seq) while that message is still pending, which cancels it, or
 * by handleMessage when the timeout fires. Because an Android wake lock is reference counted by
 * default, the lock stays held until every outstanding hold is released.
 */
package app.service2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import java.util.concurrent.atomic.AtomicInteger;

import app.log.LogUtil2;

public class WakeLockManager implements Handler.Callback {
    public static WakeLockManager instance = new WakeLockManager();
    public volatile PowerManager.WakeLock wakeLock;
    public AtomicInteger sequence = new AtomicInteger(0);
    public Handler handler;

    public WakeLockManager() {

        // The handler runs on the main looper with this class as its callback, so timeout messages
        // are handled there.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), this);
        }
    }

    public static WakeLockManager getInstance() {
        return instance;
    }

    public int acquire(Context context) {
        return acquireWithTimeout(context, 1000l);
    }

    /**
     * 获取WakeLock，可凭返回的序列号提前释放
     *
     * @param timeout 超时时间（毫秒），超过后自动释放
     * @return seq 失败返回 -1，成功返回序列号，可用于释放
     */
    public int acquireWithTimeout(Context context, long timeout) {
        createWakeLock(context);
        // createWakeLock leaves the lock null when context is null or the system call failed, and
        // then -1 is returned with nothing scheduled.
        if (this.wakeLock != null) {
            wakeLock.acquire();
            int seq = sequence.incrementAndGet();
            handler.sendEmptyMessageDelayed(seq, timeout);
            LogUtil2.info("WakeLockManager", "wakeLock seq=" + seq + " acquired");
            return seq;
        }
        return -1;
    }

    public void release(int seq) {
        // Checking hasMessages means a seq whose timeout already fired, or that was released
        // before, is ignored, so one acquire never gets two releases.
        if (seq != -1 && handler.hasMessages(seq)) {
            handler.removeMessages(seq);
            releaseHeld();
            LogUtil2.info("WakeLockManager", "wakeLock seq=" + seq + " released");
        }
    }

    public final void releaseHeld() {
        if (this.wakeLock != null && wakeLock.isHeld()) {
            try {
                wakeLock.release();
            } catch (Exception e) {
                LogUtil2.error("WakeLockManager", "wakeLock realRelease failed", e);
                // Dropping the reference makes the next acquire create a fresh lock.
                this.wakeLock = null;
            }
        }
    }

    public final synchronized void createWakeLock(Context context) {
        try {
            if (context != null && this.wakeLock == null) {
                PowerManager manager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
                this.wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLockManager");
            }
        } catch (Exception ex) {
            LogUtil2.error("WakeLockManager", "instance exception", ex);
            this.wakeLock = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean r = false;

        if (msg.what != -1) {
            releaseHeld();
            LogUtil2.info("WakeLockManager", "wakeLock seq=" + msg.what + " released");

            r = true;
        }

        return r;
    }
}
