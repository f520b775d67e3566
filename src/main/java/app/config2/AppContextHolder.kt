/*
 * Gives static access to the application Context held by Router.
 */
package app.config2

import android.content.Context
import com.tencent.tav.router.core.Router

object AppContextHolder {
    /**
     * The non-null assertion throws if Router has no app context yet.
     */
    @JvmStatic
    val app: Context
        get() = Router.getAppContext()!!

    @JvmStatic
    val appContext: Context
        @JvmName("appContext") get() = app

    @JvmStatic
    fun getAppContext(): Context = app
}
