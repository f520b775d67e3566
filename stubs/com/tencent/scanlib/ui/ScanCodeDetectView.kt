// Stand-in for the scan library's detecting scan view (see ScanCodeView).
package com.tencent.scanlib.ui

import android.content.Context
import android.util.AttributeSet

class ScanCodeDetectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScanCodeView(context, attrs)
