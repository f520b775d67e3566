/*
 * Builds the text-sticker track for the timeline drag controller on top of StickerTrackAdapter.
 * Items appear only while the inherited trackType is 0 or 5; for any other value getTrackTypes is
 * empty, and buildItems returns nothing without adding placeholder rows. Every item reports track
 * type 4, and both animation hooks pass 5 to the base class in place of the caller's track type.
 */
package app.edit.sticker.mapping

import app.edit.state.EditState
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.textsticker.view.TextEmptyTimelineView
import com.tencent.videocut.reduxcore.Store
import timeline.drag.DragModel
import timeline.drag.TimelineDragController

class TextTrackStrategy(
    store: Store<EditState>,
    playerRepo: PlayerProgressRepository,
    controller: TimelineDragController
) : StickerTrackAdapter(
    store,
    playerRepo,
    controller
) {
    override fun getTrackTag() = "video_track_text"

    override fun buildItems(model: MediaModel): List<StickerModel> {
        if (getTrackTypes().isEmpty()) {
            return emptyList()
        }
        val stickers = model.stickers
            .filter { it.type == StickerModel.Type.TEXT || it.type == StickerModel.Type.TEXT_TEMPLATE }

        // Runs only after the track-type check passes, so placeholder rows are added only when the
        // track is shown.
        addEmptyTrackViews()
        return stickers
    }

    override fun doRemoveTrackBackgroundAnimation(id: String, trackType: Int, position: Int) {
        super.doRemoveTrackBackgroundAnimation(id, 5, position)
    }

    override fun <T> getTrackTypeOf(item: T): Int = 4

    override fun hideViewForAnimation(id: String, trackType: Int) {
        super.hideViewForAnimation(id, 5)
    }

    override fun getTrackTypes(): List<Int> {
        return when (trackType) {
            0, 5 -> listOf(4)
            else -> emptyList()
        }
    }

    override fun getTrackModel(trackIndex: Int): DragModel {
        // Placeholder for an empty track index, spanning from the default start up to
        // lastPosition.
        return DragModel(
            clazz = TextEmptyTimelineView::class.java,
            endTime = lastPosition,
            id = getEmptyTrackId(trackIndex)
        )
    }
}
