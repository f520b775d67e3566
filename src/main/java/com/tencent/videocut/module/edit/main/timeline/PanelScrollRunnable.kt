/*
 * Deferred task that animates the fragment's panel controller to the stored time when run.
 */
package com.tencent.videocut.module.edit.main.timeline

/**
 * 面板滚动到指定时间点
 */
class PanelScrollRunnable(private val time: Long, private val fragment: TimelineFragment) : Runnable {
    override fun run() {
        fragment.panelCtrl.animateToTime(time)
    }
}
