/*
 * Registers every feature module with the Router in two passes: first each RouterMapping class's
 * map() binds its page keys, services, interceptors and prepares, then each class's init() runs
 * its module start-up. Both passes cover the same 27 classes in the same order. Because every
 * map() runs before any init(), all modules' registrations are already in place when any module's
 * start-up code runs.
 */
package com.tencent.tav.router.stub;

 public final class RouterInitializer {
    public static final void map() {
        // RouterMapping_main goes first; it also registers the route interceptors with priorities
        // 0 through 5.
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
        RouterMapping_push.map();
        RouterMapping_draft.map();
        RouterMapping_performance.map();
        RouterMapping_copyright.map();
        RouterMapping_preview.map();
        RouterMapping_permission.map();
        RouterMapping_cover.map();
        // The init pass begins here; modules with an empty init() return at once, and the rest
        // check ProcessCheck first.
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
        RouterMapping_push.init();
        RouterMapping_draft.init();
        RouterMapping_performance.init();
        RouterMapping_copyright.init();
        RouterMapping_preview.init();
        RouterMapping_permission.init();
        RouterMapping_cover.init();
    }
}
