/*
 * Picks media to replace a clip in an edit. Items whose type is not 0 are selected directly,
 * stored, and reported to the picker view model. Type-0 items instead open the "tvc" "templateCut"
 * route with a CutParam for trimming, after thumbnails for the media have been prepared.
 * Navigation uses request code 1.
 */
package g.i.y.w.media.select

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.video.render.thumbnail.ThumbnailParams
import app.cut.param.CutParam
import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.picker.selection.SelectionStrategy
import app.res4.toMediaClip
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class EditReplaceMediaSelectOperator(
    private val activity: FragmentActivity?,
    selectViewModel: MediaSelectViewModel,
    pickerViewModel: MediaPickerViewModel,
    selector: SelectionStrategy
) : MediaSelectOperator(selectViewModel, pickerViewModel, selector) {

    override fun removeMedia(itemData: MediaData?) {
        itemData?.let { selectAndUpdate(it) }
    }

    override fun isSelected(mediaData: MediaData): Boolean {
        // Without an activity nothing happens and false is returned.
        if (activity == null) return false

        // type 0 is the non-image media type
        if (mediaData.type == 0) {
            val maxDuration = pickerViewModel.pickersConfig.maxDuration
            // Media with no resource return false, and no navigation or thumbnail work takes
            // place.
            val mediaResource = mediaData.toMediaClip().resource ?: return false
            // The clip's original resource is copied with its start time set to 0 and its
            // maxDuration set from the picker config. When orgRes is null it stays null.
            val changedMediaClip = mediaData.toMediaClip().copy(
                resource = mediaResource.copy(
                    orgRes =  mediaResource.orgRes?.copy(
                        startTime = 0L,
                        maxDuration = maxDuration
                    )
                )
            )
            cacheThumbnail(mediaData)
            Router.build(UriBuilder.scheme("tvc").host("templateCut").build()).withAll(Bundle().apply {
                // A resource without a size falls back to a default SizeF.
                putParcelable("clip_rect", CutParam(changedMediaClip, mediaResource.size ?: SizeF(), false))
            }).navigate(activity, 1)
        } else {
            selectAndUpdate(mediaData)
        }
        return true
    }

    private fun selectAndUpdate(mediaData: MediaData) {
        val newSelectedList = selector.selectMediaData(selectViewModel.selectedList, mediaData)
        // Unlike DirectMediaSelectOperator, this stores the new list before the picker is
        // notified.
        selectViewModel.selectedList = newSelectedList
        pickerViewModel.onMediaSelected(newSelectedList.map(MediaDataWrapper::data))
    }

    private fun cacheThumbnail(mediaData: MediaData) {
        ThumbnailProviderManager.prepare(
            listOf(
                ThumbnailParams.create(
                    mediaData.effectivePath,
                    mediaData.type,
                    mediaData.duration
                )
            ),
            "EditReplaceMediaOperator"
        )
    }
}
