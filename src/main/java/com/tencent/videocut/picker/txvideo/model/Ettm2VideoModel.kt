/*
 * Supplies the fixed report article type for this text-to-video model.
 */
package com.tencent.videocut.picker.txvideo.model

import com.tencent.videocut.picker.interfaces.IPsg2VideoModel

class Ettm2VideoModel : IPsg2VideoModel {

    override val reportArticleType: String
        get() = "gossip"
}
