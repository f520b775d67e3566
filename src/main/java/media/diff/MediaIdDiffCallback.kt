package media.diff

import app.res4.MediaData
import f.s.e.h_2

/**
 * b() matches on uuid only, so an edited item keeps matching in b(). a() needs full equality.
 */
class MediaIdDiffCallback : h_2.f_2<MediaData>() {
    override fun a(oldItem: MediaData, newItem: MediaData): Boolean = oldItem == newItem

    override fun b(oldItem: MediaData, newItem: MediaData): Boolean {
        return oldItem.uuid == newItem.uuid
    }


}
