package app.preview.convert

import app.res4.MediaData
import com.tencent.videocut.entity.MaterialEntity
import download.switchmap.toMediaData

/**
 * Turns a cloud material into the MediaData that the picker selects and previews.
 */
object MediaDataConverter {
    fun toMediaData(entity: MaterialEntity): MediaData = entity.toMediaData()
}
