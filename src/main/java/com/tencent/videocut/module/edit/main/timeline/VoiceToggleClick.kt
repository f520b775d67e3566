/*
 * Handles a voice-toggle click by showing a toast for the upcoming state, then dispatching
 * ToggleVoiceAction with the layout's flag inverted.
 */
package com.tencent.videocut.module.edit.main.timeline

import android.content.Context
import android.view.View

import com.tencent.videocut.module.edit.main.timeline.view.ExtendRelativeLayout

import app.ui.ToastUtils
import shared.sdk.foundation.ui.res.Strings
import app.base.video.edit.main.state.action.ToggleVoiceAction

class VoiceToggleClick(
    private val layout: ExtendRelativeLayout,
    private val fragment: TimelineFragment,
    private val context: Context
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The message is chosen from the current flag: when voice is on it shows the off text,
        // because this click turns voice off.
        ToastUtils.instance.showToastRes(
            context,
            if (layout.isVoiceOn) {
                Strings.video_voice_off
            } else {
                Strings.video_voice_open
            }
        )
        // The action targets whatever editVm.voiceTarget() returns.
        fragment.editVm.dispatch(ToggleVoiceAction(!layout.isVoiceOn, fragment.editVm.voiceTarget()))
    }
}
