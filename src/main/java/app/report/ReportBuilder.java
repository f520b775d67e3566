/*
 * Builds one analytics event. The setters write into actionParams, and putExtra and putPageExtra
 * write into their own objects. submit() nests those objects into actionParams as JSON strings and
 * hands actionParams to EventReportUtil.sendEvent. Each setter returns the builder, so calls can
 * be chained.
 */
package app.report;

import com.tencent.feedback.base.GlobalValues;

import app.feedback.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报统计
 */

public class ReportBuilder {

    public JSONObject actionParams = JsonUtil.newJsonObject();
    public JSONObject extraParams = JsonUtil.newJsonObject();
    public JSONObject pageExtra = JsonUtil.newJsonObject();
    public JSONObject systemParams = JsonUtil.newJsonObject();

    /**
     * userID and appID are read from GlobalValues when the builder is created, not when submit
     * runs.
     */
    public ReportBuilder() {
        putJson(actionParams, "actionName", "");
        putJson(actionParams, "userID", GlobalValues.instance.userId);
        putJson(actionParams, "appID", GlobalValues.instance.dclAppId);
    }

    public ReportBuilder setActionId(String action) {
        putJson(actionParams, "actionID", action);
        return this;
    }

    public ReportBuilder setEventName(String eventName) {
        // Both keys always get the same value, for example "user_action".
        putJson(actionParams, "eventCode", eventName);
        putJson(actionParams, "eventName", eventName);
        return this;
    }

    public ReportBuilder setEventType(String eventType) {
        putJson(actionParams, "eventType", eventType);
        return this;
    }

    public ReportBuilder setPageId(String pageId) {
        putJson(actionParams, "pageID", pageId);
        return this;
    }

    public ReportBuilder setPageLiveTime(String liveTime) {
        putJson(actionParams, "pageLiveTime", liveTime);
        return this;
    }

    public ReportBuilder setPosition(String position) {
        putJson(actionParams, "position", position);
        return this;
    }

    public ReportBuilder putExtra(String key, String value) {
        putJson(extraParams, key, value);
        return this;
    }

    /**
     * A JSONException is printed and that key stays unset; the chained calls carry on.
     */
    public final void putJson(JSONObject jsonObject, String key, String value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public ReportBuilder putPageExtra(String key, String value) {
        putJson(pageExtra, key, value);
        return this;
    }

    /**
     * Nested objects are stored as strings: extras go under "type", page extras under
     * "page_extra", and systemParams with the app version under "extra". For example,
     * putExtra("icon_name", "x") is sent as "type": "{\"icon_name\":\"x\"}". Calling submit again
     * rebuilds these strings and sends actionParams again.
     */
    public void submit() {
        putJson(actionParams, "type", extraParams.toString());
        putJson(actionParams, "page_extra", pageExtra.toString());
        putJson(systemParams, "version", GlobalValues.instance.appVersion);
        putJson(actionParams, "extra", systemParams.toString());

        EventReportUtil.sendEvent(actionParams);
    }
}
