/*
 * Packs the outcome of a push (uid, anonymity flag, WNS code, business code and scene) into a
 * string-keyed map. It hands the map to WnsNotifier as event 15 through one shared instance.
 */
package app.push3;

import app.log.LogUtil2;
import app.service2.WnsNotifier;

import java.util.HashMap;
import java.util.Map;

public class PushNotifyManager {

    public static final PushNotifyManager instance = new PushNotifyManager();

    public static final PushNotifyManager getInstance() {
        return instance;
    }

    public void notifyPush(String uid, boolean isAnony, int resultCode, int result, int scene) {
        LogUtil2.debug("PushNotifyManager", "notifyPush:uid:"+uid+" isAnony:"+isAnony+""+resultCode+""+result+" pushScene:"+scene );
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key_push_args_uid", uid);
        map.put("key_push_args_is_anony", isAnony);
        map.put("key_push_args_wns_code", resultCode);
        map.put("key_push_args_biz_code", result);
        map.put("key_push_args_scene", scene);
        // A false return from sendEvent is only logged. The event is not retried or queued.
        if (WnsNotifier.sendEvent(15, 0, map) == false) {
            //上报sdk异常
            LogUtil2.debug("PushNotifyManager", "Error to notifyPushState");
        }
    }

}
