/*
 * Turns one mask entry into a callback that binds element reporting to whatever view shows that
 * entry.
 */
package com.tencent.videocut.module.edit.main.mask.model

import android.view.View
import mask.model.MaskResData
import app.report7.ElementReporter

/**
 * data [MaskResData] report
 */
object MaskDataReport {
    /**
     * get [MaskResData] report function
     */
    fun getReportFun(data: MaskResData): (View) -> Unit {
        // The mask_none entry reports under its own element id with no extra params; every other
        // entry also sends MASK_NAME.
        return if (data.materialId == "mask_none") {
            { view ->
                ElementReporter.bindElementReport(view, "mask_none", data.materialId)
            }
        } else {
            { view ->
                ElementReporter.bindElementReport(view, "mask_type", data.materialId, mapOf("MASK_NAME" to data.materialId))
            }
        }
    }
}
