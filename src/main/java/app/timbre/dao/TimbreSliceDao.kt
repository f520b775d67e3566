package app.timbre.dao

import com.tencent.videocut.entity.timbre.TimbreSliceEntity

interface TimbreSliceDao {
    fun saveSlices(sliceList: List<TimbreSliceEntity>)
    fun saveSlice(timbreSlice: TimbreSliceEntity)
    fun findSlice(timbreUiId: String?, sliceUrl: String): TimbreSliceEntity?
}
