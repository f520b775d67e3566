/*
 * Declares the router service contract for timbre voice synthesis: creating, saving and listing
 * synthesis results by timbre and voice id, saving, uploading and finding slices, and mapping
 * timbre, voice and slice ids.
 */
package app.timbre

import com.tencent.tav.router.core.IService
import com.tencent.videocut.entity.timbre.SliceEntity
import com.tencent.videocut.entity.timbre.TimbreSliceEntity
import com.tencent.videocut.entity.timbre.TimbreSynthesisEntity

interface TimbreService: IService {

    fun synthesize(
        timbreId: String,
        voiceId: String,
        startTime: Long,
        endTime: Long,
        isSlice: Boolean
    ): TimbreSynthesisEntity?

    fun saveSynthesis(timbreSynthesisEntity: TimbreSynthesisEntity)

    fun listSyntheses(
        timbreId: String,
        voiceId: String,
        isSlice: Boolean
    ): List<TimbreSynthesisEntity>

    fun saveSlices(slices: List<SliceEntity>)

    fun uploadSlices(slices: List<TimbreSliceEntity>)

    fun findSlice(timbreId: String, sliceId: String): TimbreSliceEntity?

    fun listSlices(timbreId: String): List<SliceEntity>

    fun mapTimbreId(timbreId: String): String

    fun mapVoiceId(voiceId: String): String

    /**
     * Unlike the other mappers, this one can return null.
     */
    fun mapSliceId(commitID: String): String?
}
