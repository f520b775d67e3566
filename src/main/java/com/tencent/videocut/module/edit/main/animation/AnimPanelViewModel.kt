/*
 * Drives the sticker animation panel: panel events such as material picks, duration slider changes
 * and the OK button become store actions on the currently selected sticker, and the affected part
 * of that sticker is then previewed on the player. A material pick first checks the three "none"
 * ids, which delete the animation at that position; any other id adds or replaces an animation
 * from the downloaded file. Previews go through dispatchStartAndPlayAction, which pauses the
 * player and waits for the progress repository to reach the start point before setting the loop
 * range. A player listener clears that range when playback stops, pauses or errors. onDestroy sets
 * the released flag, which blocks later previews and deferred tasks.
 */
package com.tencent.videocut.module.edit.main.animation

import androidx.lifecycle.LifecycleOwner
import app.base.module.arch.viewmodel.BaseViewModel
import app.clip.convert.findTimeRange
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.action3.FragmentNavAction
import app.edit.action3.MessageAction
import app.edit.state.getCurSelStickerModel
import video.cut.sticker.anim.model.AnimResData
import app.guide.util.getAppString
import app.edit.action2.AddOrReplaceStickerAnimationAction
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import app.edit.action2.DeleteStickerAnimationAction
import app.edit.action2.UpdateStickerAnimationAction
import app.draft.media.material.getAnimationMaterialId
import app.session.TavSession
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.animation.model.AnimCategoryProvider
import com.tencent.videocut.module.edit.main.animation.view.AnimPanelLayout
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.render.sticker.animation.AnimationPositionType

