package media.diff

import app.res4.MediaDataWrapper
import androidx.recyclerview.widget.DiffUtil

/**
 * areItemsTheSame matches on the wrapped data's mediaPath. Selection state and other wrapper fields count only
 * in areContentsTheSame.
 */
class WrapperPathDiffCallback : DiffUtil.ItemCallback<MediaDataWrapper>() {
    override fun areContentsTheSame(
        oldItem: MediaDataWrapper,
        newItem: MediaDataWrapper
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: MediaDataWrapper,
        newItem: MediaDataWrapper
    ): Boolean {
        return oldItem.data.mediaPath == newItem.data.mediaPath
    }
}
