/*
 * Callback contract for share outcomes; each callback names the platform type and subtype, and
 * failures may add an error code and message.
 */
package share.callback

import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType

interface ShareListener {

    /**
     * 分享成功时回调
     */
    fun onShareSuccess(shareType: ShareType, shareSubType: ShareSubType)

    fun onShareFail(shareType: ShareType, shareSubType: ShareSubType, errorCode: Int? = null, errorMsg: String? = null)

    fun onShareCancel(shareType: ShareType, shareSubType: ShareSubType)
}
