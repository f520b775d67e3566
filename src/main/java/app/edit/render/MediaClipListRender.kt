/*
 * Keeps the edit view's clip items in step with the clip list of the media model. The base list
 * render diffs `model.mediaClips` by resource id, calling `addItem` for new clips, `removeItem`
 * for gone ones and `applyUpdate` when `isSameContent` reports a change. Every transform is read
 * from the shared store state at the preview progress time, mapped to the clip's keyframe time,
 * against the background render size.
 */
package app.edit.render

import app.clip.convert.getResId
import app.clip.convert.toEditViewTransform
import app.edit.clip.ClipTimeMapper
import app.edit.clip2.ClipActions
import app.editor.state.TemplateEditState
import app.render.transform.EditViewTransform
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.AbsListUIRender
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.reduxcore.Store

class MediaClipListRender(
    private val editContext: EditViewContext,
    private val store: Store<TemplateEditState>
) : AbsListUIRender<MediaClip>() {
    override fun buildItems(model: MediaModel) = model.mediaClips

    override fun getContentKey(model: MediaClip) = model.getResId()

    override fun isSameContent(newModel: MediaClip, oldModel: MediaClip): Boolean {
        // Only transform and resource size are compared, so changes to any other clip field never
        // reach `applyUpdate`; two null resources count as equal size.
        if (newModel.transform == oldModel.transform && newModel.resource?.size == oldModel.resource?.size) {
            return true
        }
        return false
    }

    override fun addItem(model: MediaClip) {
        val progressTime = ClipTimeMapper.mapTimeToKeyFrame(ClipActions.getPreviewProgressTime(), model, store.state)
        val editViewTransform =
            model.toEditViewTransform(store.state.mediaModel.backgroundModel?.renderSize, progressTime) ?: EditViewTransform()
        editContext.addItem(model.getResId(), editViewTransform, false)
    }

    override fun removeItem(model: MediaClip) {
        editContext.removeItem(model.getResId())
    }

    override fun applyUpdate(newModel: MediaClip, oldModel: MediaClip) {
        // Outside the multimedia and background scenes, content changes do not touch the
        // selection.
        if (isMultimediaOrBackground(scene)) {
            val progressTime = ClipTimeMapper.mapTimeToKeyFrame(ClipActions.getPreviewProgressTime(), newModel, store.state)
            val editViewTransform =
                newModel.toEditViewTransform(store.state.mediaModel.backgroundModel?.renderSize, progressTime) ?: return
            editContext.setSelectedTransform(editViewTransform)
        }
    }

    override fun detectMoves(): Boolean = false


    companion object {
        fun isMultimediaOrBackground(scene: EditUIScene) = when (scene) {
            EditUIScene.MULTIMEDIA -> true
            EditUIScene.BACKGROUND -> true
            else -> false
        }
    }
}
