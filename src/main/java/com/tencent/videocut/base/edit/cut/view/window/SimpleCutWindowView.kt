/*
 * A crop window that only outlines the crop rectangle with the clip paint and adds no touch
 * handling of its own.
 */
package com.tencent.videocut.base.edit.cut.view.window

import android.content.Context
import android.graphics.Canvas

/**
 * 基础裁剪窗口：只画出裁剪框，不响应拖动
 */
class SimpleCutWindowView(context: Context) : AbsCutWindowView(context) {

    override fun drawContent(canvas: Canvas) {
        canvas.drawRect(cutRectF, clipPaint)
    }
}
