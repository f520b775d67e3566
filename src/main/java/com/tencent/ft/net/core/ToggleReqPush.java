/*
 * Reports stored feature trigger events for one profile. After a successful report it removes them
 * from the database and lowers the profile's trigger count. buildRequestBody reads the events,
 * sends them, and parks the sent list on the profile; handleResponse reads the next interval from
 * the JSON reply and deletes exactly that parked list. Having nothing to report counts as success
 * and sends no request.
 */
package com.tencent.ft.net.core;

import android.os.SystemClock;

import com.tencent.featuretoggle.hltxkg.access.http.IHttpResponse;
import com.tencent.ft.common.ToggleInternalSetting;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.db.DBManager;
import com.tencent.ft.net.Urls;
import com.tencent.ft.net.model.FeatureTriggerEvent;
import com.tencent.ft.net.model.ReportFeatureTriggerEventReq;
import com.tencent.ft.utils.JceUtils;
import com.tencent.ft.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ToggleReqPush extends AbsToggleReq {
    /**
     * A zero-length array means nothing was sent, and handleResponse treats any empty array as
     * success without touching the database.
     */
    public byte[] emptyBody = new byte[0];

    @Override
    public byte[] buildRequestBody(ToggleProfile profile) {
        ArrayList<FeatureTriggerEvent> locals = DBManager.getInstance().queryEvents(profile.getProductKey());
        if (locals == null || locals.isEmpty()) {
            LogUtils.debug("[TogglePush] no local toggle event data, productId:" + profile.getConfig().getAppId());
            return emptyBody;
        }

        // The whole stored event list is sent in one request.
        byte[] postData = JceUtils.toBytes(new ReportFeatureTriggerEventReq(locals, profile));
        if (postData == null) {
            LogUtils.error("[TogglePush] request param is null, productId:" + profile.getConfig().getAppId());
            return null;
        }

        // 获取Body体
        IHttpResponse response = halleyHelper.sendRequest(
                RequestType.TOGGLE_PUSH,
                Urls.getTriggerEventUrl(),
                postData,
                profile.getConfig().getUserId(),
                profile.isCustomUrl());
        if (response == null) {
            LogUtils.error("[TogglePush] response is null");
            return null;
        }

        LogUtils.debug("[TogglePush] url is " + Urls.getTriggerEventUrl() + ", productId:" + profile.getConfig().getAppId());

        if (response.b() != 0) {
            LogUtils.error("[TogglePush] response error code is " + response.b() +
                    ", productId:" + profile.getConfig().getAppId());
            return null;
        }
        if (response.a() == 200) {
            // The sent events are saved on the profile only when a() is 200. handleResponse then
            // deletes just what this request carried, not events stored after the query.
            profile.setPushedEvents(locals);
            // The reply is returned without decompression, and handleResponse reads it as JSON
            // text.
            return response.c();
        }

        LogUtils.error("[TogglePush] http status is " + response.a() +
                ", productId:" + profile.getConfig().getAppId());
        return null;
    }

    @Override
    public int prepare(ToggleProfile profile) {
        // Push also needs the set name even though its address does not use it, and a failed
        // lookup fails the attempt.
        return refreshSetName(profile) == -1 ? -1 : 0;
    }

    public final void updateLastPushTime(ToggleProfile profile) {
        long currentTime = SystemClock.elapsedRealtime();
        profile.setLastPushTime(currentTime);
        ToggleInternalSetting.getInstance().setLastPushTime(currentTime);
    }

    @Override
    public int handleResponse(byte[] data, ToggleProfile profile) {
        if (data.length == 0) {
            return 0;
        }

        try {
            int nextTime = new JSONObject(new String(data)).optInt("nextTime");
            if (nextTime > 0) {
                // nextTime is taken as seconds, so 30 becomes a push interval of 30000; zero,
                // missing or negative leaves the interval as it was.
                profile.setPushInterval(nextTime * 1000);
            }
        } catch (JSONException jsonException) {
            LogUtils.error("[TogglePush] get nexttime from server failed" +
                    ", productId:" + profile.getConfig().getAppId());
            // JSON that cannot be parsed fails the attempt before anything is deleted, so the
            // events stay stored and the retry queries and sends them again.
            return -1;
        }

        updateLastPushTime(profile);

        ArrayList<FeatureTriggerEvent> locals = profile.getPushedEvents();
        int deleteRet = DBManager.getInstance().deleteEvents(locals, profile.getProductKey());
        // The return value of deleteEvents is subtracted as the number removed. For example, a
        // count of 12 with 5 deleted becomes 7.
        int newTriggerCount = profile.getTriggerCount() - deleteRet;
        profile.setTriggerCount(newTriggerCount);

        LogUtils.debug("[TogglePush] push toggle info successfully, productId:" + profile.getConfig().getAppId());

        return 0;
    }

}
