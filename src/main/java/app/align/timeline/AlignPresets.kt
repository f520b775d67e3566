/*
 * Supplies alignment presets for tracks that follow other tracks. createAlignedConfig wires
 * AlignmentNodeBuilder with a map from each follower node type to the track type it attaches to.
 * configForType picks an AlignRule2 preset for the same eleven type strings that the map uses as
 * keys. Recognition-text captions get the overlapping preset, effects and filters the limited-wrap
 * preset, and the rest the no-wrap preset. createAlignRule makes a coarser choice by ModelType and
 * converts the result to the model's AlignRule.
 */
package app.align.timeline

import align.switchmap.len.AlignRule2
import align.switchmap.len.NodeIdentify
import app.align.timeline.convert.toMediaModelRule
import com.tencent.videocut.lib.align.Aligned
import com.tencent.videocut.lib.align.core.FreezeRule
import com.tencent.videocut.lib.align.core.LenRule
import com.tencent.videocut.lib.align.core.MoveRule
import com.tencent.videocut.lib.align.core.RemoveRule
import com.tencent.videocut.lib.align.core.ScaleRule
import com.tencent.videocut.lib.align.core.SketchRule
import com.tencent.videocut.lib.align.core.SplitRule
import com.tencent.videocut.lib.align.core.WrapRule
import com.tencent.videocut.model.AlignRule
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.ModelType

object AlignPresets {

    /**
     * 构建基本对齐配置
     */
    fun createAlignedConfig(): Aligned<Pair<MediaModel, MainTrackTimelineData>, MediaModel> =
        Aligned.Builder<Pair<MediaModel, MainTrackTimelineData>, MediaModel>().run {
            withTransform(AlignmentNodeBuilder())
            // Keys are the types produced by the toNodeIdentify extensions; for example, a caption
            // sticker with source RECORD is "record_recognition_text" and follows nodes of type
            // "record".
            withAssociateMap(buildTrackTypeMap())
            build()
        }

    /**
     * 构建标签映射表
     */
    fun buildTrackTypeMap(): Map<String, String> = mapOf(
        "sticker" to "media_clip",
        "text_template" to "media_clip",
        "text" to "media_clip",
        "filter" to "media_clip",
        "effect" to "media_clip",
        "sound" to "media_clip",
        "record_recognition_text" to "record",
        "music_recognition_text" to "music",
        "video_recognition_text" to "media_clip",
        "tts_recognition_text" to "tts",
        "separate_recognition_text" to "extract"
    )

    /**
     * 对时间重叠配置
     */
    fun createOverlappingAlignConfig(): AlignRule2 {
        // Unlike the two presets below, this one sets every field explicitly rather than copying
        // createDefault.
        return AlignRule2(
            3,
            SketchRule.WRAP_OVERLAPPING,
            MoveRule.DEFAULT,
            ScaleRule.OVERLAPPING,
            SplitRule.START,
            LenRule.MAX,
            WrapRule.NONE,
            RemoveRule.OVERLAPPING,
            FreezeRule.DEFAULT
        )
    }

    /**
     * 有限延伸的配置
     */
    fun createLimitedConfig(): AlignRule2 {
        // Starts from createDefault, so the sketch, scale, split, len and remove rules come from
        // the default.
        return AlignRule2.createDefault().copy(
            bindRule = 3,
            moveRule = MoveRule.DEFAULT,
            wrapRule = WrapRule.LIMIT, // 有限延伸
            freezeRule = FreezeRule.NONE
        )
    }

    /**
     * 不延伸的配置
     */
    fun createNoWrapConfig(): AlignRule2 {
        // Same as createLimitedConfig except that wrapRule is NONE.
        return AlignRule2.createDefault().copy(
            bindRule = 3,
            moveRule = MoveRule.DEFAULT,
            wrapRule = WrapRule.NONE,
            freezeRule = FreezeRule.NONE
        )
    }

    /**
     * 按类型获取
     */
    fun configForType(type: String): AlignRule2? = when (type) {
        "video_recognition_text" -> createOverlappingAlignConfig()
        "record_recognition_text" -> createOverlappingAlignConfig()
        "music_recognition_text" -> createOverlappingAlignConfig()
        "tts_recognition_text" -> createOverlappingAlignConfig()
        "separate_recognition_text" -> createOverlappingAlignConfig()
        "text" -> createNoWrapConfig()
        "sticker" -> createNoWrapConfig()
        "effect" -> createLimitedConfig()
        "filter" -> createLimitedConfig()
        "sound" -> createNoWrapConfig()
        "text_template" -> createNoWrapConfig()
        else -> null
    }

    /**
     * 是否存在关联的轨道类型
     */
    fun containsNodeType(nodeIdentify: NodeIdentify): Boolean {
        // Builds a fresh map on each call; types such as "music" or "media_clip" are values, not
        // keys, so they return false.
        return buildTrackTypeMap().containsKey(nodeIdentify.type)
    }

    /**
     * 按模型类型获取对齐规则
     */
    fun createAlignRule(
        type: ModelType
    ): AlignRule {
        // Only filter and effect get the limited preset; every other ModelType falls back to
        // no-wrap, so this never yields the overlapping preset.
        val rule = when (type) {
            ModelType.MODEL_TYPE_FILTER -> createLimitedConfig() // 有限延伸
            ModelType.MODEL_TYPE_EFFECT -> createLimitedConfig() // 有限延伸
            else -> {createNoWrapConfig() }

        }
        return rule.toMediaModelRule()
    }

}
