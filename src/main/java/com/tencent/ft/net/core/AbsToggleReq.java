/*
 * Base for pull and push requests. Each instance holds its own sending helper and request builder.
 * ToggleReqHandler drives the subclass steps in order: prepare, then buildRequestBody (which also
 * sends), then handleResponse. A -1 from prepare or handleResponse, or a null from
 * buildRequestBody, means failure. The shared set-name logic asks the server for the product's set
 * name and caches it on the profile.
 */
package com.tencent.ft.net.core;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.featuretoggle.hltxkg.access.http.IHttpResponse;
import com.tencent.ft.ToggleConfig;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.net.HalleyHelper;
import com.tencent.ft.net.ToggleDataWrapper;
import com.tencent.ft.net.Urls;
import com.tencent.ft.net.model.QueryProductSetReq;
import com.tencent.ft.net.model.QueryProductSetResp;
import com.tencent.ft.utils.JceUtils;
import com.tencent.ft.utils.LogUtils;
import com.tencent.ft.utils.ZipUtils;

public abstract class AbsToggleReq {

    public HalleyHelper halleyHelper;
    public ToggleDataWrapper dataWrapper;

    public enum RequestType {
        TOGGLE_PULL,
        TOGGLE_PUSH
    }

    public AbsToggleReq() {
        this.halleyHelper = new HalleyHelper();
        this.dataWrapper = new ToggleDataWrapper();
    }

    /**
     * Implementations both send the request and return the reply bytes, or null on any failure.
     */
    public abstract byte[] buildRequestBody(ToggleProfile profile);

    /**
     * A return of -1 makes the handler retry; any other value is passed back as the result.
     */
    public abstract int handleResponse(byte[] data, ToggleProfile profile);

    public abstract int prepare(ToggleProfile profile);

    /**
     * Returns the set name from a product-set query. It returns null when serialization fails, no
     * response arrives, b() is non-zero, a() is not 200, or the reply decodes to nothing.
     */
    public String fetchSetName(String productName, String productId, boolean customUrl) {
        JceStruct queryProductSetReq = new QueryProductSetReq(productId);
        byte[] postData = JceUtils.toBytes(queryProductSetReq);
        if (postData == null) {
            LogUtils.error("[ToggleGetSetName] request config param is null");
            return null;
        }
        IHttpResponse response = halleyHelper.sendRequest(
                RequestType.TOGGLE_PULL,
                Urls.getProductSetUrl(),
                postData,
                productName,
                customUrl);
        if (response == null) {
            LogUtils.error("[ToggleGetSetName] response is null");
            return null;
        }
        byte[] dataStr = response.c();
        LogUtils.debug("[ToggleGetSetName] url is " + Urls.getProductSetUrl() + ", productId:" + productId);
        // b() is checked before a(), so a non-zero b() ends the lookup even when a() is 200.
        if (response.b() != 0) { //有错误
            LogUtils.error("[ToggleGetSetName] response error code is " + response.b());
            return null;
        }

        if (response.a() == 200) {
            // The reply body is decompressed and then decoded as QueryProductSetResp.
            byte[] replyData = ZipUtils.decompress(dataStr);
            QueryProductSetResp queryConfigResp = JceUtils.fromBytes(replyData, QueryProductSetResp.class);
            if (queryConfigResp == null || queryConfigResp.data == null) {
                LogUtils.error("[ToggleGetSetName] response is null");
                return null;
            }
            // If data is present but its setName is null, null is still returned, and
            // refreshSetName counts that as failure.
            return queryConfigResp.data.setName;
        }
        LogUtils.error("[ToggleGetSetName] response status = " + response.a());
        return null;
    }

    public int refreshSetName(ToggleProfile profile) {
        ToggleConfig config = profile.getConfig();
        // A cached set name skips the lookup, so the network call is made only until a name is
        // stored.
        if (!TextUtils.isEmpty(profile.getSetName())) {
            return 0;
        }
        // The config's user id is passed as the productNameEn value, and its app id as the product
        // id.
        String setName = fetchSetName(config.getUserId(), config.getAppId(), profile.isCustomUrl());
        if (setName == null) {
            LogUtils.debug("[refreshSetName] failed");
            return -1;
        }
        profile.setSetName(setName);
        return 0;
    }

}
