package com.tencent.videocut.module.feedback

import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import dcl.runtime.Dcl
import feedback.api.DialogClickListener
import feedback.api.FeedbackService

object SendLogClickListener : DialogClickListener {
    override fun onClick() {
        Router.getAppContext()?.let {
            Router.open(it, UriBuilder.scheme("tvc").host("sendLog").build())
        }
        // Shake is re-enabled even when the page could not be opened.
        Dcl.getService(FeedbackService::class.java).setShakeEnabled(true)

    }

}
