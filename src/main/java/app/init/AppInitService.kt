/*
 * Policy hooks for app startup. preInit only sets up toggles. startSdk runs, in this order, the
 * main app init, a process-info collection update fed the negated policy flag, and then deferred
 * init.
 */
package app.init

import android.app.Application
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.report.beaconreport.BeaconReportHelper
import app.policy.PolicyManager
import app.policy.PolicyService
import app.policy.ToggleManager
import app.startup2.AppInitializer

@Service(mode = Service.Mode.LAZY_SINGLETON)
class AppInitService : PolicyService {
    override fun preInit(application: Application) {
        ToggleManager.initToggle(application)
    }

    override fun startSdk(application: Application) {
        AppInitializer.initApp(application)
        BeaconReportHelper.updateCollectProcessInfo(application, !PolicyManager.isPolicyConfirmed())
        AppInitializer.initDeferred(application)
    }

    override fun onCreate() {
    }

    /**
     * This returns the same negated flag that startSdk passes to the report helper.
     */
    override fun hasAgreed(): Boolean = !PolicyManager.isPolicyConfirmed()
}
