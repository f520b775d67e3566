/*
 * Sends the app's domain list and the current network's schedule units, and on a scheduleRsp with
 * result 0 stores and applies the returned schedule text under a network key. That key is the
 * current network id, rewritten from the client IP the server reports when the network is an
 * IP-prefix or unknown-SSID one.
 */
package platform.sync;

import android.text.TextUtils;

import app.log.LogUtil2;
import app.network.NetworkState;
import net.telderio.ScheManager;
import net.talbetia.StoreFacade;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调度信息与云同步
 */
public class ScheduleHandler implements PlatformItem {
    public List<String> domains = null;
    public int mAppId = 0;

    public ScheduleHandler(int appId, List<String> domains) {
        mAppId = appId;
        this.domains = domains;
    }

    @Override
    public String getName() {
        return "scheduler";
    }

    @Override
    public void populateRequest(PayloadBuilder payload) {
        if (domains != null && !domains.isEmpty()) {
            JSONArray jsonDomains = new JSONArray();
            for (int i = 0; i < domains.size(); i++) {
                jsonDomains.put(domains.get(i));
            }
            if (jsonDomains.length() > 0) {
                payload.put("appRelaDomains", jsonDomains);
            }
        }

        String curAccSuccInfo = "";
        try {
            // A JSONException leaves the empty string, so accScheduleCodes is omitted.
            curAccSuccInfo = ScheManager.getInstance().getSchUnitsJson(NetworkState.getNetworkId());
        } catch (JSONException e) {
        }

        if (!TextUtils.isEmpty(curAccSuccInfo)) {
            payload.put("accScheduleCodes", curAccSuccInfo);
        }
    }

    @Override
    public void handleResponse(JSONObject response) {
        try {
            String scheStr = response.optString("scheduleRsp");
            // optString gives an empty string for a missing key and the text null for a JSON null;
            // both skip the update.
            if (!TextUtils.isEmpty(scheStr) && !scheStr.equals("null")) {
                JSONObject jsonSettings = response.optJSONObject("scheduleRsp");
                // A missing result defaults to 1, so only an explicit 0 is accepted.
                int result = jsonSettings.optInt("result", 1);
                if (result == 0) {
                    String clientIp = jsonSettings.optString("clientIp", "");
                    String curApn = NetworkState.getNetworkId();
                    if (!TextUtils.isEmpty(clientIp)
                            && (curApn.startsWith("ip_prefix_") || curApn.equals("ssid_unknown"))) {
                        curApn = "ip_prefix_" + clientIp;
                    }
                    LogUtil2.debug("ScheHandler", "update sche info..when clientIp:" + clientIp + " currentApn:" + curApn + " appId:" + mAppId);
                    // The whole scheduleRsp text is persisted and then applied in memory, both
                    // under the same key.
                    StoreFacade.insertBytes(curApn, mAppId, scheStr.getBytes());
                    ScheManager.getInstance().updateSchedule(curApn, scheStr);
                } else {
                    LogUtil2.debug("ScheHandler", "retCode:" + result + " just abandon scheInfo..");
                }
            }
        } catch (Throwable tr) {
            // Exceptions are printed and swallowed, so parseResponse continues with the remaining
            // items.
            tr.printStackTrace();
        }
    }
}
