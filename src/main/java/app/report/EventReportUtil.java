/*
 * Sends one analytics event as a JSON POST. sendEvent logs the payload and drops it when reporting
 * is switched off in GlobalValues; otherwise it queues a task on ThreadPool that builds, signs and
 * posts the request.
 */
package app.report;

import android.util.Log;

import com.tencent.dcl.library.common.utils.HttpPostParams;
import com.tencent.feedback.base.GlobalValues;

import app.feedback.config.HttpRequestLogger;
import app.feedback.config.RequestSigner;
import app.feedback.config.UrlConfig;
import screen.util.ThreadPool;
import app.http.HttpUtils;

import org.json.JSONObject;

public class EventReportUtil {

    /**
     * 上报数据
     *
     * @param json json 数据
     */
    public static void sendEvent(final JSONObject json) {
        Log.d("NewEventReportUtil", "json = " + json.toString());
        // The payload has already been logged at this point; when reporting is off, only the
        // network call is skipped.
        if (!GlobalValues.instance.reportEnable) {
            return;
        }
        //上报需要在线程中执行
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpPostParams params = new HttpPostParams(HttpPostParams.ContentType.JSON);
                // The JSONObject is serialised when the task runs, not when sendEvent is called,
                // so changes made to json before this line runs end up in the body.
                params.setBody(json.toString());
                String url = UrlConfig.getInstance().dclUrl("/v1/dataReport/dataReport");
                RequestSigner.signRequest("POST", url, params);
                // The outcome is only logged and there is no retry.
                HttpRequestLogger.sendPost(url, params, new HttpUtils.Callback2() {
                    @Override
                    public void onFail(int responseCode, String errMsg) {
                        Log.d("NewEventReportUtil", "report event  " + errMsg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.d("NewEventReportUtil", "report success   " + response);
                    }
                });
            }
        });
    }

}
