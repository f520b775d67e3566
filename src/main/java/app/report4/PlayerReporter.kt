package app.report4

import android.view.View
import app.report7.ElementReporter

/**
 * 裁剪页的上报器
 */
object PlayerReporter {

    /**
     * 上报裁剪页-修改点击事件
     * @param view view
     */
    fun reportChoose(view: View, vid: String, identifier: String) {
        reportButton(view, "choose", vid, identifier = identifier)
    }

    /**
     * 上报裁剪页-返回点击事件
     * @param view view
     */
    fun reportReturn(view: View, vid: String) {
        reportButton(view, "return", vid)
    }

    /**
     * 上报裁剪页-确认点击事件
     * @param view view
     */
    fun reportConfirm(view: View, vid: String) {
        reportButton(view, "confirm", vid)
    }

    /**
     * 上报裁剪页-通用按钮点击事件
     * @param view view
     * @param title 按钮标题; 当前页面用于区分: 修改、返回、确认
     */
    private fun reportButton(view: View, title: String, vid: String, identifier: String = "") {
        val map= HashMap<String, String>().apply{
            put("title", title)
            put("vid", vid)
        }
        // identifier is passed positionally. Return and confirm keep the default empty string, and
        // only choose supplies one.
        ElementReporter.report(view, "button", identifier, map)
    }

}
