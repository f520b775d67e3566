package backend

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * The next Activity that the app starts. With the router's interceptors registered, a route is
 * decided on the IO pool and opened on the main thread, so this waits (up to [timeoutMs]) for it.
 */
fun awaitStartedActivity(app: Application, timeoutMs: Long = 5000): Intent? {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity?.let { return it }
        Thread.sleep(10)
    }
    return null
}

/**
 * Puts [impl] in place of [cls]'s service. The router answers a registered service before a test
 * registration, so a registration left by the program's router map is dropped first.
 */
fun <T : com.tencent.tav.router.core.IService> useTestService(cls: Class<T>, impl: T) {
    com.tencent.tav.router.core.Router.unregisterService(cls)
    com.tencent.tav.router.core.Router.registerServiceForTest(cls, impl)
}
