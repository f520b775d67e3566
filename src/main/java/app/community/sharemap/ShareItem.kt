/*
 * Binds an icon and text resource to a share operation type.
 */
package app.community.sharemap

import com.tencent.videocut.module.community.model.ShareOperationType

data class ShareItem(
    val iconResId: Int,
    val textResId: Int,
    val operationType: ShareOperationType,
)
