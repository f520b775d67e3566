/*
 * Runs a periodic sync of client state with a remote JSON endpoint. startPlatform registers three
 * items and schedules checkTask on the main looper. checkTask compares the current network's
 * record (last request time and code) with an interval and the force flag, then hands requestTask
 * to the executor. requestTask calls requestPlatform, which merges every item's fields into one
 * POST body, passes the reply back to each item through parseResponse and reports statistics. The
 * outcome is then stored on the record for the next decision.
 */
package platform.sync;

import android.os.SystemClock;

import wns.core.executor.TaskExecutor;
import app.client.sdk.core.thread.ThreadHelper;
import app.log.LogUtil2;
import app.wns.packet.TextUtil;
import app.client.sdk.platform.http.HttpRequest;
import app.client.sdk.platform.http.HttpResponse;
import app.network.ApnRecord;
import app.network.ApnRecordStore;
import app.network.NetworkState;
import net.taltarex.ConfigUtils;
import net.rennerex.ReportManager;
import net.rennerex.StatisticRecord;
import net.talbetia.StoreFacade;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformManager {

    public static PlatformManager instance = new PlatformManager();

    public static PlatformManager getInstance() {
        return instance;
    }

    /**
     * Set by the first startPlatform call and never reset here, so later calls to startPlatform
     * return false.
     */
    public static volatile boolean platformStarted = false;

    /**
     * While this is set, checkTask won't post and requestTask returns early; requestTask clears it
     * in finally, so a throwing request does not leave it stuck.
     */
    public boolean requesting = false;

    /**
     * Starts true so the first check requests regardless of the interval; triggerPlatform(true)
     * sets it again.
     */
    public boolean forceRequest = true;

    /**
     * Keyed by getName, so an item with an existing name replaces the old one; values come in
     * unspecified order, so items writing the same payload key overwrite each other unpredictably.
     */
    public Map<String, PlatformItem> handlers = new ConcurrentHashMap<String, PlatformItem>();

    /**
     * register a handler into PlatformHandler, keyed by its name.
     *
     * @param handler the handler to register
     */
    public final void registerHandler(PlatformItem handler) {
        handlers.put(handler.getName(), handler);
    }

    public Runnable checkTask = new Runnable() {
        public void run() {
            LogUtil2.verbose("PlatformHandler", "checkTask start");

            NetworkState.updateNetworkState();

            ApnRecord record = ApnRecordStore.getRecord(NetworkState.getNetworkId());
            long cur = SystemClock.elapsedRealtime();
            int interval = getUpdateInterval(record.lastCode);
            // Skips when not forced and the last request is within the interval: e.g. last code 0
            // gives a fallback interval of 1,800,000 ms, and a request 600,000 ms ago means it
            // waits. A stored time later than the current clock never suppresses the request.
            if (!forceRequest && (cur - record.lastRequestTime <= interval && cur >= record.lastRequestTime)) {
                // just ignore
            } else {
                if (!requesting) {
                    LogUtil2.verbose("PlatformHandler", "post requestTask, forceReq:" + forceRequest);
                    TaskExecutor.getInstance().execute(requestTask);
                    // Cleared only once a request is posted, so a force that arrives while
                    // requesting stays pending.
                    forceRequest = false;
                }
            }
        }
    };

    public Runnable requestTask = new Runnable() {

        @Override
        public void run() {
            if (requesting) {
                LogUtil2.verbose("PlatformHandler", "isRequesting, just ignore..");
                return;
            }

            requesting = true;
            // -287 is recorded when requestPlatform throws; requestPlatform also returns it when
            // no body was sent.
            int retCode = -287;
            try {
                LogUtil2.verbose("PlatformHandler", "requestTask start");
                retCode = requestPlatform();

                // Hours are read with 0, 72 and 12 and converted to ms: 12 gives 43,200,000 and 72
                // gives 259,200,000, within int range; 0 calls getRecordCount instead of
                // removeById.
                int infoExpireTime = 60 * 60 * 1000 * ConfigUtils.getInt("sche_info_expire_time", 0, 72, 12);
                if (infoExpireTime == 0) {
                    StoreFacade.getRecordCount();
                } else {
                    StoreFacade.removeById(infoExpireTime, 0);
                }
            } catch (Throwable tr) {
                retCode = -287;
                tr.printStackTrace();
            } finally {
                // Runs even after a throw, so checkTask sees a fresh time and code; the network id
                // is read again, so the result is saved for whichever network is current now.
                ApnRecord record = ApnRecordStore.getRecord(NetworkState.getNetworkId());
                record.lastRequestTime = SystemClock.elapsedRealtime();
                record.lastCode = retCode;
                ApnRecordStore.save();
                requesting = false;
            }
        }
    };

    /**
     * Only the first call registers the items, and it posts the first check 10 ms later if the
     * start-update config reads 1.
     */
    public boolean startPlatform(int appId, String sdkVer, String appVer, List<String> domains) {
        if (platformStarted) {
            return false;
        } else {
            platformStarted = true;

            registerHandler(new SettingHandler());
            registerHandler(new StateHandler(appId, sdkVer, appVer));
            registerHandler(new ScheduleHandler(appId, domains));

            ThreadHelper.getMainHandler().post(new Runnable() {

                @Override
                public void run() {
                    // put "scheduleCheck" into loop thread
                    if (ConfigUtils.getInt("http_platform_start_update_on", 0, 1, 1) == 1) {
                        scheduleCheck(10);
                    }
                }
            });
            return true;
        }
    }

    /**
     * Returns true when not started, with nothing scheduled, and false once a check is scheduled;
     * passing false keeps a force that was set earlier.
     */
    public boolean triggerPlatform(boolean force) {
        if (!platformStarted) {
            LogUtil2.warn("PlatformHandler", "can't triggerPlatform as startPlatform not call");
            return true;
        }

        if (force) {
            forceRequest = force;
        }
        scheduleCheck(10);
        return false;
    }

    /**
     * Removing first collapses repeated calls into one pending check and restarts its delay.
     */
    public final void scheduleCheck(long delay) {
        ThreadHelper.getMainHandler().removeCallbacks(checkTask);
        ThreadHelper.getMainHandler().postDelayed(checkTask, delay);
    }

    /**
     * Returns -320 for an empty body, -1001 for a non-zero result, and otherwise 0 after every
     * item has handled the whole reply; a body that isn't a JSON object throws to the caller.
     */
    public final int parseResponse(byte[] bytes) throws JSONException {
        if (TextUtil.isEmptyBytes(bytes)) {
            return -320;
        }

        String cxJson = new String(bytes);
        JSONObject cxObj = new JSONObject(cxJson);
        LogUtil2.verbose("PlatformHandler", "HttpPlatform rspData:" + cxJson);

        int retCode = 0;
        // optInt yields 0 for a missing result, so such a reply counts as success.
        int errorResult = cxObj.optInt("result");

        if (errorResult == 0) {
            NetworkState.updateNetworkState();

            for (PlatformItem handler : handlers.values()) {
                handler.handleResponse(cxObj);
            }
        } else {
            retCode = -1001;
            LogUtil2.error("PlatformHandler", "platform rsp retCode is not 0: errorResult:" + errorResult);
        }

        return retCode;
    }

    /**
     * Chooses the success, no-network (-4 or -3) or failure key, with bounds of 60,000 and
     * 43,200,000 ms and fallbacks of 30 min, 30 s or 1 min; e.g. a stored 503 reads the failure
     * key.
     */
    public final int getUpdateInterval(int lastCode) {
        String name = "http_platform_update_interval_fail";
        if (lastCode == 0) {
            name = "http_platform_update_interval_succ";
        } else if (lastCode == -4 || lastCode == -3) {
            name = "http_platform_update_interval_nonet";
        }

        {
            int interval;
            int min = 1 * 60 * 1000;
            int max = 12 * 60 * 60 * 1000;
            if (lastCode == 0) {
                interval = 30 * 60 * 1000;
            } else if (lastCode == -4 || lastCode == -3) {
                interval = 30 * 1000;
            } else {
                interval = 60 * 1000;
            }
            return ConfigUtils.getInt(name, min, max, interval);
        }
    }

    /**
     * Returns parseResponse's code after HTTP 200, the HTTP status when transport succeeded with
     * another status, the transport code otherwise, or -287 with an empty body. If parsing throws,
     * no statistics record is reported.
     */
    public final int requestPlatform() throws JSONException {
        final long timeBegin = System.currentTimeMillis();

        NetworkState.updateNetworkState();

        int retCode = -287;
        long reportBytesIn = 0;
        long reportBytesOut = 0;
        long timeEnd = -1;

        String host = "sync.example";
        String uri = "/query";
        int port = 443;

        String url = String.format("https://%s%s", host, uri);

        // 业务数据
        {
            PayloadBuilder payload = new PayloadBuilder();
            for (PlatformItem handler : handlers.values()) {
                handler.populateRequest(payload);
            }
            byte[] postBytes = payload.toBytes();

            if (postBytes != null && postBytes.length > 0) {
                reportBytesOut = postBytes.length;
                LogUtil2.verbose("PlatformHandler", "PlatformHandler request:" + new String(postBytes));

                // 执行http请求
                {
                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Content-Type", "application/json");

                    HttpRequest req = new HttpRequest(url, false, header, postBytes, 20 * 1000);
                    req.setTag("platform");

                    LogUtil2.verbose("PlatformHandler", "HttpPlatform req url:" + url);
                    // send() returns the response synchronously, which is why this runs on the
                    // executor thread.
                    final HttpResponse rsp = req.send();

                    retCode = rsp.resultCode;

                    LogUtil2.verbose("PlatformHandler",
                            "HttpPlatform rspCode:" + rsp.resultCode + ",httpStatus:" + rsp.httpStatus + ",errorInfo:" + rsp.errorInfo);

                    // Taken before parsing, so field 12 excludes handler work, while B71 is
                    // measured at report time and includes it.
                    timeEnd = System.currentTimeMillis();
                    if (rsp.resultCode == 0 && rsp.httpStatus == 200) {
                        if (rsp.body != null) {
                            reportBytesIn = rsp.body.length;
                        }

                        retCode = parseResponse(rsp.body);
                    } else {
                        if (rsp.resultCode == 0) {
                            retCode = rsp.httpStatus;
                        }
                    }
                }
            }
        }

        StatisticRecord record = ReportManager.getInstance().createRecord();
        {
            // 接口名
            record.setValue(10, "wns.internal.schereq");

            // 域名
            record.setValue(15, host);

            // 请求大小
            record.setValue(13, reportBytesOut);

            // 应答大小
            record.setValue(14, reportBytesIn);

            // 端口
            record.setValue(16, port);

            // 请求装载重试次数
            record.setValue(9, 0);

            // 耗时
            record.setValue(12, (timeEnd - timeBegin));

            // 返回码
            record.setValue(11, retCode);

            record.putEntry("B71", String.valueOf(System.currentTimeMillis() - timeBegin));
        }
        ReportManager.getInstance().report(record);

        return retCode;
    }
}
