package app.core.editor.picker.recommend.data

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip

/**
 * One recommended film or series of the script-to-video page: what its tile shows ([ipInfo]) and
 * what the text input needs to rebuild the IP (ids, year, actors).
 */
data class IpRecommendItem(
    val cid: String,
    val lid: String,
    val year: Int,
    val ipInfo: IpInfo,
    val actors: List<ipVideoClip.Actor>,
)

data class IpInfo(
    val title: String,
    val cover: String,
)

fun ipVideoClip.IP.toIpRecommendItem(): IpRecommendItem = IpRecommendItem(
    cid = cid,
    lid = lid,
    year = year,
    ipInfo = IpInfo(title, cover),
    actors = actorsList,
)
