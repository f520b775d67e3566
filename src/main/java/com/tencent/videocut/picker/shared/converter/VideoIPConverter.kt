package com.tencent.videocut.picker.shared.converter

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.model.Actor
import com.tencent.videocut.model.VideoIP

/**
 * The film/series IP kept in a text-to-video draft: the reverse of convertVideoIp.
 */
object VideoIPConverter {

    fun toVideoIP(ip: ipVideoClip.IP): VideoIP = VideoIP(
        cid = ip.cid,
        lid = ip.lid,
        cover = ip.cover,
        title = ip.title,
        clip_count = ip.clipCount,
        ip_type = ip.ipType,
        year = ip.year,
        actors = ip.actorsList.map { Actor(it.id, it.name, it.avatar) }
    )
}
