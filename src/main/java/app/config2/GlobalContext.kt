package app.config2

import android.content.Context
import com.tencent.tav.router.core.Router

/**
 * The application context, as Router holds it from the process start. Throws
 * NullPointerException if Router has none yet.
 */
object GlobalContext {
    @JvmStatic
    fun getContext(): Context = Router.getAppContext()!!

    @JvmStatic
    fun get(): Context = getContext()
}
