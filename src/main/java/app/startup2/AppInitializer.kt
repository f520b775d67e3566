/*
 * Runs application startup in a fixed order: native storage setup through CacheInitializer,
 * swipe-back registration, main-process-only service wiring through Router, then reporting, device
 * info and the cache-clean choice. The empty-directory cleanup runs CacheCleanTask on the IO pool
 * and records its Once tag back on the main thread. initDeferred holds separate work and is not
 * called from initApp.
 */
package app.startup2

import android.app.Activity
import android.app.Application
import app.config.AppInitService
import app.base.feature.common.login.LoginService
import app.util.CacheCleaner
import app.common.util.NoOpCacheCleaner
import g.i.y.cache.CacheService
import app.device.service.AppVersionInfo
import app.device.service.DeviceInfoService
import app.device.service.LoginManager
import app.device.service.PermissionService
import app.device.service.PrivacyInitializer
import app.login.account.AccountService
import app.policy.PolicyService
import app.policy.PolicyManager
import app.thread.MainThreadDispatcher
import app.util.ProcessUtil
import com.tencent.libui.swipeback.GlobalSwipeBack
import com.tencent.player.preload.VideoPreload
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.cut.CutActivity
import com.tencent.videocut.base.edit.draft.DraftOpenManager
import com.tencent.videocut.base.edit.init.DeviceInfoInitTask
import com.tencent.videocut.home.HomeActivity
import com.tencent.videocut.lib.once.Once
import com.tencent.videocut.module.contribute.main.ContributeActivity
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.picker.PickerActivity
import com.tencent.videocut.report.beaconreport.BeaconReportHelper
import com.tencent.videocut.template.edit.main.TemplateEditActivity
import org.light.R
import share.callback.ShareService

/**
 * 应用初始化调度
 */
object AppInitializer {

    @JvmField
    val activityClasses: List<Class<out Activity>> = listOf(
        HomeActivity::class.java,
        PickerActivity::class.java,
        EditActivity::class.java,
        TemplateEditActivity::class.java,
        CutActivity::class.java,
        ContributeActivity::class.java
    )

    fun initApp(application: Application) {
        CacheInitializer.initStorageAndNetwork(application)
        GlobalSwipeBack.init(application, activityClasses)
        // A process counts as main only when its name equals the package name, so secondary
        // processes skip the whole block below.
        val isMainProcess = ProcessUtil.getCurrentProcessName(application) == application.packageName
        var needInitMainProcess = false

        if (isMainProcess) {
            needInitMainProcess = true

            // 登录相关
            Router.getService(LoginManager::class.java).reportLogin(
                "YOUR_WECHAT_APP_ID",
                "YOUR_QQ_APP_ID",
                "com.example.app.fileprovider"
            )
            Router.getService(ShareService::class.java).init(
                "YOUR_WECHAT_APP_ID",
                "YOUR_QQ_APP_ID",
                "com.example.app.fileprovider",
                application.resources.getString(R.string.app_name)
            )
            // setOpenId runs before LoginService.init a few lines down, so the id is set when that
            // service initializes.
            Router.getService(LoginService::class.java).setOpenId("com.example.app.fileprovider")

            Router.getService(PrivacyInitializer::class.java).init(application)
            Router.getService(LoginService::class.java).init(application)

            // 账号服务
            Router.getService(AccountService::class.java).start(application, false)

            // 政策
            Router.getService(PolicyService::class.java).preInit(application)
            Router.getService(AppInitService::class.java).initialize(application)

            // CleanEmptyDirCallbackCallback records the same count and tag only after the IO task
            // has run, so both calls must keep matching arguments.
            if (Once.shouldShow(1, "tag_clean_empty_dir")) {
                MainThreadDispatcher.executeOnIoPool(CacheCleanTask(application))
            }
        }

        // Reporting is enabled only in the main process while no policy is pending; a secondary
        // process gets false whatever the policy state.
        val enableBeaconReport = !PolicyManager.isPolicyPending() && needInitMainProcess
        BeaconReportHelper.initialize(
            application,
            "YOUR_BEACON_APP_KEY",
            Router.getService(AppVersionInfo::class.java).branch,
            enableBeaconReport
        )
        // Relies on BeaconReportHelper being initialized just above; a null id is replaced by an
        // empty string.
        Router.getService(DeviceInfoService::class.java).init(BeaconReportHelper.getQimeiOld() ?: "")

        // The !! throws NullPointerException if no PermissionService is returned; without the flag
        // the cache service's clean task is stopped, otherwise a CacheCleaner is built with true.
        val initCache = Router.getService(PermissionService::class.java)!!.hasFlag("enable_clean_cache")
        if (!initCache) {
            Router.getService(CacheService::class.java).stopCleanTask()
            NoOpCacheCleaner()
        } else {
            CacheCleaner(initCache)
        }

    }

    private class CacheCleanTask(private val application: Application) : Runnable {
        override fun run() {
            // Binding happens on the IO pool thread; the Once record is posted to the main thread
            // only after this call returns.
            Router.getService(CacheService::class.java).bindCacheService(application.applicationContext)
            MainThreadDispatcher.runOnMainThread(CleanEmptyDirCallbackCallback)
        }

        private object CleanEmptyDirCallbackCallback : Runnable {
            override fun run() {
                Once.recordTimes(
                    1,
                    "tag_clean_empty_dir"
                )
            }
        }
    }


    fun initDeferred(application: Application) {
        DeviceInfoInitTask.queryPhoneLevel()
        DraftOpenManager.initDraftMaterialInfo()
        VideoPreload.init(application)
    }
}
