/*
 * Splits the audio track of a media file into consecutive AAC slice files of bounded length, and
 * joins lists of audio and video segments into a single output file. During extraction, samples
 * are read from an AudioExtractor starting at the selected time and written through an AacMuxer. A
 * new muxer and file are opened whenever the next sample would push the current slice past the
 * limit. Synthesis suspends the caller: audio-only input first tries a byte-level mp3 join and
 * otherwise falls back to an m4a export task, while input with video goes through an
 * AssetExportSession. Each path resumes with the output path or null, deletes the partial file on
 * export failure, and forwards cancellation to whichever export session is currently stored.
 */
package com.tencent.videocut.base.edit.timbre.codec

import android.media.MediaCodec
import android.webkit.MimeTypeMap
import app.export.status.AudioExtractor
import video.timbre.model.TimbreSlice
import app.edit.effect.CacheFileHelper
import com.tencent.logger.Logger
import com.tencent.tav.core.AssetExportSession
import com.tencent.tav.core.ExportConfig
import com.tencent.tav.core.audio.AudioExportSession
import com.tencent.tav.core.audio.ExportCallback
import com.tencent.tav.core.audio.IAudioExportTask
import com.tencent.tav.coremedia.CMTime
import com.tencent.tav.coremedia.CMTimeRange
import com.tencent.tavkit.composition.TAVClip
import com.tencent.tavkit.composition.TAVComposition
import com.tencent.tavkit.composition.builder.TAVCompositionBuilder
import com.tencent.tavkit.composition.resource.TAVAssetTrackResource
import com.tencent.tavkit.composition.resource.TAVEmptyResource
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.VideoUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class AudioCodec {

    /**
     * The duration is read from the asset track resource's CMTime and returned in microseconds.
     */
    fun getAudioDurationUs(audioFilePath: String): Long {
        return TAVAssetTrackResource(audioFilePath).duration.timeUs
    }

    /**
     * Reports to the listener synchronously on the calling thread, and reports failure only when
     * the file has no audio format. Slices are contiguous: each slice's start is the previous
     * start plus the previous slice's duration. Each duration is the sum of the gaps between
     * consecutive sample timestamps, not the sum of the samples' own lengths.
     */
    fun extractAudioSlices(
        param: AudioExtractParam,
        listener: (Result<List<TimbreSlice>>) -> Unit
    ) {
        val media = AudioExtractor(param.mediaFilePath)
        val audioFormat = media.getAudioFormat()
        if (audioFormat == null) {
            listener(Result.failure(IllegalArgumentException("no audio track found")))
            return
        }
        ensureDirectory(param.outputDir)
        val slices = mutableListOf<TimbreSlice>()

        val baseName = CacheFileHelper.getFileBaseName(param.mediaFilePath)

        var curSliceIndex = 0
        var curSlicePath = buildSliceFilePath(param.outputDir, baseName, curSliceIndex)
        var curSliceStartTime = param.selectStartTime
        var curSliceDurationUs = 0L

        val inputBuffer = ByteBuffer.allocate(media.getBufferSize())
        // Starting from selectStartTime means the first sample's gap is measured from the
        // requested start, not from zero.
        var lastSampleTimeUs = param.selectStartTime
        // The first muxer is opened before any sample is read, so a selection that yields no
        // samples still produces one slice with duration 0.
        var muxer: AacMuxer? = AacMuxer(curSlicePath).apply { start(media, audioFormat) }
        val selectEndTime = param.selectStartTime + param.selectDuration

        media.seekTo(param.selectStartTime)
        var isFinishedNormal = false
        while (true) {
            // A negative size means the extractor has no more samples. The loop then ends without
            // closing the slice, and the block after the loop closes it.
            val sampleSize = media.readSample(inputBuffer)
            if (sampleSize <= -1) {
                isFinishedNormal = false
                break
            }
            val bufferInfo = MediaCodec.BufferInfo().apply {
                offset = 0
                size = sampleSize
                flags = media.sampleFlags
            }
            val sampleTimeUs = media.sampleTime
            bufferInfo.presentationTimeUs = sampleTimeUs
            // This gap is the amount of time the sample adds to whichever slice it is written
            // into.
            val samplePresentationTimeUs = sampleTimeUs - lastSampleTimeUs
            // A sample stamped after the selection end is not written, while a sample exactly at
            // the end is still kept. The current slice is closed here, which is why the block
            // after the loop skips it.
            if (sampleTimeUs > selectEndTime) {
                muxer?.finish()
                slices.add(TimbreSlice(curSlicePath, curSliceStartTime, curSliceDurationUs))
                isFinishedNormal = true
                break
            }

            // Example: with a limit of 1_000_000 and samples 23_220 apart, 43 samples reach
            // 998_460. The next sample would make 1_021_680, so the slice closes at 998_460, and
            // that sample opens the next slice with its gap counted there.
            if (curSliceDurationUs + samplePresentationTimeUs > param.sliceDurationLimitUs) {
                muxer?.finish()
                slices.add(TimbreSlice(curSlicePath, curSliceStartTime, curSliceDurationUs))

                curSliceIndex += 1
                curSlicePath = buildSliceFilePath(param.outputDir, baseName, curSliceIndex)
                muxer = AacMuxer(curSlicePath).apply { start(media, audioFormat) }
                // The start must advance by the closed slice's duration before that duration is
                // reset to zero.
                curSliceStartTime += curSliceDurationUs
                curSliceDurationUs = 0L
            }
            curSliceDurationUs += samplePresentationTimeUs
            muxer?.writeSample(inputBuffer, bufferInfo)
            // Updated after the write so the next sample's gap is measured from this one.
            lastSampleTimeUs = sampleTimeUs
        }
        if (!isFinishedNormal) {
            muxer?.finish()
            slices.add(TimbreSlice(curSlicePath, curSliceStartTime, curSliceDurationUs))
        }
        media.release()
        listener(Result.success(slices))
    }

    /**
     * Each item becomes one clip, placed in list order in a single audio channel. Empty items
     * become silent gaps of sourceDuration at a timescale of 1_000_000. Other items are trimmed to
     * start at sourceStartTime and last sourceDuration, both in microseconds.
     */
    fun buildCompositionBuilder(resources: List<SynthesisItem>): TAVCompositionBuilder {
        val composition = TAVComposition()
        val clips = resources.map {
            if (it.isEmptySource) {
                TAVClip(TAVEmptyResource(CMTime(it.sourceDuration, 1_000_000)))
            } else {
                TAVAssetTrackResource(it.mediaFilePath).apply {
                    sourceTimeRange = CMTimeRange.fromUs(it.sourceStartTime, it.sourceDuration)
                }.let { resource -> TAVClip(resource) }
            }
        }
        composition.addAudioChannel(clips)
        return TAVCompositionBuilder(composition)
    }

    /**
     * fast audio synthesis when all resource is mp3
     */
    private fun concatAudioFiles(
        resources: List<SynthesisItem>,
        outputFileDir: String,
        fileBaseName: String
    ): String? {
        // Returning null tells the caller to fall back to a real export.
        if (resources.isEmpty()) return null
        // Spaces are removed before asking MimeTypeMap for the extension, and the output keeps the
        // last item's extension as it is written, in its original case.
        val ext = MimeTypeMap.getFileExtensionFromUrl(resources.last().mediaFilePath.replace(" ", "")) ?: return null
        if (ext.isBlank()) return null
        // The join is used only when every item starts at 0 and has an mp3 extension in any case.
        // Whole files are joined, and sourceDuration is ignored.
        val isAllMp3 = resources.all {
            it.sourceStartTime == 0L &&
                    MimeTypeMap.getFileExtensionFromUrl(it.mediaFilePath.replace(" ", "")).equals("mp3", true)
        }
        if (!isAllMp3) return null
        ensureDirectory(outputFileDir)
        val output = buildSynthesisFilePath(outputFileDir, fileBaseName, ".$ext")
        if (resources.size == 1) {
            // A single item is just copied, and the result is null if the copy reports false or
            // null.
            return resources.last().mediaFilePath.let { FileUtils.copyFile(it, output) }?.takeIf { it }?.let { output }
        }
        // The input files' bytes are appended in list order into one output file, which is
        // overwritten if it already exists.
        FileOutputStream(File(output)).use { out ->
            resources.forEach {
                FileInputStream(File(it.mediaFilePath)).use { input ->
                    out.write(input.readBytes())
                }
            }
        }
        return output
    }

    private fun synthesisAudio(
        resources: List<SynthesisItem>,
        outputFileDir: String,
        fileBaseName: String,
        continuation: CancellableContinuation<String?>
    ) {
        // Kept in a var so the cancellation handler, which is registered before the task exists,
        // can cancel the task once it is assigned. Before that, cancelling does nothing here.
        var audioExportSession: IAudioExportTask? = null
        continuation.invokeOnCancellation {
            audioExportSession?.cancel()
        }
        concatAudioFiles(resources, outputFileDir, fileBaseName)?.let {
            continuation.resume(it)
            return
        }

        ensureDirectory(outputFileDir)
        val dstFilePath = buildSynthesisFilePath(outputFileDir, fileBaseName, ".m4a")
        // Removes any partial output and resumes with null.
        fun failTask() {
            FileUtils.deleteFile(dstFilePath)
            continuation.resume(null)
        }
        val iAudioExportTask = AudioExportSession.generateM4AExportTask(
            buildCompositionBuilder(resources).buildSource().asset,
            dstFilePath
        )
        audioExportSession = iAudioExportTask
        iAudioExportTask.setExportCallback(object : ExportCallback {
            override fun onProgress(status: Int, progress: Float) {
                // Status 1 fails only when progress is negative. Status 2 resumes with the output
                // path, statuses 4 and 255 fail, and any other status is only logged.
                when (status) {
                    1 -> {
                        if (progress < 0) {
                            Logger.warn(TAG, "AudioExportSession fail progress = $progress")
                            failTask()
                        }
                    }

                    2 -> {
                        Logger.info(TAG, "AudioExportSession complete")
                        continuation.resume(dstFilePath)
                    }

                    4, 255 -> {
                        Logger.warn(TAG, "AudioExportSession fail status = $status")
                        failTask()
                    }

                    else -> {
                        Logger.warn(TAG, "AudioExportSession unknown status = $status")
                    }
                }
            }
        })
        // Cancellation that happens while the task is being built resumes with null, and the task
        // is never started.
        if (continuation.isCancelled) {
            continuation.resume(null)
            return
        }
        iAudioExportTask.start()
    }

    suspend fun synthesisMedia(
        resources: List<SynthesisItem>,
        outputFileDir: String,
        fileBaseName: String
    ): String? {
        // When no item is of type VIDEO, the work goes to the audio-only path. Otherwise only
        // AUDIO and VIDEO items are used, and items of any other type are dropped.
        return suspendCancellableCoroutine { cont ->
            val grouped = resources.groupBy { it.mediaType }

            if (grouped[MediaType.VIDEO].isNullOrEmpty()) {
                synthesisAudio(resources, outputFileDir, fileBaseName, cont)
                return@suspendCancellableCoroutine
            }

            var videoExportSession: AssetExportSession? = null
            cont.invokeOnCancellation {
                videoExportSession?.cancelExport()
            }
            // Audio items are trimmed in the same way as in buildCompositionBuilder, and all of
            // them share one audio channel.
            val audioClips = grouped[MediaType.AUDIO]?.map {
                TAVAssetTrackResource(it.mediaFilePath).apply {
                    sourceTimeRange = CMTimeRange.fromUs(it.sourceStartTime, it.sourceDuration)
                }.let { resource -> TAVClip(resource) }
            }
            // The total of all audio items' sourceDuration values, in microseconds.
            val audioDurationUs = grouped[MediaType.AUDIO]?.sumOf { it.sourceDuration }
            val videoResources = grouped[MediaType.VIDEO]
            // an empty video track is used when there is no video but audio is present
            val isVideoOutput: Boolean
            val videoClips: List<TAVClip>?
            if (videoResources != null) {
                videoClips = videoResources.map {
                    TAVAssetTrackResource(it.mediaFilePath).apply {
                        sourceTimeRange = CMTimeRange.fromUs(it.sourceStartTime, it.sourceDuration)
                    }.let { resource -> TAVClip(resource) }
                }
                isVideoOutput = true
            } else if (audioDurationUs != null) {
                videoClips = listOf(TAVClip(TAVEmptyResource(CMTime(audioDurationUs, 1_000_000))))
                isVideoOutput = false
            } else {
                isVideoOutput = true
                videoClips = null
            }
            if (videoClips == null) {
                cont.resume(null)
                return@suspendCancellableCoroutine
            }

            val tavComposition = TAVComposition()
            audioClips?.let {
                tavComposition.addAudioChannel(it)
            }
            tavComposition.addVideoChannel(videoClips)

            ensureDirectory(outputFileDir)
            val outputFilePath = buildSynthesisFilePath(
                outputFileDir,
                fileBaseName,
                if (isVideoOutput) ".mp4" else ".m4a"
            )
            val source = TAVCompositionBuilder(tavComposition).buildSource()
            // The output size comes from the first video item. The size is 540 by 960 when no size
            // can be obtained.
            val videoSize = videoResources?.firstOrNull()
                ?.let {
                    VideoUtils.getVideoSize(it.mediaFilePath)
                }
                ?: (540 to 960)
            val exportSession = AssetExportSession(
                source.asset,
                ExportConfig(videoSize.first, videoSize.second)
            )
            // The export covers the whole composition, from zero to the asset's full duration.
            exportSession.timeRange = CMTimeRange(CMTime.CMTimeZero, source.asset.duration)
            exportSession.audioMix = source.audioMix
            exportSession.setOutputFilePath(outputFilePath)
            exportSession.setOutputFileType(if (isVideoOutput) "mp4" else "m4a")
            exportSession.videoComposition = source.videoComposition
            // Stored so the cancellation handler registered above can cancel this export.
            videoExportSession = exportSession

            if (cont.isCancelled) {
                cont.resume(null)
                return@suspendCancellableCoroutine
            }
            // The handler can also fire while the export is still running. handleExportStatus
            // resumes the continuation only on end states.
            exportSession.exportAsynchronouslyWithCompletionHandler {
                handleExportStatus(it, cont, outputFilePath)
            }
        }
    }

    /**
     * Completed resumes with the path. Failed, Cancelled and Unknown delete the output and resume
     * with null, while Exporting and any other status are only logged.
     */
    private fun handleExportStatus(
        exportSession: AssetExportSession,
        cont: Continuation<String?>,
        outputFilePath: String
    ) {
        when (exportSession.status) {
            AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusCompleted -> {
                Logger.info(TAG, "export complete")
                cont.resume(outputFilePath)
            }

            AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusFailed,
            AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusCancelled,
            AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusUnknown -> {
                Logger.error(TAG, "export fail, status = ${exportSession.status} errCode = ${exportSession.errCode}")
                FileUtils.deleteFile(outputFilePath)
                cont.resume(null)
            }

            AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusExporting -> {
                Logger.info(TAG, "export progress = ${exportSession.progress}")
            }

            else -> {
                Logger.warn(TAG, "export unknown status = ${exportSession.status}")
            }
        }
    }

    /**
     * The result of mkdirs is not checked, so a directory that cannot be created only shows up
     * later, when writing fails.
     */
    private fun ensureDirectory(path: String) {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * For example, directory "/cache", baseName "clip" and index 2 give "/cache/clip-slice2.m4a"
     * on Android, where the separator is '/'.
     */
    private fun buildSliceFilePath(directory: String, baseName: String, index: Int): String {
        return "$directory${File.separator}$baseName-slice$index.m4a"
    }

    /**
     * For example, "/cache/clip-synthesis.mp4". The name does not change from run to run, so a
     * later synthesis with the same base name overwrites the earlier file.
     */
    private fun buildSynthesisFilePath(directory: String, baseName: String, suffix: String): String {
        return "$directory${File.separator}$baseName-synthesis$suffix"
    }

    /**
     * selectStartTime and selectDuration are in microseconds, because they are compared with the
     * extractor's sample times.
     */
    data class AudioExtractParam(
        val mediaFilePath: String,
        val outputDir: String,
        val selectStartTime: Long,
        val selectDuration: Long,
        val sliceDurationLimitUs: Long,
    )

    /**
     * sourceStartTime and sourceDuration are in microseconds, because they are passed to
     * CMTimeRange.fromUs and to CMTime with a timescale of 1_000_000.
     */
    data class SynthesisItem(
        val mediaFilePath: String,
        val mediaType: MediaType,
        val sourceStartTime: Long,
        val sourceDuration: Long,
        val isEmptySource: Boolean = false
    )

    companion object {
        private const val TAG = "TimbreChanger"
    }
}
