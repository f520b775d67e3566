/*
 * Turns lists of per-sample audio amplitudes from TrackAudioWaveManager into Android Path outlines
 * for a timeline track, using ScaleCalculator to convert microsecond times into x positions.
 * createWavePath draws the edited clip through compute, then finds other clips that overlap it in
 * time and appends each one's outline through appendOverlapPath and computeSegmentPaths. Each
 * drawing routine walks the samples left to right, sets y values with updateCoordinates, extends
 * the outlines with addWavePoint and closes them with finishPaths. These routines share the cursor
 * fields and the two reused top and bottom paths, so one drawing call must finish, and its paths
 * must be copied, before the next begins. resampleWaveData and findWaveRanges work on the
 * amplitude lists themselves rather than on paths.
 */
package com.tencent.videocut.base.edit.wave

import android.graphics.Path
import timeline.widget.scale.ScaleCalculator
import galtavia.AudioWaveTrackModel
import galtavia.toAudioWaveTrackModel
import app.clip.convert.AudioDurationUtils
import app.core.edit.model.ext.toWaveDataPath
import app.core.edit.util.DraftStringRes
import app.util.TimeUtil2
import com.tencent.videocut.model.AudioModel

/**
 * 类说明：实现波浪路径的绘制
 *
 */
class WavePathProvider(private var waveHeight: Int, private val scaleCalculator: ScaleCalculator) {

    /**
     * Y of the amplitude edge for the current sample, mirrored into waveBottomY; addWavePoint
     * compares it with prevWaveTopY to choose the segment type.
     */
    private var waveTopY = 0F

    /**
     * X cursor of the sample being drawn; after a loop ends it holds the x where finishPaths
     * closes the outline.
     */
    private var currentX = 0F

    private var waveBottomY = 0F

    private var prevWaveTopY = 0F

    /**
     * Count of drawn samples minus one, so 0 marks the first drawn sample, which starts a new
     * contour; compute and computeSegmentPaths reset it to -1.
     */
    private var lastIndex = -1

    /**
     * Collects the edited clip's outline plus every overlapping clip's outline; each
     * createWavePath call resets and returns this same instance.
     */
    private val allPath by lazy(LazyThreadSafetyMode.NONE) {
        Path()
    }

    /**
     * Reused by compute, computeSegmentPaths and computeWavePathsFromData; each of them resets it,
     * so the next such call overwrites a Pair returned earlier.
     */
    private val waveTopPath by lazy(LazyThreadSafetyMode.NONE) {
        Path()
    }

    private val waveBottomPath by lazy(LazyThreadSafetyMode.NONE) {
        Path()
    }

    /**
     * 参数调整未当前音频波形的绘制点，涉及对当前音频的波形坐标点是否重叠采样点的逻辑切割
     */
    fun createWavePath(
        displayWidth: Int,
        playHeadPosX: Int,
        editAudioModel: AudioModel?,
        audioModelList: Collection<AudioModel>?
    ): Path? {
        if (editAudioModel != null && audioModelList != null) {
            val wave = TrackAudioWaveManager.getWaveData(editAudioModel.path)
            if (wave != null) {
                System.currentTimeMillis()
                // Sorted by timeline start, so outlines of earlier clips are appended before those
                // of later ones.
                val overlappingModels = findOverlappingModels(editAudioModel, audioModelList)
                allPath.reset()

                // compute returns the shared waveTopPath and waveBottomPath, so they are copied
                // into allPath here before computeSegmentPaths resets and refills them for the
                // overlapping clips.
                compute(0, displayWidth, playHeadPosX, editAudioModel)?.let { waveFrom ->
                    allPath.addPath(waveFrom.first)
                    allPath.addPath(waveFrom.second)
                    if (overlappingModels.isNotEmpty()) {
                        val mutableModels = overlappingModels.toMutableList()
                        // Clips with no cached wave data are skipped without drawing anything.
                        mutableModels.forEach { editMode ->
                            TrackAudioWaveManager.getWaveData(editMode.path)?.apply {
                                appendOverlapPath(
                                    displayWidth,
                                    playHeadPosX,
                                    editAudioModel,
                                    editMode,
                                    this,
                                    allPath,
                                    scaleCalculator
                                )
                            }
                        }
                    }
                    return allPath
                }
            }
        }
        // Reached when either model argument is null, when the edited clip has no wave data, or
        // when compute returns null.
        return null
    }

