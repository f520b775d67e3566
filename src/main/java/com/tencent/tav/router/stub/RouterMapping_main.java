package com.tencent.tav.router.stub;

import com.tencent.tav.router.annotation.Service;
import com.tencent.tav.router.core.Router;
import com.tencent.videocut.draft.PackerServiceImpl;
import com.tencent.videocut.home.HomeActivity;
import com.tencent.videocut.home.PolicyRequestActivity;
import com.tencent.videocut.scheme.PrepareActivity;
import com.tencent.videocut.scheme.SchemeBackActivity;
import com.tencent.videocut.scheme.interceptor.MaterialPreloadInterceptor;
import com.tencent.videocut.scheme.interceptor.PrepareInterceptor;
import com.tencent.videocut.service.TavCutInitServiceImpl;
import com.tencent.videocut.setting.FeatureConfigActivity;
import com.tencent.videocut.upgrade.UpgradeServerImpl;
import com.tencent.videocut.upgrade.dialog.UpgradeDialogActivity;

import app.video.editor.AppLifecycleService;
import app.device.service.ConfigService;
import app.video.editor.MaterialCategoryService;
import app.config.MediaProcessingService;
import app.res3.LoginTracker;
import lib.core.app.UpgradeService;
import app.router.interceptor.VersionInterceptor;
import app.router.interceptor.AnimationInterceptor;
import app.router.interceptor.PreJumpInterceptor;
import app.router.interceptor.PickerHostInterceptor;
import module.service.ModuleInfoService;
import app.res3.LoginTrackerService;
import app.video.editor.scheme.SchemeServiceImpl;
import app.device.PreferencesService;
import app.video.editor.lifecycle.AppLifecycleServiceImpl;
import app.device.service.AppInfoService;
import app.device.service.PrivacyInitializer;
import app.device.service.PermissionService;
import app.init.AppInitService;
import app.policy.PolicyService;
import app.toggle.FeatureToggleService;
import config.preference.PreferenceService;
import app.service.TemplateDownloadTracker;
import app.analytics.TemplateDownloadTrackerImpl;

/**
 * 页面信息
 * <p>
 * 地址: feature_config
 * <p>
 * 页面: {@link FeatureConfigActivity}
 */
/**
 * 页面信息
 * <p>
 * 地址: home
 * <p>
 * 页面: {@link HomeActivity}
 */
/**
 * 页面信息
 * <p>
 * 地址: policy_request
 * <p>
 * 页面: {@link PolicyRequestActivity}
 */
/**
 * 页面信息
 * <p>
 * 地址: prepare
 * <p>
 * 页面: {@link PrepareActivity}
 */
/**
 * 页面信息
 * <p>
 * 地址: scheme_back
 * <p>
 * 页面: {@link SchemeBackActivity}
 */
/**
 * 页面信息
 * <p>
 * 地址: upgrade_dialog
 * <p>
 * 页面: {@link UpgradeDialogActivity}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link AppLifecycleService}
 * <p>
 * 实现: {@link AppLifecycleServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link ConfigService}
 * <p>
 * 实现: {@link PreferencesService}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link MediaProcessingService}
 * <p>
 * 实现: {@link PackerServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link MaterialCategoryService}
 * <p>
 * 实现: {@link SchemeServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link LoginTracker}
 * <p>
 * 实现: {@link LoginTrackerService}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link UpgradeService}
 * <p>
 * 实现: {@link UpgradeServerImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link AppInfoService}
 * <p>
 * 实现: {@link ModuleInfoService}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link PrivacyInitializer}
 * <p>
 * 实现: {@link TavCutInitServiceImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 服务信息
 * <p>
 * 服务: {@link TemplateDownloadTracker}
 * <p>
 * 实现: {@link TemplateDownloadTrackerImpl}
 * <p>
 * 模式: {@link Service.Mode#LAZY_SINGLETON}
 */
/**
 * 拦截器信息
 * <p>
 * 优先级: 0
 * <p>
 * 拦截器: {@link VersionInterceptor}
 */
/**
 * 拦截器信息
 * <p>
 * 优先级: 1
 * <p>
 * 拦截器: {@link MaterialPreloadInterceptor}
 */
/**
 * 拦截器信息
 * <p>
 * 优先级: 2
 * <p>
 * 拦截器: {@link PrepareInterceptor}
 */
/**
 * 拦截器信息
 * <p>
 * 优先级: 3
 * <p>
 * 拦截器: {@link AnimationInterceptor}
 */
/**
 * 拦截器信息
 * <p>
 * 优先级: 4
 * <p>
 * 拦截器: {@link PreJumpInterceptor}
 */
/**
 * 拦截器信息
 * <p>
 * 优先级: 5
 * <p>
 * 拦截器: {@link PickerHostInterceptor}
 */
 public final class RouterMapping_main {
    /**
     * This runs first in RouterInitializer.map(). It registers the app shell: six pages, its
     * services and six route interceptors. Page keys are plain strings and must match exactly the
     * keys used when routing.
     */
    public static final void map() {
        Router.registerPage("feature_config", FeatureConfigActivity.class);
        Router.registerPage("home", HomeActivity.class);
        Router.registerPage("policy_request", PolicyRequestActivity.class);
        Router.registerPage("prepare", PrepareActivity.class);
        Router.registerPage("scheme_back", SchemeBackActivity.class);
        Router.registerPage("upgrade_dialog", UpgradeDialogActivity.class);
        // All services use LAZY_SINGLETON mode, and each interface is bound to exactly one
        // implementation in this method.
        Router.registerService(AppLifecycleService.class, AppLifecycleServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(ConfigService.class, PreferencesService.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(MediaProcessingService.class, PackerServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        // Implementation names here do not always echo the interface name. MaterialCategoryService
        // is paired with SchemeServiceImpl. The class javadoc records the same pairings, so read
        // the bindings here rather than inferring them from names. The storage and contribute
        // switch services are AppInitService and PermissionService, registered below.
        Router.registerService(MaterialCategoryService.class, SchemeServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(LoginTracker.class, LoginTrackerService.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(UpgradeService.class, UpgradeServerImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(AppInfoService.class, ModuleInfoService.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(PrivacyInitializer.class, TavCutInitServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(PolicyService.class, AppInitService.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(app.config.AppInitService.class, FeatureToggleService.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(PermissionService.class, PreferenceService.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(TemplateDownloadTracker.class, TemplateDownloadTrackerImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(app.config.RedBadgeService.class, app.badge.RedBadgeService.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(app.config.BannerObserver.class, app.banner.BannerService.class, Service.Mode.LAZY_SINGLETON);
        // Each call passes its priority explicitly, from 0 through 5, one value per interceptor
        // class, matching the class javadoc. Give any added interceptor a distinct value, and
        // update the javadoc entry with it.
        Router.registerInterceptor(0, VersionInterceptor.class);
        Router.registerInterceptor(1, MaterialPreloadInterceptor.class);
        Router.registerInterceptor(2, PrepareInterceptor.class);
        Router.registerInterceptor(3, AnimationInterceptor.class);
        Router.registerInterceptor(4, PreJumpInterceptor.class);
        Router.registerInterceptor(5, PickerHostInterceptor.class);
    }

    /**
     * This module has no startup work of its own, even though its map() runs first.
     */
    public static final void init() {
    }
}
