/*
 * Identifies a preview entry by path, video flag, download status, material and playing flag
 * together, so a download or playing change makes DiffUtil treat the entry as a different item,
 * not a changed one.
 */
package media.diff

import app.preview.model.PreviewListData
import androidx.recyclerview.widget.DiffUtil

class TrackDiffCallback : DiffUtil.ItemCallback<PreviewListData>() {

    override fun areContentsTheSame(
        oldItem: PreviewListData,
        newItem: PreviewListData
    ): Boolean {

        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: PreviewListData,
        newItem: PreviewListData
    ): Boolean {

        return oldItem.mediaPath == newItem.mediaPath
                && oldItem.isVideo == newItem.isVideo
                && oldItem.downloadStatus == newItem.downloadStatus
                && oldItem.materialEntity == newItem.materialEntity
                && oldItem.isPlaying == newItem.isPlaying
    }

}
