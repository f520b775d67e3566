/*
 * Builds Android Path outlines of audio waveforms for a timeline track. A sample list from
 * TrackAudioWaveManager is walked point by point, and each sample becomes a pair of heights
 * mirrored around the view's vertical center; the points are joined into two closed shapes.
 * buildWavePath draws the current audio with buildPathsForModel, then finds other audios
 * overlapping it on the timeline and appends their shapes, shifted by their timeline offset,
 * through appendWavePath and buildTimelinePaths. Each builder resets and then changes the shared
 * cursor fields and rewrites the same two Path objects, calling updateAmplitude, addWavePoint and
 * closeWavePaths in that order, so a returned pair is valid only until the next build.
 * mergeWaveData and computeWaveSegments work on plain sample lists and leave this state alone.
 */
package com.tencent.videocut.module.edit.wave

import android.graphics.Path
import app.core.common.audio.ext.getAudioPath
import app.core.common.audio.ext.getSelectDuration
import app.core.common.track.clip.info.ClipTimeInfo
import app.core.common.track.clip.info.ClipTimeInfoFactory
import app.core.common.util.AmplitudeHelper
import app.core.common.util.TimeConverter
import app.core.timeline.panel.view.scale.controller.TimelinePanelController
import com.tencent.videocut.model.AudioModel

class WavePathProvider(private var verticalPadding: Int, val scaleCalculator: TimelinePanelController) {
    /**
     * The paths are created lazily with no synchronization, and together with the cursor fields
     * below they are shared by every build call, so one instance must be driven from a single
     * thread.
     */
    private val allPath: Path by lazy(LazyThreadSafetyMode.NONE) {
        Path()
    }

    private val waveTopPath: Path by lazy(LazyThreadSafetyMode.NONE) {
        Path()
    }

    private val waveBottomPath: Path by lazy(LazyThreadSafetyMode.NONE) {
        Path()
    }

    /**
     * 画笔X坐标
     */
    private var currentX: Float = 0F

    /**
     * 上半段波纹Y坐标
     */
    private var topY: Float = 0F

    /**
     * 下半段波纹Y坐标
     */
    private var bottomY: Float = 0F

    /**
     * 上一个点的高度
     */
    private var previousTopY: Float = 0F

    /**
     * 采样序号
     */
    private var sampleIndex: Int = -1

    /**
     * Returns the same accumulated Path on every call; buildWavePath resets and refills it.
     */
    fun getAllPath() = allPath

    /**
     * Draws otherAudio's samples relative to curAudio's timeline position and appends both
     * resulting shapes to wavePath. This overwrites the shared top and bottom paths.
     */
    fun appendWavePath(
        height: Int,
        endX: Int,
        curAudio: AudioModel,
        otherAudio: AudioModel,
        waveData: List<Float>,
        wavePath: Path,
        scaleCalculator: TimelinePanelController
    ): Path {
        val (topWavePath, bottomWavePath) = buildTimelinePaths(
            height = height,
            endX = endX,
            curAudio = curAudio,
            clipInfo = ClipTimeInfoFactory.create(otherAudio),
            waveData = waveData,
            scaleCalculator = scaleCalculator
        )
        // 合并所有音频的波纹到wavePath
        wavePath.addPath(topWavePath)
        // addPath appends the contours as they are now, so the shared top and bottom paths can be
        // reset for the next audio without changing wavePath.
        wavePath.addPath(bottomWavePath)
        return wavePath
    }

    /**
     * 生成音频显示的波形图path
     * @param height view的高度
     * @param endX 结束显示x位置
     * @param curAudio 音频
     * @param audioList 音频列表
     */
    fun buildWavePath(
        height: Int,
        endX: Int,
        curAudio: AudioModel?,
        audioList: Collection<AudioModel>?
    ): Path? {
        // Returns null when there is no current audio, no list, or no cached samples for the
        // current audio's path.
        if (curAudio == null || audioList == null || TrackAudioWaveManager.getWaveData(curAudio.path) == null) {
            return null
        }
        System.currentTimeMillis()

        // 获取与当前音频重叠的音频列表
        val overAudioList = findOverlappingAudios(curAudio, audioList)

        // 绘制当前音频的上下波形
        getAllPath().reset()
        // A startX of 0 makes buildPathsForModel begin at the audio's trimmed start.
        val (userFillPath, userLinePath) = buildPathsForModel(0, height, endX, curAudio) ?: return null
        // 保存当前音频的上下波形path
        getAllPath().addPath(userFillPath)
        getAllPath().addPath(userLinePath)
        // 合并与当前音频重叠的其他音频的波形
        if (overAudioList.isNotEmpty()) {
            // Overlapping audios that have no cached samples are skipped, so they add nothing to
            // the shape.
            overAudioList.forEach { otherAudio ->
                TrackAudioWaveManager.getWaveData(otherAudio.path)?.let { waveData ->
                    appendWavePath(
                        height = height,
                        endX = endX,
                        curAudio = curAudio,
                        otherAudio = otherAudio,
                        waveData = waveData,
                        wavePath = getAllPath(),
                        scaleCalculator = scaleCalculator
                    )
                }
            }
        }
        // The caller receives the shared instance, and the next buildWavePath call resets it.
        return getAllPath()
    }