    /**
     * 识别重叠情况，生成对应的 Path
     */
    private fun appendOverlapPath(
        displayWidth: Int,
        playHeadPosX: Int,
        editAudioModel: AudioModel,
        audioModel: AudioModel,
        waveData: List<Float>,
        allPath: Path,
        scaleCalculator: ScaleCalculator
    ): Path {
        // The returned paths are the shared field paths, so they are copied into allPath right
        // away, before the next overlapping clip resets them.
        val (waveTopPath, waveBottomPath) = computeSegmentPaths(
            displayWidth, playHeadPosX, editAudioModel,
            audioModel.toAudioWaveTrackModel(), waveData, scaleCalculator
        )
        allPath.addPath(waveTopPath)
        allPath.addPath(waveBottomPath)
        return allPath
    }

    /**
     * 调整坐标点是否存在重叠情况
     */
    private fun computeSegmentPaths(
        displayWidth: Int,
        playHeadPosX: Int,
        editAudioModel: AudioModel,
        newSegmentAudioTrackModel: AudioWaveTrackModel,
        waveData: List<Float>,
        scaleCalculator: ScaleCalculator
    ): Pair<Path, Path> {
        // Pixels per sample. Example: one second at 300 px, 30 samples per second and speed 1 put
        // samples 10 px apart.
        val unitWidth = scaleCalculator.timeToPosition(TimeUtil2.secondsToMicros(1)) /
            (newSegmentAudioTrackModel.perSecondSampleCnt * newSegmentAudioTrackModel.speed)

        // Pixel width of the trimmed-off start of the source, divided by speed; subtracting it
        // puts the first shown sample at x 0.
        val offsetX = scaleCalculator.timeToPosition(newSegmentAudioTrackModel.startOffsetTime) /
            newSegmentAudioTrackModel.speed

        // Horizontal gap from the edited clip's start to this clip's start; positive when this
        // clip starts later.
        val relativeStartOffsetX = scaleCalculator.timeToPosition(
            newSegmentAudioTrackModel.startTimeInTimeline - editAudioModel.startTimeInTimeline
        )

        // Right edge of this clip, measured from the edited clip's start; drawing stops there.
        val endX = scaleCalculator.timeToPosition(newSegmentAudioTrackModel.durationInTimeline) + relativeStartOffsetX

        val audioWaveFromYPos = displayWidth / 2F

        this.waveTopY = 0F
        this.waveBottomY = 0F
        this.currentX = 0F
        this.prevWaveTopY = 0F
        this.lastIndex = -1

        this.waveTopPath.reset()
        this.waveBottomPath.reset()

        for ((idx, value) in waveData.withIndex()) {
            // A negative relative offset shifts samples left before the skip check, while a
            // positive one is added after it, so samples are skipped only because of their own
            // trim. Example: unitWidth 10, offsetX 20 and relative offset 50 place sample 2 at x
            // 50.
            currentX = if (relativeStartOffsetX >= 0) {
                idx * unitWidth - offsetX
            } else {
                idx * unitWidth - offsetX + relativeStartOffsetX
            }

            if (currentX < 0) {
                continue
            }

            lastIndex += 1

            if (relativeStartOffsetX > 0) {
                currentX += relativeStartOffsetX
            }

            // Drawing stops at the play head or at this clip's end, whichever comes first;
            // stepping back one unit makes finishPaths close at the last drawn x.
            if (currentX > playHeadPosX || currentX > endX) {
                currentX -= unitWidth
                break
            }

            updateCoordinates(value, audioWaveFromYPos, displayWidth)
            addWavePoint(lastIndex, audioWaveFromYPos, waveTopPath, waveBottomPath)
            prevWaveTopY = waveTopY
        }

        finishPaths(waveTopPath, waveBottomPath, audioWaveFromYPos)

        return Pair(waveTopPath, waveBottomPath)
    }