open class AnimPanelViewModel(
    private val tavSession: TavSession,
    store: Store<EditState>,
    private val playerRepo: PlayerProgressRepository
) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * Set only by onDestroy. It is checked before a preview starts and again inside the deferred
     * progress task, because that task can fire after the panel is gone.
     */
    private var released = false

    var listener: Listener? = null

    private val playerListener: IPlayer.PlayerListener = object : IPlayer.PlayerListener {
        override fun onPlayerSourceReady(iPlayer: IPlayer) {
            super.onPlayerSourceReady(iPlayer)
        }

        override fun onPositionChanged(currentPosition: Long, duration: Long) =
            super.onPositionChanged(currentPosition, duration)

        // Clearing the range on stop, error or pause ends a preview loop once playback halts; any
        // other status, including null, is ignored.
        override fun onStatusChanged(status: IPlayer.PlayerStatus?, iPlayer: IPlayer) {
            when (status) {
                IPlayer.PlayerStatus.STOPPED,
                IPlayer.PlayerStatus.ERROR,
                IPlayer.PlayerStatus.PAUSED -> {
                    dispatch(ChangePlayerTimeRangeAction(null))
                }
                else -> {}
            }
        }
    }

    init {
        // With no player, no listener is registered, so status changes never clear the time range.
        tavSession.player?.addListener(playerListener)
    }

    private val layoutCallback = object : AnimPanelLayout.PageCallback {
        override fun onMaterialSelected(res: AnimResData) {
            // The chain short-circuits, so a "none" id deletes and never reaches
            // handleApplyAnimation. The listener and preview run only if some step returned true,
            // which needs a selected sticker and, for a real material, a non-null save path.
            if (isLoopNone(res) || isEnterNone(res) || isExitNone(res) || handleApplyAnimation(res)) {
                listener?.onChanged()
                seekToTrackStartAndPlay(res.materialId)
            }
        }

        override fun onLoopProgressChanged(current: Long) {
            updateStickerAnimation(AnimationPositionType.LOOP, current)
        }

        override fun onEndTimeChanged(end: Long) {
            updateStickerAnimation(AnimationPositionType.EXIT, end)
        }

        override fun onStartTimeChanged(start: Long) {
            updateStickerAnimation(AnimationPositionType.ENTER, start)
        }

        override fun onOkClick() {
            openPanel()
        }
    }

    private val animDataProvider = object : AnimPanelLayout.DataProvider {
        override fun getStickerModels(): List<StickerModel> {
            return select {
                it.mediaModel.stickers
            }
        }

        override fun getStickerModel(): StickerModel? {
            return select {
                it.getCurSelStickerModel()
            }
        }
    }

    fun openPanel() {
        dispatch(FragmentNavAction(AnimPanelFragment::class.java))
    }

    fun getLayoutCallback(): AnimPanelLayout.PageCallback {
        return layoutCallback
    }

    fun getAnimDataProvider(): AnimPanelLayout.DataProvider {
        return animDataProvider
    }

    /**
     * True only when the store's apply-to-all flag is set and the selected sticker has caption
     * info; with no selection it is false. The result is passed to every add, update and delete
     * action.
     */
    fun isApplyToAllCaption(): Boolean {
        return select {
            if (it.stickerState.isApplyToAllCaption) {
                it.getCurSelStickerModel()?.let { sticker -> sticker.captionInfo != null } ?: false
            } else {
                false
            }
        }
    }

    /**
     * The listener is removed before the time range is cleared, so the null range is dispatched
     * directly rather than through the status callback.
     */
    open fun onDestroy() {
        released = true
        tavSession.player?.removeListener(playerListener)
        dispatch(MessageAction(getAppString(StringResources.text_sticker_edit_anim)))
        changePlayerTimeRange(false)
    }

    private fun showLoading() {
        dispatch(ChangePlayerStatusAction(true))
    }

    private fun isLoopNone(d: AnimResData): Boolean {
        return if (d.materialId == "anim_loop_none_item_id") {
            deleteAnimation(AnimationPositionType.LOOP)
        } else {
            false
        }
    }

    private fun isEnterNone(d: AnimResData): Boolean {
        return if (d.materialId == "anim_enter_none_item_id") {
            deleteAnimation(AnimationPositionType.ENTER)
        } else {
            false
        }
    }

    private fun isExitNone(d: AnimResData): Boolean {
        return if (d.materialId == "anim_exit_none_item_id") {
            deleteAnimation(AnimationPositionType.EXIT)
        } else {
            false
        }
    }

    /**
     * Every position type gets the same fixed default of 1000000, in the units the add action
     * expects.
     */
    private fun getAnimationDuration(type: AnimationPositionType): Long = 1000000L

    private fun deleteAnimation(type: AnimationPositionType): Boolean {
        val targetModel = select {
            it.getCurSelStickerModel()
        } ?: return false
        dispatch(DeleteStickerAnimationAction(targetModel.uuid, type, isApplyToAllCaption()))
        return true
    }

    private fun handleApplyAnimation(d: AnimResData): Boolean {
        val path: String? = d.savePath
        // Either a missing selection or a missing path returns false, so no change is reported and
        // no preview runs.
        val targetModel: StickerModel = select { it.getCurSelStickerModel() } ?: return false
        if (path == null) {
            return false
        }
        // The category id alone decides whether the animation is stored as ENTER, LOOP or EXIT.
        val positionType: AnimationPositionType = AnimCategoryProvider.getPositionType(d.categoryId)
        dispatch(
            AddOrReplaceStickerAnimationAction(
                targetModel.uuid,
                d.materialId,
                d.categoryId,
                path,
                getAnimationDuration(positionType),
                positionType,
                isApplyToAllCaption()
            )
        )
        return true
    }

    /**
     * The slider value is sent as the new duration for that position. The preview then replays the
     * clip of that type, if one exists.
     */
    private fun updateStickerAnimation(type: AnimationPositionType, duration: Long) {
        val targetModel = select {
            it.getCurSelStickerModel()
        } ?: return
        dispatch(UpdateStickerAnimationAction(targetModel.uuid, duration, type, isApplyToAllCaption()))
        // The material id is read from the model before the update; the preview replays that animation.
        seekToTrackStartAndPlay(targetModel.getAnimationMaterialId(type))
    }

    /**
     * Clips are matched by material id in the order loop, enter, exit, and the first match wins. A
     * loop match plays the whole sticker. An enter match plays from the sticker start for the clip
     * length. An exit match plays the last clip-length span: for a start of 2000000, a duration of
     * 5000000 and an exit of 1000000, playback runs from 6000000 for 1000000. With no match or a
     * null id, nothing plays.
     */
    private fun seekToTrackStartAndPlay(materialId: String?) {
        if (released) {
            return
        }
        select {
            it.getCurSelStickerModel()
        }?.let { targetModel ->
            targetModel.animation?.let { animationData ->
                animationData.loopClip?.let { clip ->
                    if (clip.materialId == materialId) clip else null
                }?.let {
                    dispatchStartAndPlayAction(targetModel.startTime, targetModel.duration)
                    return
                }

                animationData.enterClip?.let { clip ->
                    if (clip.materialId == materialId) clip else null
                }?.let {
                    dispatchStartAndPlayAction(targetModel.startTime, it.duration)
                    return
                }

                animationData.exitClip?.let { clip ->
                    if (clip.materialId == materialId) clip else null
                }?.let {
                    val startTime = targetModel.startTime + targetModel.duration - it.duration
                    dispatchStartAndPlayAction(startTime, it.duration)
                }
            }
        }
    }

    private fun dispatchStartAndPlayAction(startTime: Long, duration: Long) {
        // For example, start 2000000 and duration 1000000 give TimeRange(2000000, 999000), and the
        // task is queued for position 2033333.
        val timeRange = TimeRange(startTime, duration - 1000) // range ends 1000 before the given duration
        // The player is paused first. The time range and status change are dispatched only once the
        // player has sought to startTime + 33333.
        dispatch(ChangePlayerStatusAction(false))
        playerRepo.addTask(
            PlayerProgressRepository.ProgressTask(
                startTime + 33333L
            ) {
                // The released check stops a task queued before onDestroy from setting a range or
                // restarting playback afterwards.
                if (!released) {
                    dispatch(ChangePlayerTimeRangeAction(timeRange))
                    // Dispatches status true only after the range is in place, reversing the pause
                    // dispatched above.
                    showLoading()
                }
            }
        )
    }

    /**
     * With editAnim true, the start and duration come from the timeline item that is selected
     * among the media clips. A null selected id is passed as an empty string. With editAnim false,
     * the range is simply cleared.
     */
    fun changePlayerTimeRange(editAnim: Boolean) {
        if (editAnim) {
            val id = select { it.timeLineState.selectedItem?.id }
            val pair = select { it.mediaModel.mediaClips }.findTimeRange(
                select { it.timeLineState.totalTimeline },
                id ?: ""
            )
            dispatchStartAndPlayAction(pair.first, pair.second)
        } else {
            dispatch(ChangePlayerTimeRangeAction(null))
        }
    }

    /**
     * Once the selection becomes null, the same navigation action as the OK button is dispatched;
     * non-null updates are ignored.
     */
    fun subscribeAction(lifecycleOwner: LifecycleOwner) {
        selectLive {
            it.getCurSelStickerModel()
        }.observe(lifecycleOwner) { stickerModel ->
            if (stickerModel == null) {
                openPanel()
            }
        }
    }

    interface Listener {
        fun onChanged()
    }

    companion object
}
