/*
 * Router-built PerformanceService in LAZY_SINGLETON mode; onCreate sets up nothing.
 */
package app.video.editor.base.performance

import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class PerformanceServiceImpl : PerformanceService {
    override fun onCreate() {}
}
