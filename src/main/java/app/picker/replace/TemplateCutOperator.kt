/*
 * Operator that, instead of editing the selection, opens the template cut page for the item being
 * replaced. The crop size comes from the factory or, failing that, from the clip itself.
 * isSelected accepts every item with no download check.
 */
package app.picker.replace

import android.content.Context
import android.os.Bundle
import app.cut.param.CutParam
import app.clip.convert.getSize
import app.res4.MediaData
import g.i.y.w.media.select.MediaSelectOperator
import app.picker.selection.SelectionStrategy
import app.res4.toMediaClip
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

/**
 * 进入模版裁剪页面
 */
class TemplateCutOperator(
    private val context: Context,
    selectViewModel: MediaSelectViewModel,
    pickerViewModel: MediaPickerViewModel,
    selector: SelectionStrategy,
    private val size: SizeF?
) : MediaSelectOperator(selectViewModel, pickerViewModel, selector) {
    /**
     * showDataList is not used, and a null replaceItem does nothing.
     */
    override fun replaceMedia(showDataList: List<MediaData>, replaceItem: MediaData?) {
        replaceItem?.let {
            navigateToTemplateCut(it)
        }
    }

    private fun navigateToTemplateCut(replaceItem: MediaData) {
        val mediaClip = replaceItem.toMediaClip()
        val meta = Router.build(UriBuilder.scheme("tvc").host("templateCut").build())

        val args = Bundle().apply {
            // A given size is copied into a new SizeF; without one the clip's own size is used.
            // The third argument is true here, unlike in ReplaceDownloadOperator.
            putParcelable("clip_rect", CutParam(mediaClip, this@TemplateCutOperator.size?.let { SizeF(it.width, it.height) } ?: mediaClip.getSize(), true))
            putInt("cut_from", 1)
        }
        meta.withAll(args).navigate(context, 1)
    }

    override fun isSelected(mediaData: MediaData): Boolean {
        return true
    }
}
