/*
 * Builds a VideoUploadInfo in one expression by running the caller's block on a fresh builder.
 */
package com.tencent.videocut.upload

import com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.VideoUploadInfo

internal object VideoUploadInfoBuilder {
    inline operator fun invoke(
        input: VideoUploadInfo.Builder.() -> Unit
    ) = VideoUploadInfo.newBuilder().apply(input).build()
}
