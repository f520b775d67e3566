/*
 * Exchanges settings with the server: the request carries the current config version; a settingRsp
 * with code 0 replaces the cached and stored settings with the raw reply text, code -1 clears
 * both, and either case sends event 16 with that code.
 */
package platform.sync;

import android.text.TextUtils;

import app.log.LogUtil2;
import net.taltarex.RawSettingStore;
import net.taltarex.SettingManager;
import app.service2.WnsNotifier;

import org.json.JSONObject;

/**
 * 配置信息与云同步
 */

public class SettingHandler implements PlatformItem {

    @Override
    public String getName() {
        return "settings";
    }

    @Override
    public void populateRequest(PayloadBuilder payload) {
        payload.put("confVersion", SettingManager.getInstance().getConfVersion());
    }

    @Override
    public void handleResponse(JSONObject response) {
        try {
            String jsonStr = response.optString("settingRsp");
            if (!TextUtils.isEmpty(jsonStr) && !jsonStr.equals("null")) {
                LogUtil2.debug("SettingHandler", "onHttpRsp jsonStr:" + jsonStr);

                JSONObject jsonSettings = response.optJSONObject("settingRsp");
                // A missing code defaults to 1 and, like any code other than 0 and -1, leaves the
                // settings unchanged.
                int code = jsonSettings.optInt("code", 1);
                if (code == 0) {
                    LogUtil2.debug("SettingHandler", "update setting..");
                    // 更新缓存里的json字符串
                    SettingManager.getInstance().update(jsonStr);
                    // Stored after the in-memory update; listeners hear of it only once both hold
                    // the new text.
                    RawSettingStore.save(jsonStr);

                    WnsNotifier.sendEvent(16, 0, jsonStr);
                } else if (code == -1) {
                    LogUtil2.debug("SettingHandler", "clear client setting..");
                    SettingManager.getInstance().clear();
                    RawSettingStore.save("");
                    WnsNotifier.sendEvent(16, -1, "");
                } else {
                    LogUtil2.debug("SettingHandler", "retCode:" + code + " just abandon setting..");
                }
            }
        } catch (Throwable tr) {
            // Exceptions are printed and swallowed, so other items still handle the reply.
            tr.printStackTrace();
        }
    }
}
