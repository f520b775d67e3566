/*
 * Gives DiffUtil the sizes of an old and a new sticker list and compares their entries by
 * position. Contents count as unchanged only when the two models are equal, so a sticker that is
 * kept but has edited fields is reported as changed rather than removed and reinserted.
 */
package app.sticker.diff

import com.tencent.videocut.model.StickerModel

import androidx.recyclerview.widget.DiffUtil as DiffHelper

class StickerDiffCallback(
    val oldStickerList: List<StickerModel>,
    val newStickerList: List<StickerModel>
) : DiffHelper.Callback() {
    override fun getNewListSize(): Int {
        return newStickerList.size
    }

    override fun getOldListSize(): Int {
        return oldStickerList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items count as the same sticker whenever both models carry the same uuid.
        return oldStickerList[oldItemPosition].uuid == newStickerList[newItemPosition].uuid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldStickerList[oldItemPosition] == newStickerList[newItemPosition]
    }

}
