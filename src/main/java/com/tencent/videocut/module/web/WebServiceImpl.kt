/*
 * Serves WebService by building a new WebPageFragment that takes the given Bundle as its arguments
 * on each call; onCreate does no setup.
 */
package com.tencent.videocut.module.web

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.platform.core.module.web.WebService
import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class WebServiceImpl : WebService {
    override fun createWebFragment(args: Bundle): Fragment = WebPageFragment().apply { arguments = args }

    override fun onCreate() {}
}
