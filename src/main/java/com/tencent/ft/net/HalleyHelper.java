/*
 * Wraps one HTTP client, obtained from HalleyAgent, and turns a request type, URL and body into a
 * sent request with a fixed set of named values. It returns the response, or null. AbsToggleReq
 * creates a new helper per request object, so each pull or push object builds and sets up its own
 * client.
 */
package com.tencent.ft.net;

import com.tencent.featuretoggle.hltxkg.HalleyAgent;
import com.tencent.featuretoggle.hltxkg.HalleyInitParam;
import com.tencent.featuretoggle.hltxkg.access.http.IHttpClient;
import com.tencent.featuretoggle.hltxkg.access.http.IHttpRequest;
import com.tencent.featuretoggle.hltxkg.access.http.IHttpResponse;
import com.tencent.ft.ToggleSetting;
import com.tencent.ft.common.ToggleInternalSetting;
import com.tencent.ft.net.core.AbsToggleReq;
import com.tencent.ft.utils.CommonUtils;
import com.tencent.ft.utils.LogUtils;
import com.tencent.ft.utils.ZipUtils;

public class HalleyHelper {

    public final IHttpClient httpClient;

    public HalleyHelper() {
        HalleyInitParam initParam = new HalleyInitParam(
                ToggleSetting.getInstance().getContext(),
                3401,
                ToggleSetting.getInstance().getSdkVersion(),
                "default"
        );
        // HalleyAgent.b is called with the init parameters before HalleyAgent.a gets the client
        // from the same parameters. The context and SDK version are read from ToggleSetting when
        // the helper is constructed.
        HalleyAgent.b(initParam);
        httpClient = HalleyAgent.a(initParam);
    }

    public IHttpResponse sendRequest(AbsToggleReq.RequestType requestType,
                                     String url,
                                     byte[] postData,
                                     String productNameEn,
                                     boolean customUrl) {

        // The body is compressed with ZipUtils before it is handed over. This matches the
        // ZipUtils.decompress calls that pull and product-set replies go through.
        IHttpRequest httpRequest = httpClient.a(url, ZipUtils.compress(postData));
        // wup version
        httpRequest.a("wupVersion", "3");
        httpRequest.a("sn", CommonUtils.getSerialNumber());
        httpRequest.a("productNameEn", productNameEn);
        httpRequest.a("sdkVersion", ToggleInternalSetting.getInstance().getSdkVersion());
        httpRequest.a("sdkType", ToggleInternalSetting.getInstance().getSdkType());
        httpRequest.a("jceVersion", "1.1.0");
        httpRequest.a(20000);
        httpRequest.a(false);

        // Host values are added only when the log level is not 1; at level 1 Urls switches to the
        // -pre and -dev addresses instead. For example, a pull to a custom URL gets no Host at
        // all, while a push always gets the event host whatever customUrl says.
        if (ToggleSetting.getInstance().getLogLevel() != 1) {

            // 非自定义地址的pull请求和push请求需要指定Host
            if (AbsToggleReq.RequestType.TOGGLE_PULL == requestType && !customUrl) {
                httpRequest.a("Host", "access.toggle.example");
            }

            if (AbsToggleReq.RequestType.TOGGLE_PUSH == requestType) {
                httpRequest.a("Host", "event.toggle.example");
            }

        }

        IHttpResponse response = null;
        // Any exception while sending is logged and swallowed, so callers get null both for a
        // thrown failure and for no response, and must null-check.
        try {
            response = httpClient.a(httpRequest);
        } catch (Exception e) {
            LogUtils.error(" doRequest Exception ", e);
        }
        return response;
    }

}
