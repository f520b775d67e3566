/*
 * Callback that receives a selected MusicEntity.
 */
package music.select

import com.tencent.videocut.entity.MusicEntity

interface MusicSelectListener {

    fun onMusicSelected(entity: MusicEntity)

}
