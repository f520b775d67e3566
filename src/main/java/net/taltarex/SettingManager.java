/*
 * Lazily created singleton that owns one ParamContent and fills it from the persisted raw JSON at
 * construction. Loading runs on a worker thread while the constructor waits at most 500 ms, so the
 * first getInstance call can return before the table is filled; a late update still lands safely
 * because ParamContent methods are synchronized. Whenever parsing the stored or incoming JSON
 * fails, the stored copy is overwritten with "".
 */
package net.taltarex;

import android.os.SystemClock;

import app.log.LogUtil2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SettingManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    public static volatile SettingManager instance = null;
    public ParamContent paramContent;

    public SettingManager() {

        LogUtil2.debug("SettingManager", "load setting from DB, START");
        paramContent = new ParamContent();
        loadFromDb();
    }

    public static SettingManager getInstance() {
        if (instance == null) {
            synchronized (SettingManager.class) {
                if (instance == null) {
                    instance = new SettingManager();
                }
            }
        }
        return instance;
    }

    public void update(String jsonString) {
        // A successful update only changes the in-memory table; this method saves nothing on
        // success.
        if (!paramContent.update(jsonString)) {
            LogUtil2.error("SettingManager", "update fail, just clear db setting");
            // json格式非法不缓存，也不更新
            RawSettingStore.save("");
        }
    }

    public final void loadFromDb() {
        final long startTime = SystemClock.elapsedRealtime();
        final CountDownLatch latch = new CountDownLatch(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = RawSettingStore.load();
                    LogUtil2.debug("SettingManager", "load setting from DB, finished");
                    boolean ret = paramContent.update(result);
                    if (!ret) {
                        LogUtil2.error("SettingManager", "update fail, just clear db setting");
                        RawSettingStore.save("");
                    }
                } catch (Exception e) {
                } finally {
                    // Counting down in finally releases the waiting constructor even when the load
                    // throws.
                    latch.countDown();
                }
            }
        }, "WNSThread#Setting#Load").start();

        try {
            // The result of await is ignored, so a timeout and a finished load continue the same
            // way.
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        long costTime = SystemClock.elapsedRealtime() - startTime;
        LogUtil2.debug("SettingManager", "load setting from DB, cost:" + costTime);
    }

    /**
     * 获取指定参数值
     *
     * @param key 关键词
     * @return 若key存在返回对应参数值，否则返回""
     */
    public String getParam(String key) {
        return paramContent.getParam(key);
    }

    public void clear() {
        paramContent.clear();
    }

    /**
     * 获取参数版本号
     *
     * @return 参数表的confVersion，参数表为空时返回""
     */
    public String getConfVersion() {
        return paramContent.getConfVersion();
    }
}
