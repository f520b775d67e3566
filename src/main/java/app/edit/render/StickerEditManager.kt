/*
 * Turns gestures from the edit view's border, arriving through `EditViewListener`, into store
 * actions, and pushes transforms derived from the store back into the `EditViewContext`. What each
 * callback does depends on the context's current edit scene. The sticker and undeletable-sticker
 * scenes dispatch move, text-click and unselect actions, while the template scene selects a media
 * clip or pip transform. `initialTransform` holds the padded sticker transform captured by `show`
 * or the first `updateStickerTransform`, so `commitTransform` can send the gesture's offset from
 * it. `lastScene`, written by `rename` after `onSceneChanged`, lets `onSceneChanged` detect that a
 * sticker scene was left.
 */
package app.edit.render

import android.view.View
import app.clip.convert.buildTransform
import app.clip.convert.fitTransform
import app.clip.convert.toEditViewTransform
import app.clip.convert.toKeyFrameTime
import app.clip.convert.withPadding
import app.edit.action.ClearAction
import app.edit.action.DeleteStickerAction
import app.edit.action.DeltaTransform
import app.edit.action.StickerMoveEndAction
import app.edit.action.TextStickerClickAction
import app.edit.action.UnselectStickerClickAction
import app.edit.action2.MovingStickerAction
import app.edit.clip.ClipTimeMapper
import app.edit.clip2.ClipActions
import app.editor.state.TemplateEditState
import app.render.transform.EditViewTransform
import app.report7.ReportListener
import app.template.edit.textmap.caption.TextEditReporter
import app.thread.MainThreadDispatcher
import app.util.DensityUtils
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.border.UndeletableStickerBorderView
import com.tencent.videocut.reduxcore.Store
import lib.shared.editor.ui.edit.listener.EditViewListener

class StickerEditManager(private val store: Store<TemplateEditState>, private val editViewContext: EditViewContext) : EditViewListener {

    /**
     * Baseline for `commitTransform` deltas; set by `show` or, when null, by
     * `updateStickerTransform`, and reset by `clear`.
     */
    private var initialTransform: EditViewTransform? = null
    /**
     * Ensures the reporter is registered at most once per manager, even if `borderView` is
     * replaced later.
     */
    private var listenerAdded = false
    /**
     * Scene current at the end of the previous `rename`; it must still hold the old scene while
     * `onSceneChanged` runs.
     */
    private var lastScene = EditViewContext.EditScene.NULL
    /** The border view drawn for the selected sticker; set by the page that shows it. */
    var borderView: View? = null
    /**
     * Yields "" when the id is null, matches no sticker, or the sticker's material id is null.
     */
    private fun getMaterialId(id: String?) = store.state.mediaModel.stickers.firstOrNull { it.uuid == id }?.materialId ?: ""

    fun attachParamListener() {
        // Only an undeletable border gets the reporter; a null or other border is skipped and can
        // still be attached on a later scene change.
        when (val border = borderView) {
            is UndeletableStickerBorderView -> {
                if (!listenerAdded) {
                    listenerAdded = true
                    TextEditReporter.reportTextBox(border, object : ReportListener {
                        override fun getParam(): Map<String, Any> = mapOf(
                            "action_id" to "1000001",
                            "mode_id" to store.state.templateModel.materialId,
                            "text_mode_id" to getMaterialId(store.state.stickerState.activeId)
                        )
                    })
                }
            }
        }
    }

    /**
     * Null is stored as "", which `clearViewIdIfNeeded` treats as blank.
     */
    fun setViewId(viewId: String?) {
        this.viewId = viewId ?: ""
    }

    private var viewId: String = ""

    override fun rename(uuid: String) {
        updateBorderVisibility(uuid)
        // `onSceneChanged` runs before `lastScene` is updated so it can compare the previous scene
        // with the current one.
        onSceneChanged(uuid, getScene())
        lastScene = getScene()
    }

