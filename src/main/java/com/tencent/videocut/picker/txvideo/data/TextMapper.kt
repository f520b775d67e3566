/*
 * Maps article paragraphs between PsgItem and the text-to-video Content message in both
 * directions: a link-parse response becomes a PsgInfo, and a paragraph list becomes request
 * contents.
 */
package com.tencent.videocut.picker.txvideo.data

import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo
import com.tencent.videocut.picker.txvideo.model.InputContentType

/** Converts articles between the page's model and the text-to-video messages. */
object TextMapper {
    fun toInputPsgModel(rsp: textToVideo.ParseURLToTextRsp): PsgInfo =
        PsgInfo(rsp.title, rsp.contentsList.map {
            // Only IMG maps to an image; any other content type becomes TEXT.
            PsgItem(if (it.type == textToVideo.ContentType.IMG) InputContentType.IMG else InputContentType.TEXT, it.text, it.imageUrl)
        })

    /**
     * Text and image url are set on every item, whatever its type.
     */
    fun toContentList(contents: List<PsgItem>): List<textToVideo.Content> = contents.map {
        textToVideo.Content.newBuilder()
            .setType(if (it.type == InputContentType.IMG) textToVideo.ContentType.IMG else textToVideo.ContentType.TEXT)
            .setText(it.text)
            .setImageUrl(it.imageUrl)
            .build()
    }
}
