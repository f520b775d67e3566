/*
 * Lists the actions offered on a template share sheet and maps each sharing action to a channel,
 * where ShareType picks the app and ShareSubType the target within it.
 */
package com.tencent.videocut.module.community.model

import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType

enum class ShareOperationType {
    WX_TIMELINE,//朋友圈
    WX,//微信好友
    Q_ZONE,//qq空间
    QQ,//qq好友
    DELETE,//删除
    REPORT;//举报

    /**
     * 获取shareType和shareSubType
     */
    fun toShareType(): Pair<ShareType, ShareSubType>? {
        // DELETE and REPORT return null, so callers must handle them without sharing.
        return when(this){
            WX_TIMELINE -> Pair(ShareType.WX, ShareSubType.WX_TIMELINE)
            WX -> Pair(ShareType.WX, ShareSubType.WX_FRIEND)
            Q_ZONE -> Pair(ShareType.QQ, ShareSubType.Q_ZONE)
            QQ -> Pair(ShareType.QQ,ShareSubType.QQ_FRIEND)
            DELETE -> null
            REPORT -> null
        }
    }
}
