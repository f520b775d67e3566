/*
 * Builds thumbnail parameters from a resource model's current resource.
 */
package app.download.stretch

import app.clip.convert.getCurRes
import app.video.render.thumbnail.ThumbnailParams
import com.tencent.videocut.model.ResourceModel

/** 根据 [ResourceModel] 获取 [ThumbnailParams] */
fun ResourceModel.toThumbnailAssetModel(): ThumbnailParams {
    val curRes = this.getCurRes()
    // The type is passed as its enum ordinal, so reordering that enum changes the value sent.
    return ThumbnailParams.create(
        curRes.path,
        this.type.ordinal,
        curRes.sourceDuration,
    )
}
