/*
 * Opens the media preview for a list of material clips and relays a chosen URL to one registered
 * callback. openPreview finds the tapped clip by uuid and converts every clip into
 * PreviewMediaData through the model converters. It then shows MediaPreviewFragment at that clip,
 * using the config from buildPreviewConfig. onMaterialSelected is shared global state, so only the
 * last callback assigned receives dispatchUrl calls, and none does while it is null.
 */
package app.material.ui

import androidx.fragment.app.FragmentManager
import app.config2.AppConfigStore
import app.material.model.toMaterialEntity
import app.material.model.toMediaData
import app.picker.material.adapter.MaterialClipWrapper
import app.preview.model.PreviewMediaData
import app.res5.ColorRes
import app.res4.DrawableRes
import app.res4.IdRes
import com.tencent.videocut.picker.MaterialType
import com.tencent.videocut.picker.preview.MediaPreviewFragment
import com.tencent.videocut.picker.preview.PlayDownloadMode

object MaterialPreviewLauncher {

    var onMaterialSelected: ((String) -> Unit)? = null

    fun dispatchUrl(url: String) {
        onMaterialSelected?.invoke(url)
    }

    fun openPreview(
        materialUuid: String,
        materialList: List<MaterialClipWrapper>,
        fragmentManager: FragmentManager,
        materialSource: String,
        materialType: MaterialType,
        autoPlay: Boolean = false,
    ) {
        // If no clip has the uuid, indexOfFirst gives -1, takeIf turns that into null, and the
        // method returns without showing anything. With duplicate uuids, the first match wins.
        val index = materialList.indexOfFirst {
            it.materialClipModel.uuid == materialUuid
        }.takeIf {
            it >= 0
        } ?: return

        val mediaDataList = materialList.map { materialClipWrapper ->
            val model = materialClipWrapper.materialClipModel
            val materialEntity = model.toMaterialEntity()
            val mediaData = model.toMediaData(materialSource,materialType)

            PreviewMediaData(
                mediaData = mediaData,
                materialEntity = materialEntity,
                vid = model.id,
                playDownloadMode = if (materialEntity == null) {
                    PlayDownloadMode.PlayAfterDownload
                } else {
                    PlayDownloadMode.PlayWhileDownloading
                },
                watermarkText = AppConfigStore.watermarkText,
                aspectRatio = model.aspectRatio,
                videoTitleOfOrigin = model.titleOfOriginal,
                durationOfOriginInUS = model.durationOfOriginalInUs,
                selectStartTimeOfOriginInUS = model.startTimeInUs,
            )
        }

        // The full list is passed, and startPosition points at the tapped clip within it.
        MediaPreviewFragment.show(
            containerId = IdRes.fl_preview_container,
            fm = fragmentManager,
            datum = mediaDataList,
            displayMode = 0,
            startPosition = index,
            config = buildPreviewConfig(),
            playWhileDownloading = autoPlay,
        )
    }

    /**
     * Sets the preview background, theme colour, and the drawables for the confirm and select
     * buttons, the same for every clip.
     */
    fun buildPreviewConfig() = MediaPreviewFragment.MediaPreviewConfig(
        fragmentBgColor = ColorRes.main_color_c3,
        confirmTvResource = DrawableRes.bg_tx_video_btn_go_next,
        confirmTvDisableResource = DrawableRes.bg_tx_video_btn_go_next_disable,
        selectTvResource = DrawableRes.tx_video_media_select,
        selectTvUnSelectedResource = DrawableRes.tx_video_media_unselect,
        themeColor = ColorRes.tx_video_button_bg
    )
}
