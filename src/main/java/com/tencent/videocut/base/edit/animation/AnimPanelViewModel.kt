/*
 * Backs the sticker animation panel by turning the panel's choices into store actions on the
 * sticker currently selected in the timeline. Choices include "none" items, applying an animation
 * and changing its timing. After a change, it previews the affected clip: it pauses playback and
 * queues a range-play task on the player progress repository. Until initPanel runs, a player
 * listener added in init resets the play range on stop, pause or error. initPanel removes that
 * listener and sets the flag that enables previews.
 */
package com.tencent.videocut.base.edit.animation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.base.edit.animation.model.AnimCategoryProvider
import com.tencent.videocut.base.edit.animation.view.AnimPanelLayout
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.render.sticker.animation.AnimationPositionType
import com.tencent.videocut.utils.ResourceUtil as ResourceUtils
import shared.core.app.common.utils.TimelineUtils
import shared.core.app.edit.base.R
import shared.core.app.edit.base.action.ApplyStickerAnimationAction
import shared.core.app.edit.base.action.DeleteStickerAnimationAction
import shared.core.app.edit.base.action.PlayRangeAction
import shared.core.app.edit.base.action.ResetPlayRangeAction
import shared.core.app.edit.base.action.SetPlayingAction
import shared.core.app.edit.base.action.UpdateStickerAnimationAction
import shared.core.app.edit.base.resource.model.AnimResourceItem
import shared.core.app.edit.base.state.FragmentAction
import shared.core.app.edit.base.state.SetTitleAction
import shared.core.app.edit.base.state.StickerIdProvider
import shared.core.app.edit.base.state.TimelineState
import shared.core.app.edit.base.sticker.animation.StickerAnimationHelper
import app.edit.state.EditState
import app.core.editor.arch.viewmodel.ActionDispatcher
import app.session.TavSession as EditSession

