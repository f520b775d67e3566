/*
 * Fills a VideoUploadInfo builder from a video's measured metadata and the upload input's optional
 * video settings. As a function object, an instance can be passed as the block of
 * VideoUploadInfoBuilder.
 */
package com.tencent.videocut.upload

import app.upload.UploadFileInput
import app.upload.VideoMetaItem
import com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.VideoUploadInfo

internal class VideoUploadInfoInitializer(
    private val uploadInput: UploadFileInput,
    private val metaItem: VideoMetaItem
) : (VideoUploadInfo.Builder) -> Unit {
    override fun invoke(builder: VideoUploadInfo.Builder) {
        // Bitrate is divided by 1000, so 2500000 becomes 2500. A missing videoInfo or field leaves
        // template type and priority at 0.
        builder.apply {
            //视频的宽
            width = metaItem.width
            //视频的高
            height = metaItem.height
            //视频的时长
            duration = metaItem.duration.toInt()
            //视频的比特率，单位为k
            bitrate = metaItem.bitrate / 1000
            //设置模板类型
            templateBusinessType = uploadInput.videoInfo?.videoType?: 0
            //转码优先级
            transcodingPriority = uploadInput.videoInfo?.encodePriority?: 0
        }
    }
}
