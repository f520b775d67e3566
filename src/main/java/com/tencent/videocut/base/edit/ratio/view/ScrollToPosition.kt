/*
 * Runnable that centers a given position in the panel's ratio list.
 */
package com.tencent.videocut.base.edit.ratio.view

internal class ScrollToPosition(
    private val position: Int,
    private val layout: RatioPanelLayout,
    smoothScroll: Boolean
) : Runnable {
  override fun run() {
    layout.binding.ratioList.centerItem(position)
  }
}
