/*
 * Turns a touch on the edit preview into a selected view id for the current edit scene, and passes
 * media-model and scene changes on to a scene controller and a list of render listeners. The
 * finder installed in init gets the hit targets at (x, y). It then picks a sticker uuid, a PiP
 * clip uuid or the main view id, and dispatches store actions for the editing layer index or the
 * timeline selection along the way. Clip hit tests need two checks to pass: an inverse-rotated,
 * inverse-scaled rectangle test against a clip transform, and a bounds test against the canvas
 * render size. attach and detach start and stop the scene controller's observer.
 */
package com.tencent.videocut.module.edit.main.uimanager

import android.graphics.Matrix
import android.graphics.RectF
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.border.EditViewContext.EditScene
import com.tencent.videocut.base.edit.uimanager.BaseUIManager
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MediaModel
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.main.menubar.menu.MainMenuItemType
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator as createSelectItemCreator
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import com.tencent.videocut.reduxcore.Store
import app.edit.sticker.EditUiListener
import app.edit.action2.UpdateEditingLayerIndex
import app.edit.scene.mapping.BackgroundClipRender
import app.edit.scene.mapping.MediaClipMaskRender
import app.edit.scene.mapping.PipMaskRender
import app.edit.scene.mapping.PipUIRender
import app.edit.scene.mapping.SceneRenderController
import app.edit.scene.mapping.StickerRender
import app.edit.state.EditState
import app.edit.action3.TimelineItem
import app.edit.pip.PipEditHelper
import app.timeline.model.ClipModel
import app.clip.convert.getUuid
import app.clip.convert.toEditViewTransform
import app.cut.rect.mapPoint
import app.render.transform.EditViewTransform
import app.thread.MainThreadDispatcher