    /**
     * 找出与 currentModel 在时间轴上重叠的其他音频，按起始时间排序
     */
    private fun findOverlappingModels(
        currentModel: AudioModel, audioList: Collection<AudioModel>
    ): List<AudioModel> {
        // Clip end in timeline time: start plus the duration from AudioDurationUtils.
        val currentModelEnd = currentModel.startTimeInTimeline + AudioDurationUtils.getDuration(currentModel)
        return audioList.filter { audio ->
            val audioEnd = audio.startTimeInTimeline + AudioDurationUtils.getDuration(audio)

            // With the current clip at 10–20 s, a clip at 5–15 s or 12–18 s passes here because it
            // ends inside; 15–25 s passes isCrossingStart and 5–25 s passes isCrossingEnd. A clip
            // ending exactly at 10 s fails all three checks, and the uuid check excludes the
            // current clip itself.
            val isCurrentlyInside = isDifferentModel(audio, currentModel) &&
                audioEnd <= currentModelEnd && audioEnd > currentModel.startTimeInTimeline

            val isCrossingStart = isDifferentModel(audio, currentModel) &&
                currentModel.startTimeInTimeline <= audio.startTimeInTimeline &&
                currentModelEnd > audio.startTimeInTimeline

            val isCrossingEnd = isDifferentModel(audio, currentModel) &&
                audio.startTimeInTimeline <= currentModel.startTimeInTimeline &&
                audioEnd >= currentModelEnd

            isCurrentlyInside || isCrossingStart || isCrossingEnd
        }.sortedWith(AudioModelStartComparator)
    }

    private fun isDifferentModel(
        stackModel: AudioModel, currentModel: AudioModel
    ) = stackModel.uuid != currentModel.uuid

    /**
     * 采样点之间中发生的变化，生成波浪坐标点
     */
    fun compute(offsetX: Int, displayWidth: Int, playHeadPosX: Int, audioModel: AudioModel?): Pair<Path, Path>? {
        if (audioModel == null) {
            return null
        }
        val wave = TrackAudioWaveManager.getWaveData(audioModel.path) ?: return null
        // offsetX 为 0 时按音频的选取起点计算偏移
        val offsetWaveX = if (offsetX != 0) {
            offsetX.toFloat()
        } else {
            scaleCalculator.timeToPosition(audioModel.selectStartTime) / audioModel.speed
        }
        val audioWaveFromYPos = (displayWidth / 2).toFloat()
        // Sample spacing uses a fixed 30 per second times speed, unlike computeSegmentPaths, which
        // reads the rate from the track model.
        val unitWidth = scaleCalculator.timeToPosition(TimeUtil2.secondsToMicros(1)) /
            (30 * audioModel.speed)

        this.waveTopY = 0F
        this.waveBottomY = 0F
        this.currentX = 0F
        this.prevWaveTopY = 0F
        this.lastIndex = -1

        waveTopPath.reset()
        waveBottomPath.reset()

        for ((index, value) in wave.withIndex()) {
            currentX = index * unitWidth - offsetWaveX
            // Samples up to one unit left of x 0 are still drawn, so the outline starts at or just
            // before the left edge instead of leaving a gap.
            if (currentX < -unitWidth) {
                continue
            }
            lastIndex += 1

            // Past the play head the cursor is clamped to it, so the closing edge sits exactly at
            // playHeadPosX.
            if (currentX > playHeadPosX.toFloat()) {
                currentX = playHeadPosX.toFloat()
                break
            }

            updateCoordinates(value, audioWaveFromYPos, displayWidth)
            addWavePoint(lastIndex, audioWaveFromYPos, waveTopPath, waveBottomPath)
            prevWaveTopY = waveTopY
        }

        finishPaths(waveTopPath, waveBottomPath, audioWaveFromYPos)

        return Pair(waveTopPath, waveBottomPath)
    }