    /**
     * 合并destAudioModel的波形数据到srcWaveData的副本中
     * @param startTile 开始合并的位置
     * @param destAudioModel 重叠的音频
     * @param srcWaveData 需要合并的数据
     * @return 返回合并的数据
     */
    fun mergeWaveData(startTile: Int, destAudioModel: AudioModel, srcWaveData: List<Float>): List<Float> {
        // 获取destAudioModel的波形数据
        val listB = TrackAudioWaveManager.getWaveData(getAudioPath(destAudioModel)) ?: return srcWaveData
        // If the source has no samples, if listB placed at startTile would run past srcWaveData,
        // or if the source duration is zero (which would divide by zero below), the input list
        // itself is returned.
        if (listB.size + startTile > srcWaveData.size || destAudioModel.sourceDuration == 0L) {
            // 越界或时长为0
            return srcWaveData
        }
        // 获取listB中实际显示数据的起点index
        val startIndexB = ((destAudioModel.selectStartTime.toFloat() / destAudioModel.sourceDuration) * listB.size).toInt()
        // 获取listB中实际显示数据的结束index
        val endIndexB = ((getSelectDuration(destAudioModel).toFloat() / destAudioModel.sourceDuration) * listB.size).toInt()
        // endIndexB is used as a count, not an end index. Example: with 100 samples, a source
        // duration of 10000, a selectStartTime of 2000 and a selected duration of 5000,
        // startIndexB is 20 and endIndexB is 50, so listB[20..69] lands in positions
        // startTile..startTile+49 of the copy.
        val mergedList = srcWaveData.toMutableList()
        // 将listB的实际显示数据添加到对应位置
        for (i in 0 until endIndexB) {
            mergedList[startTile + i] = listB[startIndexB + i]
        }
        return mergedList
    }

    /**
     * 获取与当前音频在时间轴上重叠的其他音频，按开始时间排序
     * @param curAudio 当前音频
     * @param audioList 音频列表
     */
    fun findOverlappingAudios(curAudio: AudioModel, audioList: Collection<AudioModel>): List<AudioModel> {
        // The span runs from the start up to, but not including, curEnd.
        val curEnd = curAudio.startTimeInTimeline + getSelectDuration(curAudio)
        // An audio is kept when it differs by uuid and either its end falls in (curStart, curEnd],
        // its start falls in [curStart, curEnd), or it covers the whole span. Example: if the
        // current audio spans 1000..3000, an audio spanning 500..1500 is kept, while one at
        // 3000..4000 or 0..1000 only touches the span and is dropped.
        return audioList.filter { audio ->
            val end = audio.startTimeInTimeline + getSelectDuration(audio)
            // 结束点落在当前音频内
            (isDifferentAudio(audio, curAudio) && end <= curEnd && end > curAudio.startTimeInTimeline) ||
                // 开始点落在当前音频内
                (isDifferentAudio(audio, curAudio) &&
                    curAudio.startTimeInTimeline <= audio.startTimeInTimeline &&
                    curEnd > audio.startTimeInTimeline) ||
                // 完全覆盖当前音频
                (isDifferentAudio(audio, curAudio) &&
                    audio.startTimeInTimeline <= curAudio.startTimeInTimeline &&
                    end >= curEnd)
        }.sortedWith(Comparator { audio1, audio2 ->
            val start1 = audio1.startTimeInTimeline
            val start2 = audio2.startTimeInTimeline
            // The sort is ascending by timeline start, and sortedWith is stable, so equal starts
            // keep their filtered order.
            if (start1 < start2) {
                -1
            } else if (start1 == start2) {
                0
            } else {
                1
            }
        })
    }

