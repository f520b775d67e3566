/*
 * Works out which materials in a media model still need downloading. run gathers each material id
 * with its expected path from the model, keeps only ids that also have an entry in updateEntities,
 * and drops entries whose finished download is still usable. It returns the rest keyed by entity
 * id. Progress is posted once, at 100, on every path out.
 */
package app.draft.media

import app.draft.media.material.MaterialPathCollector
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.utils.FileUtils

class MaterialDownloadTask(
    private val mediaModel: MediaModel,
    private val updateEntities: Map<String, MaterialEntity>,
    weight: Float
) : ScaledProgressTask<Map<String, MaterialEntity>>(weight) {

    override suspend fun run(): Map<String, MaterialEntity> {
        // With no entities to check, path collection is skipped and the task reports full progress
        // at once.
        if (updateEntities.isEmpty()) {
            //空任务 直接进度完成
            postProgress(1, 100f);
            return emptyMap()
        }
        val pathMaps = MaterialPathCollector.getAllMaterialIdPathInfo(mediaModel)
        // mapNotNull drops material ids that have no entity in updateEntities and pairs each
        // remaining entity with its expected path.
        val rawResults = pathMaps.entries.mapNotNull { entry ->
            updateEntities[entry.key]?.let { entity -> entity to entry.value }
        }.filter { pair ->
            val entity = pair.first
            val target: String? = pair.second
            val downloadInfo = entity.nonNullDownloadInfo
            // An entry is kept if it is not COMPLETE, or its savePath file is missing, or the
            // expected path is null or does not start with savePath. For example, savePath "/m/a"
            // with target "/m/a/x.mp4" is dropped.
            when {
                //未下载完成
                downloadInfo.status != DownloadStatus.COMPLETE -> true
                //下载完成，但本地文件不存在
                downloadInfo.status == DownloadStatus.COMPLETE && !FileUtils.exists(downloadInfo.savePath) -> true
                //下载完成，但savePath和预定不一致
                downloadInfo.status == DownloadStatus.COMPLETE && (target == null || !target.startsWith(
                    downloadInfo.savePath
                )) -> true
                else -> false
            }

        }

        postProgress(1, 100f);

        return if (rawResults.isEmpty()) {
            emptyMap()
        } else {
            // If two pairs share an entity id, the later one wins.
            rawResults.associate { it.first.id to it.first }
        }
    }

    /**
     * Answers true to the base class's isFailureComplete query.
     */
    override fun isFailureComplete() = true;
}
