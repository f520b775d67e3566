package app.platform.core.module.web

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tencent.tav.router.core.IService

/**
 * Gives other modules a web page to embed as a fragment.
 */
interface WebService : IService {
    /** [args] are the web page's parameters (jump_url, hide_title, …), as tvc://webview takes them. */
    fun createWebFragment(args: Bundle): Fragment
}
