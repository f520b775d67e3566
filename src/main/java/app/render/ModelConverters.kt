package app.render

import com.tencent.videocut.model.AlignedModel

/**
 * Comparisons between stored media-model entries.
 */
object ModelConverters {

    /** Both entries align the same source (same uuid and model type). */
    fun isAligned(a: AlignedModel, b: AlignedModel): Boolean =
        a.sourceUuid == b.sourceUuid && a.sourceType == b.sourceType
}
