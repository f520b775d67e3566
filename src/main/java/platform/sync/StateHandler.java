/*
 * Adds fixed client fields to every sync request: platform 1, flag 3, and the app id and version
 * strings given at construction; the reply is ignored.
 */
package platform.sync;

import org.json.JSONObject;

/**
 * 客户端状态与云同步
 */

public class StateHandler implements PlatformItem {
    public int appId = 0;
    public String sdkVersion;
    public String appVersion;

    public StateHandler(int appId, String sdkVer, String appVer) {
        this.appId = appId;
        sdkVersion = sdkVer;
        appVersion = appVer;
    }

    @Override
    public String getName() {
        return "state";
    }

    @Override
    public void populateRequest(PayloadBuilder payload) {
        payload.put("platform", 1);
        payload.put("appId", appId);
        // A null version is left out of the JSON, because org.json's put with a null value removes
        // the key.
        payload.put("sdkVersion", sdkVersion);
        payload.put("appVersion", appVersion);
        payload.put("flag", 3);
    }

    @Override
    public void handleResponse(JSONObject response) {
        // the state item takes nothing from the response
    }
}
