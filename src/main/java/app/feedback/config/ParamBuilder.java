package app.feedback.config;

import com.tencent.dcl.library.common.utils.HttpPostParams;
import com.tencent.feedback.base.GlobalValues;
import com.tencent.feedback.bean.FeedbackRequestBody;
import com.tencent.feedback.bean.FeedbackSubmitParam;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.feedback.util.JsonUtil;
import app.http.GetRequestParams;
import app.http.UploadParams;

/**
 * Builds the parameters of the feedback requests.
 */
public class ParamBuilder {

    /** The feedback itself, as a JSON body. */
    public static HttpPostParams buildFeedbackPostParams(FeedbackRequestBody body) {
        HttpPostParams params = new HttpPostParams(HttpPostParams.ContentType.JSON);
        params.addUrlParam("appid", String.valueOf(GlobalValues.instance.dclAppId));
        params.setBody(JsonUtil.getGson().toJson(body));
        return params;
    }

    /**
     * The follow-up of a submitted feedback: its id with the form fields left after the request
     * body took its own, and the custom fields.
     */
    public static HttpPostParams buildSubmitParams(String feedbackId, FeedbackSubmitParam submitParam) {
        Map<String, Object> content = new HashMap<>();
        content.put("id", feedbackId);
        content.put("appid", GlobalValues.instance.dclAppId);
        if (submitParam.paramMap != null) {
            content.putAll(submitParam.paramMap);
        }
        if (submitParam.customParamMap != null) {
            content.put("custom", submitParam.customParamMap);
        }
        HttpPostParams params = new HttpPostParams(HttpPostParams.ContentType.JSON);
        params.setBody(JsonUtil.getGson().toJson(content));
        return params;
    }

    public static GetRequestParams buildPkgParams(String pkg) {
        GetRequestParams params = buildStatusParams();
        params.addUrlParam("pkg", pkg);
        return params;
    }

    public static GetRequestParams buildStatusParams() {
        GetRequestParams params = new GetRequestParams();
        params.addUrlParam("appid", String.valueOf(GlobalValues.instance.dclAppId));
        return params;
    }

    /**
     * The app's properties (GlobalValues.properties, version, build, device and user ids) with
     * the given extra ones, as a JSON object text.
     */
    public static String buildPropertiesJson(Map<String, String> extra) {
        GlobalValues values = GlobalValues.instance;
        Map<String, String> properties = new HashMap<>(values.properties);
        putIfSet(properties, "appVersion", values.appVersion);
        putIfSet(properties, "buildNo", String.valueOf(values.buildNo));
        putIfSet(properties, "qimei", values.qimei);
        putIfSet(properties, "userId", values.userId);
        if (extra != null) {
            properties.putAll(extra);
        }
        return JsonUtil.getGson().toJson(properties);
    }

    public static UploadParams buildFileParams(String path) {
        return new UploadParams(new File(path));
    }

    private static void putIfSet(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
