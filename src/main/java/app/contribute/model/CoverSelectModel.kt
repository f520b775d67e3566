/*
 * Immutable record of one cover choice: its type, preview and lock flags, original image path and
 * start times.
 */
package app.contribute.model

import com.tencent.videocut.module.contribute.model.CoverType
import java.util.UUID

/**
 * Each instance built without a uuid gets a new random one, so two otherwise identical default
 * instances differ in uuid.
 */
data class CoverSelectModel(
    val uuid: String = UUID.randomUUID().toString(),
    val type: CoverType = CoverType.VIDEO,
    val isPreviewing: Boolean = false,
    val isLocked: Boolean = false,
    val originalCoverPath: String = "",
    val startTimeInVideoClip: Long = 0L,
    val startTimeInVideo: Long = 0L,
)
