/*
 * Sends cover-editor reports through ViewReporter: every bind method and reportClickExposure call
 * ViewReporter.report, while reportClick and reportExpose send one event with an empty parameter
 * map.
 */
package com.tencent.videocut.module.cover.report

import android.view.View
import app.normerel.report.ViewReporter

/**
 * 封面编辑页的元素上报：bind* 给视图绑定元素 id（之后的点击与曝光按此 id 上报），report* 立即上报一次
 */
object CoverReporter {

    fun bindElement(view: View, elementId: String) = ViewReporter.report(view, elementId)

    fun bindButtonElementId(view: View, elementId: String) = bindElement(view, elementId)

    fun bindTabElementId(view: View, elementId: String) = bindElement(view, elementId)

    fun bindPageElement(view: View, elementId: String) = bindElement(view, elementId)

    fun reportClickExposure(view: View, elementId: String) = bindElement(view, elementId)

    fun reportClick(view: View, elementId: String) = ViewReporter.reportClickEvent(view, elementId, emptyMap())

    fun reportExpose(view: View, elementId: String) = ViewReporter.reportExposure(view, elementId, emptyMap())

    /**
     * Identical to reportExpose; drags get no event of their own.
     */
    fun reportDragExposure(view: View, elementId: String) = reportExpose(view, elementId)
}
