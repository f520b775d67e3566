package com.tencent.videocut.module.edit.main.performance

import android.media.MediaExtractor
import android.media.MediaFormat

import com.tencent.logger.Logger
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType

import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executors

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class VideoInfoPrinter {
    /**
     * Created on first use and closed in print's finally block, so the single thread runs each
     * describeVideo call of a run in turn.
     */
    private val printContext: ExecutorCoroutineDispatcher by lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    /**
     * 打印所有视频轨道中的关键帧数据
     */
    suspend fun print(mediaClipInfos: List<MediaClip>) {
        // The filter drops clips whose resource is null, but a video resource with a null path is
        // kept as an empty string.
        val videoInfoList = mutableListOf<String>()
        mediaClipInfos.filter { it.resource?.type == MediaType.VIDEO }.forEach {
            videoInfoList.add(it.resource?.path.orEmpty())
        }

        withContext(printContext) {
            try {
                videoInfoList.forEach {
                    // Each async is awaited before the next path starts, so the log lines come out
                    // in clip order.
                    val videoInfo = async {
                        describeVideo(it)
                    }
                    Logger.i(TAG, videoInfo.await())
                }
            } catch (e: CancellationException) {
                Logger.e(TAG, "cancel")
            } catch (e: IllegalArgumentException) {
                Logger.e(TAG, e)
            } finally {
                // The single-thread dispatcher is only used for one print run
                printContext.close()
                Logger.i(TAG, "printContext close")
            }
        }
    }

    /**
     * Opens the file, selects its video tracks and reads every sample, collecting the timestamps
     * of sync samples. Returns a summary line or a failure message.
     */
    private fun describeVideo(path: String): String {
        val extractor = MediaExtractor()
        try {
            // On an IOException the extractor is released and the failure text is returned instead
            // of being thrown.
            extractor.setDataSource(path)
        } catch (e: IOException) {
            Logger.e(TAG, e)
            extractor.release()
            return "$path setDataSource fail"
        }

        val numTracks = extractor.trackCount
        var maxInputSize = 0
        // Every track whose MIME type contains "video" is selected. If there are several,
        // maxInputSize keeps the value from the last one that has it.
        for (i in 0 until numTracks) {
            val format = extractor.getTrackFormat(i)
            val mime = format.getString(MediaFormat.KEY_MIME)!!
            if (mime.contains("video")) {
                extractor.selectTrack(i)
                // A missing or non-integer size is logged and leaves maxInputSize unchanged.
                try {
                    maxInputSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                } catch (e: NullPointerException) {
                    Logger.e(TAG, e)
                } catch (e: ClassCastException) {
                    Logger.e(TAG, e)
                }
            }
        }
        // A value of zero means no video track gave a usable buffer size, so reading is skipped.
        if (maxInputSize <= 0) {
            extractor.release()
            return "$path can't find videoTrack"
        }

        val inputBuffer = ByteBuffer.allocate(maxInputSize)
        val keyFrames = mutableListOf<Long>()
        // readSampleData returns a negative size once no samples remain.
        while (extractor.readSampleData(inputBuffer, 0) >= 0) {
            val isKeyFrame = (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) > 0
            if (isKeyFrame)
                keyFrames.add(extractor.sampleTime)
            extractor.advance()
        }
        extractor.release()

        // keyFrames prints as a list of microsecond sample times, for example [0, 2000000].
        return "path:$path,totalKeyFrame:${keyFrames}"
    }

    companion object {
        private const val TAG = "VideoInfoPrinter"
    }
}