    // 生成波浪线
    private fun addWavePoint(
        idx: Int,
        audioWaveFromYPos: Float,
        waveTopPath: Path,
        waveBottomPath: Path
    ) {
        // The first drawn sample opens each contour on the centre line and rises straight to its
        // amplitude, giving the outline a vertical left edge.
        if (idx == 0) {
            waveTopPath.moveTo(currentX, audioWaveFromYPos)
            waveBottomPath.moveTo(currentX, audioWaveFromYPos)
            waveTopPath.lineTo(currentX, waveTopY)
            waveBottomPath.lineTo(currentX, waveBottomY)
        } else if (prevWaveTopY == waveTopY) {
            waveTopPath.lineTo(currentX, waveTopY)
            waveBottomPath.lineTo(currentX, waveBottomY)
        } else {
            waveTopPath.quadTo(currentX, waveTopY, currentX, waveTopY)
            waveBottomPath.quadTo(currentX, waveBottomY, currentX, waveBottomY)
        }
    }

    // Finish off the paths.
    private fun finishPaths(
        waveTopPath: Path,
        waveBottomPath: Path,
        audioWaveFromYPos: Float
    ) {
        // Drops back to the centre line at the final x; close then joins the contour's start on
        // the centre line, which yields a closed shape.
        waveTopPath.quadTo(currentX, audioWaveFromYPos, currentX, audioWaveFromYPos)
        waveTopPath.close()
        waveBottomPath.quadTo(currentX, audioWaveFromYPos, currentX, audioWaveFromYPos)
        waveBottomPath.close()
    }

    // 更新y坐标
    private fun updateCoordinates(
        waveValue: Float,
        audioWaveFromYPos: Float,
        displayWidth: Int
    ) {
        val waveData = waveValue
        // Room beside the wave band on each side, using integer division. Example: displayWidth
        // 100 and waveHeight 40 give 30 and a centre of 50, so for non-negative samples waveTopY
        // ranges from 51 to 80 and waveBottomY from 49 down to 20.
        val halfRoomWaveHeight = (displayWidth - waveHeight) / 2
        // Negative samples lie flat on the centre line; non-negative ones sit at least 1 px away
        // from it.
        waveTopY = if (waveData < 0) {
            audioWaveFromYPos
        } else {
            audioWaveFromYPos + (DraftStringRes.mapAmplitude(2 * waveData) * halfRoomWaveHeight).coerceAtLeast(1F)
        }
        val moveEndPosition = audioWaveFromYPos + halfRoomWaveHeight
        if (waveTopY > moveEndPosition) {
            waveTopY = moveEndPosition
        }
        // The bottom edge mirrors the top about displayWidth / 2.
        waveBottomY = displayWidth - waveTopY
    }

    /**
     * Affects only paths computed after this call.
     */
    fun setWaveHeight(waveHeight: Int) {
        this.waveHeight = waveHeight
    }

    fun resampleWaveData(
        playHeadPosX: Int,
        destAudioModel: AudioModel,
        srcWaveData: List<Float>
    ): List<Float> {
        val originWaveData = TrackAudioWaveManager.getWaveData(
            destAudioModel.toWaveDataPath()
        )
        // Without original wave data, the source list is returned as given.
        val list = originWaveData ?: return srcWaveData
        val waveDataList = srcWaveData

        // Returns the list unchanged unless the whole original list fits after index playHeadPosX.
        if (playHeadPosX + list.size > waveDataList.size) {
            return srcWaveData
        }
        // 源时长为0时不处理
        if (destAudioModel.sourceDuration == 0L) {
            return srcWaveData
        }

        // Example: a 10 s source, a selected start of 2 s, a duration of 5 s and 100 original
        // samples give sampleIndex 20 and 50 samples, so tempWaveData[p..p+49] is replaced with
        // list[20..69], where p is playHeadPosX.
        val sampleIndex = (destAudioModel.selectStartTime.toFloat() / destAudioModel.sourceDuration * list.size).toInt()
        val sampleWaveDataSize =
            (AudioDurationUtils.getDuration(destAudioModel).toFloat() / destAudioModel.sourceDuration * list.size).toInt()

        // Works on a copy, so srcWaveData itself is not modified.
        val tempWaveData = waveDataList.toMutableList()
        repeat(sampleWaveDataSize) {
            tempWaveData[it + playHeadPosX] = list[it + sampleIndex]
        }

        return tempWaveData
    }

