/*
 * Converts between ip_video_clip protobuf messages and the app's material models, in both
 * directions. Each response message is unpacked by mapping every list entry through the per-item
 * converters in this file, and its page info through toPageInfoModel. Every IPClip that goes
 * through toMaterialClipModel registers its ids with ClipInfoManager, so mapping a list also
 * registers each clip in it. Page info and IP models are rebuilt into protobuf messages with their
 * builders. Local MaterialEntity and MediaData items end up in the same MaterialClipModel that
 * server clips use.
 */
package ip.video.clip.mapper

import app.res4.MediaData
import app.picker.material.adapter.MaterialClipWrapper
import app.material.model.HotMaterialClipModel
import app.material.model.MaterialClipCollectionModel
import app.material.model.MaterialClipModel
import app.material.model.MaterialGroupClipModel
import app.material.model.MaterialHomePageModel
import app.material.model.PageInfo
import app.material.model.RecommendIpModel
import app.material.model.toMaterialClipWrapper
import app.util.TimeUtil2
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.draft.ClipInfoManager
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.getOnlineMediaExtra
import com.tencent.videocut.entity.getOnlineMediaType
import com.tencent.videocut.picker.txvideo.adapter.CommonMaterialViewHolder
import com.tencent.videocut.picker.txvideo.model.Type

/**
 * Registers the clip's vid, lid and cid with ClipInfoManager as a side effect of mapping, before
 * the model is built. Duration arrives in seconds and is stored in milliseconds.
 */
fun ipVideoClip.IPClip.toMaterialClipModel(titleOfOriginal: String = ""): MaterialClipModel {
    ClipInfoManager.registerIds(clipBase.vid, clipBase.lid, clipBase.cid)
    // rawDuration and startTime pass through secondsToMicros only, so they stay in microseconds,
    // while durationMs goes on to milliseconds.
    return MaterialClipModel(
        id = clipBase.vid,
        coverUrl = clipBase.cover,
        durationMs = TimeUtil2.microsToMillis(TimeUtil2.secondsToMicros(clipBase.duration)),
        downloadUrl = "",
        desc = clipBase.title,
        type = Type.VIDEO,
        uuid = clipBase.vid,
        aspectRatio = clipBase.aspectRatio,
        durationOfOriginalInUs = TimeUtil2.secondsToMicros(rawDuration),
        titleOfOriginal = titleOfOriginal,
        startTimeInUs = TimeUtil2.secondsToMicros(startTime))
}

/**
 * Builds the model with an empty titleOfOriginal, then adds the selection, index, filter and
 * status values through the model's own toMaterialClipWrapper.
 */
fun ipVideoClip.IPClip.toMaterialClipWrapper(
    selected: Boolean, selectIndex: String, isFilter: Boolean, status: CommonMaterialViewHolder.Status
): MaterialClipWrapper {
    ClipInfoManager.registerIds(clipBase.vid, clipBase.lid, clipBase.cid)
    return this.toMaterialClipModel().toMaterialClipWrapper(selected, selectIndex, isFilter, status)
}

// Server status code: 2 = generating, 3 = generation failed, anything else = default
fun Int.toMaterialStatus(): CommonMaterialViewHolder.Status = when (this) {
    3 -> CommonMaterialViewHolder.Status.GENERATE_FAILED
    2 -> CommonMaterialViewHolder.Status.GENERATING
    else -> CommonMaterialViewHolder.Status.DEFAULT
}

/**
 * Each recommend and each collection is mapped one to one, keeping list order.
 */
fun ipVideoClip.VideoClipHomePageRsp.toMaterialHomePageModel(): MaterialHomePageModel = MaterialHomePageModel(
    ipRecommendsList.map { it.toRecommendIpModel() },
    ipCollectionList.map { it.toMaterialClipCollectionModel() }
)

/**
 * Clips are mapped without a titleOfOriginal, so that field stays empty for every hot clip.
 */
fun ipVideoClip.VideoHotClipListRsp.toHotMaterialClipModel(): HotMaterialClipModel = HotMaterialClipModel(
    ipClipList.map { it.toMaterialClipModel() },
    pageInfo.toPageInfoModel()
)

/**
 * Has the same shape as the hot list mapping, but reads ipClipsList.
 */
fun ipVideoClip.VideoIPAggregateListRsp.toMaterialGroupClipModel(): MaterialGroupClipModel = MaterialGroupClipModel(
    ipClipsList.map { it.toMaterialClipModel() },
    pageInfo.toPageInfoModel()
)

/**
 * Only cid, lid and title are kept; title becomes name.
 */
fun ipVideoClip.IPRecommend.toRecommendIpModel(): RecommendIpModel = RecommendIpModel(
    cid = cid,
    lid = lid,
    name = title
)

/**
 * The server's clipCount becomes num, the count of clips in the collection.
 */
fun ipVideoClip.IP.toMaterialClipCollectionModel(): MaterialClipCollectionModel = MaterialClipCollectionModel(
    cid = cid,
    lid = lid,
    name = title,
    thumbnailUrl = cover,
    num = clipCount
)

/**
 * isFinish is true only for the code 1, so 2, 0 or any other value reads as not finished.
 */
fun ipVideoClip.PageInfo.toPageInfoModel(): PageInfo = PageInfo(
    pageIndex = pageIndex,
    pageSize = pageSize,
    totalSize = total,
    isFinish = isFinish == 1
)

// isFinish is sent as 1 (finished) or 2 (not finished)
fun PageInfo.toPageInfo(): ipVideoClip.PageInfo = ipVideoClip.PageInfo.newBuilder()
    .setPageIndex(pageIndex)
    .setPageSize(pageSize)
    .setTotal(totalSize)
    .setIsFinish(if (isFinish) 1 else 2)
    .build()

/**
 * Duration falls back to 0 when there is no online media extra. The type is IMAGE only when the
 * online media type is exactly "image", and VIDEO otherwise.
 */
fun MaterialEntity.toMaterialClipModel(): MaterialClipModel = MaterialClipModel(
    id = id,
    coverUrl = icon,
    durationMs = getOnlineMediaExtra()?.duration ?: 0,
    downloadUrl = "",
    desc = name,
    localPath = packageUrl,
    type = if (getOnlineMediaType() == "image") Type.IMAGE else Type.VIDEO,
    uuid = id
)

/**
 * A type of 0 means VIDEO and any other value means IMAGE. desc is always empty and url becomes
 * downloadUrl.
 */
fun MediaData.toMaterialClipModel(): MaterialClipModel = MaterialClipModel(
    id = materialId,
    coverUrl = coverPath,
    durationMs = TimeUtil2.microsToMillis(this.duration),
    desc = "",
    localPath = mediaPath,
    type = if (type == 0) Type.VIDEO else Type.IMAGE,
    uuid = uuid,
    aspectRatio = aspectRatio,
    downloadUrl = url
)

/**
 * Sets only cid, lid and title, so cover and clip count keep the builder's defaults.
 */
fun RecommendIpModel.toIp(): ipVideoClip.IP = ipVideoClip.IP.newBuilder()
    .setCid(cid)
    .setLid(lid)
    .setTitle(name)
    .build()

/**
 * num is not written, so clipCount keeps the builder default.
 */
fun MaterialClipCollectionModel.toIp(): ipVideoClip.IP = ipVideoClip.IP.newBuilder()
    .setCid(cid)
    .setLid(lid)
    .setCover(thumbnailUrl)
    .setTitle(name)
    .build()
