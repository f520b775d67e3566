/*
 * Describes the input page for one IP. The cover, title and subtitle are read from the wrapped
 * ipVideoClip.IP on each access. The config turns on the actor list, the title hint and report
 * type are constants, and the content hint keeps the interface default.
 */
package com.tencent.videocut.picker.txvideo.model

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.R
import com.tencent.videocut.picker.interfaces.IPsg2VideoModel
import com.tencent.videocut.picker.shared.helper.IPSubtitleHelper
import app.base.videocut.picker.feature.psg2video.Psg2VideoConfig

class CmtScript2VideoModel(
    val ip: ipVideoClip.IP
) : IPsg2VideoModel {
    /**
     * Each read builds a new Psg2VideoConfig, so two reads are equal in content but are not the
     * same object.
     */
    override val config: Psg2VideoConfig
        get() = Psg2VideoConfig(hasActorList = true)
    override val IPCoverUrl: String
        get() = ip.cover
    override val IPSubtitle: String
        get() = IPSubtitleHelper.getSubtitle(ip, 2)
    override val IPTitle: String
        get() = ip.title
    override val inputContentHintTextResourceId: Int
        get() = super.inputContentHintTextResourceId
    override val inputTitleHintTextResourceId: Int
        get() = R.string.cmt_script_2_video_input_psg_title_hint
    /**
     * TextDraftHelper copies this value into the draft's articleType.
     */
    override val reportArticleType: String
        get() = "movie"

    companion object {
        /**
         * 角色列表限制
         */
        const val ACTOR_LIMIT_SIZE = 2
    }
}
