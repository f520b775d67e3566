/*
 * Any page number other than 1, even 0, counts as loading more.
 */
package app.music.apply

import com.tencent.videocut.entity.MusicSearchParams

fun MusicSearchParams.isLoadMore(): Boolean {
    return iPage != 1
}
