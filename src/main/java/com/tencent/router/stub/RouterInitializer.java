/*
 * Builds the app's route table in two passes over twenty per-module mapping classes. The first
 * pass calls every map(), which registers pages, services, scheme and path handlers and tabs with
 * Router. The second pass calls every init() in the same module order, which runs module start-up.
 */
package com.tencent.router.stub;

public final class RouterInitializer {

    public static final void map() {
        RouterMapping_main.map();
        RouterMapping_edit.map();
        RouterMapping_picker.map();
        RouterMapping_music.map();
        RouterMapping_data_center.map();
        RouterMapping_auth.map();
        RouterMapping_base_login.map();
        RouterMapping_network.map();
        RouterMapping_resource.map();
        RouterMapping_feedback.map();
        RouterMapping_template.map();
        RouterMapping_personal.map();
        RouterMapping_web.map();
        RouterMapping_login.map();
        RouterMapping_community.map();
        RouterMapping_contribute.map();
        RouterMapping_lib_share.map();
        RouterMapping_upload.map();
        RouterMapping_templateEdit.map();
        RouterMapping_base_edit.map();

        // Inits start only after all twenty map() calls have returned, so any init body that
        // resolves a page or service through Router sees every module's registrations. Moving an
        // init call up into the first block would lose that guarantee for the modules mapped after
        // it.
        RouterMapping_main.init();
        RouterMapping_edit.init();
        RouterMapping_picker.init();
        RouterMapping_music.init();
        RouterMapping_data_center.init();
        RouterMapping_auth.init();
        RouterMapping_base_login.init();
        RouterMapping_network.init();
        RouterMapping_resource.init();
        RouterMapping_feedback.init();
        RouterMapping_template.init();
        RouterMapping_personal.init();
        RouterMapping_web.init();
        RouterMapping_login.init();
        RouterMapping_community.init();
        RouterMapping_contribute.init();
        RouterMapping_lib_share.init();
        RouterMapping_upload.init();
        RouterMapping_templateEdit.init();
        RouterMapping_base_edit.init();
    }
}
