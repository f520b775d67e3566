// Stand-in for the scan library's camera scan view: decodes nothing itself; a run hands it a code's text through onCodeFound.
package com.tencent.scanlib.ui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

open class ScanCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface ScanCallBack {
        fun onScanSuccess(bundle: Bundle?)
    }

    private var callBack: ScanCallBack? = null
    private var resumed = false

    fun setScanCallBack(callBack: ScanCallBack?) {
        this.callBack = callBack
    }

    fun onCreate() {}

    fun onResume() {
        resumed = true
    }

    fun onPause() {
        resumed = false
    }

    fun onStop() {
        resumed = false
    }

    fun onDestroy() {
        resumed = false
        callBack = null
    }

    /**
     * What the camera would have read: reported as "result_content" while the view is resumed.
     * Returns false when the view is not scanning.
     */
    fun onCodeFound(content: String): Boolean {
        if (!resumed) return false
        callBack?.onScanSuccess(Bundle().apply { putString("result_content", content) })
        return true
    }
}
