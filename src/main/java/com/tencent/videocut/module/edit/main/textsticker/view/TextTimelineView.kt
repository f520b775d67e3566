/*
 * Text track item that keeps StickerTimelineView's gestures, drag handling and key frames but
 * supplies a TextStickerContentView. Because its createContentView() never sets the base
 * stickerContent, this class overrides each path that used it: invalidation, radius flags and
 * binding, which shows the joined text instead of a thumbnail.
 */
package com.tencent.videocut.module.edit.main.textsticker.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import timeline.drag.DragModel
import com.tencent.tavcut.timeline.widget.timeline.ContentView
import com.tencent.videocut.model.StickerModel

@SuppressLint("ViewConstructor")
class TextTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    dragModel: DragModel
) : StickerTimelineView(context, attrs, defStyleAttr, dragModel) {

    private var textContent: TextStickerContentView? = null

    /**
     * With type 4, a single tap in the default track scene dispatches NoneAction instead of
     * opening a fragment.
     */
    override fun getTrackType() = 4

    override fun getTrackReportId(): String = "video_track_text"

    /**
     * Unlike the base, does not refresh key frames here; they still update on layout, scale and
     * store changes.
     */
    override fun invalidateContent() {
        textContent?.invalidate()
    }

    override fun createContentView(): ContentView {
        return TextStickerContentView(context).also {
            textContent = it
        }
    }

    override fun bindSticker(model: StickerModel) {
        textContent?.apply {
            val isReplaceAll = model.actionType == StickerModel.ActionType.REPLACE_ALL
            // Items "A", "B", "C" give "A/B/C"; with REPLACE_ALL each item replaces the text,
            // leaving "C". No items give "".
            val text = model.textItems
                .foldIndexed("") { index, acc, item ->
                    if (index > 0 && !isReplaceAll) "$acc/${item.text}" else item.text
                }

            setText(text)
            StickerTimelineView.applyAnimProgress(this@apply, model)
        }
    }

    override fun setLeftNeedRadius(left: Boolean) {
        textContent?.leftNeedRadius = left
    }

    override fun setRightNeedRadius(right: Boolean) {
        textContent?.rightNeedRadius = right
    }
}
