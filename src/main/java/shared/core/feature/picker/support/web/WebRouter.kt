package shared.core.feature.picker.support.web

import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder

/**
 * Opens a web page of the picker (an agreement) on the web page route.
 */
object WebRouter {

    fun openUrl(url: String) {
        val context = Router.getAppContext() ?: return
        Router.build(UriBuilder.scheme("tvc").host("webview").build())
            .withString("jump_url", url)
            .navigate(context)
    }
}