    override fun deselect(uuid: String) {
        // In both sticker scenes a deselect unselects only when no usable view id is held; other
        // scenes ignore it.
        when (getScene()) {
            EditViewContext.EditScene.UNDELETABLE_STICKER -> {
                clearViewIdIfNeeded()
            }
            EditViewContext.EditScene.STICKER -> {
                clearViewIdIfNeeded()
            }
            else -> {
            }
        }
    }

    private fun clearViewIdIfNeeded() {
        // Both a blank id and the literal "invalidViewId" count as having no view.
        if (viewId.isBlank() || viewId == "invalidViewId") {
            store.dispatch(UnselectStickerClickAction())
        }
    }


    override fun select(uuid: String) {
    }


    fun updateBorderVisibility(uuid: String) {
        val sticker = store.state.mediaModel.stickers.firstOrNull { it.uuid == uuid }
        if (sticker == null) {
            // The border is hidden whenever the id is not a sticker in the current media model.
            editViewContext.setVisible(false)
        } else {
            editViewContext.setVisible(true)
        }
    }

    fun getScene(): EditViewContext.EditScene {
        return editViewContext.editScene
    }

    override fun hide(uuid: String) {
        when (getScene()) {
            // Only the deletable sticker scene removes the sticker; in the undeletable scene, hide
            // does nothing.
            EditViewContext.EditScene.STICKER -> {
                // An id that is not in the model returns early, so no delete is dispatched for it.
                val sticker = store.state.mediaModel.stickers.firstOrNull { it.uuid == uuid } ?: return
                store.dispatch(DeleteStickerAction(uuid))
            }
            else -> {
            }
        }
    }

    override fun show(uuid: String) {
        val sticker = store.state.mediaModel.stickers.firstOrNull { it.uuid == uuid }
        sticker?.let {
            // Built the same way as in `updateStickerTransform`, but this always overwrites the
            // baseline.
            val editViewTransform = sticker.fitTransform(sticker.buildTransform(ClipActions.getPreviewProgressTime()))
                .withPadding(padding)
            this.initialTransform = editViewTransform
        }
    }

    override fun clear() {
        // Dropping the baseline lets the next `updateStickerTransform` capture a fresh one.
        initialTransform = null
        store.dispatch(ClearAction())
    }

    override fun commitTransform(uuid: String, editViewTransform: EditViewTransform) {
        when (getScene()) {
            EditViewContext.EditScene.UNDELETABLE_STICKER -> {
                val initial = initialTransform
                // Offset of the committed transform from the baseline; for example, a baseline
                // centre of (100, 200) at rotation 0 and a commit at (130, 180) at rotation 15
                // give `DeltaTransform(30, -20, 15)`. Scale is not part of the delta, and a null
                // baseline sends a null delta.
                val delta = initial?.let {
                    val dx = editViewTransform.centerX - it.centerX
                    val dy = editViewTransform.centerY - it.centerY
                    val dr = editViewTransform.rotation - it.rotation
                    return@let DeltaTransform(dx, dy, dr)
                }
                store.dispatch(StickerMoveEndAction(uuid, false, ClipActions.getPreviewProgressTime(), delta))
            }
            EditViewContext.EditScene.STICKER -> {
                val initial = initialTransform
                val delta = initial?.let {
                    val dx = editViewTransform.centerX - it.centerX
                    val dy = editViewTransform.centerY - it.centerY
                    val dr = editViewTransform.rotation - it.rotation
                    return@let DeltaTransform(dx, dy, dr)
                }
                store.dispatch(StickerMoveEndAction(uuid, false, ClipActions.getPreviewProgressTime(), delta))
            }
            else -> {
            }
        }
    }

    /**
     * During the gesture the absolute centre, scale and rotation are dispatched, unlike the offset
     * sent on commit.
     */
    override fun setCurrentTransform(uuid: String, editViewTransform: EditViewTransform) {
        when (getScene()) {
            EditViewContext.EditScene.UNDELETABLE_STICKER -> {
                applyTransform(uuid, editViewTransform)
            }
            EditViewContext.EditScene.STICKER -> {
                applyTransform(uuid, editViewTransform)
            }
            else -> {
            }
        }
    }

