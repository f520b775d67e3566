/*
 * Helpers for plugin calls: one checks whether a call targets a given namespace, the other
 * extracts the callback name from a JSON argument string.
 */
package app.sharetype.ordinal

import android.text.TextUtils
import com.tencent.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * 回调工具类
 */
object PluginCallbackUtils {

    /**
     * 判断是否相等
     */
    fun isMatchingPluginCall(curNameSpace: String, nameSpace: String?, funcName: String?, args: Array<String>): Boolean {
        // This is true only when the namespaces match, funcName is neither null nor empty, and at
        // least one argument is given.
        return TextUtils.equals(nameSpace, curNameSpace) && !TextUtils.isEmpty(funcName) && args.isNotEmpty()
    }

    /**
     * 获取回调方法
     */
    fun getCallbackFunc(inputJson: String): String? {
        var result: String? = null
        try {
            result = JSONObject(inputJson).optString("callback")
        } catch (e: JSONException) {
            Logger.e("WebViewPluginUtils", "[getCallBackFunc] parse json error", e)
        }

        // A parse failure, a missing "callback" key (optString returns an empty string) and an
        // empty value all end as null.
        if (result is String && result.isEmpty()) {
            result = null
            Logger.i("WebViewPluginUtils", "[getCallBackFunc] callbackFunc is empty!")
        }

        return result
    }
}
