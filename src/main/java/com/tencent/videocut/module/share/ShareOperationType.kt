/*
 * Lists the share channels and maps each one to a pair of the share library's type and subtype,
 * and to the action id string used in element reports.
 */
package com.tencent.videocut.module.share

import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType

// 分享操作类型
enum class ShareOperationType {
    WX_TIMELINE,  // 微信朋友圈
    WX,           // 微信好友
    Q_ZONE,       // QQ空间
    QQ,           // QQ好友
    COPY_LINK;     // 复制链接

    // 转换为 PlatformShareType
    fun toPlatformShareType(): Pair<ShareType, ShareSubType>? {
        return when (this) {
            WX_TIMELINE -> ShareType.WX to ShareSubType.WX_TIMELINE
            WX -> ShareType.WX to ShareSubType.WX_FRIEND
            Q_ZONE -> ShareType.QQ to ShareSubType.Q_ZONE
            QQ -> ShareType.QQ to ShareSubType.QQ_FRIEND
            else -> null
        }
    }

    /**
     * This when has no else and covers every constant, so adding a new constant forces a new id to
     * be added here.
     */
    fun toDTActionId(): String {
        return when (this) {
            ShareOperationType.WX_TIMELINE -> "1003005"
            ShareOperationType.WX -> "1003004"
            ShareOperationType.Q_ZONE -> "1003003"
            ShareOperationType.QQ -> "1003002"
            ShareOperationType.COPY_LINK -> "1003010"
        }
    }

}
