/*
 * Registers a BinderService that holds no state and whose onCreate does nothing.
 */
package app.device

import app.media2.BinderService
import com.tencent.tav.router.annotation.Service

@Service
class NoopService : BinderService {
    override fun onCreate() {}
}
