/*
 * Maps a share item's operation type to an action id string through a when over the known types,
 * with an else branch so any other type also yields a result.
 */
package app.share.switchmap

import app.community.sharemap.ShareItem
import com.tencent.videocut.module.community.model.ShareOperationType

fun ShareItem.toActionId(): String {
    return when (operationType) {
        ShareOperationType.QQ -> {
            ""
        }
        ShareOperationType.Q_ZONE -> {
            ""
        }
        ShareOperationType.WX -> {
            ""
        }
        ShareOperationType.WX_TIMELINE -> {
            ""
        }
        ShareOperationType.REPORT -> {
            ""
        }
        else -> ""
    }
}
