/*
 * Contract for one share target: callers check isSupported and isInstalled, then call shareWebPage
 * or shareLocalMedia, and forward the host activity's results to onActivityResult.
 */
package app.share.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.videocut.lib.share.model.ShareSubType

/**
 * 一个分享平台（微信、QQ、微视）
 */
interface ShareChannel {
    fun isSupported(): Boolean

    fun isInstalled(context: Context): Boolean

    fun shareWebPage(
        activity: Activity,
        subType: ShareSubType,
        url: String,
        title: String,
        desc: String,
        imageUrl: String,
        transaction: String
    )

    /**
     * bundle defaults to null, so callers with no extras may omit it.
     */
    fun shareLocalMedia(
        activity: Activity,
        subType: ShareSubType,
        path: String,
        isImage: Boolean,
        transaction: String,
        bundle: Bundle? = null
    )

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
