/*
 * Holds the latest parameter JSON behind the object's lock, so reads and updates from different
 * threads never interleave. The first successful update stores the whole parsed object; later ones
 * only overwrite its data, confVersion and createTime keys, and only when the new payload has a
 * data object and a non-empty confVersion. Lookups go through the nested data object.
 */
package net.taltarex;

import android.text.TextUtils;

import app.log.LogUtil2;
import app.wns.packet.TextUtil;

import org.json.JSONObject;

/**
 * 存储控制参数
 *
 */

public class ParamContent {

    public JSONObject json;

    /**
     * 清空参数表
     */
    public synchronized void clear() {
        json = null;
    }

    /**
     * 更新json
     *
     * @param jsonString 包含新参数表的json串
     */
    public synchronized boolean update(String jsonString) {

        LogUtil2.info("ParamContent", "received new json data:" + jsonString);
        LogUtil2.info("ParamContent", "old json data:" + json);

        // Empty input reports failure, which SettingManager answers by clearing the stored copy.
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }

        try {
            JSONObject temp = new JSONObject(jsonString);

            if (json == null) {
                json = temp;
            } else {
                JSONObject tempDataJson = temp.optJSONObject("data");
                String tempConfVersion = temp.optString("confVersion");
                String tempCreateTime = temp.optString("createTime");

                //update
                if (tempDataJson != null && !TextUtils.isEmpty(tempConfVersion)) {
                    json.putOpt("data", tempDataJson);
                    json.putOpt("confVersion", tempConfVersion);
                    json.putOpt("createTime", tempCreateTime);
                } else {
                    // A parsable payload lacking data or confVersion still counts as success but
                    // leaves the table unchanged.
                    return true;
                }

                LogUtil2.info("ParamContent", "updated json data:" + json);
            }

            return true;
        } catch (Throwable e) {
            // Malformed JSON lands here and returns false without touching json.
            LogUtil2.error("ParamContent", "", e);
        }

        return false;
    }

    /**
     * 获取参数
     *
     * @param key 参数表中有效的key值
     * @return 若key存在返回对应参数值，否则返回""
     */
    public synchronized String getParam(String key) {
        if (json == null || TextUtils.isEmpty(key)) {
            return "";
        }

        JSONObject dataJson = json.optJSONObject("data");
        if (dataJson == null) {
            return "";
        }

        // optString yields "" for a missing key, and blank values are normalised to "" as well.
        String value = dataJson.optString(key);
        if (TextUtil.isBlank(value)) {
            return "";
        }

        return value;
    }

    /**
     * 获取参数表version
     *
     * @return 参数表的confVersion，参数表为空时返回""
     */
    public synchronized String getConfVersion() {
        if (json != null) {
            return json.optString("confVersion");
        }
        return "";
    }
}
