package com.tencent.videocut.module.community.ext

import com.tencent.videocut.entity.template.ShareBody
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.lib.share.model.ShareSubType

/**
 * The card's share body for a link share: shareInfo.shareBody is keyed by the channel code that share reports
 * use for these sub types (WeChat friend 1, timeline 2, Qzone 3, QQ friend 4); other sub types have none.
 */
fun TemplateCardEntity.getShareBody2(shareSubType: ShareSubType): ShareBody? {
    return this.shareInfo.shareBody[when (shareSubType) {
        ShareSubType.WX_FRIEND -> 1
        ShareSubType.WX_TIMELINE -> 2
        ShareSubType.Q_ZONE -> 3
        ShareSubType.QQ_FRIEND -> 4
        else -> return null
    }]
}
