/*
 * Registers a router module named base_login whose init hook does nothing.
 */
package app.login

import com.tencent.tav.router.annotation.Module
import com.tencent.tav.router.annotation.ModuleInit

@Module("base_login")
object LoginModule {

    @ModuleInit
    @JvmStatic
    fun initModule() {
    }
}
