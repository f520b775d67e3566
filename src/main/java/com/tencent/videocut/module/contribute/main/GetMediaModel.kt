/*
 * Pulls the media model out of an optional draft, logs it under the template_contribute tag, and
 * returns it.
 */
package com.tencent.videocut.module.contribute.main

import app.draft.db.DraftContent
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.contribute.main.convert.logChunked

fun getMediaModel(draft: DraftContent?): MediaModel? {
    val mediaModel = draft?.mediaModel
    // Logging is skipped when the draft or its model is null, and the message is passed as a
    // lambda so logChunked gets text it has not built yet.
    mediaModel?.let { media ->
        logChunked({ "source: mediamodel = $media\n" }, "template_contribute")
    }
    return mediaModel

}
