/*
 * Maps the personal module's eleven page keys for profile, settings and account screens. It also
 * adds one service binding, UserEditProfileService to UserEditProfileServiceImpl as a
 * LAZY_SINGLETON. init() is empty.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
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

import app.platform.videocut.module.personal.setting.network.UserEditProfileService;

public final class RouterMapping_personal {

    public static final void init() {
    }

    public static final void map() {
        // Keys do not always echo their class names: "about_info" opens AboutActivity and
        // "canceled_account" opens CancelAccountActivity. Look a key up here instead of deriving
        // it from a class name.
        Router.registerPage("about_info", AboutActivity.class);
        Router.registerPage("account_security", AccountSecurityActivity.class);
        Router.registerPage("canceled_account", CancelAccountActivity.class);
        Router.registerPage("creator_center", CreatorCenterActivity.class);
        Router.registerPage("nickname_edit", NicknameEditActivity.class);
        // The key "personal_home" is bound to PersonalTestActivity. Changing which screen that key
        // opens means editing this line.
        Router.registerPage("personal_home", PersonalTestActivity.class);
        Router.registerPage("personal_info_download", PersonalInfoDownloadActivity.class);
        Router.registerPage("personal_info_read", PersonalInfoReadActivity.class);
        Router.registerPage("personal_profile", PersonalProfileActivity.class);
        // "privacy" and "setting" are short keys with no prefix, unlike the personal_info keys
        // above them.
        Router.registerPage("privacy", PrivacySettingActivity.class);
        Router.registerPage("setting", SettingActivity.class);
        Router.registerService(UserEditProfileService.class, UserEditProfileServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
