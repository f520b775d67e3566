/*
 * Describes a local file to share, its target platform, and an isImage flag separating images from
 * other media.
 */
package share.model

import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType

data class ShareLocalMedia(
    val shareType: ShareType,
    val shareSubType: ShareSubType,
    val mediaPath: String,
    val isImage: Boolean
)
