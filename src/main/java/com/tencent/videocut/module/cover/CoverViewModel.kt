/*
 * Backs a cover editor that keeps two variants of one media model, a video-frame cover and an
 * album-photo cover, in a map keyed by cover source type, and pushes them to a store through
 * actions. initViewContext must run before applyMediaModel, which stores the incoming model and
 * builds both variants. switchCoverType then moves between the variants, carrying edit-cover
 * stickers across, and confirmCover strips cover data and dispatches the final pair. Frame times
 * come from the repository's progress LiveData, caption sizes are measured from a render layer and
 * applied on the main thread, and album crops arrive through processActivityResult.
 */
package com.tencent.videocut.module.cover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.core.editor.arch.viewmodel.ActionDispatcher
import app.device.service.PrivacyInitializer as TavCutInitService
import app.config2.GlobalContext
import app.cut.param.CutResult as ClipInfo
import app.video.editor.base.edit.cut.CutTaskService
import app.edit.effect.StickerUtils as StickerLayoutHelper
import app.shared.editor.geometry.height
import app.shared.editor.geometry.width
import app.core.editor.module.cover.state.CoverOperatorState
import com.tencent.videocut.module.cover.state.action.ConfirmCoverAction
import com.tencent.videocut.module.cover.state.action.SwitchCoverTypeAction
import com.tencent.videocut.module.cover.state.action.UpdateClipAction
import com.tencent.videocut.module.cover.state.action.UpdateCoverModelsAction
import com.tencent.videocut.module.cover.state.action.UpdateStickerTextAction
import com.tencent.videocut.module.cover.state.action.ApplyTextSizesAction as UpdateStickerTextSizeAction
import com.tencent.videocut.module.cover.state.action.ApplyTextSizeMapAction as UpdateStickersAction
import g.i.y.cache.CacheService as StoragePathService
import com.tencent.videocut.utils.thread.ThreadUtils
import app.core.render.RenderHelper as PlatformConfig
import app.session.TavSession as EditSession
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.model.TextPlaceInfo
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.CoverSourceType
import com.tencent.videocut.model.MaterialType
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.Rect
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.community.TemplateConvertHelper
import com.tencent.videocut.module.cover.preview.PreviewProgressRepository
import com.tencent.videocut.module.cover.uimanager.CoverUIManager
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.render.ComposeRenderLayer
import com.tencent.videocut.utils.BitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The store is held through ActionDispatcher, so select reads state and dispatch sends actions;
 * session is exposed but never read here, and playerRepo supplies the progress and seekProgress
 * LiveData.
 */
