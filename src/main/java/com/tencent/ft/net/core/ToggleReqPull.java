/*
 * Pulls feature toggles for one profile. prepare makes sure a set name is known unless a custom
 * URL is used. buildRequestBody sends the query built by ToggleDataWrapper and returns the
 * decompressed reply, and handleResponse decodes it and writes server info and features back into
 * the profile. A reply with code 100302 carries a new set name from the server; it is stored and
 * reported as failure, so the handler's next attempt uses it. A successful pull records the pull
 * time and may change the global pull interval.
 */
package com.tencent.ft.net.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.featuretoggle.hltxkg.access.http.IHttpResponse;
import com.tencent.ft.ToggleSetting;
import com.tencent.ft.common.ToggleInternalSetting;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.net.Urls;
import com.tencent.ft.net.model.QueryFeatureResp;
import com.tencent.ft.utils.JceUtils;
import com.tencent.ft.utils.LogUtils;
import com.tencent.ft.utils.TimeUtils;
import com.tencent.ft.utils.ZipUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ToggleReqPull extends AbsToggleReq {

    @Override
    public byte[] buildRequestBody(ToggleProfile profile) {
        JceStruct queryFeatureReq = dataWrapper.buildRequest(profile);
        byte[] postData = JceUtils.toBytes(queryFeatureReq);

        if (postData == null) {
            LogUtils.error("[TogglePull] request get toggle param is null, productId:" + profile.getConfig().getAppId());
            return null;
        }

        IHttpResponse response = halleyHelper.sendRequest(
                RequestType.TOGGLE_PULL,
                Urls.getFeatureResultUrl(profile),
                postData,
                profile.getConfig().getUserId(),
                profile.isCustomUrl());
        byte[] dataStr;
        if (response == null) {
            LogUtils.error("[TogglePull] response is null");
            return null;
        } else {
            dataStr = response.c();
        }

        LogUtils.debug("[TogglePull] url is " + Urls.getFeatureResultUrl(profile) + ", productId:" + profile.getConfig().getAppId());

        // A non-zero b() fails the pull before a() is looked at, and only an a() of 200 yields
        // data.
        if (response.b() != 0) {
            LogUtils.error("[TogglePull] response error code is " + response.b() +
                    ", productId:" + profile.getConfig().getAppId());
            return null;
        }

        // The body is decompressed here, so handleResponse receives plain serialized bytes.
        if (response.a() == 200) {
            return ZipUtils.decompress(dataStr);
        }

        LogUtils.error("[TogglePull] http status is " + response.a() +
                ", productId:" + profile.getConfig().getAppId());
        return null;
    }

    @Override
    public int prepare(ToggleProfile profile) {
        // Custom URLs skip the set-name lookup because Urls never uses the set name for them.
        if (profile.isCustomUrl()) {
            return 0;
        }
        return refreshSetName(profile) == -1 ? -1 : 0;
    }

    public final void updateLastPullTime(ToggleProfile profile) {
        // elapsedRealtime counts from boot, so the stored time can only be compared with other
        // values from the same clock, not with wall time.
        long currentTime = SystemClock.elapsedRealtime();
        profile.setLastPullTime(currentTime);
        ToggleInternalSetting.getInstance().setLastPullTime(currentTime);
    }

    @Override
    public int handleResponse(byte[] data, ToggleProfile profile) {
        QueryFeatureResp queryFeatureResp = JceUtils.fromBytes(data, QueryFeatureResp.class);

        if (queryFeatureResp == null || queryFeatureResp.data == null) {
            LogUtils.error("[TogglePull] get toggle info is null, productId:" + profile.getConfig().getAppId());
            return -1;
        }

        // 服务端返回新的setName
        if (queryFeatureResp.code == 100302) {
            return applyNewSetName(queryFeatureResp.setName, profile);
        }

        // nextTime is passed to setIntervalMs unchanged; zero or a negative value keeps the
        // current interval.
        if (queryFeatureResp.nextTime > 0) {
            ToggleSetting.getInstance().setIntervalMs(queryFeatureResp.nextTime);
        }

        // The reply's timestamp, server time and context, plus its features, preserved and deleted
        // lists and increment flag, are all handed to the profile to store.
        profile.updateServerInfo(queryFeatureResp.timestamp, queryFeatureResp.serverTime, queryFeatureResp.serverContext);
        profile.updateFeatures(queryFeatureResp.data, queryFeatureResp.preservedFeatures, queryFeatureResp.deletedFeatures,
                queryFeatureResp.increment);

        // An empty data list still counts as success, but it leaves the data update time
        // unchanged.
        if (queryFeatureResp.data.size() != 0) {
            // 获取到Toggle数据的时候，记录时间
            profile.setDataUpdateTime(TimeUtils.getCurrentTime());

            LogUtils.debug("[TogglePull] pull toggle data size: " + queryFeatureResp.data.size() +
                    ", productId:" + profile.getConfig().getAppId());
        }

        // The pull time is recorded for every successful reply, empty or not, but not in the
        // set-name case above.
        updateLastPullTime(profile);

        LogUtils.debug("[TogglePull] pull toggle info successfully, productId:" + profile.getConfig().getAppId());
        return 0;
    }

    /**
     * Reads TafSet from the JSON in resp. An empty or missing value, or JSON that cannot be
     * parsed, changes nothing.
     */
    public final int applyNewSetName(String resp, ToggleProfile profile) {
        try {
            JSONObject jsonObject = new JSONObject(resp);
            String setName = jsonObject.optString("TafSet");
            if (!TextUtils.isEmpty(setName)) {
                profile.setSetName(setName);
                // The name is saved in the preference as well as on the profile.
                profile.getPreference().saveSetName(setName);
            }
        } catch (JSONException e) {
            LogUtils.error("[TogglePull] get new setName failed");
        }
        // This always returns -1, so the handler reports a failure and retries. Because the
        // profile now has a set name, the retry's prepare skips the lookup and the URL includes
        // the new name.
        return -1;
    }

}
