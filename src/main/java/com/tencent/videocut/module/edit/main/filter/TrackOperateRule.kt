/*
 * Stateless rules that decide whether a filter effect can be added to the track. Total time comes
 * from the edit state's player time. The playhead comes from the PlayerProgressRepository
 * singleton and is treated as 0 when it has no value. checkAddState first rejects positions too
 * close to the end, then rejects a range that would overlap 15 or more existing filters.
 * calcRemainingDuration supplies the length of a filter added at the playhead.
 */
package com.tencent.videocut.module.edit.main.filter

import app.edit.preview.TimeRangeCalculator
import app.edit.state.EditState
import com.tencent.videocut.base.edit.PlayerProgressRepository
import app.edit.sticker.mapping.toDragModel
import com.tencent.videocut.model.FilterModel
import java.util.UUID
import timeline.drag.countOverlaps
import timeline.isWithinTolerance

/**
 * Track操作约束规则单例对象
 * 封装所有操作条件判断
 */
object TrackOperateRule {

    enum class AddState {
        /**
         * 可成功添加特效
         */
        SUCCESS,

        /**
         * 特效数量超出上限
         */
        NUMBER_OUT_OF_LIMIT,

        /**
         * 当前位置不允许添加
         */
        NOT_ALLOW_ADD
    }

    private fun getDuration(editState: EditState): Long =
        editState.previewState.playerTotalTime

    /**
     * The editState argument is ignored; the playhead always comes from the repository singleton.
     */
    private fun getPlayheadTime(editState: EditState): Long =
        PlayerProgressRepository.getInstance().progress.value ?: 0L

    private fun getFilterModels(editState: EditState): List<FilterModel> =
        editState.mediaModel.filterModels

    /**
     * 计算距离播放头位置的剩余可用时间
     */
    fun getRemainingDuration(editState: EditState): Long {
        return calcRemainingDuration(editState, getPlayheadTime(editState))
    }

    /**
     * 根据模型的起始时间和时长检查播放头是否处于模型范围内
     */
    fun isModelActive(editState: EditState, model: FilterModel) =
        TimeRangeCalculator.hasValidRanges(
            getPlayheadTime(editState),
            model.startTimeUs,
            model.durationUs
        )

    /**
     * 当前是否可以添加
     * @param time 目标时间
     */
    fun canAddAt(
        editState: EditState,
        time: Long
    ): Boolean {
        val duration = getDuration(editState)
        // Example: with duration 1,000,000, time 966,667 fails because only 33,333 remain. Time
        // 900,000 passes that margin but must still not be within tolerance of the end.
        return time >= 0
                && duration - time > 33333
                && !isWithinTolerance(time, duration)
    }

    /**
     * 检查滤镜特效数量
     */
    private fun isFilterLimitReached(
        editState: EditState,
        startTime: Long,
        duration: Long
    ): Boolean {
        // Builds a throwaway FilterModel with a random id for the candidate range, then counts the
        // existing filters that overlap it as drag models.
        return countOverlaps(
            getFilterModels(editState).map { it.toDragModel() },
            FilterModel(UUID.randomUUID().toString(), null, null, startTime, duration).toDragModel()
        ) >= 15
    }

    /**
     * 指定起始时间及时长检查是否可以添加成功
     */
    fun checkAddState(editState: EditState, startTime: Long, duration: Long): AddState {
        return when {
            // Position is checked before the count, so an invalid position reports NOT_ALLOW_ADD
            // even when the limit is also reached.
            !canAddAt(editState, startTime) -> AddState.NOT_ALLOW_ADD

            isFilterLimitReached(editState, startTime, duration) -> AddState.NUMBER_OUT_OF_LIMIT

            else -> AddState.SUCCESS
        }
    }

    fun checkAddStateAtPlayhead(
        editState: EditState,
    ): AddState {
        val playheadTime = getPlayheadTime(editState)
        return checkAddState(
            editState,
            playheadTime, calcRemainingDuration(editState, playheadTime)
        )
    }

    fun isPlayheadInModel(editState: EditState, model: FilterModel): Boolean {
        val offset: Long = getPlayheadTime(editState) - model.startTimeUs
        // Both ends are inclusive: with start 1,000 and duration 500, playheads at 1,000 and 1,500
        // both count as inside.
        return offset >= 0 &&
                offset <= model.durationUs
    }

    /**
     * 计算距离目标位置的剩余可用时间，不足时返回默认时长
     * @param startTime 起始时间
     */
    private fun calcRemainingDuration(
        editState: EditState, startTime: Long,
    ): Long {
        val duration: Long = getDuration(editState) - startTime
        // At or past the end there is no remaining time, so a fixed 3,000,000 is returned instead.
        // Otherwise, e.g., total 10,000,000 with start 4,000,000 gives 6,000,000.
        return if (duration <= 0L) {
            3000000L
        } else {
            duration
        }
    }

}
