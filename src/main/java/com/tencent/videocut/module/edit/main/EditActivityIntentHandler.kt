/*
 * Reads a panel id and a sub-panel id from the activity's intent and, after a fixed delay,
 * dispatches store actions that open the matching edit panel. applyIntent is the entry point:
 * Router.inject fills panelId and subPanelId from the intent extras, then handlePanel receives
 * them. handlePanel maps the panel id to a list of plain actions and a list of action creators
 * paired with callbacks. It then posts one main-thread task that dispatches the plain actions in
 * list order and then runs each creator against the store.
 */
package com.tencent.videocut.module.edit.main

import android.os.Bundle
import app.device.service.PermissionService
import app.edit.state.EditState
import app.edit.action3.BundleAction
import app.edit.action3.EmptyAction
import app.edit.action3.FilterMenuClickAction
import app.edit.action3.NoneAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.OpenFragmentAction
import app.edit.core2.Action
import app.base.module.arch.viewmodel.BaseViewModel
import app.thread.MainThreadDispatcher
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.edit.main.audio.MusicFragment
import com.tencent.videocut.module.edit.main.audio.record.RecordAudioFragment
import com.tencent.videocut.module.edit.main.audio.record.RecordGaltaViaFragment
import com.tencent.videocut.module.edit.main.audio.tts.fragment.TtsInputFragment
import com.tencent.videocut.module.edit.main.sticker.StickerFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateFragment
import com.tencent.videocut.module.edit.main.transition.TransitionPanelFragment
import com.tencent.videocut.module.edit.main.transition.transitionClickActionCreator
import com.tencent.videocut.reduxcore.Store

class EditActivityIntentHandler {
    companion object {
        // Delay before the panel actions are dispatched
        const val DEFAULT_DELAY_DURATION_MS = 500L
    }
    /**
     * Stays empty when the intent lacks panel_id, and an empty id makes handlePanel return without
     * posting anything.
     */
    @RouterParam(key = "panel_id")
    @JvmField
    var panelId = ""

    @RouterParam(key = "sub_panel_id")
    @JvmField
    var subPanelId = ""

    private fun handlePanel(panelId: String, subPanelId: String, model: EditViewModel) {
        if (panelId.isEmpty()) {
            return
        }
        // Every branch below that yields actions puts this bundle into at least one of them,
        // holding the sub-panel id under the same key it was read from.
        val bundle = Bundle().apply {
            putString("sub_panel_id", subPanelId)
        }

        // Unknown ids give no plain actions. For example, tvc_transition gets an empty list here
        // and is handled only by the creators below. For tvc_music_audio_record, the fragment
        // class is chosen from the permission service flag at this moment, not when the task runs.
        val actions = when (panelId) {
            "tvc_filter" -> listOf<Action>(
                FilterMenuClickAction(bundle),
            )
            "tvc_textsticker" -> listOf(
                NoneAction(),
                OpenBottomDetailAction(TextStickerPanelFragment::class.java, bundle)
            )
            "tvc_templatesticker" -> listOf(
                NoneAction(),
                OpenBottomDetailAction(TextStickerTemplateFragment::class.java, bundle)
            )
            "tvc_commonsticker" -> listOf<Action>(
                OpenFragmentAction(bundle, StickerFragment::class.java),
            )
            "tvc_edit_template" -> listOf<Action>(
                BundleAction(bundle),
            )
            "tvc_music_audio_text_read" -> listOf(
                EmptyAction(),
                OpenBottomDetailAction(TtsInputFragment::class.java, bundle)
            )
            "tvc_music" -> listOf(
                EmptyAction(),
                OpenBottomDetailAction(MusicFragment::class.java, bundle)
            )
            "tvc_music_audio_record" -> listOf(
                EmptyAction(),
                OpenBottomDetailAction(
                    if (Router.getService(PermissionService::class.java).hasFlag("enable_new_audio_record"))
                        RecordGaltaViaFragment::class.java
                    else
                        RecordAudioFragment::class.java, bundle
                )
            )
            else -> emptyList()
        }

        // The transition panel is not opened directly. It is opened from the callback run after
        // the action made by transitionClickActionCreator, and not when that gives no action.
        val actionCreators = when (panelId) {
            "tvc_transition" -> listOf(
                Pair(transitionClickActionCreator("", 0)) { viewModel: BaseViewModel<EditState, Store<EditState>> ->
                    viewModel.dispatch(OpenBottomDetailAction(TransitionPanelFragment::class.java, bundle))
                }
            )
            else -> emptyList()
        }

        // A single delayed task carries all dispatches, so they all run together 500 ms later, and
        // handlePanel returns before any of them has run.
        MainThreadDispatcher.postToMainThreadDelayed({
            actions.forEach { model.dispatch(it) }
            actionCreators.forEach { (actionCreator, callbackBlock) ->
                actionCreator(model.store.state, model.store)?.let {
                    model.dispatch(it)
                    callbackBlock(model)
                }
            }
        }, DEFAULT_DELAY_DURATION_MS)
    }

    fun applyIntent(activity: EditActivity, editViewModel: EditViewModel) {
        // Injection has to come before handlePanel; otherwise both ids are still empty and nothing
        // opens.
        Router.inject(this, activity)
        handlePanel(panelId, subPanelId, editViewModel)
    }
}
