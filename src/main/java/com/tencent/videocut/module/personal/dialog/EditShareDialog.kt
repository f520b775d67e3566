/*
 * Shows a centered share dialog with two WeChat targets and a cancel button, and shares one fixed
 * link through the share service from the router. The dialog adds itself as the service's share
 * listener in show and removes itself in dismiss, so those two calls stay paired. A tap on either
 * icon builds the link payload with the matching share type and subtype. Every tap, including
 * cancel, then dismisses the dialog and reports the click. A failure with code -205 shows a toast
 * chosen by share type.
 */
package com.tencent.videocut.module.personal.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tencent.tav.router.core.Router
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import shared.platform.app.module.personal.R
import shared.platform.app.module.personal.share.ShareViewStyler
import share.model.ShareLinkModel as ShareData
import share.callback.ShareListener
import share.callback.ShareService
import app.util.ScreenUtils
import com.tencent.report.sdk.event.collect.ClickReporter
import app.main.report.sdk.api.widget.dialog.ThemedDialog as BaseDialog
import app.feedback.util.ToastUtil

class EditShareDialog(private val activity: Activity) : BaseDialog(activity, R.style.theme_dialog),
    View.OnClickListener, ShareListener {

    /**
     * Looked up from the router on first use, which is the first show call, because onCreate never
     * touches it.
     */
    private val shareService by lazy { Router.getService(ShareService::class.java) }

    lateinit var weixinMomentsView: ImageView
    lateinit var weixinView: ImageView
    lateinit var cancelTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog_edit_share)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Swaps the default window background for a fully transparent one.
        window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        val wl = window!!.attributes
        wl.gravity = Gravity.CENTER
        // The dialog takes 72% of the screen width, truncated: a 1080 px screen gives 777.6, so
        // 777 px.
        wl.width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = wl
        initViews()
    }

    override fun show() {
        super.show()
        shareService.addListener(this)
    }

    override fun dismiss() {
        shareService.removeListener(this)
        super.dismiss()
    }

    /**
     * Share types other than QQ and WX show no toast.
     */
    private fun showNotInstalledTip(type: ShareType) {
        if (type == ShareType.QQ) {
            ToastUtil.show(context, R.string.share_qq_not_found)
        } else if (type == ShareType.WX) {
            ToastUtil.show(context, R.string.wx_not_install)
        }
    }

    /**
     * Must run after setContentView, since findViewById searches the content view; the lateinit
     * fields throw if they are read before this runs.
     */
    private fun initViews() {
        weixinMomentsView = findViewById(R.id.iv_weixin_moments)
        weixinView = findViewById(R.id.iv_weixin)
        cancelTextView = findViewById(R.id.btn_cancel)

        ShareViewStyler.applyIcon(weixinMomentsView, ShareSubType.WX_TIMELINE)
        ShareViewStyler.applyIcon(weixinView, ShareSubType.WX_FRIEND)
        ShareViewStyler.applyCancelStyle(cancelTextView)

        weixinMomentsView.setOnClickListener(this)
        weixinView.setOnClickListener(this)
        cancelTextView.setOnClickListener(this)
    }

    /**
     * The cancel button has no branch of its own, so it only reaches the shared dismiss and report
     * steps below.
     */
    override fun onClick(v: View) {
        when (v) {
            weixinMomentsView -> {
                shareLink(shareType = ShareType.WX, shareSubType = ShareSubType.WX_TIMELINE)
            }
            weixinView -> {
                shareLink(shareType = ShareType.WX, shareSubType = ShareSubType.WX_FRIEND)
            }
        }
        dismiss()
        ClickReporter.getInstance().reportClick(v)
    }

    /**
     * The payload arguments go in the order type, subtype, link, title, subtitle and image, with
     * the two texts read from string resources.
     */
    private fun shareLink(shareType: ShareType, shareSubType: ShareSubType) {
        shareService.shareLink(
            activity, ShareData(
                shareType,
                shareSubType,
                "https://www.share-site.example/",
                context.getString(R.string.tavcut_share_title),
                context.getString(R.string.tavcut_share_sub_title),
                "https://images.share-site.example/share_icon.jpg"
            )
        )
    }

    override fun onShareCancel(shareType: ShareType, shareSubType: ShareSubType) {

    }

    override fun onShareFail(
        shareType: ShareType,
        shareSubType: ShareSubType,
        errorCode: Int?,
        errMsg: String?
    ) {
        // -205: the target share app is not installed
        if (errorCode == -205) {
            showNotInstalledTip(shareType)
        }
    }

    override fun onShareSuccess(shareType: ShareType, shareSubType: ShareSubType) {

    }
}
