/*
 * Bootstraps process-wide services when the application starts: logging, routing, once-only
 * tracking, reporting, activity tracking, networking and the share permission flag. Services
 * fetched through Router depend on Router.init having run first, so the order of calls in onCreate
 * matters.
 */
package com.tencent.videocut

import androidx.multidex.MultiDexApplication
import app.policy.PolicyManager
import app.policy.PolicyService
import app.device.service.AppVersionInfo
import app.edit.mapping.ActivityTracker as TrackedActivities
import app.report7.ActivityTracker
import app.report7.ElementReporter
import app.report7.LaunchListener
import app.feedback.log.DeviceInfoProvider
import app.feedback.log.LogConfigProvider
import share.callback.ShareService
import app.startup2.AppInitializer
import app.startup2.DraftSaveNotifier
import app.startup2.LogInitializer
import app.startup2.NetworkInitializer
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.lib.once.Once
import com.tencent.videocut.resource.utils.TVKHelper

class VideoCutApplication : MultiDexApplication() {

    override fun onCreate() {
        DraftSaveNotifier.showDraftSaved(applicationContext)
        TVKHelper.setLogEnabled(true)
        super.onCreate()
        Logger.init(LogConfigProvider.createLogger(), DeviceInfoProvider.buildLogConfig(applicationContext))
        Router.init(applicationContext)
        // Needs Router already initialised, since the version code comes from a routed service.
        Once.init(this, Router.getService(AppVersionInfo::class.java).versionCode)
        LogInitializer.init()

        ElementReporter.init(this, false, LaunchListener())
        registerActivityLifecycleCallbacks(ActivityTracker())
        registerActivityLifecycleCallbacks(TrackedActivities.lifecycleCallbacks)
        NetworkInitializer().initNetwork(this)

        // Share permission mirrors whether the policy service reports agreement at this moment.
        Router.getService(ShareService::class.java)
            .setPermissionGranted(Router.getService(PolicyService::class.java).hasAgreed())

        // Deferred initialisation runs only while the policy is still unconfirmed.
        if (!PolicyManager.isPolicyConfirmed()) {
            AppInitializer.initDeferred(this)
        }
    }
}
