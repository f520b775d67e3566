package app.res4

import g.i.y.config.VideoConfig
import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class DownloadServiceImpl : MediaDownloadService {
    private val tasks = mutableMapOf<String, MediaDataCompressor>()

    override suspend fun download(
        tag: String, mediaList: List<MediaData>,
        videoConfig: VideoConfig,
        callback: MediaDownloadService.DownloadCallback,
    ) {
        val task = MediaDataCompressor(mediaList, videoConfig, callback)
        // A second download under the same tag replaces the map entry and cancels the older task,
        // so cancelDownload reaches the only task still running under that tag.
        tasks.put(tag, task)?.cancel()
        task.start()
    }

    override fun cancelDownload(tag: String) {
        // An unknown tag is ignored.
        tasks[tag]?.cancel()
    }

    override fun onCreate() {}
}
