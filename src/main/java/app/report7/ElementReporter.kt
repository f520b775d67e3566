/*
 * Wraps VideoReportApi in one object that configures the library once and then attaches page ids,
 * element ids, policies and parameters to activities, views, dialogs and fragments. init builds
 * the configuration with ReportParamProvider for common fields and DtReportCallback for event
 * delivery. The lifecycle reporters then call reportPage and reportPageView, and UI code tags its
 * views with the bind and report methods. Custom events go through reportCustomEvent, which stamps
 * the current page id on them.
 */
package app.report7

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.tencent.qqlive.module.videoreport.constants.ClickPolicy
import com.tencent.qqlive.module.videoreport.constants.EndExposurePolicy
import com.tencent.qqlive.module.videoreport.constants.ExposurePolicy
import com.tencent.videocut.base.report.IDtDataCallback
import video.report.api.ReportParams
import video.report.api.VideoReportApi
import video.report.api.config.ReportConfig
import video.report.api.provider.DynamicParamProvider

object ElementReporter {

    /**
     * 重置上报事件中的页面信息
     */
    fun resetReportContext() {
        VideoReportApi.resetReportContext()
    }

    fun enableActivityReport(activity: Activity) {
        VideoReportApi.setActivityReportEnabled(activity, true)
    }

    fun reportPage(page: Activity, pageId: String, params: Map<String, String>) {
        reportEvent(page, pageId, params)
    }

    fun init(application: Application, isDebug: Boolean, dtCallback: IDtDataCallback?) {
        // 创建配置构造器
        val builder = ReportConfig.create(ReportParamProvider())

        // 配置全局基础信息
        builder.setDebugMode(isDebug)//调试模式
        builder.setAutoReportEnabled(false)// 关闭自动上报
        builder.setReportMode(1)//上报模式
        // Events reach the app's IDtDataCallback through DtReportCallback, which refuses null or
        // empty keys.
        builder.setDtCallback(DtReportCallback(dtCallback))
        // 配置控件曝光、点击上报策略
        builder.setElementExposurePolicy(ExposurePolicy.REPORT_ALL)//控件曝光策略
        builder.setElementClickPolicy(ClickPolicy.REPORT_ALL)//控件点击策略
        builder.setElementEndExposurePolicy(EndExposurePolicy.REPORT_NONE)//控件曝光结束策略

        // 配置页面曝光、结束策略
        builder.setPageExposurePolicy(ExposurePolicy.REPORT_ALL)//页面曝光策略
        builder.setPageEndExposurePolicy(EndExposurePolicy.REPORT_NONE)//页面曝光结束策略

        // 初始化配置
        VideoReportApi.init(application, builder.build())

        // 配置ActivityFilter，控制Activity页面上报
        VideoReportApi.setActivityFilter(ActivityReportFilter())

    }

    fun bindElementId(view: View, elementId: String) {
        VideoReportApi.setViewId(view, elementId)

        // Unlike bindElement, this names the view but switches both its exposure and click
        // reporting off, overriding the global REPORT_ALL policies.
        VideoReportApi.setElementExposePolicy(view, ExposurePolicy.REPORT_NONE)
        VideoReportApi.setElementClickPolicy(view, ClickPolicy.REPORT_NONE)
    }

    fun unbindView(view: View) {
        VideoReportApi.unregisterView(view)
    }

    fun bindView(view: View) {
        VideoReportApi.registerView(view)
    }

    fun bindElement(view: View, elementId: String) {
        VideoReportApi.setViewId(view, elementId)
    }

    fun bindDialogPage(dialog: Dialog) {
        // Reuses the current page's id as the dialog content view's id. bindFragmentPage does the
        // same for a fragment's root view, which is null before the fragment has created it.
        val currentPageInfo = VideoReportApi.getPageInfo(null)
        VideoReportApi.setViewId(dialog.findViewById(android.R.id.content), currentPageInfo.pageId)
    }

    fun bindFragmentPage(fragment: Fragment) {
        val currentPageInfo = VideoReportApi.getPageInfo(null)
        VideoReportApi.setViewId(fragment.view, currentPageInfo.pageId)
    }

    private fun reportEvent(obj: Any?, pageId: String, params: Map<String, String>) {
        // Shared by reportPage and reportPageView: it tags the object with the page id, then
        // attaches params as key params.
        VideoReportApi.setPageId(obj, pageId)
        val builder = ReportParams.builder()
        builder.setKeyParams(params)
        VideoReportApi.setParams(obj, builder.build())
    }

    fun bindParamProvider(any: Any, provider: ReportListener) {
        VideoReportApi.setParamProvider(any, ParamProviderAdapter(provider))
    }

