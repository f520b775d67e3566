/*
 * A single-method callback that receives the share operation the user picked.
 */
package app.core.feature.web.share

import com.tencent.videocut.module.share.ShareOperationType

/**
 * 分享面板点击某一项时回调
 */
interface ShareListener {
    fun onShare(operationType: ShareOperationType)
}
