/*
 * Converts a share info message into a ShareInfo, copying the scalar fields directly. Each value
 * of the two body maps is turned into a ShareBody with toShareBody, and the keys are kept.
 */
package app.download.status

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stShareInfo
import com.tencent.videocut.entity.template.ShareInfo

fun stShareInfo.toShareInfo(): ShareInfo {
    return ShareInfo(
        jumpUrl = jumpUrl,
        shareBody = bodyMapMap.mapValues { (_, shareBody) -> shareBody.toShareBody() },
        shareIconUrl = shareIconUrl,
        shareIconTitle = shareIconTitle,
        backgroundUrl = backgroundUrl,
        activityType = activityType,
        haiBaoJumpUrl = haibaoJumpUrl,
        haiBaoShareBody = haibaoBodyMapMap.mapValues { (_, shareBody) -> shareBody.toShareBody() },
        backgroundTitleColor = backgroundTitleColor,
        haiBaoDesc = haibaoDesc,
        shareNum = shareNum,
        feedCoverUpdateTime = feedCoverUpdtime
    )
}
