/*
 * Sends one startup report per call. It gathers app, device and channel details plus component
 * versions into a JSON object and posts it through a shared HttpClient, logging the outcome in the
 * callback. The runtime calls it at load time and again whenever a non-empty user id is set.
 */
package dcl.runtime;

import android.content.Context;
import android.text.TextUtils;

import logging.facade.Logger2;
import app.http.HttpUtils;
import dcl.sdk.core.device.AppInfo;
import dcl.sdk.core.device.DeviceInfo;
import dcl.sdk.core.device.NetworkUtil;
import dcl.sdk.core.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述: 上报启动信息
 */
public class StartUpReporter
{
    public static HttpClient httpClient = new HttpClient();
    /**
     * Holds OS version, manufacturer and model after the first lookup. A lookup that returned null
     * is tried again on the next report.
     */
    public static Map<String, String> deviceInfoCache = new HashMap<>();

    public static void reportStartUp(Context context, String userId, String groupId, String appId, DclConfig componentConfig, Map<String, String> componentVersionMap)
    {

        // Without a network the report is dropped, not queued.
        if (!NetworkUtil.isNetworkAvailable(context))
        {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try
        {
            // Null and empty user ids leave the key out.
            if (!TextUtils.isEmpty(userId))
            {
                jsonObject.put("userId", userId);
            }
            // org.json removes a key whose put value is null, so an unset unique id is left out
            // rather than sent as null.
            jsonObject.put("uniqueId", componentConfig.getUniqueId());
            jsonObject.put("appId", appId);
            jsonObject.put("groupId", groupId);
            jsonObject.put("channel", componentConfig.getChannel().getType());
            jsonObject.put("buildNo", componentConfig.getBuildNo());
            jsonObject.put("appVersion", AppInfo.getVersionName(context));
            jsonObject.put("appPkg", AppInfo.getPackageName(context));
            jsonObject.put("operation_system", "Android");
            if (deviceInfoCache.get("os_version") == null)
            {
                deviceInfoCache.put("os_version", DeviceInfo.getOsVersion());
            }
            jsonObject.put("os_version", deviceInfoCache.get("os_version"));
            if (deviceInfoCache.get("manufacture") == null)
            {
                deviceInfoCache.put("manufacture", DeviceInfo.getManufacturer());
            }
            jsonObject.put("manufacture", deviceInfoCache.get("manufacture"));
            if (deviceInfoCache.get("model") == null)
            {
                deviceInfoCache.put("model", DeviceInfo.getModel());
            }
            jsonObject.put("model", deviceInfoCache.get("model"));

            JSONObject extras;
            extras = new JSONObject();
            extras.put("dclVersion", "1.0.30");
            JSONArray componentVersionJsonArray = new JSONArray();
            // Builds one entry per component, for example {"id":"x","version":"2"}.
            for (Map.Entry<String, String> entry : componentVersionMap.entrySet())
            {
                JSONObject obj = new JSONObject();
                obj.put("id", entry.getKey());
                obj.put("version", entry.getValue());
                componentVersionJsonArray.put(obj);
            }
            extras.put("components", componentVersionJsonArray);
            // extra is sent as a JSON string, not as a nested object:
            // {"dclVersion":"1.0.30","components":[...]} serialized to text.
            jsonObject.put("extra", extras.toString());
            Logger2.logInfo("DclReporter", "reportStartUp, content=" + jsonObject.toString());
        } catch (Exception e)
        {
            // A failure stops filling the object, but the post below still sends whatever was put
            // before the failure.
            Logger2.logException("DclReporter", "reportStartUp, exception", e);
        }

        httpClient.post(jsonObject, new HttpUtils.Callback2()
        {
            @Override
            public void onFail(int code, String errMsg)
            {
                Logger2.logError("DclReporter", "reportStartUp onFail, code=" + code + ",errMsg=" + errMsg);
            }

            @Override
            public void onSuccess(String response)
            {
                Logger2.logInfo("DclReporter", "reportStartUp onSuccess, response =" + response);
            }
        });
    }
}
