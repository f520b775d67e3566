package com.tencent.videocut.picker.text2video.util

import com.tencent.videocut.picker.txvideo.data.PsgInfo
import com.tencent.videocut.picker.txvideo.model.InputContentType

/**
 * Turns an article extracted from a link into the text of the content box.
 */
object ExtractTextHelper {

    /** One line per text paragraph, in order; the images stay with the extracted article. */
    fun buildContent(article: PsgInfo): String =
        article.contents.filter { it.type == InputContentType.TEXT }.joinToString("\n") { it.text }
}
