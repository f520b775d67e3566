/*
 * Holds the target geometry, in pixels, for animating a timeline track into its slot. Defaults are
 * evaluated in declaration order, so config is derived from trackType before endY, endHeight and
 * endFrameHeight read it.
 */
package app.edit.sticker.mapping

import app.edit.sticker.mapping.TrackSceneUtils.isDefaultTrackType
import app.edit.sticker.mapping.TrackSceneUtils.trackConfigFor
import app.util.DensityUtils
import timeline.drag.TimelineConfig

data class TrackAnimationModel(
    val trackIndex: Int,
    val trackType: Int,
    val hasAudioWave: Boolean = false,
    val config: TimelineConfig = trackConfigFor(trackType),
    val endY: Int = DensityUtils.dp2px(
        (config.trackHeight + config.trackSpacing) * trackIndex
    ) + if (!isDefaultTrackType(trackType) && hasAudioWave) {
        /**
         * Non-default tracks with an audio wave sit 13dp lower. For example, the default config at
         * trackIndex 2 gives dp2px((0 + 8) * 2) = dp2px(16), with no offset.
         */
        DensityUtils.dp2px(13f)
    } else {
        0
    },
    val endHeight: Int = DensityUtils.dp2px(config.trackHeight),
    val endFrameHeight: Int = DensityUtils.dp2px(if (isDefaultTrackType(trackType)) 0f else 2f)
) {
    override fun toString(): String {
        return "TrackAnimationModel(" +
            "trackIndex=$trackIndex, " +
            "trackType=$trackType, " +
            "hasAudioWave=$hasAudioWave, " +
            "config=$config, " +
            "endY=$endY, " +
            "endHeight=$endHeight, " +
            "endFrameHeight=$endFrameHeight" +
            ")"
    }
}
