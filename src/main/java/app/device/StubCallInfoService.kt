/*
 * Provides RouteParams with fixed answers and stores nothing. Every string property, location
 * included, returns an empty string, and isInternal is always true.
 */
package app.device

import app.device.service.RouteParams
import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class StubCallInfoService : RouteParams {
    override val callFrom: String
        get() = ""

    override val callType: String
        get() = ""

    override val location: String
        get() = ""

    override val scheme: String
        get() = ""

    override val host: String
        get() = ""

    override val path: String
        get() = ""

    override val query: String
        get() = ""

    override val fragment: String
        get() = ""

    /**
     * The only answer that is not empty, and it reports every call as internal.
     */
    override val isInternal: Boolean
        get() = true

    override fun onCreate() {
    }
}