    /**
     * 计算波形数据中连续有效（>=0）采样点所对应的x区间
     * @param waveData 波形数据
     * @param goldSampleRate 采样率
     * @return 每段的起止x坐标
     */
    fun computeWaveSegments(waveData: List<Float>, goldSampleRate: Int): List<Pair<Float, Float>> {
        val segments = mutableListOf<Pair<Float, Float>>()

        // 如果没有数据或者采样率不大于0，直接返回空列表
        if (waveData.isEmpty() || goldSampleRate <= 0) return emptyList()

        // This is the pixel width of one sample: the pixels in one second divided by the samples
        // per second.
        val stepDp: Float = scaleCalculator.timeToPx(TimeConverter.fromSeconds(1L)).toFloat() / goldSampleRate

        // -1 means unset; a segment is recorded once start is set and end is at or after it.
        var start = -1
        var end = -1

        for (i in waveData.indices) {
            if (waveData[i] >= 0) {
                if (start == -1) {
                    start = i // 找到起点
                }
            } else if (start > -1) {
                // A negative sample ends the current run, and end becomes the last non-negative
                // index. Negatives while no run is open change nothing.
                end = i - 1 // 找到终点
            }

            // 当start和end都已经赋值时，记录当前段的数据
            if (start > -1 && end >= start) {
                // Example: with samples [1, 2, -1, 3] and stepDp of 10, the -1 closes the run 0..1
                // as (0, 20).
                segments.add(Pair(start * stepDp, (end + 1) * stepDp))
                // 重置索引，准备找下一段
                start = -1
                end = -1
            }
        }

        // 记录末尾未结束的一段
        if (start > -1) {
            // A run still open at the end extends to the full width, so in the example above index
            // 3 gives (30, 40).
            segments.add(Pair(start * stepDp, waveData.size * stepDp))
        }

        return segments
    }

    /**
     * 根据音频的波形数据生成上下两条波形path
     * @param startX 开始绘制的偏移，为0时按音频的裁切起点计算
     * @param height view的高度
     * @param endX 结束显示x位置
     * @param audioModel 音频
     */
    fun buildPathsForModel(
        startX: Int,
        height: Int,
        endX: Int,
        audioModel: AudioModel?
    ): Pair<Path, Path>? {
        if (audioModel == null) return null
        val waveData = TrackAudioWaveManager.getWaveData(audioModel.path) ?: return null
        // The trimmed start, converted to pixels and divided by speed, moves earlier samples off
        // to the left.
        val waveStartX: Float = if (startX != 0) startX.toFloat() else {
            (scaleCalculator.timeToPx(audioModel.selectStartTime).toFloat() / audioModel.speed)
        }

        // height / 2 uses integer division, so an odd height puts the center half a pixel above
        // the exact middle. The step below is the pixels per second divided by speed × 30 and does
        // not use the audio's own sample rate.
        val centerY: Float = (height / 2).toFloat()
        // 采样步长px
        val stepDp: Float = scaleCalculator.timeToPx(TimeConverter.fromSeconds(1L)).toFloat() / (
            audioModel.speed *
                30)
        // 重置绘制状态
        topY = 0f
        bottomY = 0f
        currentX = 0f
        previousTopY = 0f
        // sampleIndex goes back to -1 so that the first visible sample becomes 0 and starts the
        // path with moveTo.
        sampleIndex = -1
        // 清除之前的填充图，复用原来的path 用于下面绘制
        getWaveTopPath().reset()
        getWaveBottomPath().reset()
        for (index in waveData.indices) {
            // Example: at 100 px per second and speed 1, stepDp is about 3.33, so index 30 with a
            // waveStartX of 50 sits at x = 50.
            currentX = stepDp * index - waveStartX
            // 跳过不可见的点
            if (currentX < -stepDp) continue
            // Points within one step left of 0 are kept, so the shape starts just off the left
            // edge rather than with a gap.
            sampleIndex++
            if (currentX > endX) {
                // Clamping to endX lets closeWavePaths end the shape exactly at the visible edge.
                currentX = endX.toFloat()
                break
            }
            // 更新波纹幅度
            updateAmplitude(waveData[index], centerY, height)
            // 调用 addWavePoint 方法
            addWavePoint(
                sampleIndex,
                centerY,
                getWaveTopPath(),
                getWaveBottomPath()
            )

            // previousTopY lets addWavePoint compare the next height with this one.
            previousTopY = topY
        }
        // 闭合上下半部分
        closeWavePaths(getWaveTopPath(), getWaveBottomPath(), centerY)
        // Both returned paths are the shared instances and are rewritten by the next build.
        return Pair(getWaveTopPath(), getWaveBottomPath())
    }

