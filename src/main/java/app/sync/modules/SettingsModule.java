/*
 * Keeps cloud settings in memory, persisted in SharedPreferences and mirrored to the database. The
 * constructor posts a load of the saved JSON to the AppEnv handler; collect reports the current
 * version, and onResponse applies, clears or ignores new settings by their code before saving and
 * recaching them. Because the load is posted, a collect that runs before the handler gets to it
 * sees the not-yet-loaded store.
 */
package app.sync.modules;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import app.accel.sdk.client.core.AppEnv;
import app.accel.sdk.client.core.data.ConfigReader;
import app.accel.sdk.client.core.util.LogUtils2;

public class SettingsModule implements SyncModule, Syncable {
    public final ConfigReader.SettingsBuilder settingStore = new ConfigReader.SettingsBuilder();

    public SettingsModule() {
        AppEnv.getHandler().post(new Runnable() {
            public void run() {
                String defaultVal = "";
                SharedPreferences sharedPreferences = AppEnv.getContext().getSharedPreferences(SettingsModule.this.buildPrefsName(), 0);
                String jsonData = sharedPreferences.getString("HLAcc_cloud_param_content", defaultVal);
                LogUtils2.debug("SettingHandler", "loadLocal jsonData:" + jsonData);
                if (!TextUtils.isEmpty(jsonData)) {
                    try {
                        SettingsModule.this.settingStore.parse(jsonData);
                    } catch (Throwable t) {
                        t.printStackTrace();

                        // if corrupted, clear the content
                        saveLocal(defaultVal);
                    }
                }
            }
        });
    }

    public void sync() {
        cacheSettings();
    }

    public void collect(Payload payload) {
        payload.put("confVersion", this.settingStore.getVersion());
    }

    public void onResponse(JSONObject json) {
        try {
            String settingsJson = json.optString("setting");
            // optString yields the text "null" for a JSON null, so that case is also skipped; if
            // "setting" holds a plain string, optJSONObject returns null and the catch below
            // discards the response.
            if (!TextUtils.isEmpty(settingsJson) && !settingsJson.equals("null")) {
                LogUtils2.info("SettingHandler", "onHttpRsp jsonStr:" + settingsJson);
                int op = json.optJSONObject("setting").optInt("code", -1);
                // Code 0 replaces the settings, 1 clears them, and any other code, including a
                // missing one read as -1, leaves them untouched.
                if (op == 0) {
                    LogUtils2.info("SettingHandler", "update setting..");
                    this.settingStore.parse(settingsJson);

                    // The saved JSON comes from the parsed store rather than the raw response, so
                    // the constructor later reloads the store's own serialization.
                    saveLocal(this.settingStore.toJson());
                    cacheSettings();
                } else if (op == 1) {
                    LogUtils2.info("SettingHandler", "clear client setting..");
                    this.settingStore.clear();
                    saveLocal("");
                    cacheSettings();
                } else {
                    LogUtils2.info("SettingHandler", "retCode:" + op + " just abandon setting..");
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * commit writes synchronously, so the caller's thread waits for the disk write.
     */
    public final void saveLocal(String jsonString) {
        SharedPreferences sharedPreferences = AppEnv.getContext().getSharedPreferences(buildPrefsName(), 0);
        sharedPreferences.edit().putString("HLAcc_cloud_param_content", jsonString).commit();
    }

    public final void cacheSettings() {
        AppEnv.getHandler().post(new Runnable() {
            public void run() {
                try {
                    String settings = SettingsModule.this.settingStore.toJson();
                    DbAdapter adapter = ClientFactory.getInstance().getDbAdapter();
                    adapter.putString(settings, "");
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * For example app id 42 in test mode gives
     * HLAcc_Cloud_Param_Content_42_for_SettingsHandler_test, keeping test and production settings
     * apart.
     */
    public final String buildPrefsName() {
        return "HLAcc_Cloud_Param_Content_" + AppEnv.getAppId() + "_for_SettingsHandler" + (AppEnv.isTest() ? "_test" : "");
    }

    @Override
    public String getName() {
        return "settings";
    }
}
