/*
 * Declares storage operations for SliceEntity rows: query by ttsUiId, delete one, save a list.
 */
package app.timbre.dao

import com.tencent.videocut.entity.timbre.SliceEntity

interface SliceDao {
    fun querySlices(ttsUiId: String): List<SliceEntity>
    fun deleteSlice(entity: SliceEntity)
    fun saveSlices(entities: List<SliceEntity>)
}