class CoverViewModel constructor(
    val session: EditSession,
    store: Store<CoverOperatorState>,
    private val playerRepo: PreviewProgressRepository
) : ActionDispatcher<CoverOperatorState, Store<CoverOperatorState>>(store) {

    /**
     * Set only by initViewContext; because it is lateinit, reading it earlier throws, and that
     * includes reads through uiManager or applyMediaModel.
     */
    lateinit var viewContext: EditViewContext
        private set
    /**
     * Holds the model as it was when applyMediaModel ran. It is the baseline for isCoverModified
     * and the fallback wherever the map lacks a variant.
     */
    private var editingMediaModel: MediaModel = MediaModel()
    /**
     * Holds at most one model per cover source type. updateCoverModels fills both keys,
     * updateMediaModel and switchCoverType overwrite them, and clearCoverStickers strips them.
     */
    private val mediaModels = mutableMapOf<CoverSourceType, MediaModel>()
    private val _uiManager by lazy { CoverUIManager(this@CoverViewModel, viewContext, store) }
    /**
     * -1 means no limit, so isCoverResolutionTooLow returns false until applyMediaModel sets a
     * real value.
     */
    var minResolution = -1L
        private set

    /**
     * Clears progress on PreviewProgressRepository.instance rather than on the injected
     * playerRepo, then starts the asset install if it is missing.
     */
    init {
        initPlayer()
        installLightAssetIfNeeded()
    }

    fun initViewContext(context: Context) {
        viewContext = EditViewContext(context)
    }

    /**
     * Adds a fixed 60 to the truncated layer width. For example, a layerWidth of 120.7 gives 120 +
     * 60 = 180; calcTextHeight applies the same rule to height.
     */
    fun calcTextWidth(textPlaceInfo: TextPlaceInfo): Int {
        return textPlaceInfo.layerWidth.toInt() + 60
    }

    val mediaModel: MediaModel
        get() = store.getState().mediaModel

    fun getFirstAlbumClip(): MediaClip? {
        return mediaModels[CoverSourceType.FROM_ALBUM_PHOTO]?.mediaClips?.getOrNull(0)
    }

    /**
     * Reads progress, not seekProgress, and a null value reads as 0.
     */
    val seekTime: Long
        get() = playerRepo.progress.value?:0L

    fun getEditingMediaModel() = editingMediaModel

    val playerRepository get() = playerRepo

    fun getState(): CoverOperatorState {
        return store.getState()
    }

    val uiManager: CoverUIManager
        get() = _uiManager

    /**
     * True only when the album variant exists and has at least one clip, which updateCoverModels
     * gives it only for a non-blank photoPath.
     */
    fun hasAlbumPhoto(): Boolean {
        return !mediaModels[CoverSourceType.FROM_ALBUM_PHOTO]?.mediaClips.isNullOrEmpty()
    }

    /**
     * Splits editingMediaModel into the two variants. The frame variant moves the cover's stickers
     * into the main sticker list and empties them from coverInfo. The album variant is then
     * rebuilt from the frame variant, and both are stored before dispatch.
     */
    fun updateCoverModels() {
        val rawMediaModel = editingMediaModel
        // Main stickers come first, followed by the cover's stickers.
        val allStickers = rawMediaModel.stickers.toMutableList()
        allStickers.addAll(rawMediaModel.coverInfo?.stickers ?: emptyList())
        val photoModel = rawMediaModel.copy(
            stickers = allStickers,
            coverInfo = rawMediaModel.coverInfo?.copy(
                stickers = emptyList(),
                type = CoverSourceType.FROM_VIDEO_FRAME
            )
        )
        val photoPath = photoModel.coverInfo?.photoPath
        // The album model keeps only the base fields of the frame model, everything else is reset to defaults
        val videoModel = MediaModel(
            uuid = photoModel.uuid,
            name = photoModel.name,
            version = photoModel.version,
            createTime = photoModel.createTime,
            updateTime = photoModel.updateTime,
            duration = photoModel.duration,
            mediaClips = listOfNotNull(
                if (photoPath.isNullOrBlank()) null else createImageClip(photoPath, photoModel).run {
                    adaptClipToRenderSize(photoModel, this)
                }),
            stickers = photoModel.stickers.filter { it.isEditCover },
            backgroundModel = photoModel.backgroundModel,
            coverInfo = photoModel.coverInfo?.copy(timeAt = 0L, type = CoverSourceType.FROM_ALBUM_PHOTO)
        )
        mediaModels[CoverSourceType.FROM_VIDEO_FRAME] = photoModel
        mediaModels[CoverSourceType.FROM_ALBUM_PHOTO] = videoModel
        // The variant of the type being edited goes first. A null coverInfo falls to the else
        // branch, so the frame variant leads.
        if (editingMediaModel.coverInfo?.type == CoverSourceType.FROM_ALBUM_PHOTO) {
            dispatch(UpdateCoverModelsAction(videoModel, photoModel))
        } else {
            dispatch(UpdateCoverModelsAction(photoModel, videoModel))
        }
    }

    fun installLightAssetIfNeeded() {
        // The init call runs on the IO dispatcher inside viewModelScope, so it does not block the
        // constructor and is cancelled when the ViewModel is cleared.
        if (!PlatformConfig.isLightAssetInstalled()) {
            viewModelScope.launch(Dispatchers.IO) {
                Router.getService(TavCutInitService::class.java).initSuspend(GlobalContext.getContext())
            }
        }
    }

    /**
     * Compares the store's current cover with editingMediaModel's cover. The current timeAt comes
     * from seekProgress and the current stickers are the model's edit-cover stickers. Stickers,
     * type and renderSize count for both types, timeAt only for frame covers, and crop and
     * photoPath only for album covers. If both coverInfo values are null, every check is equal and
     * the result is false.
     */
    fun isCoverModified(): Boolean {
        val targetModel = select { it.mediaModel }
        val coverInfo = targetModel.coverInfo?.copy(
            timeAt = playerRepo.seekProgress.value?:0L,
            stickers = targetModel.stickers.filter { it.isEditCover }
        )
        val oldCover = editingMediaModel.coverInfo
        if (oldCover?.stickers != coverInfo?.stickers) return true
        if (oldCover?.type != coverInfo?.type) return true
        if (coverInfo?.type == CoverSourceType.FROM_VIDEO_FRAME) {
            if (oldCover?.timeAt != coverInfo.timeAt) return true
        }
        if (oldCover?.renderSize != coverInfo?.renderSize) return true
        if (coverInfo?.type == CoverSourceType.FROM_ALBUM_PHOTO) {
            if (oldCover?.cropInfo != coverInfo.cropInfo || oldCover?.photoPath != coverInfo.photoPath) return true
        }
        return false
    }

    fun isCoverResolutionTooLow(): Boolean {
        // For example, with minResolution 160000, an album crop of 300 by 400 gives 120000, which
        // is below the limit, so the result is true. Frame covers and a missing crop rect return
        // false.
        if (minResolution == -1L) return false
        if (select { it.coverState.coverType } == CoverSourceType.FROM_ALBUM_PHOTO) {
            val realClipRect = select { it.mediaModel }.coverInfo?.cropInfo?.realClipRect ?: return false
            if (realClipRect.width() * realClipRect.height() < minResolution) {
                return true
            }
        }
        return false
    }

    fun confirmCover() {
        // Clearing runs first, so the dispatched variants carry no cover stickers, photo path,
        // crop or frame time. A variant missing from the map falls back to editingMediaModel
        // unchanged.
        clearCoverStickers()
        val photoModel = mediaModels[CoverSourceType.FROM_VIDEO_FRAME] ?: editingMediaModel
        val videoModel = mediaModels[CoverSourceType.FROM_ALBUM_PHOTO] ?: editingMediaModel
        dispatch(ConfirmCoverAction(photoModel, videoModel))
        // postValue applies the 0 later on the main thread, not before this method returns.
        playerRepo.seekProgress.postValue(0L)
    }

    /**
     * 更新[MediaModel]数据
     */
    fun updateMediaModel(mediaModel : MediaModel){
        // A model whose coverInfo or type is null is ignored and leaves the map unchanged.
        mediaModel.coverInfo?.type?.let { type ->
            mediaModels[type] = mediaModel
        }
    }

    /**
     * The frame variant keeps its ordinary stickers, while the album variant loses all clips and
     * stickers. Both reset time, cover stickers, photo path and crop, and a variant not yet in the
     * map is skipped.
     */
    fun clearCoverStickers() {
        mediaModels[CoverSourceType.FROM_VIDEO_FRAME]?.let {
            mediaModels[CoverSourceType.FROM_VIDEO_FRAME] = it.copy(
                stickers = it.stickers.filterNot { sticker -> sticker.isEditCover },
                coverInfo = it.coverInfo?.copy(timeAt = 0L, stickers = emptyList(), photoPath = "", cropInfo = null)
            )
        }
        mediaModels[CoverSourceType.FROM_ALBUM_PHOTO]?.let {
            mediaModels[CoverSourceType.FROM_ALBUM_PHOTO] = it.copy(
                mediaClips = emptyList(),
                stickers = emptyList(),
                coverInfo = it.coverInfo?.copy(timeAt = 0L, stickers = emptyList(), photoPath = "", cropInfo = null)
            )
        }
    }

    fun initPlayer() {
        PreviewProgressRepository.instance.clearProgress()
    }

    fun applyMediaModel(mediaModel: MediaModel?, minResolution: Long) {
        // initViewContext must run first: viewContext is lateinit, and the lazy _uiManager
        // captures it on the first uiManager read. minResolution is set before
        // updateCoverModels runs. A null model is replaced by CutTaskService's default.
        viewContext.setVisible(true)
        this@CoverViewModel.minResolution = minResolution
        uiManager.setUIScene(EditUIScene.STICKER)
        this@CoverViewModel.editingMediaModel = mediaModel ?: Router.getService(CutTaskService::class.java).getDefaultMediaModel()
        // updateCoverModels reads editingMediaModel, so it must follow the assignment above.
        updateCoverModels()
    }

    fun switchCoverType(coverType: CoverSourceType) {
        val oldCoverType = select { it.coverState.coverType }
        // If the type is unchanged, the stored model is reused. If it changes, the target model's
        // edit-cover stickers are replaced by the old type's edit-cover stickers. If the target type has
        // no model yet, editingMediaModel is used as is.
        val targetMediaModel = if (oldCoverType == coverType) {
            mediaModels[coverType] ?: editingMediaModel
        } else {
            val newModel = mediaModels[coverType]
            val oldModel = mediaModels[oldCoverType]
            val oldModelEditCovers = oldModel?.stickers?.filter { it. isEditCover } ?: emptyList()
            // Drops any sticker whose uuid matches a carried-over edit-cover sticker, so no uuid
            // is added twice. For example, old covers {A} and new stickers {A, B}, both ordinary,
            // give {B, A}.
            val backgroundStickers = newModel?.stickers?.filter { !it.isEditCover && oldModelEditCovers.none { coverSticker -> coverSticker.uuid == it.uuid } } ?: emptyList()
            newModel?.copy(stickers = ArrayList<StickerModel>().apply {
                addAll(backgroundStickers)
                addAll(oldModelEditCovers)
            }) ?: editingMediaModel
        }

        // Stored under the model's own coverInfo type. That is coverType when the model came from
        // the map, but the editingMediaModel fallback lands under whatever type it carries.
        updateMediaModel(targetMediaModel)

        // Records the current seekProgress (0 if null) as the frame variant's timeAt; a frame
        // variant without coverInfo is left as is.
        val photoModel = mediaModels[CoverSourceType.FROM_VIDEO_FRAME]
        photoModel?.let {
            val coverInfo = photoModel.coverInfo ?: return@let
            val timeAt = playerRepo.seekProgress.value ?: 0L
            updateMediaModel(photoModel.copy(coverInfo = coverInfo.copy(timeAt = timeAt)))
        }

        // initModel is always the opposite type's variant, falling back to editingMediaModel.
        val initModel = if (coverType == CoverSourceType.FROM_ALBUM_PHOTO) {
            mediaModels[CoverSourceType.FROM_VIDEO_FRAME] ?: editingMediaModel
        } else {
            mediaModels[CoverSourceType.FROM_ALBUM_PHOTO] ?: editingMediaModel
        }
        dispatch(SwitchCoverTypeAction(coverType, targetMediaModel, initModel))
    }

    fun setSeekTime(time: Long){
        // LiveData setValue is allowed only on the main thread, so other threads post, and the
        // value lands after the main looper runs.
        if(ThreadUtils.isMainThread()){
            playerRepo.progress.value = time
        }else {
            playerRepo.progress.postValue(time)
        }
    }

    /**
     * Picks the refresh path. With no active sticker, every caption sticker is measured, and a
     * missing active sticker stops here. An active caption sticker while textEditing is true also
     * measures all stickers; any other active sticker is measured alone.
     */
    fun updateTextLayerSize(renderLayerHelper: ComposeRenderLayer) {
        val activeStickerId = select { it.textLayerState.activeStickerId } ?: return dispatchStickersTextLayerSize(null, store.getState().mediaModel, renderLayerHelper)
        val activeSticker = select { it.mediaModel.stickers.firstOrNull{sticker -> sticker.uuid == activeStickerId} } ?: return
        if(activeSticker.captionInfo != null && select{it.textLayerState.textEditing } == true) {
            dispatchStickersTextLayerSize(activeSticker, store.getState().mediaModel, renderLayerHelper)
        } else {
            dispatchStickerTextLayerSize(activeSticker, store.getState().mediaModel, renderLayerHelper, activeStickerId)
        }
    }

    /**
     * Measures every caption sticker in the store and collects changed sizes into one map,
     * dispatched once. The mediaModel argument only gates on the background render size. Stickers
     * without a caption or a text place info are skipped.
     */
    fun dispatchStickersTextLayerSize(activeSticker: StickerModel?, mediaModel: MediaModel, renderLayerHelper: ComposeRenderLayer) {
        val targetStickers = select { it.mediaModel.stickers }
        val targetStickerMap = mutableMapOf<String, List<Size>>()
        targetStickers.forEach { sticker ->
            if (sticker.captionInfo == null) return@forEach
            val stickerWidth = sticker.textItems.firstOrNull()?.layerSize?.width
            val stickerHeight = sticker.textItems.firstOrNull()?.layerSize?.height
            val backgroundSize = mediaModel.backgroundModel?.renderSize ?: return@forEach
            val info = renderLayerHelper.getTextPlaceInfos(sticker.uuid)?.firstOrNull() ?: return@forEach
            val newWidth = calcTextWidth(info)
            val newHeight = calcTextHeight(info)
            // Compares against the first text item's layer size, and a sticker without text items
            // has null sizes, so it always counts as changed. For example, a stored 180 by 80
            // against a measured layer of 130 by 20 gives 190 by 80, which is a change.
            if (stickerWidth != newWidth || stickerHeight != newHeight) {
                activeSticker?.let { ThreadUtils.runOnMainThread(StickerTextUpdateTask(it, newWidth, sticker, this@CoverViewModel)) }
                targetStickerMap[sticker.uuid] = listOf(Size(newWidth, newHeight))
            }
        }
        if (targetStickerMap.isNotEmpty()){
            dispatch(UpdateStickersAction(targetStickerMap))
        }
    }

    /**
     * Uses the same gates and measurement for one sticker, but applies the change through a
     * TextLayerSizeTask on the main thread instead of a batched dispatch.
     */
    fun dispatchStickerTextLayerSize(sticker: StickerModel, mediaModel: MediaModel, renderLayerHelper: ComposeRenderLayer, stickerID: String) {
        val stickerWidth = sticker.textItems.firstOrNull()?.layerSize?.width
        val stickerHeight = sticker.textItems.firstOrNull()?.layerSize?.height
        val backgroundSize = mediaModel.backgroundModel?.renderSize ?: return
        val info = renderLayerHelper.getTextPlaceInfos(stickerID)?.firstOrNull() ?: return
        val newWidth = calcTextWidth(info)
        val newHeight = calcTextHeight(info)
        if (stickerWidth != newWidth || stickerHeight != newHeight) {
            ThreadUtils.runOnMainThread(TextLayerSizeTask(newWidth, newHeight, this@CoverViewModel, stickerID, sticker))
        }
    }

    /**
     * Runs on the main thread. It rebuilds the sticker's text items at the new width, dispatching
     * them only when non-empty, and always dispatches the new size.
     */
    private inner class TextLayerSizeTask(
        private val width: Int,
        private val height: Int,
        private val viewModel: CoverViewModel,
        private val stickerId: String,
        private val stickerModel: StickerModel
    ) :  Runnable {
        override fun run() {
            val textItems = StickerLayoutHelper.composeBackground(stickerModel.materialId, stickerModel.bgConfig, width)
            if (textItems.isNotEmpty()) {
                viewModel.dispatch(UpdateStickerTextAction(stickerId, textItems))
            }
            viewModel.dispatch(UpdateStickerTextSizeAction(listOf(Size(width, height)),stickerId))
        }
    }

    /**
     * Sends only rebuilt text items, never a size; the size goes out in the batched map instead.
     */
    private inner class StickerTextUpdateTask(
        private val stickerModel: StickerModel,
        private val width: Int,
        private val sticker: StickerModel,
        private val viewModel: CoverViewModel
    ): Runnable {
        override fun run() {
            val textItems = StickerLayoutHelper.composeBackground(stickerModel.materialId, stickerModel.bgConfig, width)
            if (textItems.isNotEmpty()) {
                viewModel.dispatch(UpdateStickerTextAction(sticker.uuid, textItems))
            }
        }
    }

    fun calcTextHeight(textPlaceInfo: TextPlaceInfo): Int {
        return textPlaceInfo.layerHeight.toInt() + 60
    }

    /**
     * Handles an OK result for request code 255. The chosen image is cropped to the background
     * render size into a new timestamped PNG in the internal cache, and the clip is pointed at
     * that file and dispatched. Any other result, when no clip is set yet, switches back to the
     * video-frame cover.
     */
    fun processActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == 255) {
            if (intent != null) {
                intent.getParcelableExtra<Bundle>("result")?.let { bundle ->
                    val baseDir = Router.getService(StoragePathService::class.java).getInternalCachePath(
                        GlobalContext.getContext()
                    ) + "/image/" + System.currentTimeMillis() + ".png"
                    val oldClip = select { it.coverState.clip }
                    val newClip = bundle.getParcelable<MediaClip>("res")
                    // Without clip info the crop rect is an empty Rect.
                    val cropRect = bundle.getParcelable<ClipInfo>("clip_info")?.rectInfo?.realClipRect
                        ?: Rect()
                    // let is inline, so these returns leave the whole function, and seekProgress
                    // is not reset when render size, source path or cropping fails.
                    val renderSize = select { it.mediaModel.backgroundModel?.renderSize } ?: return
                    val srcPath = newClip?.resource?.orgRes?.path ?: return
                    BitmapUtil.cropImage(srcPath, android.graphics.Rect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom), baseDir, android.util.SizeF(renderSize.width, renderSize.height)) ?: return
                    // The clip's source is replaced with the cropped file, and its end time and
                    // duration are both set to 33333.
                    val changeNewClip = newClip.copy(
                        resource = newClip.resource?.copy(
                            orgRes = newClip.resource?.orgRes?.copy(
                                endTime = 33333L,
                                duration = 33333L,
                                path = baseDir
                            )
                        )
                    )
                    // A replacement keeps the old clip's resource uuid, or an empty string if it
                    // had none.
                    if (oldClip == null) {
                        dispatch(UpdateClipAction(changeNewClip))
                    } else {
                        val resourceId = oldClip.resource?.uuid ?: ""
                        dispatch(UpdateClipAction(changeNewClip.copy(resource = changeNewClip.resource?.copy(uuid = resourceId))))
                    }
                }
                // Reached only when the bundle is absent or the crop succeeded.
                playerRepo.seekProgress.postValue(0L)
            }
        }else {
            if (select { it.coverState.clip } == null) {
                switchCoverType(CoverSourceType.FROM_VIDEO_FRAME)
            }
        }
    }

    /**
     * Builds one image clip with a fresh random resource uuid, a range of 0 to 33333 over srcPath,
     * and the cover's crop info.
     */
    fun createImageClip(srcPath: String, mediaModel: MediaModel): MediaClip {
        val resourceId = UUID.randomUUID().toString()
        val orgRes = SelectRangeRes(srcPath, 0L, 33333L, 0L, 33333L, 0L, srcPath)
        val resourceModel = ResourceModel(
            uuid = resourceId,
            duration = 33333L,
            type = MediaType.IMAGE,
            orgRes = orgRes,
            materialType = MaterialType.LOCAL_ALBUM)
        return MediaClip(resource = resourceModel, cropInfo = mediaModel.coverInfo?.cropInfo)
    }

    fun adaptClipToRenderSize(mediaModel: MediaModel, imageClip: MediaClip): MediaClip {
        // renderSize here holds the coverInfo. The clip is returned unchanged when there is no
        // coverInfo, the photo path is blank, the background has no render size, or the two render
        // sizes already match. Otherwise it is cropped to the background size, keeping the
        // original if cropClip returns null.
        val renderSize = mediaModel.coverInfo ?: return imageClip
        val targetSize = mediaModel.backgroundModel?.renderSize
        return if (renderSize.photoPath.isNullOrBlank() || targetSize == null || renderSize.renderSize == targetSize) imageClip else TemplateConvertHelper.cropClip(imageClip, android.util.SizeF(targetSize.width, targetSize.height), true) ?: imageClip
    }
}
