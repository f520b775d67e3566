package com.tencent.videocut.base.edit.mask

import android.content.Context
import android.util.AttributeSet

/**
 * 跟随手势设置边界
 */
class MoonMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMask(context, attrs, defStyleAttr)
