package com.tencent.libui.pag

import android.content.Context
import android.opengl.EGLContext
import android.util.AttributeSet
import android.view.View

import org.libpag.PAGView

/**
 * 1. 添加桥接方法
 * 1. [refresh] 刷新PAG资源
 * 1. [setAssetsPath] 设置Assets路径
 */
class TavPAGView : PAGView {
  constructor(ctx: Context) : super(ctx)
  constructor(ctx: Context, context: EGLContext?) : super(ctx, context)
  constructor(ctx: Context, set: AttributeSet?) : super(ctx, set)
  constructor(ctx: Context, set: AttributeSet?, i: Int) : super(ctx, set, i)

  /**
   * 1. 通过切换可见性刷新pag
   */
  fun refresh() {
    // Going GONE then VISIBLE triggers the view's visibility change, which is how the PAG content
    // gets refreshed.
    visibility = View.GONE
    visibility = View.VISIBLE
  }

  /**
   * 1. 设置assets路径
   */
  fun setAssetsPath(path: String) {
    setPath("assets://$path")
  }
}
