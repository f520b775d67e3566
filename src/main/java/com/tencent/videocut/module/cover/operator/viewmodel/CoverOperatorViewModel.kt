/*
 * Runs the cover-capture screen: it reads media and cover state from a store, renders a cover
 * bitmap from the session's render model, and hands results back to the hosting activity.
 * exportToAlbum and clickComplete both use coverExportTimeOffset, so the saved image and the
 * recorded timeAt come from the same moment. The album picker is opened through the router with
 * request code 255. The screen ends either through finishWithResult with RESULT_OK and a new media
 * model, or through clickClose with RESULT_CANCELED.
 */
package com.tencent.videocut.module.cover.operator.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.CoverSourceType
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.cover.preview.PreviewProgressRepository
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.reduxcore.Store
import app.core.editor.arch.viewmodel.ActionDispatcher
import com.tencent.videocut.utils.ResourceUtil
import app.config2.AppContextHolder
import app.core.editor.base.helper.time.TimeRangeUtil
import app.core.editor.module.cover.CoverIdRes
import app.core.editor.module.cover.state.CoverOperatorState
import com.tencent.videocut.module.cover.state.action.MediaSource
import app.res4.PickersConfig as PickerConfig
import app.feedback.util.ToastUtil
import app.session.TavSession as EditSession
import app.core.render.RenderHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 封面编辑的VM，只用于截取封面部分的数据交互
 */
internal class CoverOperatorViewModel(
    val session: EditSession,
    store: Store<CoverOperatorState>,
    val playerRepo: PreviewProgressRepository
) : ActionDispatcher<CoverOperatorState, Store<CoverOperatorState>>(store) {

    fun exportToAlbum() {
        val renderSize = selectState { it.mediaModel }.backgroundModel?.renderSize
        // When there is no background model or render size, the export falls back to 720 by 1280.
        val width = renderSize?.width?.toInt() ?: 720
        val height = renderSize?.height?.toInt() ?: 1280
        // Rendering and the MediaStore insert run on the IO dispatcher, off the caller's thread.
        viewModelScope.launch(Dispatchers.IO) {
            val pagSyncDecoder = RenderHelper.createCoverProvider(
                renderModel = session.renderModel,
                size = Size(width, height)
            )
            // If no bitmap comes back, nothing is saved, but the provider is still released below.
            val proxyBitmap = pagSyncDecoder.getBitmap(coverExportTimeOffset)
            proxyBitmap?.apply {
                val imagePath = MediaStore.Images.Media.insertImage(
                    AppContextHolder.getAppContext().contentResolver,
                    this, "cover_export", "file"
                )
                // A null path means nothing was stored, so no success toast is shown.
                imagePath?.apply {
                    // The scan broadcast uses the string that insertImage returned, so the new
                    // image can be indexed for other apps.
                    broadcastMediaScan(this)
                    ToastUtil.showToast(AppContextHolder.getAppContext(), ResourceUtil.getString(CoverIdRes.cover_export_success))
                }
            }
            pagSyncDecoder.release()
        }
    }

    /**
     * The offset is in the same unit as session.durationUs. A null seek progress counts as 0. For
     * example, with a total of 10,000,000 and a seek that isAtEnd reports as the end, the result
     * is 10,000,000 - 33,000 = 9,967,000.
     */
    val coverExportTimeOffset: Long
        get() {
            // 从相册选择的封面偏移为 0
            return if (selectState { it.coverState }.coverType == CoverSourceType.FROM_ALBUM_PHOTO) {
                0L
            } else {
                val total = session.durationUs
                val offset: Long = playerRepo.seekProgress.value ?: 0L
                if (TimeRangeUtil.isAtEnd(offset, total)) {
                    (total - 1 * 33 * 1000).toLong() // 到达末尾时往前回退 33000
                } else {
                    offset
                }
            }
        }

    /**
     * 跳转相册选择封面
     */
    fun jumpToAlbumSelectCover(context: Context, uriLimitMiniResolution: Long) {
        // The picker is limited to a single selection.
        val config = PickerConfig(
            maxVideoNum = 1,
            minVideoNum = 1,
            maxImageNum = 1,
            selectNumLimit = 1
        )

        val extra = Bundle().apply {
            putSerializable("pickers_from_scene", PickersFromScence.COVER_SELECT)
            putParcelable("pickers_config", config)
            // The current render size goes in as the crop config. It is null when the media model
            // has no background model.
            putParcelable("pic_crop_config", selectState { it.mediaModel.backgroundModel?.renderSize })
            putLong("cover_mini_resolution", uriLimitMiniResolution)
        }

        // The activity handling the picker result must match request code 255.
        Router.build(UriBuilder.scheme("tvc").host("picker").build())
            .withAll(extra)
            .navigate(context, 255)
    }

    fun clickComplete(
        activity: Activity?,
        coverPath: String,
        initialMediaModel: MediaModel,
        clip: MediaClip?
    ) {
        // Every source type other than an album photo is stored as FROM_VIDEO_FRAME.
        var coverSourceType = selectState { it.coverState }.coverType
        if (coverSourceType != CoverSourceType.FROM_ALBUM_PHOTO) {
            coverSourceType = CoverSourceType.FROM_VIDEO_FRAME
        }
        // If the initial model has no coverInfo, the copy yields null and the returned model
        // carries no cover info. Only stickers marked isEditCover are kept, and photoPath becomes
        // an empty string when the clip has no original resource.
        val newCoverInfo = initialMediaModel.coverInfo?.copy(
            path = coverPath,
            timeAt = coverExportTimeOffset,
            stickers = selectState { it.mediaModel.stickers }.filter { it.isEditCover },
            type = coverSourceType,
            // 更新equalPath为原始素材路径
            photoPath = clip?.resource?.orgRes?.path ?: "",
            cropInfo = clip?.cropInfo,
            mapSize = selectState { it.mediaModel.backgroundModel }?.renderSize
        )
        val newMediaModel = initialMediaModel.copy(coverInfo = newCoverInfo)
        finishWithResult(activity, newMediaModel)
    }

    fun clickClose(activity: Activity?) {
        // The clip held in coverState is dispatched back as the media source before the screen is
        // cancelled.
        dispatch(MediaSource(selectState { it.coverState.clip }))
        activity?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    fun finishWithResult(activity: Activity?, mediaModel: MediaModel) {
        activity?.apply {
            val intent = Intent().apply {
                // The cast selects the Parcelable overload of putExtra. A MediaModel that is not
                // Parcelable would throw here.
                putExtra("extra_media_model", mediaModel as android.os.Parcelable)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun broadcastMediaScan(path: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
        intent.data = Uri.parse(path)
        AppContextHolder.getAppContext().sendBroadcast(intent)
    }

    companion object
}
