/*
 * Base fragment for web pages: takes a listener, shows progress and reloads.
 */
package com.tencent.videocut.module.web

import app.core.main.web.page.WebPageListener as WebListener
import video.report.api.ui.base.BaseFragment

abstract class WebFragment(layoutRes: Int) : BaseFragment(layoutRes) {
    abstract fun setListener(listener: WebListener)
    
    abstract fun setProgress(progress: Int)
    
    abstract fun reload()
}