    fun reportCustomEvent(eventId: String, params: Map<String, String>) {
        val pageInfo = VideoReportApi.getPageInfo()
        val reportParams = params.toMutableMap()
        val pageId = pageInfo?.pageId
        // Any "pgid" the caller passed is overwritten. For example, {"a":"1"} with no current page
        // id becomes {"a":"1", "pgid":"vr_page_none"}. The caller's map is copied, not changed.
        reportParams["pgid"] = if (pageId.isNullOrEmpty()) {
            "vr_page_none"
        } else {
            pageId
        }
        VideoReportApi.report(eventId, reportParams)
    }

    /**
     * Shares its name with the private page-tagging reportEvent, but this two-argument form sends
     * a custom event.
     */
    fun reportEvent(eventId: String, params: Map<String, String>) = reportCustomEvent(eventId, params)

    fun reportEventWithView(eventId: String, view: View, params: Map<String, String>) {
        VideoReportApi.report(eventId, view, params)
    }

    class ParamProviderAdapter(private val paramProvider: ReportListener) : DynamicParamProvider {
        override fun provide(key: String?): Map<String, Any> {
            // The key is ignored, and the listener's map is fetched anew on every provide call.
            return paramProvider.getParam()
        }
    }

    fun enableViewReport(view: View) {
        VideoReportApi.setViewReportEnabled(view, true)
    }

    fun reportPageView(page: View, pageId: String, params: Map<String, String>) {
        reportEvent(page, pageId, params)
    }

    fun bindElementReport(view: View, elementId: String, identifier: String = "", params: Map<String, String> = HashMap()) {
        val reportParams = mutableMapOf("action_id" to "1000001")
        // Caller params are put after the default, so a caller "action_id" replaces "1000001".
        reportParams.putAll(params)
        reportElement(view, elementId, identifier, reportParams)
    }

    /**
     * 上报
     * @param view view
     * @param elementId 元素 ID
     * @param identifier 元素标识
     * @param params 要上报的参数
     * @param needClick 是否需要点击
     * @param needExposure 是否需要曝光
     * @param paramProvider 要上报的参数，动态获取的模式。
     */
    fun reportElement(view: View, elementId: String, identifier: String = "",
                      params: Map<String, String> = HashMap(), needClick: Boolean = true,
                      needExposure: Boolean = true, paramProvider: ReportListener? = null) {
        // A false flag switches that policy off, while true sets nothing. A view switched off
        // earlier, for example by bindElementId, therefore stays off.
        if (!needClick) {
            VideoReportApi.setElementClickPolicy(view, ClickPolicy.REPORT_NONE)
        }

        if (!needExposure) {
            VideoReportApi.setElementExposePolicy(view, ExposurePolicy.REPORT_NONE)
        }

        VideoReportApi.setViewId(view, elementId)

        // An empty identifier leaves any identifier already set. Params are always replaced, and a
        // provider is added only when one is given.
        if (identifier.isNotEmpty()) {
            VideoReportApi.setElementIdentifier(view, identifier)
        }
        VideoReportApi.setParams(view, params)

        if (paramProvider != null) {
            VideoReportApi.setParamProvider(view, ViewParamProvider(view, paramProvider))
        }
    }

    fun report(view: View, element: String, identifier: String = "", params: Map<String, String> = HashMap(),
               isClick: Boolean = true, listener: ReportListener? = null) {
        // Exposure is left at its default of true here; only the click flag is passed through.
        reportElement(view, element, identifier, params, needClick = isClick, paramProvider = listener)
    }

    /**
     * Sends what is collected, so the page's next report starts from its current state.
     */
    fun refreshPage() {
        // Makes the same single call as flush.
        VideoReportApi.flush()
    }

    /**
     * Registers the view again, so its element id and params are read anew.
     */
    fun refreshView(view: View) {
        VideoReportApi.registerView(view)
    }

    /**
     * The "num" value of a report: the position as given, in decimal.
     */
    fun formatNum(num: Int): String = num.toString()

    /**
     * 立即发出已收集的上报
     */
    fun flush() {
        VideoReportApi.flush()
    }

    class ViewParamProvider(view: View, private val provider: ReportListener) : DynamicParamProvider {
        override fun provide(key: String): Map<String, Any> {
            // Returns the listener's current map on every call, whatever the key.
            return provider.getParam()
        }

    }

    fun toOneBasedString(index: Int): String {
        // Turns a zero-based index into a one-based label: 0 gives "1" and 4 gives "5", while
        // Int.MAX_VALUE overflows and gives "-2147483648".
        val idx = index + 1
        return idx.toString()
    }
}
