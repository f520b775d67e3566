/*
 * Declares saving, deleting and looking up TimbreSliceEntity records; findSlice takes a nullable
 * timbreUiId and has a nullable result.
 */
package app.timbre.dao

import com.tencent.videocut.entity.timbre.TimbreSliceEntity

interface TimbreSliceDao {
    fun saveSlices(sliceList: List<TimbreSliceEntity>)
    fun deleteSlice(timbreSlice: TimbreSliceEntity)
    fun findSlice(timbreUiId: String?, sliceUrl: String): TimbreSliceEntity?
}
