/*
 * Keeps the edit view's overlay items in step with the picture-in-picture list of a MediaModel,
 * keyed by each pip's uuid. It overrides the AbsListUIRender hooks: buildItems supplies the list,
 * isSameItem decides whether a pip changed, and addItem, removeItem and applyUpdate apply changes
 * to EditViewContext. Transforms come from the pip's media clip, read against the background
 * render size in the store's current state and a keyframe time taken from player progress.
 * applyUpdate does nothing unless the scene is PIP.
 */
package app.edit.scene.mapping

import app.clip.convert.getUuid
import app.clip.convert.toEditViewTransform
import app.clip.convert.toKeyFrameTime
import app.edit.state.EditState
import app.render.transform.EditViewTransform
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.AbsListUIRender
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import com.tencent.videocut.reduxcore.Store

class PipUIRender(
    val editViewContext: EditViewContext,
    val store: Store<EditState>,
) : AbsListUIRender<PipModel>() {

    companion object {

        /**
         * Also used by SceneRenderController to choose the pip branch when refreshing the selected
         * transform.
         */
        fun isPipScene(scene: EditUIScene): Boolean {
            return scene == EditUIScene.PIP
        }
    }

    /**
     * >>> 获取画中画模型列表.
     */
    override fun buildItems(model: MediaModel) = model.pips

    /**
     * >>> 删除画中画项
     */
    override fun removeItem(model: PipModel) {
        // Uses the same uuid key as getContentKey and addItem, so it removes the item that addItem
        // created for this pip.
        editViewContext.removeItem(model.getUuid())
    }

    /**
     * >>> 新增画中画项
     */
    override fun addItem(model: PipModel) {
        val mediaClip = model.mediaClip

        // Falls back to a default EditViewTransform when the pip has no media clip or the
        // conversion returns null, so an item is still added for every pip.
        val transform = mediaClip?.let {
            val editTransform = mediaClip.toEditViewTransform(
                store.getState().mediaModel.backgroundModel?.renderSize,
                model.toKeyFrameTime(getPlayerProgressTime())
            )
            editTransform
                ?: EditViewTransform()
        } ?: EditViewTransform()
        editViewContext.addItem(model.getUuid(), transform, false)
    }

    /**
     * >>> 获取画中画项的键
     */
    override fun getContentKey(model: PipModel): String = model.getUuid()

    /**
     * >>> 应用更新
     */
    override fun applyUpdate(newModel: PipModel, oldModel: PipModel) {
        // Outside the PIP scene, model changes are ignored here and the view item keeps its last
        // transform.
        scene.takeIf { isPipScene(it) }?.run {
            val controlPointId = store.getState().toolState.keyFrameState.selectedKeyFrameId
            // The found transform is only tested for null; a selected id with no matching frame in
            // this pip still yields the player-based keyframe time below.
            val selectedTransform = controlPointId?.let { id ->
                newModel.mediaClip?.keyFrame?.frames?.find { it.uuid == id }?.transform
            }
            // 选中的关键帧存在时不传入时间
            val time = if (selectedTransform != null) null else newModel.toKeyFrameTime(getPlayerProgressTime())

            // A missing media clip or a null conversion returns without touching the view item.
            val mediaClip = newModel.mediaClip ?: return
            val transform = mediaClip.toEditViewTransform(
                store.getState().mediaModel.backgroundModel?.renderSize, time
            ) ?: return
            editViewContext.updateItem(newModel.getUuid(), transform)
        }
    }

    override fun isSameItem(
        newModel: PipModel, oldModel: PipModel
    ): Boolean {
        // Reports a change at the first difference among transform, resource size and crop rect,
        // and otherwise compares keyframes; other PipModel fields, such as timing, are not
        // compared.
        return when {
            // Check transform
            newModel.mediaClip?.transform != oldModel.mediaClip?.transform -> false

            // Check width/height
            newModel.mediaClip?.resource?.size != oldModel.mediaClip?.resource?.size -> false

            // Check crop rect
            newModel.mediaClip?.cropInfo?.realClipRect != oldModel.mediaClip?.cropInfo?.realClipRect -> false

            else -> newModel.mediaClip?.keyFrame == oldModel.mediaClip?.keyFrame
        }
    }
}
