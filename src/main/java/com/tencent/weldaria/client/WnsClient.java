/*
 * Exposes client-side controls on top of the inherited service host. Most setters turn a value
 * into text and store it under a fixed key through setExtraParams, and the debug-server setters go
 * through setPrivateServer. The log and upload methods pack their arguments into a
 * RemoteData.ReportLogArgs and hand it to the inherited reportLog or uploadFile. The constructor
 * that takes a Client also initializes and starts the shared ReportManager.
 */
package com.tencent.weldaria.client;

import android.text.TextUtils;

import com.tencent.weldaria.data.Client;
import com.tencent.weldaria.data.Const;
import com.tencent.weldaria.ipc.RemoteData;

import app.tracer.file.TracerLog;
import wns.util.ByteUtils;
import app.log.LogUtil2;
import app.push2.NoTimeoutRemoteCallback;
import net.rennerex.ReportManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WnsClient extends WnsServiceHost implements Const.WtLogin
{

    public WnsClient()
    {
    }

    public WnsClient(Client client)
    {
        // The host receives the client first; init then runs before start on the ReportManager
        // singleton with that same client, and the time both took is logged in milliseconds at
        // warn level.
        super(client);
        long startTime = System.currentTimeMillis();
        ReportManager.getInstance().init(client);
        ReportManager.getInstance().start(client);
        TracerLog.warn((new StringBuilder()).append("WnsClient init cost=").append(System.currentTimeMillis() - startTime).toString());
    }

    public boolean checkTimerByPrefix(String prefix)
    {
        // Wildcard form of checkTimer: a prefix such as "sync" is looked up as "sync*".
        // removeTimerByPrefix builds its pattern the same way.
        return checkTimer((new StringBuilder()).append(prefix).append("*").toString());
    }

    public int getNetType()
    {
        return getNetModeType();
    }

    public void removeTimerByPrefix(String prefix)
    {
        removeTimer((new StringBuilder()).append(prefix).append("*").toString());
    }

    public void reportLog(String uid, String title, String content, long startTime, long interval, NoTimeoutRemoteCallback callback)
    {
        // Delegates to the overload below with an empty info string.
        reportLog(uid, title, content, startTime, interval, "", callback);
    }

    public void reportLog(String uid, String title, String content, long startTime, long interval, String info, NoTimeoutRemoteCallback callback)
    {
        RemoteData.ReportLogArgs reportLogArgs = new RemoteData.ReportLogArgs();
        reportLogArgs.setUid(uid);
        reportLogArgs.setTitle(title);
        reportLogArgs.setContent(content);
        reportLogArgs.setStarttime(startTime);
        reportLogArgs.setInfo(info);
        // The end time is startTime minus interval, so a start of 5000 with an interval of 1000
        // gives 4000.
        reportLogArgs.setEndtime(startTime - interval);
        reportLog(reportLogArgs, callback);
    }

    /**
     * Unlike the info overload, this one sets a category and an extra string map and leaves info
     * unset; the end time is derived the same way.
     */
    public void reportLog(String uid, String title, String content, long startTime, long interval, String category, HashMap<String, String> externMap, NoTimeoutRemoteCallback callback)
    {
        RemoteData.ReportLogArgs reportLogArgs = new RemoteData.ReportLogArgs();
        reportLogArgs.setUid(uid);
        reportLogArgs.setTitle(title);
        reportLogArgs.setContent(content);
        reportLogArgs.setStarttime(startTime);
        reportLogArgs.setEndtime(startTime - interval);
        reportLogArgs.setCategory(category);
        reportLogArgs.setExternMap(externMap);
        reportLog(reportLogArgs, callback);
    }

    public void setBackgroundMode(boolean flag)
    {
        // The flag is sent as "true" or "false" under idle.timespan and is also kept in the
        // inherited isBackground field.
        setExtraParams("idle.timespan", String.valueOf(flag));
        isBackground = flag;
    }

    public void setDebugIp(String debugIp)
    {
        LogUtil2.info("WnsClient", (new StringBuilder()).append("Set Debug Server => ").append(debugIp).toString());
        // The address is always stored, but setCustomizeServer is called only when
        // isServiceAvailable reports true.
        setPrivateServer("wns.debug.ip", debugIp);
        if(isServiceAvailable())
            setCustomizeServer();
    }

    /**
     * debugIp must already be the text of a JSON object. A try_port flag is added and the object
     * is re-serialized with two-space indentation before being passed to setDebugIp. Text that
     * does not parse as a JSON object is logged as an error, and nothing is stored.
     */
    public void setDebugIp(String debugIp, boolean tryPort)
    {
        try {
            JSONObject jsonObject = new JSONObject(debugIp);
            jsonObject.put("try_port", tryPort);
            String value = jsonObject.toString(2);
            setDebugIp(value);
        }
        catch (JSONException e) {
            LogUtil2.error("WnsClient", "set debug ip fail", e);
        }
    }

    @Deprecated
    public void setDebugIp(byte[] bytes, int port)
    {
        StringBuilder builder = new StringBuilder();
        String ip = ByteUtils.bytesToIp(bytes);
        String address = builder.append(ip).append(":").append(port).toString();
        setDebugIp(address);
    }

    // At most five domains are accepted; a longer list is logged and ignored.
    @Override
    public void setDomain(ArrayList<String> domains) {
        int size = domains.size();
        if(size > 5)
        {
            StringBuilder builder = new StringBuilder();
            String prefix = "the number of domain names over the limit. domain size = ";
            String message = builder.append(prefix).append(size).toString();
            LogUtil2.error("WnsClient", message);
        } else {
            super.setDomain(domains);
        }
    }

    public void setExtraDeviceinfosMem(String key, String value) {
        setExtraParamsMem(key, value);
    }

    public void setFeedPicDeviceinfos(String key, String value) {
        StringBuilder builder = new StringBuilder();
        // With key "model" and value "x1", the stored text is "model=x1"; the trailing empty
        // append leaves it unchanged.
        String pair = (new StringBuilder()).append(key).append("=").append(value).toString();
        String info = builder.append(pair).append("").toString();
        setExtraParams("extra.deviceinfos", info);
    }

    public void setIPv6Forbidden(boolean flag) {
        // Like the other flag setters here, the boolean is stored as the text "true" or "false".
        setExtraParams("wns.ipv6.forbidden", String.valueOf(flag));
    }

    public void setSuicideEnabled(boolean flag) {
        setExtraParams("suicide.enabled", String.valueOf(flag));
    }

    public void setSuicideTimespan(long timespan) {
        setExtraParams("suicide.time.startup", String.valueOf(timespan));
    }

    // Only a non-empty ".zip" path with non-empty info is uploaded; otherwise the callback times out.
    public void uploadFile(String uid, String title, String content, String filePath, String info, NoTimeoutRemoteCallback callback)
    {
        boolean flag = !TextUtils.isEmpty(filePath) && filePath.endsWith(".zip") && !TextUtils.isEmpty(info);
        if (flag) {
            RemoteData.ReportLogArgs reportLogArgs = new RemoteData.ReportLogArgs();
            reportLogArgs.setUid(uid);
            reportLogArgs.setTitle(title);
            reportLogArgs.setContent(content);
            // The file path travels in the category field of the args.
            reportLogArgs.setCategory(filePath);
            reportLogArgs.setInfo(info);
            uploadFile(reportLogArgs, callback);
        }
        else if (callback != null)
            callback.onTimeout(null, -1);
    }
}
