package com.tencent.videocut.picker.shared.helper

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip

/** The line under a film/series title: its year and its first actors. */
object IPSubtitleHelper {
    fun getSubtitle(ip: ipVideoClip.IP, actorLimit: Int): String =
        listOfNotNull(
            ip.year.takeIf { it > 0 }?.toString(),
            ip.actorsList.take(actorLimit).joinToString(" ") { it.name }.takeIf { it.isNotEmpty() }
        ).joinToString(" | ")
}
