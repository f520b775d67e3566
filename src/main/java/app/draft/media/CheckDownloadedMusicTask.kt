/*
 * Finds which of the draft's musics that have an entry in updateMusics still need their download
 * handled, and returns them keyed by songMId. run pairs each music id collected from mediaModel
 * with its update entry, keeps pairs whose download is unfinished, whose saved file is gone or
 * whose saved path is absent from the draft's path, then posts progress once.
 */
package app.draft.media

import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.utils.FileUtils
import app.draft.media.material.MaterialPathCollector

class CheckDownloadedMusicTask(
    private val mediaModel: MediaModel,
    private val updateMusics: Map<String, MusicEntity>,
    progressCurrentStep: Float
) : ScaledProgressTask<Map<String, MusicEntity>>(progressCurrentStep) {

    override fun isFailureComplete(): Boolean = true

    override suspend fun run(): Map<String, MusicEntity> {
        // With no update entries nothing can match, so progress is still posted and an empty map
        // returned.
        if (updateMusics.isEmpty()) {
            postProgress(1, 100f)
            return emptyMap()
        }

        val musicPaths = MaterialPathCollector.getMusicIdPathInfo(mediaModel)

        // Music ids in the draft that have no update entry are dropped here.
        val associatedMusics = musicPaths.mapNotNull {
            val updateInfo = updateMusics[it.key]
            if (updateInfo != null) {
                updateInfo to it.value
            } else {
                null
            }
        }

        // Example: a COMPLETE download whose file exists and whose savePath is found in the draft
        // path is removed; a null draft path always keeps the pair.
        val downloadedMusics = associatedMusics.filter {
            val downloadInfo = it.first.nonNullDownloadInfo

            // 未下载完成、本地文件不存在或草稿中的路径与下载路径不匹配的音乐
            downloadInfo.status != DownloadStatus.COMPLETE
                    || (downloadInfo.status == DownloadStatus.COMPLETE
                    && !FileUtils.exists(downloadInfo.savePath))
                    || (downloadInfo.status == DownloadStatus.COMPLETE
                    && it.second?.contains(downloadInfo.savePath) != true)
        }

        postProgress(1, 100f)

        // If two kept pairs share a songMId, the later one wins.
        return downloadedMusics.takeIf { it.isNotEmpty() }
            ?.associateBy({ it.first.songMId }, { it.first })
            ?: emptyMap()
    }
}
