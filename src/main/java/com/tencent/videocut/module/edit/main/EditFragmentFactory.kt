/*
 * Builds the edit screen's panel fragments, which take their state and callbacks through
 * constructors, so the FragmentManager can create them by class name without a no-argument
 * constructor. The factory holds the cover view model, the state-extraction lambdas, the session,
 * the view context and the UI manager, and instantiate hands each fragment class the subset it
 * needs. Most fragments get viewModel.snapshot() taken when the fragment is created rather than a
 * live reference, while the cover fragments get the view model itself. Any class name not listed
 * goes to the default FragmentFactory.
 */
package com.tencent.videocut.module.edit.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.tencent.videocut.base.edit.animation.AnimPanelFragment
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.cover.EditCoverViewModel
import com.tencent.videocut.base.edit.cover.fragment.CoverEditFragment
import com.tencent.videocut.base.edit.cover.fragment.CoverFrameSelectFragment
import com.tencent.videocut.base.edit.cover.fragment.CoverPhotoSelectFragment
import com.tencent.videocut.base.edit.textsticker.fragment.TextStickerAddFragment
import com.tencent.videocut.base.edit.textsticker.fragment.TextStickerAnimFragment
import com.tencent.videocut.base.edit.textsticker.fragment.TextStickerBoldItalicFragment
import com.tencent.videocut.base.edit.textsticker.fragment.TextStickerColorFragment
import com.tencent.videocut.base.edit.textsticker.fragment.TextStickerFontFragment
import com.tencent.videocut.base.edit.textsticker.fragment.TextStickerFontStyleFragment
import com.tencent.videocut.base.edit.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.main.textsticker.fragment.EditTextStickerPanelFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateFragment
import com.tencent.videocut.module.edit.main.uimanager.EditUIManager
import app.core.feature.editor.store.state.PreviewState
import shared.core.app.edit.base.state.StickerIdProvider
import app.core.feature.editor.store.state.TimelineState
import app.edit.state.UserPreferenceState
import app.core.feature.editor.store.panel.cover.CoverState
import app.edit.state.EditState as EditStateSnapshot
import app.core.feature.model.edit.snapshot.EditTimelineFactory
import app.session.TavSession as EditSession
import app.core.media.render.clip.entity.ClipModel

/**
 * Each transform lambda picks one slice of state out of an edit state snapshot and may return
 * null; the lambdas are passed through unchanged and are never called here.
 */
class EditFragmentFactory(
    private val viewModel: EditCoverViewModel<EditStateSnapshot>,
    private val getClipModels: () -> List<ClipModel>,
    private val mediaModelTransform: (EditStateSnapshot) -> MediaModel?,
    private val stickerStateTransform: (EditStateSnapshot) -> StickerIdProvider?,
    private val previewStateTransform: (EditStateSnapshot) -> PreviewState?,
    private val session: EditSession,
    private val userPreferenceStateTransform: (EditStateSnapshot) -> UserPreferenceState?,
    private val timeLineStateTransform: (EditStateSnapshot) -> TimelineState?,
    private val editViewContext: EditViewContext,
    private val showGuide: (View) -> Unit,
    private val coverState: (EditStateSnapshot) -> CoverState?,
    private val uiManager: EditUIManager?,
) : FragmentFactory() {
    /**
     * Matches on the fully qualified class name, so a fragment gets its dependencies only if its
     * exact class is listed here. A renamed or new fragment falls to the else branch and is built
     * by the base factory.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            // Gets getClipModels as a function to call later, plus a timeline built now by
            // EditTimelineFactory from the view model's current timeline.
            CoverEditFragment::class.java.name -> CoverEditFragment(
                viewModel,
                getClipModels,
                mediaModelTransform,
                stickerStateTransform,
                previewStateTransform,
                session,
                userPreferenceStateTransform,
                timeLineStateTransform,
                editViewContext,
                showGuide,
                coverState,
                uiManager,
                EditTimelineFactory.create(viewModel.requestTimeline { it.timeline() }),
            )
            TextStickerPanelFragment::class.java.name -> TextStickerPanelFragment(
                viewModel.snapshot(),
                mediaModelTransform,
                stickerStateTransform,
                previewStateTransform,
                session,
                userPreferenceStateTransform,
                timeLineStateTransform,
                editViewContext,
                showGuide,
            ).apply {
                // Each instance gets a new Bundle holding only the sub_panel_id key, and it
                // replaces any arguments set before.
                arguments = Bundle().apply {
                    putString("sub_panel_id", "")
                }
            }
            // Gets exactly the same constructor arguments and sub_panel_id bundle as
            // TextStickerPanelFragment above, so when a dependency is added, keep the two branches
            // in step.
            EditTextStickerPanelFragment::class.java.name -> EditTextStickerPanelFragment(
                viewModel.snapshot(),
                mediaModelTransform,
                stickerStateTransform,
                previewStateTransform,
                session,
                userPreferenceStateTransform,
                timeLineStateTransform,
                editViewContext,
                showGuide,
            ).apply {
                arguments = Bundle().apply {
                    putString("sub_panel_id", "")
                }
            }
            // Mind the argument order here: session comes second, while in the panel fragments it
            // follows previewStateTransform.
            AnimPanelFragment::class.java.name -> AnimPanelFragment(
                viewModel.snapshot(),
                session,
                mediaModelTransform,
                stickerStateTransform,
                timeLineStateTransform,
            )
            TextStickerTemplateFragment::class.java.name -> TextStickerTemplateFragment(
                viewModel.snapshot(),
            )
            // getClipModels is invoked here, so this fragment gets the clip list as it stands at
            // creation time, not a function it can call again.
            CoverFrameSelectFragment::class.java.name -> CoverFrameSelectFragment(
                viewModel,
                getClipModels(),
            )
            // Takes the live view model and the coverState lambda rather than a snapshot.
            CoverPhotoSelectFragment::class.java.name -> CoverPhotoSelectFragment(
                viewModel,
                coverState,
                mediaModelTransform,
            )
            TextStickerColorFragment::class.java.name -> TextStickerColorFragment(
                viewModel.snapshot(),
                mediaModelTransform,
                stickerStateTransform,
            )
            TextStickerFontFragment::class.java.name -> TextStickerFontFragment(
                viewModel.snapshot(),
                mediaModelTransform,
                stickerStateTransform,
            )
            TextStickerFontStyleFragment::class.java.name -> TextStickerFontStyleFragment(
                viewModel.snapshot(),
                mediaModelTransform,
                stickerStateTransform,
            )
            TextStickerBoldItalicFragment::class.java.name -> TextStickerBoldItalicFragment(
                viewModel.snapshot(),
                mediaModelTransform,
                stickerStateTransform,
            )
            // The only fragment here that gets both viewModel.snapshot() and
            // viewModel.timelineSnapshot(), each taken at instantiation.
            TextStickerAnimFragment::class.java.name -> TextStickerAnimFragment(
                viewModel.snapshot(), viewModel.timelineSnapshot(), mediaModelTransform, stickerStateTransform, timeLineStateTransform,
            )
            // Needs only the snapshot and the media model and sticker transforms, like the color,
            // font, font style and bold italic fragments above.
            TextStickerAddFragment::class.java.name -> TextStickerAddFragment(
                viewModel.snapshot(), mediaModelTransform, stickerStateTransform,
            )
            else -> super.instantiate(classLoader, className)
        }
    }
}
