package media.diff

import app.res4.MediaData
import androidx.recyclerview.widget.DiffUtil

/**
 * areItemsTheSame matches on uuid only, so an edited item keeps matching in areItemsTheSame. areContentsTheSame needs full equality.
 */
class MediaIdDiffCallback : DiffUtil.ItemCallback<MediaData>() {
    override fun areContentsTheSame(oldItem: MediaData, newItem: MediaData): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: MediaData, newItem: MediaData): Boolean {
        return oldItem.uuid == newItem.uuid
    }


}
