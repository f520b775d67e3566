/*
 * Router-built AppLifecycleService in LAZY_SINGLETON mode; its onCreate hook sets up no state.
 */
package app.video.editor.lifecycle

import app.video.editor.AppLifecycleService
import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class AppLifecycleServiceImpl : AppLifecycleService {
    override fun onCreate() {}
}
