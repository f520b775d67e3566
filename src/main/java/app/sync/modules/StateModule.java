/*
 * Adds fixed client identity fields to every payload and ignores the response.
 */
package app.sync.modules;

import org.json.JSONObject;

import app.accel.sdk.client.core.AppEnv;

public class StateModule implements SyncModule {

    public void collect(Payload payload) {
        payload.put("platform", (byte) 1);
        payload.put("sdkVersion", AppEnv.getSdkVersion());
        payload.put("appVersion", AppEnv.getAppVersion());
        payload.put("appId", AppEnv.getAppId());
        // In mode 1 the flag is the byte 2; otherwise it is the int 7, so the value type differs
        // by mode.
        if (AppEnv.getMode() == 1) {
            byte flag = 2;
            payload.put("flag", flag);
            return;
        }
        payload.put("flag", 7);
    }

    public void onResponse(JSONObject json) {
        // do nothing
    }

    @Override
    public String getName() {
        return "state";
    }
}
