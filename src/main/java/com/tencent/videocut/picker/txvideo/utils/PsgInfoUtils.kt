package com.tencent.videocut.picker.txvideo.utils

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.model.VideoIP
import com.tencent.videocut.picker.txvideo.data.PsgInfo
import com.tencent.videocut.picker.txvideo.data.PsgItem
import com.tencent.videocut.picker.txvideo.model.InputContentType

/**
 * The article to send: [title] and one text paragraph per non-blank line of [content]. An image of
 * the article extracted from a link ([extracted]) stays after the paragraph that it followed there,
 * while that paragraph is still in the text.
 */
fun buildPsgInfo(extracted: PsgInfo?, title: String, content: String): PsgInfo {
    val imagesAfter = mutableMapOf<String, MutableList<PsgItem>>()
    var lastText = ""
    extracted?.contents?.forEach {
        if (it.type == InputContentType.IMG) imagesAfter.getOrPut(lastText) { mutableListOf() }.add(it) else lastText = it.text.trim()
    }
    val items = mutableListOf<PsgItem>()
    imagesAfter[""]?.let { items.addAll(it) }
    content.lines().map { it.trim() }.filter { it.isNotEmpty() }.forEach { text ->
        items.add(PsgItem(InputContentType.TEXT, text))
        imagesAfter.remove(text)?.let { items.addAll(it) }
    }
    return PsgInfo(title, items)
}

/** The IP message of a film/series kept in a draft. */
fun convertVideoIp(ip: VideoIP): ipVideoClip.IP =
    ipVideoClip.IP.newBuilder()
        .setCid(ip.cid)
        .setLid(ip.lid)
        .setTitle(ip.title)
        .setCover(ip.cover)
        .setClipCount(ip.clip_count)
        .setIpType(ip.ip_type)
        .setYear(ip.year)
        .addAllActors(ip.actors.map { ipVideoClip.Actor.newBuilder().setId(it.id).setName(it.name).setAvatar(it.avatar).build() })
        .build()
