/*
 * Each registerPage call ties a lowercase string key to an Activity class, so navigating by a key
 * such as "setting" or "privacy" reaches the class listed beside it. map() performs all thirteen
 * registrations: eleven pages first, then two services. The key is the only link between a caller
 * and its page. If a key here is renamed without changing its callers, a caller using the old key
 * would no longer match any registration.
 */
package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;
import app.module.personal.PersonalService;
import com.tencent.videocut.module.personal.PersonalServiceImpl;
import com.tencent.videocut.module.personal.PersonalTestActivity;
import com.tencent.videocut.module.personal.setting.AboutActivity;
import com.tencent.videocut.module.personal.setting.AccountSecurityActivity;
import com.tencent.videocut.module.personal.setting.CancelAccountActivity;
import com.tencent.videocut.module.personal.setting.CreatorCenterActivity;
import com.tencent.videocut.module.personal.setting.NicknameEditActivity;
import com.tencent.videocut.module.personal.setting.PersonalProfileActivity;
import com.tencent.videocut.module.personal.setting.PrivacySettingActivity;
import com.tencent.videocut.module.personal.setting.SettingActivity;
import com.tencent.videocut.module.personal.setting.network.UserEditProfileServiceImpl;
import com.tencent.videocut.module.personal.setting.personalinfo.download.PersonalInfoDownloadActivity;
import com.tencent.videocut.module.personal.setting.personalinfo.read.PersonalInfoReadActivity;

import app.service.api.StateService;

/**
 * Registers the personal-area pages under string route keys, plus its service bindings.
 */
public final class RouterMapping_personal{
    /**
     * The body is empty. Pages and services are registered only when map() runs.
     */
    public static final void init(){}

    public static final void map() {
        Router.registerPage("about_info", AboutActivity.class);
        Router.registerPage("account_security", AccountSecurityActivity.class);
        Router.registerPage("canceled_account", CancelAccountActivity.class);
        Router.registerPage("creator_center", CreatorCenterActivity.class);
        Router.registerPage("nickname_edit", NicknameEditActivity.class);
        // The "personal_home" key is bound to PersonalTestActivity, not to a class named after the
        // key.
        Router.registerPage("personal_home", PersonalTestActivity.class);
        Router.registerPage("personal_info_download", PersonalInfoDownloadActivity.class);
        Router.registerPage("personal_info_read", PersonalInfoReadActivity.class);
        Router.registerPage("personal_profile", PersonalProfileActivity.class);
        Router.registerPage("privacy", PrivacySettingActivity.class);
        Router.registerPage("setting", SettingActivity.class);
        // Both services are registered in LAZY_SINGLETON mode.
        Router.registerService(StateService.class, UserEditProfileServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(PersonalService.class, PersonalServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
    }
}
