package media.diff

import app.res4.MediaData
import f.s.e.h_2

/**
 * b() matches on mediaPath only, so the same file matches even with a different uuid. a() needs
 * full equality.
 */
class MediaPathDiffCallback : h_2.f_2<MediaData>() {
    override fun a(oldItem: MediaData, newItem: MediaData): Boolean = oldItem == newItem

    override fun b(oldItem: MediaData, newItem: MediaData): Boolean {
        return oldItem.mediaPath == newItem.mediaPath
    }


}
