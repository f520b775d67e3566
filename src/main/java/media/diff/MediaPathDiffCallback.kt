package media.diff

import app.res4.MediaData
import androidx.recyclerview.widget.DiffUtil

/**
 * areItemsTheSame matches on mediaPath only, so the same file matches even with a different uuid. areContentsTheSame needs
 * full equality.
 */
class MediaPathDiffCallback : DiffUtil.ItemCallback<MediaData>() {
    override fun areContentsTheSame(oldItem: MediaData, newItem: MediaData): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: MediaData, newItem: MediaData): Boolean {
        return oldItem.mediaPath == newItem.mediaPath
    }


}
