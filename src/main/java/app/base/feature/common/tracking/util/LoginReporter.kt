/*
 * Builds string parameter maps for login tracking and hands them to ElementReporter: the two
 * button-click methods report a view element, while the result method reports an event with no
 * view.
 */
package app.base.feature.common.tracking.util

import android.view.View
import app.report7.ElementReporter

object LoginReporter {

    /**
     * QQ登录按钮点击上报
     */
    fun reportQqLoginClick(view: View, loginSource: String?) {
        val data = HashMap<String, String>()
        data["action_id"] = "1000002"
        // A null source is sent as "0", so the key is always present.
        data["login_source"] = loginSource ?: "0"
        ElementReporter.reportElement(view, "qq_login", params = data)
    }

    /**
     * 微信登录按钮点击上报
     */
    fun reportWxLoginClick(view: View, loginSource: String?) {
        val data = HashMap<String, String>()
        data["action_id"] = "1000002"
        data["login_source"] = loginSource ?: "0"
        ElementReporter.reportElement(view, "wx_login", params = data)
    }

    /**
     * 登录结果上报
     */
    fun reportRegisterLogin(
        loginType: String?,
        loginStatus: String?,
        failCode: String?,
        loginEventType: String?,
        loginSource: String?
    ) {
        val data = HashMap<String, String>()
        // Nulls never reach the map: type and event type fall back to "2" and "1", and status and
        // fail code fall back to empty strings.
        data["login_type"] = loginType ?: "2"
        data["login_status"] = loginStatus ?: ""
        data["fail_code"] = failCode ?: ""
        data["login_event_type"] = loginEventType ?: "1"
        data["login_source"] = loginSource ?: "0"

        ElementReporter.reportEvent("register_login", data)
    }
}