    private fun applyTransform(uuid: String, editViewTransform: EditViewTransform) {
        store.dispatch(
            MovingStickerAction(
                stickerId = uuid,
                anchorX = editViewTransform.centerX,
                anchorY = editViewTransform.centerY,
                scale = editViewTransform.scale,
                rotation = editViewTransform.rotation
            )
        )
    }

    /** A tap on the selected sticker's text: the text input is wanted. */
    override fun setTransform(uuid: String) {
        // Other scenes return without dispatching.
        when (getScene()) {
            EditViewContext.EditScene.UNDELETABLE_STICKER -> {
                store.dispatch(TextStickerClickAction(uuid, true))
            }
            EditViewContext.EditScene.STICKER -> {
                store.dispatch(TextStickerClickAction(uuid, true))
            }
            else -> return
        }
    }

    fun updateStickerTransform(uuid: String) {
        // Ids that are not stickers are ignored.
        val sticker = store.state.mediaModel.stickers.firstOrNull { it.uuid == uuid } ?: return
        val progressTime = ClipActions.getPreviewProgressTime()
        val paddingTransform = sticker.fitTransform(sticker.buildTransform(progressTime))
            .withPadding(padding)
        // Only the first transform since the last `clear` becomes the baseline, so later scene
        // changes do not move it.
        if (initialTransform == null) {
            initialTransform = paddingTransform
        }
        editViewContext.setSelectedTransform(paddingTransform)
    }

    fun onSceneChanged(uuid: String, scene: EditViewContext.EditScene) {
        when (scene) {
            EditViewContext.EditScene.STICKER -> {
                updateStickerTransform(uuid)
                // The click action is dispatched on the compute pool, so it may reach the store
                // after this method returns and after the unselect check below.
                MainThreadDispatcher.executeOnComputePool(Runnable {
                    store.dispatch(TextStickerClickAction(uuid, null))
                })
            }
            EditViewContext.EditScene.UNDELETABLE_STICKER -> {
                updateStickerTransform(uuid)
                MainThreadDispatcher.executeOnComputePool(Runnable {
                    store.dispatch(TextStickerClickAction(uuid, null))
                })
            }
            EditViewContext.EditScene.TEMPLATE -> {

                val backgroundModel = store.state.mediaModel.backgroundModel
                val renderSize = backgroundModel?.renderSize

                // Template selection matches the clip by resource uuid and then checks pips; if
                // both match, the pip transform is set last and stays selected.
                val clip = store.state.mediaModel.mediaClips.firstOrNull { it.resource?.uuid == uuid }
                if (clip != null) {
                    val editViewTransform = clip.toEditViewTransform(
                        renderSize,
                        ClipTimeMapper.mapTimeToKeyFrame(ClipActions.getPreviewProgressTime(), clip, store.state)
                    )
                    if (editViewTransform != null) {
                        editViewContext.setSelectedTransform(editViewTransform)
                    }
                }

                val pip = store.state.mediaModel.pips.firstOrNull { it.mediaClip?.resource?.uuid == uuid }
                if (pip != null) {
                    val mediaClip = pip.mediaClip
                    if (mediaClip != null) {
                        val editViewTransform = mediaClip.toEditViewTransform(
                            renderSize,
                            pip.toKeyFrameTime(ClipActions.getPreviewProgressTime())
                        )
                        if (editViewTransform != null) {
                            editViewContext.setSelectedTransform(editViewTransform)
                        }
                    }
                }

            }
            else -> {
            }
        }
        // Leaving a sticker scene clears the sticker selection
        if ((lastScene == EditViewContext.EditScene.UNDELETABLE_STICKER ||
                    lastScene == EditViewContext.EditScene.STICKER) &&
            (getScene() != EditViewContext.EditScene.UNDELETABLE_STICKER &&
                    getScene() != EditViewContext.EditScene.STICKER)
        ) {
            store.dispatch(UnselectStickerClickAction())
        }
        // Called on every scene change; `listenerAdded` keeps registration to one.
        attachParamListener()
    }

    companion object {
        /**
         * 4 dp converted to pixels; `StickerRender` pads with the same value, so both produce
         * identical selection boxes.
         */
        val padding = DensityUtils.dp2px(4.0f)
    }

}