open class AnimPanelViewModel<S : EditState>(
    private val tavSession: EditSession,
    store: Store<S>,
    private val playerRepo: PlayerProgressRepository
) : ActionDispatcher<S, Store<S>>(store) {

    /**
     * Set only by initPanel; seekToTrackStartAndPlay does nothing while it is false.
     */
    private var initialized: Boolean = false

    /**
     * Resets the play range when playback stops, pauses or fails; registered in init and removed
     * in initPanel, so it only acts before panel setup.
     */
    private val playerListener = object : IPlayer.PlayerListener {
        override fun onStatusChanged(status: IPlayer.PlayerStatus?, source: IPlayer) {
            when (status) {
                IPlayer.PlayerStatus.STOPPED,
                IPlayer.PlayerStatus.ERROR,
                IPlayer.PlayerStatus.PAUSED -> {
                    dispatch(ResetPlayRangeAction(null))
                }
                else -> Unit
            }
        }
    }

    /**
     * onAnimationChanged fires after each selection that dispatched an action; onAnimationReset is
     * never called from this class.
     */
    var listener: AnimationListener? = null

    interface AnimationListener {
        fun onAnimationChanged()

        fun onAnimationReset()
    }

    val layoutListener = object : AnimPanelLayout.AnimPanelListener {
        override fun onAnimationSelected(res: AnimResourceItem) {
            // The short-circuit OR tries the three fixed "none" ids before the apply path, so at
            // most one action is dispatched; if every handler returns false (no selected sticker,
            // or no file path), there is no callback and no preview.
            if (handleLoopNone(res) || handleEnterNone(res)
                || handleExitNone(res) || handleApplyAnimation(res)
            ) {
                listener?.onAnimationChanged()
                // A preview starts only if a clip on the selected sticker, read again here,
                // carries this material id.
                seekToTrackStartAndPlay(res.id())
            }
        }

        override fun onLoopAnimationChanged(startAtUs: Long) = updateStickerAnimation(AnimationPositionType.LOOP, startAtUs)

        override fun onExitAnimationChanged(startAtUs: Long) = updateStickerAnimation(AnimationPositionType.EXIT, startAtUs)

        override fun onEnterAnimationChanged(startAtUs: Long) = updateStickerAnimation(AnimationPositionType.ENTER, startAtUs)

        override fun onBackClick() {
            openPanel()
        }
    }

    /**
     * Lets the layout read the sticker list and the selected sticker from the current store state.
     */
    val animDataProvider = object : AnimPanelLayout.AnimDataProvider {
        override fun getUsingStickers(): List<StickerModel> {
            return selectValue { transform(it).stickers }
        }

        override fun getCurSelStickerModel(): StickerModel? {
            return selectValue { findSelectedSticker(it) }
        }
    }

    init {
        tavSession.getPlayer()?.addPlayerListener(playerListener)
    }

    fun openPanel() = dispatch(FragmentAction(AnimPanelFragment::class.java))

    /**
     * True only when the sticker state reports apply-all and the selected sticker has caption
     * info; each animation action carries this flag.
     */
    private fun isApplyToAllCaption() = selectValue {
        stickerStateTransform(it).isApplyAll()
            && findSelectedSticker(it)?.captionInfo != null
    }

    /**
     * Sets the title from a string resource, falling back to an empty title when there is no app
     * context, then resets the play range.
     */
    open fun initPanel() {
        initialized = true
        tavSession.getPlayer()?.removePlayerListener(playerListener)
        val title = Router.getAppContext()?.let { ResourceUtils.getString(it, R.string.text_sticker_edit_anim) }.orEmpty()
        dispatch(SetTitleAction(title))
        changePlayerTimeRange(false)
    }

    private fun handleEnterNone(res: AnimResourceItem): Boolean {
        return if (res.id() == "anim_enter_none_item_id") {
            deleteAnimation(AnimationPositionType.ENTER)
        } else false
    }

    private fun handleExitNone(res: AnimResourceItem): Boolean {
        return if (res.id() == "anim_exit_none_item_id") {
            deleteAnimation(AnimationPositionType.EXIT)
        } else false
    }

    private fun handleLoopNone(res: AnimResourceItem): Boolean {
        return if (res.id() == "anim_loop_none_item_id") {
            deleteAnimation(AnimationPositionType.LOOP)
        } else false
    }

    /**
     * Null when nothing is selected or when no sticker's uuid matches the selected timeline item.
     */
    fun findSelectedSticker(state: S): StickerModel? {
        val selected = timelineStateTransform(state).selectedItem() ?: return null
        return transform(state).stickers.find { it.uuid == selected.uuid() }
    }

    /**
     * Both branches yield 1000000L, so every position type gets the same default duration.
     */
    private fun getDefaultDuration(type: AnimationPositionType) = when (type) {
        AnimationPositionType.LOOP -> 1000000L
        else -> 1000000L
    }

    /**
     * Returning false when no sticker is selected keeps onAnimationSelected from notifying or
     * previewing.
     */
    private fun deleteAnimation(type: AnimationPositionType): Boolean {
        val targetModel = selectValue { findSelectedSticker(it) }
        return if (targetModel != null) {
            dispatch(DeleteStickerAnimationAction(targetModel.uuid, type, isApplyToAllCaption()))
            true
        } else false
    }

    private fun handleApplyAnimation(res: AnimResourceItem): Boolean {
        val filePath = res.filePath()
        return if (filePath == null) {
            false
        } else {
            val targetModel = selectValue { findSelectedSticker(it) }
            if (targetModel != null) {
                // The position type (enter, exit or loop) comes from the resource's category id
                // and also picks the default duration.
                val type = AnimCategoryProvider.getPositionType(res.categoryId())
                dispatch(
                    ApplyStickerAnimationAction(
                        targetModel.uuid,
                        res.id(),
                        res.categoryId(),
                        filePath,
                        getDefaultDuration(type),
                        type,
                        isApplyToAllCaption()
                    )
                )
                true
            } else false
        }
    }

    /**
     * The range-correct action is built from the sticker as it was read before the update was
     * dispatched.
     */
    private fun updateStickerAnimation(type: AnimationPositionType, startAtUs: Long) {
        val targetModel = selectValue { findSelectedSticker(it) }
        if (targetModel != null) {
            dispatch(UpdateStickerAnimationAction(targetModel.uuid, startAtUs, type, isApplyToAllCaption()))
            dispatch(StickerAnimationHelper.createRangeCorrectAction(targetModel, type))
        }
    }

    private fun seekToTrackStartAndPlay(materialId: String) {
        // Previews only run after initPanel, which sets initialized to true.
        if (!initialized) return
        val targetModel = selectValue { findSelectedSticker(it) }
        if (targetModel != null) {
            val animation = targetModel.animation
            // A loop plays the whole sticker, an enter clip plays from the sticker start, and an
            // exit clip plays its own length ending at the sticker end. For example, start
            // 2000000, duration 5000000 and an exit clip of 1000000 preview from 6000000 for
            // 1000000.
            if (animation?.loopClip?.materialId == materialId) {
                dispatchStartAndPlayAction(targetModel.startTime, targetModel.duration)
            } else if (animation?.enterClip?.materialId == materialId) {
                dispatchStartAndPlayAction(targetModel.startTime, animation.enterClip!!.duration)
            } else if (animation?.exitClip?.materialId == materialId) {
                val exitClip = animation.exitClip!!
                dispatchStartAndPlayAction(targetModel.startTime + targetModel.duration - exitClip.duration, exitClip.duration)
            }
        }
    }

    /**
     * Stops playback, then queues a progress task targeted 33333 past startUs whose body
     * dispatches an auto-pausing PlayRangeAction.
     */
    private fun dispatchStartAndPlayAction(startUs: Long, durationUs: Long) {
        // The range is 1000 shorter than requested: start 2000000 with duration 1000000 gives
        // TimeRange(2000000, 999000).
        val timeRange = TimeRange(startUs, durationUs - 1000)
        val operation = { dispatch(PlayRangeAction(timeRange, autoPause = true)); Unit }
        dispatch(SetPlayingAction(false))
        playerRepo.taskQueue().add(
            PlayerProgressRepository.ProgressTask(
                target = startUs + 33333L
            ) { operation() }
        )
    }

    /**
     * With true, the selected item's range from TimelineUtils is previewed, using an empty id when
     * nothing is selected and passing the pair's second value as the duration; with false, the
     * play range is reset.
     */
    fun changePlayerTimeRange(useStickerTimeRange: Boolean) {
        if (useStickerTimeRange) {
            val id = selectValue { timelineStateTransform(it).selectedItem()?.uuid() }
            val (startUs, endUs) = TimelineUtils.getTimeRange(
                selectValue { transform(it).mediaClips },
                selectValue { timelineStateTransform(it).timelines() },
                id.orEmpty())
            dispatchStartAndPlayAction(startUs.toLong(), endUs.toLong())
        } else {
            dispatch(ResetPlayRangeAction(null))
        }
    }

    /**
     * Whenever the selected sticker becomes null, the panel fragment action is dispatched again.
     */
    open fun subscribeAction(lifecycleOwner: LifecycleOwner) {
        selectLiveData { findSelectedSticker(it) }.observe(lifecycleOwner, object : Observer<StickerModel?> {
            override fun onChanged(value: StickerModel?) {
                if (value == null) {
                    openPanel()
                }
            }
        })
    }

    /**
     * These selectors must be assigned before any selector, listener or data provider call runs,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var stickerStateTransform: (S) -> StickerIdProvider
    lateinit var transform: (S) -> MediaModel
    lateinit var timelineStateTransform: (S) -> TimelineState
}
