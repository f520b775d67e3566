package app.policy

import android.app.Application
import com.tencent.tav.router.core.IService

/**
 * Work that depends on the privacy policy: toggles before it, the SDKs once it is agreed.
 */
interface PolicyService : IService {
    fun preInit(application: Application)

    fun startSdk(application: Application)

    fun hasAgreed(): Boolean
}
