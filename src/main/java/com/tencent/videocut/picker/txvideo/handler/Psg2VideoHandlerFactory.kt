package com.tencent.videocut.picker.txvideo.handler

import com.tencent.videocut.picker.interfaces.IPsg2VideoHandler
import com.tencent.videocut.picker.interfaces.IPsg2VideoModel
import com.tencent.videocut.picker.txvideo.model.CmtScript2VideoHandler
import com.tencent.videocut.picker.txvideo.model.CmtScript2VideoModel
import com.tencent.videocut.picker.txvideo.model.Ettm2VideoHandler

/** The handler of [model]'s kind: a film/series script, or else an entertainment article. */
fun createPsg2VideoHandler(model: IPsg2VideoModel): IPsg2VideoHandler<out IPsg2VideoModel> =
    if (model is CmtScript2VideoModel) CmtScript2VideoHandler() else Ettm2VideoHandler()