class EditUIManager(
    private val viewContext: EditViewContext,
    private val store: Store<EditState>,
) : BaseUIManager<EditState>(viewContext) {

    /**
     * Last model passed on to listeners; updateMediaModel compares against it to skip models that
     * are equal.
     */
    private var mediaModel: MediaModel = MediaModel()
    private var sceneController: SceneRenderController = SceneRenderController(viewContext, store)
    /**
     * Listeners are notified in this order on every media change and scene change.
     */
    private val editListeners = mutableListOf<EditUiListener>(
        StickerRender(viewContext, store),
        BackgroundClipRender(viewContext, store),
        PipUIRender(viewContext, store),
        MediaClipMaskRender(viewContext, store),
        PipMaskRender(viewContext, store)
    )

    init {
        // Every path returns a view id, and "invalidViewId" means nothing was selected.
        setViewIdFinder { x, y ->
            val list = hitTargetsFinder(x, y)

            // With no hit targets, only the multimedia scene can still select something: the main
            // view, when the point lies inside the current view transform.
            if (list.isEmpty()) {
                when (viewContext.editScene) {
                    EditScene.MULTIMEDIA -> {
                        if (isPointInClip(x, y, viewContext.transform ?: EditViewTransform())
                            && isClipSelectable(list)
                        ) {
                            return@setViewIdFinder viewContext.viewId
                        }
                    }

                    // A tap on empty space in the sticker scene clears the editing layer by
                    // dispatching index -1.
                    EditScene.STICKER -> {
                        store.dispatch(
                            UpdateEditingLayerIndex(-1)
                        )
                    }

                    else -> {}
                }
                "invalidViewId"
            } else {
                when (viewContext.editScene) {
                    EditScene.STICKER -> {
                        // findLast picks the last StickerModel in the hit list. Its layerIndex is
                        // dispatched before its uuid becomes the result.
                        var hitViewId = list.findLast { it is StickerModel }?.let {
                            //设置设置uuid和index
                            (it as? StickerModel)?.apply {
                                store.dispatch(
                                    UpdateEditingLayerIndex(layerIndex)
                                )
                            }?.uuid
                        }

                        // The hits contained no sticker, so the editing layer is cleared the same
                        // way as for an empty hit list.
                        if (hitViewId == null) {
                            store.dispatch(
                                UpdateEditingLayerIndex(-1)
                            )
                        }

                        hitViewId ?: "invalidViewId"
                    }

                    EditScene.PIP -> {
                        findPipViewId(list, x, y)
                    }

                    EditScene.MULTIMEDIA -> {
                        findMultimediaViewId(list, x, y)
                    }

                    else -> "invalidViewId"
                }

            }
        }
    }

    override fun attach() {
        sceneController.attachObserver()
    }

    override fun detach() {
        sceneController.detachObserver()
    }

    /**
     * Listeners get the new model before the cached field changes. The scene controller is told
     * last.
     */
    override fun updateMediaModel(newModel: MediaModel) {
        if (newModel == mediaModel) {
            return
        }

        editListeners.forEach {
            it.onMediaChanged(newModel)
        }
        mediaModel = newModel
        sceneController.onModelChanged(newModel)
    }

    override fun selectView(id: String) {
        sceneController.selectItem(id)
    }

    /**
     * A clip counts as selectable only if a hit clip is found. If the selected timeline item has
     * type 1, the clip's uuid must also match that item's id.
     */
    private fun isClipSelectable(hitTargets: List<Any>): Boolean {
        val hitClip = findHitTarget(hitTargets) ?: return false
        val selectedtimeline = store.state.timeLineState.selectedItem
        return if (selectedtimeline != null && selectedtimeline.type == 1) {
            hitClip.uuid == selectedtimeline.id
        } else {
            true
        }
    }

    /**
     * A null scene is logged and ignored. Otherwise the controller switches scene first, then each
     * listener is told.
     */
    override fun setUIScene(uiScene: EditUIScene?) {
        if (uiScene == null) {
            Logger.error(TAG, "EditUIScene == NULL!!! check scene you should define it in map ")
            return
        }
        sceneController.setScene(uiScene)
        editListeners.forEach {
            it.onSceneChanged(uiScene)
        }
    }

    /**
     * Both checks must pass. The rotated test scales x and y by the view/canvas width ratio, while
     * the background test uses x and y unscaled against the canvas size.
     */
    private fun isPointInClip(x: Float, y: Float, transform: EditViewTransform): Boolean {
        val isPointInRotatedClip = isPointInRotatedClip(x, y, transform)
        val isPointInBackground = isPointInBackground(x, y)
        return isPointInRotatedClip && isPointInBackground
    }

    /**
     * Returns a default transform when no clip has this resource uuid, when the view or canvas
     * width is zero, or when conversion yields null.
     */
    fun findClipByResourceUuid(resourceUuid: String): EditViewTransform {
        //找出背景clip transform
        val mediaClip = store.state.mediaModel.mediaClips.firstOrNull{
            it.resource?.uuid == resourceUuid}
        val defaultTransform = EditViewTransform()
        if(mediaClip == null) {
            // 如果媒体片段不存在，返回一个默认的 EditViewTransform 实例
            return defaultTransform
        }

        // Resolves the keyframe time for this resource, type 1, at the current player progress.
        val currentTimeUs = KeyFrameOpsRule.getKeyFrameTime(
            store.state,
            resourceUuid,
            1,
            getPlayerProgressTime()
        )
        val canvasSize = store.state.mediaModel.backgroundModel?.renderSize ?: SizeF()
        if (viewSize.width == 0f || canvasSize.width == 0f) {
            return defaultTransform
        }
        val transform = mediaClip.toEditViewTransform(canvasSize, currentTimeUs) ?: return defaultTransform

        // Both dimensions use the width ratio, so aspect ratio is kept. Example: canvas 1080 wide
        // and view 540 wide give a scale of 0.5, so 1080x1920 becomes 540x960.
        val widthScale = viewSize.width / canvasSize.width
        transform.size = Size((transform.size.width * widthScale).toInt(), (transform.size.height * widthScale).toInt())
        // Maps normalized -1..1 to view pixels, with position as the top-left corner. With
        // normalizedX 0, view width 540 and clip width 540: (1*540 - 540)/2 = 0.
        transform.position.x = ((transform.normalizedX + 1) * viewSize.width - transform.size.width) / 2
        // Y is flipped, so a positive normalizedY moves the clip up. With normalizedY 0, view
        // height 960 and clip height 960, y is 0.
        transform.position.y =   ((1 - transform.normalizedY) * viewSize.height - transform.size.height) / 2

        return transform
    }

    fun seekTo(time: Long) {
        sceneController.updateCurrentScene(time)
    }

    /**
     * Without PIP on the menu stack, this matches the empty-hit multimedia path: the main view id
     * if the point lies in the view transform.
     */
    private fun findMultimediaViewId(hitTargets: List<Any>, x: Float, y: Float): String {
        val isPip: Boolean = store.state.menuState.menuStack
            .firstOrNull { item -> item.first == MainMenuItemType.PIP } != null
        val invalidViewId = "invalidViewId"

        if (!isPip) {
            return if (isPointInClip(x, y, viewContext.transform ?: EditViewTransform())
                && isClipSelectable(hitTargets)
            ) {
                viewContext.viewId
            } else {
                invalidViewId
            }
        }

        // A merge candidate wins. It is selected on the timeline as type 7 with extra 1, and its
        // uuid is returned.
        val mergeCandidate = PipEditHelper.pickMergeCandidate(hitTargets)
        return if (mergeCandidate != null) {
            val uuid = mergeCandidate.getUuid()
            val selectItem = TimelineItem(uuid, 7, extra = 1)
            store.dispatch(createSelectItemCreator(selectItem))
            uuid
        } else {
            // Tests the point against the hit clip's own transform, built from its resource uuid,
            // not the view context transform.
            val hitTarget = findHitTarget(hitTargets) ?: return invalidViewId
            if (isPointInClip(x, y, findClipByResourceUuid(hitTarget.uuid))
                && isClipSelectable(hitTargets)
            ) {
                hitTarget.uuid
            } else {
                invalidViewId
            }
        }
    }

    /**
     * Delegates to BackgroundClipRender.buildTimeline with the current progress and the video
     * track list.
     */
    private fun findHitTarget(hitTargets: List<Any>): ClipModel? {
        val hitClip = BackgroundClipRender.buildTimeline(
            hitTargets,
            getPlayerProgressTime(), store.state.timeLineState.videoTrackData.videoTrackModelList, false
        )
        return hitClip
    }

    /**
     * Undoes rotation and scale about the rectangle's center, then tests the mapped point against
     * the unrotated rectangle. A matrix that cannot be inverted, for example a zero scale, counts
     * as a miss.
     */
    private fun isPointInRotatedClip(x: Float, y: Float, transform: EditViewTransform): Boolean {
        val mediaModel = store.state.mediaModel
        val mainTrackClip = mediaModel.backgroundModel ?: return false
        val canvasSize = mainTrackClip.renderSize ?: return false
        if (viewSize.width == 0f || canvasSize.width == 0f) return false
        val widthScale = viewSize.width / canvasSize.width
        val transformedX = x * widthScale
        val transformedY = y * widthScale
        val rectF = RectF(
            transform.position.x,
            transform.position.y,
            transform.position.x + transform.size.width,
            transform.position.y + transform.size.height
        )
        val cx = rectF.centerX()
        val cy = rectF.centerY()
        val matrix = Matrix().apply {
            postRotate(transform.rotation, cx, cy)
            postScale(transform.scaleX, transform.scaleY, cx, cy)
        }
        val inverseMatrix = Matrix()
        if (!matrix.invert(inverseMatrix)) return false   // 不可逆，直接判不在
        val mapped = inverseMatrix.mapPoint(transformedX, transformedY)
        return rectF.contains(mapped.first, mapped.second)
    }

    /**
     * The canvas rectangle starts at the origin, so the point is in canvas coordinates.
     */
    private fun isPointInBackground(x: Float, y: Float): Boolean {
        val canvasSize = store.state.mediaModel.backgroundModel?.renderSize ?: return false
        val rectBg = RectF(0f, 0f, canvasSize.width, canvasSize.height)
        return rectBg.contains(x, y)
    }

    /**
     * Only a merge candidate yields a real id here, and it is returned without any dispatch. A hit
     * clip never becomes the return value.
     */
    private fun findPipViewId(hitTargets: List<Any>, x: Float, y: Float): String {
        val mergeCandidate = PipEditHelper.pickMergeCandidate(hitTargets)
        var uuid: String? = mergeCandidate?.getUuid()
        if (uuid != null) {
            return uuid
        }
        val hitTarget = findHitTarget(hitTargets)
        if (hitTarget != null) {
            if (isPointInClip(x, y, findClipByResourceUuid(hitTarget.uuid))
                && isClipSelectable(hitTargets)
            ) {
                //在主线程执行
                val selectItem = TimelineItem(hitTarget.uuid, 1, extra = 1)
                // The selection is posted to the main thread. The finder has already returned
                // "invalidViewId" when it runs.
                MainThreadDispatcher.postToMainThread(Runnable {
                    store.dispatch(createSelectItemCreator(selectItem))
                })
            }
            uuid = "invalidViewId"
        }
        return uuid ?: "invalidViewId"
    }

    companion object {
        /**
         * Tag for Logger output from this class.
         */
        private const val TAG = "EditUIManager"
    }
}