    /**
     * 根据波形数据和显示参数构建波形路径。
     *
     * @param height 波形图的高度，用于计算波形线的中心和波形数据的缩放。
     * @param endX 波形结束的x坐标，用于决定波形图的显示范围。
     * @param sampleRate 每秒的采样点数，用于计算采样步长。
     * @param waveData 波形数据，表示音频样本的数值，用于绘制波形。
     *
     * @return 返回一个包含两个路径的 Pair，第一个是波形的顶部路径，第二个是波形的底部路径。
     */
    fun buildPathsFromWaveData(
        height: Int,
        endX: Int,
        sampleRate: Int,
        waveData: List<Float>
    ): Pair<Path, Path> {
        // 重置绘制状态
        topY = 0f
        // sampleIndex is not reset here, because this loop passes its own index and never skips a
        // point, so index 0 always opens the paths.
        bottomY = 0f
        currentX = 0f
        previousTopY = 0f
        getWaveTopPath().reset()
        getWaveBottomPath().reset()

        // 计算采样步长 sample step
        val stepDp = scaleCalculator.timeToPx(TimeConverter.fromSeconds(1L)).toFloat() / sampleRate

        val centerY = height / 2f
        // 遍历波形数据，逐个绘制
        for (index in waveData.indices) {
            // Drawing starts at x = 0, with no trim offset.
            currentX = stepDp * index
            // 如果当前点超出结束位置，停止绘制
            if (currentX > endX) {
                // Moving back one step makes the shape close at the last point that was drawn.
                currentX -= stepDp // 回退一个点，确保不超出范围
                break
            }
            // 更新波形的顶部和底部
            updateAmplitude(waveData[index], centerY, height)
            // 调用 addWavePoint 方法来绘制波形点
            addWavePoint(
                index,  // 波形数据的索引
                centerY,
                getWaveTopPath(),
                getWaveBottomPath()
            )
            // 更新上一个点的 Y 坐标
            previousTopY = topY
        }

        // 闭合上下半部分
        closeWavePaths(getWaveTopPath(), getWaveBottomPath(), centerY)
        return Pair(getWaveTopPath(), getWaveBottomPath())
    }

    fun buildTimelinePaths(
        height: Int,
        endX: Int,
        curAudio: AudioModel,
        clipInfo: ClipTimeInfo,
        waveData: List<Float>,
        scaleCalculator: TimelinePanelController
    ): Pair<Path, Path> {
        // The parameter controller shadows the property. Example: at 100 px per second, a sample
        // rate of 50 and speed 2, each sample is 1 px wide.
        val stepDp: Float = scaleCalculator.timeToPx(TimeConverter.fromSeconds(1L)).toFloat() /
            (clipInfo.sampleRate * clipInfo.speed)
        val waveStartX = scaleCalculator.timeToPx(clipInfo.selectStartTime).toFloat() / clipInfo.speed
        // startTranX is the other clip's timeline offset from curAudio in pixels, and endTranX is
        // where that clip ends on the same axis.
        val startTranX: Int = scaleCalculator.timeToPx(clipInfo.startTimeInTimeline - curAudio.startTimeInTimeline)
        val endTranX: Int =
            scaleCalculator.timeToPx(clipInfo.duration) + startTranX

        val centerY = height / 2f
        // 重置绘制状态
        topY = 0f
        bottomY = 0f
        currentX = 0f
        previousTopY = 0f
        // sampleIndex restarts so that the first visible point of this clip opens new contours.
        sampleIndex = -1
        // 清除之前的填充图，复用原来的path 用于下面绘制
        getWaveTopPath().reset()
        getWaveBottomPath().reset()

        for (index in waveData.indices) {
            val sample = waveData[index]
            currentX = stepDp * index - waveStartX
            // A negative offset is applied before the visibility test, so samples of the other
            // clip that fall before curAudio's start are skipped.
            if (startTranX < 0) { // 有移动
                currentX += startTranX
            }
            // 跳过不可见的点
            if (currentX < 0) continue
            // A positive offset is applied after the test, so counting begins at the clip's
            // trimmed start and the drawn points are then moved right by the offset.
            sampleIndex++
            if (startTranX > 0) { // 有移动
                currentX += startTranX
            }
            // 绘制结束
            if (currentX > endX || currentX > endTranX) {
                // 回退一个点，确保不超出范围
                currentX -= stepDp
                // Drawing stops at whichever comes first, the view end or the clip end, and moves
                // back one step so the shape closes on the last point drawn.
                break
            }
            // 更新波纹幅度
            updateAmplitude(sample, centerY, height)
            // 调用 addWavePoint 方法
            addWavePoint(
                sampleIndex,
                centerY,
                getWaveTopPath(),
                getWaveBottomPath()
            )

            previousTopY = topY
        }

        // The closing is needed even when every point was skipped, so each returned path ends in a
        // closed contour.
        closeWavePaths(getWaveTopPath(), getWaveBottomPath(), centerY)
        return Pair(getWaveTopPath(), getWaveBottomPath())
    }

