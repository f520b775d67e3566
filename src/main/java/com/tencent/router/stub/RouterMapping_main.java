/*
 * Registers the main app module's entries with Router: four pages, five LAZY_SINGLETON services,
 * one path handler and four home tabs. It is the first module RouterInitializer maps, and its
 * init() has no start-up work.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
import com.tencent.videocut.home.HomeActivity;
import com.tencent.videocut.home.PolicyRequestActivity;
import com.tencent.videocut.scheme.PrepareActivity;
import com.tencent.videocut.service.TavCutInitServiceImpl;
import com.tencent.videocut.setting.FeatureConfigActivity;

import app.platform.videocut.AppService;
import app.platform.videocut.EditorService;
import app.platform.videocut.common.impl.CommonServiceImpl;
import app.platform.videocut.editor.EditorServiceImpl;
import app.platform.videocut.foundation.service.CommonService;
import app.platform.videocut.foundation.service.ConfigService;
import app.platform.videocut.foundation.service.TavCutInitService;
import app.platform.videocut.home.tab.FirstTab;
import app.platform.videocut.home.tab.FourthTab;
import app.platform.videocut.home.tab.SecondTab;
import app.platform.videocut.home.tab.ThirdTab;
import app.platform.videocut.launch.AppServiceImpl;
import app.platform.videocut.scheme.handler.PickerPathHandler;
import app.platform.videocut.settings.ConfigServiceImpl;

public final class RouterMapping_main {

    public static final void init() {
    }

    public static final void map() {
        // Page key styles differ across modules, such as "feature_config" here and "musicLibrary"
        // in the music mapping. Copy a key exactly as written rather than inferring it from a
        // naming pattern.
        Router.registerPage("feature_config", FeatureConfigActivity.class);
        Router.registerPage("home", HomeActivity.class);
        Router.registerPage("policy_request", PolicyRequestActivity.class);
        Router.registerPage("prepare", PrepareActivity.class);
        Router.registerService(AppService.class, AppServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(EditorService.class, EditorServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(ConfigService.class, ConfigServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(CommonService.class, CommonServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        Router.registerService(TavCutInitService.class, TavCutInitServiceImpl.class, Service$Mode.LAZY_SINGLETON);
        // The path handler takes two strings, "-1" and "picker", before the handler class.
        // "picker" is also the page key for PickerActivity in the picker mapping.
        Router.registerPathHandler("-1", "picker", PickerPathHandler.class);
        // Tabs are registered by integer position 0 to 3, each bound to its own tab class. These
        // are the only registerTab calls in the mappings.
        Router.registerTab(0, FirstTab.class);
        Router.registerTab(1, SecondTab.class);
        Router.registerTab(2, ThirdTab.class);
        Router.registerTab(3, FourthTab.class);
    }
}
