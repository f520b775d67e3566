/*
 * Supplies the template flavour of the media picker. It wires in a sequence-based select operator
 * that uses a limited selection strategy built from the picker config, and it uses a template
 * panel for the selected media. The panel's peek height grows with an item size derived from the
 * screen width. That size is computed once for the whole class. A selection rejected by the select
 * view model produces a centered toast with the current count. No compress dialog is provided, and
 * preview is turned on.
 */
package com.tencent.videocut.picker.fragment

import app.ui.dialog.LoadingDialog2
import app.ui.ToastUtils
import app.config2.AppContextHolder
import app.res4.MediaData
import app.res4.PickersConfig
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.picker.R
import app.picker.callback.PickerController
import g.i.y.w.media.select.SequenceMediaSelectOperator
import app.picker.selection.LimitedSelectionStrategy
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import app.util.ScreenUtils

class TemplateMediaPickerFragment : MediaPickerFragment() {
    companion object {
        /**
         * Computed lazily on first access from the screen width at that moment and then reused.
         * Example: width 1080, middle margin 10, item margin 4 and padding 30 give
         * (1080-50-20-30)/5 = 196.
         */
        val picSize by lazy {
            val appContext = AppContextHolder.getAppContext()
            val middleMargin = appContext.getResources().getDimensionPixelSize(R.dimen.media_select_list_center_distance)
            val allMiddleMargin = middleMargin * 5
            val itemMargin = appContext.getResources().getDimensionPixelSize(R.dimen.media_list_item_margin)
            val allItemMargin = itemMargin * 5
            val listPadding = appContext.getResources()
                .getDimensionPixelSize(R.dimen.media_select_list_left_right_distance)
            // Five middle margins, five item margins and one padding total are taken out before
            // dividing by five. The float result is then truncated toward zero.
            val itemWidth = (ScreenUtils.getScreenWidth() - allMiddleMargin - allItemMargin - listPadding) / 5f
            itemWidth.toInt()
        }
    }

    override fun createMediaSelector(
        params: PickersFromScence,
        selectViewModel: MediaSelectViewModel,
        pickerViewModel: MediaPickerViewModel,
        pickersConfig: PickersConfig
    ): PickerController {
        return SequenceMediaSelectOperator(selectViewModel, pickerViewModel, LimitedSelectionStrategy(pickersConfig))
    }

    override fun createSelectedFragment(): SelectedFragment {
        return TemplateSelectedMediaFragment()
    }

    /**
     * Starts from the default peek height and adds how far picSize exceeds the default template
     * item size. If picSize is smaller, the peek height shrinks.
     */
    override fun getSelectedPeekHeight(): Int {
        val appContext = AppContextHolder.getAppContext()
        return (
                //"增加"的高度
                (picSize -
                        appContext.getResources().getDimensionPixelSize(R.dimen.template_select_media_default_size))
                        //本身高度
                        + appContext.getResources()
                    .getDimensionPixelSize(R.dimen.selected_fragment_default_peek_height)
                )
    }

    /**
     * Only the rejected case is handled here. When canSelect fails, the toast reports how many
     * items are already selected, and nothing is added by this method.
     */
    override fun selectMedia(data: MediaData) {
        if (!selectViewModelLazy.canSelect(data)) {
            val text = resources.getString(
                R.string.template_max_select_media,
                selectViewModelLazy.selectedList.size
            )
            ToastUtils.instance.showCenterToast(context, text)
        }
    }

    override val compressDialog: LoadingDialog2?
        get() = null

    override fun isPreviewEnabled(): Boolean {
        return true
    }
}
