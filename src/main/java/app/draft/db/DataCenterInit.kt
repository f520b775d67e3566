/*
 * Router init hook for the "data_center" module; it starts MMKV with the router's app context
 * before stores open.
 */
package app.draft.db

import com.tencent.mmkv.MMKV
import com.tencent.tav.router.annotation.Module
import com.tencent.tav.router.annotation.ModuleInit
import com.tencent.tav.router.core.Router

@Module("data_center")
internal object DataCenterInit {

    @ModuleInit
    @JvmStatic
    fun initialize(): Unit {
        // MMKV initialization
        MMKV.initialize(Router.getAppContext())
    }

}
