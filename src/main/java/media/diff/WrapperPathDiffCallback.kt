package media.diff

import app.res4.MediaDataWrapper
import f.s.e.h_2

/**
 * b() matches on the wrapped data's mediaPath. Selection state and other wrapper fields count only
 * in a().
 */
class WrapperPathDiffCallback : h_2.f_2<MediaDataWrapper>() {
    override fun a(
        oldItem: MediaDataWrapper,
        newItem: MediaDataWrapper
    ): Boolean {
        return oldItem == newItem
    }

    override fun b(
        oldItem: MediaDataWrapper,
        newItem: MediaDataWrapper
    ): Boolean {
        return oldItem.data.mediaPath == newItem.data.mediaPath
    }
}
