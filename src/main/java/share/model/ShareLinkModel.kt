/*
 * Holds everything a link share needs: target platform and subtype, page URL, title, description
 * and image URL.
 */
package share.model

import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType

data class ShareLinkModel(
    val shareType: ShareType,
    val shareSubType: ShareSubType,
    val url: String,
    val title: String,
    val desc: String,
    val imageUrl: String
)
