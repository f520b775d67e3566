/*
 * Stateless helpers for picture-in-picture editing: one packs picker arguments into a Bundle, one
 * rewrites a PiP after its timeline block is moved or an edge is dragged, and one picks a merge
 * candidate among PiPs sharing a uuid. Edge drags turn timeline deltas into source deltas by
 * multiplying by the clip speed, then trim keyframes to the new source span.
 */
package app.edit.pip

import android.os.Bundle
import app.clip.convert.copyModel
import app.clip.convert.getDuration
import app.clip.convert.getEndTime
import app.clip.convert.getSourceDuration
import app.clip.convert.getSourceStart
import app.clip.convert.getSpeed
import app.clip.convert.getUuid
import app.edit.core.StringResources
import app.edit.state.Arguments
import app.res4.PickersConfig
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.picker.PickersFromScence
import timeline.drag.DragModel

/**
 * 画中画编辑辅助对象
 *
 * 封装 PiP 素材选择器的构建逻辑和拖拽时长调整。
 */
object PipEditHelper {

    /**
     * 构建画中画素材选择器参数
     *
     * @param scene 场景（4 为替换素材）
     * @param pipMinLength 最短时长
     * @param addedMediaPaths 已添加的媒体路径
     */
    fun createPipPicker(scene: Int, pipMinLength: Long, addedMediaPaths: ArrayList<String>): Arguments {
        // The millisecond timestamp suffix gives each picker call its own service name.
        val serviceName = "picker@" + System.currentTimeMillis()

        // 替换素材时不设单按钮文案，其余为"添加"
        val singleBtText: Int?
        val pickersFrom: PickersFromScence
        if (scene == 4) {
            singleBtText = null
            pickersFrom = PickersFromScence.REPLACE_FROM_EDIT
        } else {
            singleBtText = StringResources.text_pip_add
            pickersFrom = PickersFromScence.ADD_FROM_PIP
        }

        val arguments = Bundle()
        arguments.putSerializable("pickers_from_scene", pickersFrom)
        arguments.putParcelable(
            "pickers_config",
            PickersConfig(
                minDuration = pipMinLength,
                singleBtTextResId = singleBtText
            )
        )
        arguments.putStringArrayList("media_list", addedMediaPaths)
        // The scene value is passed through unchanged to whoever receives these arguments.
        return Arguments(serviceName, arguments, scene)
    }

    fun updatePipByDrag(
        pip: PipModel,
        isFromStart: Boolean?,
        dragModel: DragModel
    ): PipModel {
        // A null edge means the whole block moved: only the start offset and track change, while
        // durations and the source selection stay as they were.
        return if (isFromStart == null) {
            pip.copy(startOffset = dragModel.startTime, timelineIndex = dragModel.trackIndex)
        } else {
            val keyFrameList = pip.mediaClip?.keyFrame
            if (isFromStart) {
                // Positive when the start edge moves right. Example: startOffset 1000 dragged to
                // 1500 at speed 2 gives trimStart 500 and a source trim of 1000, so selectStart
                // grows by 1000 and the source duration shrinks by 1000.
                val trimStart = dragModel.startTime - pip.startOffset
                val clampedStartSrc = (trimStart * pip.getSpeed()).toLong()
                val newSrcDuration = pip.getSourceDuration() - clampedStartSrc
                val newKeyFrameList = KeyFrameOpsRule.trimKeyFrames(keyFrameList, isFromStart, clampedStartSrc, newSrcDuration)
                pip.copyModel(
                    startOffset = pip.startOffset + trimStart,
                    scaleDuration = pip.getDuration() - trimStart,
                    selectStart = pip.getSourceStart() + clampedStartSrc,
                    selectDuration = newSrcDuration,
                    keyFrame = newKeyFrameList,
                )
            } else {
                // Change of the end point; a positive value lengthens the clip. Example: end 3000
                // dragged to 3400 at speed 2 adds 400 to the scaled duration and 800 to the source
                // duration, and selectStart is kept.
                val newClipDuration = dragModel.endTime - pip.getEndTime()
                val clampedEndSrc = (newClipDuration * pip.getSpeed()).toLong()
                val newSrcDuration = pip.getSourceDuration() + clampedEndSrc
                val newKeyFrameList = KeyFrameOpsRule.trimKeyFrames(keyFrameList, isFromStart, clampedEndSrc, newSrcDuration)
                pip.copyModel(
                    scaleDuration = pip.getDuration() + newClipDuration,
                    selectDuration = newSrcDuration,
                    keyFrame = newKeyFrameList,
                )
            }
        }
    }

    /**
     * 从 PiP 列表中选出合并候选：在 uuid 恰好出现两次的分组中，
     * 取最后出现位置最大的 PiP。
     *
     * @param models 模型列表，只处理其中的 PipModel
     * @return 候选 PiP；若无则 null
     */
    fun pickMergeCandidate(models: List<Any>): PipModel? {
        val pips = models.filterIsInstance<PipModel>()
        if (pips.size < 2) return null
        // 按 uuid 分组，只保留恰好两个的分组
        val buckets = pips.groupBy { it.getUuid() }
        // Example: uuids a,b,a,c,b give groups a and b; c is dropped because it has only one
        // member.
        val mergedGroups = buckets.filterValues { it.size == 2 }
        // 每组取最后出现的位置，选位置最大者
        val resultAndTrackIndex: Pair<Int, PipModel?>? = mergedGroups
            .map { (uuid, _) ->
                val trackIndex = pips.indexOfLast { it.getUuid() == uuid }
                // The last indices are 2 for a and 4 for b, so the PiP at index 4 wins; the result
                // is null when no uuid occurs exactly twice.
                Pair(trackIndex, pips.getOrNull(trackIndex))
            }
            .maxByOrNull { it.first }
        return resultAndTrackIndex?.second
    }
}
