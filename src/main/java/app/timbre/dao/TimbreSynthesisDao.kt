/*
 * Declares storage for TimbreSynthesisEntity records: findSynthesis looks up one record by slice
 * URL, timbre id, time range and purchase flag with a nullable result, while findSyntheses returns
 * a mutable list matched without the time range.
 */
package app.timbre.dao

import com.tencent.videocut.entity.timbre.TimbreSynthesisEntity

interface TimbreSynthesisDao {
    fun saveSynthesis(synthesis: TimbreSynthesisEntity)

    fun findSynthesis(
        sliceUrl: String,
        timbreUiId: String,
        startTime: Long,
        endTime: Long,
        isPurchase: Boolean
    ): TimbreSynthesisEntity?
    fun deleteSynthesis(synthesis: TimbreSynthesisEntity)
    fun findSyntheses(
        sliceUrl: String,
        timbreUiId: String,
        isPurchase: Boolean
    ): MutableList<TimbreSynthesisEntity>
}