    fun computeWavePathsFromData(
        displayWidth: Int,
        playHeadPosX: Int,
        audioWaveFromYPos: Int,
        waveData: List<Float>
    ): Pair<Path, Path> {
        this.waveTopY = 0F
        this.waveBottomY = 0F
        this.currentX = 0F
        this.prevWaveTopY = 0F

        this.waveTopPath.reset()
        this.waveBottomPath.reset()

        // Here audioWaveFromYPos serves as samples per second, not as a y value; the centre line
        // comes from displayWidth instead.
        val sampleCount = audioWaveFromYPos
        // Example: one second at 300 px with 30 samples gives 10 px per sample.
        val intervalOfSampling = scaleCalculator.timeToPosition(TimeUtil2.secondsToMicros(1)) / sampleCount.toFloat()
        val waveFromYPosF = displayWidth / 2F

        for ((index, value) in waveData.withIndex()) {
            currentX = index * intervalOfSampling
            if (currentX > playHeadPosX) {
                currentX -= intervalOfSampling
                break
            }
            updateCoordinates(value, waveFromYPosF, displayWidth)
            // Uses the loop index directly; this method neither resets nor changes lastIndex.
            addWavePoint(index, waveFromYPosF, waveTopPath, waveBottomPath)
            prevWaveTopY = waveTopY
        }

        finishPaths(waveTopPath, waveBottomPath, waveFromYPosF)

        return Pair(waveTopPath, waveBottomPath)
    }

    /**
     * Collects each run of consecutive non-negative samples as a (startX, endX) pixel span,
     * treating audioWaveFromYPos as samples per second. Example: [0.1, 0.2, -1, 0.3] at 10 px per
     * sample gives (0, 20) and (30, 40).
     */
    fun findWaveRanges(waveData: List<Float>, audioWaveFromYPos: Int): List<Pair<Float, Float>> {
        if (waveData.isEmpty() || audioWaveFromYPos <= 0) {
            return emptyList()
        }

        val ranges = mutableListOf<Pair<Float, Float>>()
        var start = -1
        var end = -1

        val sampleInterval = TimeUtil2.secondsToMicros(1)
        val intervalOfSampling = scaleCalculator.timeToPosition(sampleInterval) / audioWaveFromYPos.toFloat()

        waveData.forEachIndexed { index, value ->
            if (value >= 0) {
                if (start == -1) {
                    start = index
                }
            } else if (start > -1) { // 遇到负值并且start已经被设置，标记end
                end = index - 1
            }

            // 当start已经被设置并且end被设置了，说明我们有一个有效的范围
            if (start > -1 && end >= start) {
                ranges.add(Pair(start * intervalOfSampling, (end + 1) * intervalOfSampling))
                start = -1 // 重置start和end，准备寻找下一个范围
                end = -1
            }
        }

        // A run still open at the end extends to the x just after the last sample.
        if (start > -1) {
            ranges.add(Pair(start * intervalOfSampling, waveData.size * intervalOfSampling))
        }

        return ranges
    }

    /**
     * Orders by timeline start, ascending; sortedWith is stable, so clips with equal starts keep
     * their input order.
     */
    private object AudioModelStartComparator : Comparator<AudioModel> {
        override fun compare(o1: AudioModel, o2: AudioModel): Int {
            val start1 = o1.startTimeInTimeline
            val start2 = o2.startTimeInTimeline
            return if (start1 < start2) -1 else if (start1 == start2) 0 else 1
        }
    }
}