    /**
     * 更新波形图的上下边界幅度。
     *
     * @param sample 当前的波形数据采样值。
     * @param centerY 波形图的中心线y坐标。
     * @param height 波形图的高度。
     *
     */
    fun updateAmplitude(sample: Float, centerY: Float, height: Int) {
        // Integer division again. Example: height 100 and padding 20 give halfHeight 40 and
        // centerY 50, and if AmplitudeHelper.convert returns 0.5, topY is 70 and bottomY is 30.
        val halfHeight = (height - verticalPadding) / 2 // 每边的高度
        // A negative sample is drawn flat on the center line, and any non-negative sample is at
        // least 1 px away from it.
        topY = if (sample < 0) {
            centerY
        } else {
            (AmplitudeHelper.convert(sample * 2) * halfHeight).coerceAtLeast(1f) + centerY
        }
        // Heights are capped at halfHeight, so padding / 2 stays free on each side.
        val topLimit = centerY + halfHeight
        // 贴边处理
        if (topY > topLimit) topY = topLimit
        // bottomY is topY reflected through height / 2, so the two paths mirror each other.
        bottomY = height - topY
    }

    /**
     * The new padding applies only to later builds and does not change paths that already exist.
     */
    fun setVerticalPadding(padding: Int) {
        this.verticalPadding = padding
    }

    /**
     * Reads currentX, topY and previousTopY, which the caller must set first; sampleIndex 0 must
     * come first after a reset, or the first segment would start from the path's origin.
     */
    fun addWavePoint(
        sampleIndex: Int,  // 波形数据的索引
        centerY: Float,
        wavePathTop: Path,
        wavePathBottom: Path
    ) {
        // 检查是否为第一个点
        if (sampleIndex == 0) {
            // 第一个点直接初始化路径
            wavePathTop.moveTo(currentX, centerY)
            wavePathBottom.moveTo(currentX, centerY)
            wavePathTop.lineTo(currentX, topY)
            wavePathBottom.lineTo(currentX, bottomY)
        } else {
            val controlXTop: Float = currentX
            // Equal heights are joined with a straight line.
            if (previousTopY == topY) {
                wavePathTop.lineTo(currentX, topY)
                wavePathBottom.lineTo(currentX, bottomY)
            } else {
                // Because the control point equals the end point, this curve also traces a
                // straight segment, here to the new height.
                wavePathTop.quadTo(controlXTop, topY, controlXTop, topY)
                val controlXBottom: Float = currentX
                wavePathBottom.quadTo(
                    controlXBottom,
                    bottomY,
                    controlXBottom,
                    bottomY
                )
            }
        }
    }

    /**
     * 闭合波形图的上下路径。
     *
     * @param wavePathTop 波形的顶部路径。
     * @param wavePathBottom 波形的底部路径。
     * @param centerY 波形图的中心线y坐标。
     */
    fun closeWavePaths(wavePathTop: Path, wavePathBottom: Path, centerY: Float) {
        // Each path returns to the center line at the last x, and close() draws back to the first
        // moveTo point on that line, which encloses the area between the wave and the center.
        wavePathTop.quadTo(currentX, centerY, currentX, centerY)
        wavePathTop.close()
        wavePathBottom.quadTo(currentX, centerY, currentX, centerY)
        wavePathBottom.close()
    }

    /**
     * 判断两个音频是否不是同一个音频。
     */
    fun isDifferentAudio(audio: AudioModel, otherAudio: AudioModel): Boolean {
        // Audios are matched by uuid alone, so two entries with the same uuid count as one audio
        // even if their timing differs.
        return audio.uuid != otherAudio.uuid
    }

    /**
     * 获取波纹的底部路径。
     */
    fun getWaveBottomPath(): Path {
        return waveBottomPath
    }

    /**
     * 获取波纹的顶部路径。
     */
    fun getWaveTopPath(): Path {
        return waveTopPath
    }

    companion object
}
