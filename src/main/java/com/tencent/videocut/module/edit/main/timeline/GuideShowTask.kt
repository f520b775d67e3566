/*
 * Wraps showing a guide on an activity as a Runnable, so the display can be posted or deferred.
 */
package com.tencent.videocut.module.edit.main.timeline

import androidx.fragment.app.FragmentActivity

import com.tencent.guide.Guide

class GuideShowTask(
    private val activity: FragmentActivity,
    private val guide: Guide
) : Runnable {
    override fun run() {
        guide.show(activity)
    }
}
