package com.tencent.videocut.picker.txvideo.data

import com.tencent.videocut.picker.txvideo.model.InputContentType

/** An article as typed or extracted from a link: its title and its paragraphs in order. */
data class PsgInfo(
    val title: String,
    val contents: List<PsgItem>
)

/** One paragraph: a text, or an image by url. */
data class PsgItem(
    val type: InputContentType,
    val text: String,
    val imageUrl: String = ""
)
