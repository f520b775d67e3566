/*
 * Maps named string entries to fixed int values for other code to look up. Fields initialised with
 * literals are compile-time constants, copied into the classes that read them. Fields left blank
 * here, such as the error, toast and record_ask_ entries, are assigned in the static block at the
 * end and read from this class at run time after it is initialised. Nothing changes after
 * initialisation, and there are no methods.
 */
package app.feedback.resources;

/**
 * Final and without a written constructor, so it cannot be extended, but Java still gives it a
 * public no-argument constructor.
 */
public final class FeedbackStrings {
    public static final int app_name = 2131689515;
    public static final int question_type = 2131690025;
    public static final int category_belong_to = 2131689552;
    /**
     * This field and the next seven are blank finals. The static block gives them values between
     * 2131689571 and 2131690490, and before that any read made during class initialisation would
     * see 0.
     */
    public static final int feedback_history_processor;
    public static final int feedback_handling;
    public static final int feedback_detail;
    public static final int question_feedback_history;
    public static final int tip_network_error;
    public static final int request_too_frequently;
    public static final int common_network_error;
    public static final int common_error;
    public static final int discovery_dialog_title = 2131689621;
    public static final int discovery_bug_bash = 2131689620;
    public static final int question_feedback = 2131690023;
    public static final int return_last_level = 2131690076;
    public static final int title_feedback_rtx = 2131690501;
    /**
     * The three feedback_toast_ fields receive consecutive values, 2131689708, 2131689709 and
     * 2131689710, from the static block.
     */
    public static final int feedback_toast_empty;
    public static final int feedback_toast_empty_content;
    public static final int feedback_toast_repeat;
    public static final int speech_input = 2131690123;
    public static final int permission_denied_tip = 2131690005;
    public static final int open_camera_failure = 2131689992;
    /**
     * rb_problem_sure_yes is numbered one above rb_problem_sure_no, 2131690040 against 2131690039,
     * even though yes is declared first.
     */
    public static final int rb_problem_sure_yes = 2131690040;
    public static final int rb_problem_sure_no = 2131690039;
    public static final int title_problem_sure = 2131690502;
    public static final int feedback_sure;
    public static final int media_done = 2131689859;
    public static final int submit_feedback = 2131690148;
    public static final int tip_sendfeedback = 2131690492;
    public static final int feedback_confirm = 2131689676;
    public static final int feedback_confirm_title = 2131689677;
    public static final int add_pic_label = 2131689503;
    public static final int error_get_camera_config = 2131689658;
    public static final int priority_middle = 2131690017;
    public static final int help_and_feedback = 2131689766;
    public static final int priority = 2131690016;
    public static final int urgency_dialog_title = 2131690529;
    public static final int click_to_retry = 2131689566;
    public static final int feedback_cancel = 2131689675;
    public static final int media_select_dialog_image = 2131689873;
    public static final int media_select_dialog_video = 2131689875;
    public static final int media_select_dialog_title = 2131689874;
    public static final int feedback_speak_tips;
    /**
     * The abc_ strings run without a gap from 2131689473 to 2131689499 in declaration order, which
     * gives 27 values for 27 fields.
     */
    public static final int abc_action_bar_home_description = 2131689473;
    public static final int abc_action_bar_up_description = 2131689474;
    public static final int abc_action_menu_overflow_description = 2131689475;
    public static final int abc_action_mode_done = 2131689476;
    public static final int abc_activity_chooser_view_see_all = 2131689477;
    public static final int abc_activitychooserview_choose_application = 2131689478;
    public static final int abc_capital_off = 2131689479;
    public static final int abc_capital_on = 2131689480;
    public static final int abc_menu_alt_shortcut_label = 2131689481;
    public static final int abc_menu_ctrl_shortcut_label = 2131689482;
    public static final int abc_menu_delete_shortcut_label = 2131689483;
    public static final int abc_menu_enter_shortcut_label = 2131689484;
    public static final int abc_menu_function_shortcut_label = 2131689485;
    public static final int abc_menu_meta_shortcut_label = 2131689486;
    public static final int abc_menu_shift_shortcut_label = 2131689487;
    public static final int abc_menu_space_shortcut_label = 2131689488;
    public static final int abc_menu_sym_shortcut_label = 2131689489;
    public static final int abc_prepend_shortcut_label = 2131689490;
    public static final int abc_search_hint = 2131689491;
    public static final int abc_searchview_description_clear = 2131689492;
    public static final int abc_searchview_description_query = 2131689493;
    public static final int abc_searchview_description_search = 2131689494;
    public static final int abc_searchview_description_submit = 2131689495;
    public static final int abc_searchview_description_voice = 2131689496;
    public static final int abc_shareactionprovider_share_with = 2131689497;
    public static final int abc_shareactionprovider_share_with_application = 2131689498;
    public static final int abc_toolbar_collapse_description = 2131689499;
    public static final int category_select = 2131689553;
    public static final int error_select_count_less = 2131689661;
    public static final int error_select_count_more = 2131689662;
    public static final int error_video_empty = 2131689663;
    /**
     * From feedback_describe_question to feedback_util, the feedback_ values cover 2131689678
     * through 2131689711, and each number in that run is held by exactly one field. The numbers
     * not written in a declaration, such as 2131689680 for feedback_faq, come from the static
     * block.
     */
    public static final int feedback_describe_question = 2131689678;
    public static final int feedback_faq;
    public static final int feedback_file_select_fail;
    public static final int feedback_history_category = 2131689683;
    public static final int feedback_i_want_feedbak = 2131689685;
    public static final int feedback_input_category;
    public static final int feedback_input_content = 2131689687;
    public static final int feedback_input_rtx = 2131689688;
    public static final int feedback_loading_text = 2131689689;
    public static final int feedback_max_length = 2131689690;
    public static final int feedback_more_info = 2131689691;
    public static final int feedback_optional;
    public static final int feedback_processor = 2131689693;
    public static final int feedback_question = 2131689694;
    public static final int feedback_required;
    public static final int feedback_resource_select;
    public static final int feedback_result = 2131689697;
    public static final int feedback_result_commit_success = 2131689698;
    public static final int feedback_result_look_feedback = 2131689699;
    public static final int feedback_result_tips = 2131689700;
    public static final int feedback_result_your_feedback1 = 2131689701;
    public static final int feedback_result_your_feedback2 = 2131689702;
    public static final int feedback_share = 2131689703;
    public static final int feedback_suggest = 2131689705;
    public static final int feedback_tapd_id = 2131689707;
    public static final int feedback_util = 2131689711;
    /**
     * The three record_ask_ fields are blank finals, set in the static block to 2131690046,
     * 2131690047 and 2131690048.
     */
    public static final int record_ask_content;
    public static final int record_ask_negative_text;
    public static final int record_ask_positive_text;
    public static final int search_menu_title = 2131690083;
    public static final int speech_input_again = 2131690124;
    public static final int speech_inputting = 2131690125;
    public static final int status_bar_notification_info_overflow = 2131690145;
    /**
     * toast_permission_fail, toast_record_deny and toast_version_cant_support hold 2131690503 to
     * 2131690505 in declaration order.
     */
    public static final int toast_permission_fail = 2131690503;
    public static final int toast_record_deny = 2131690504;
    public static final int toast_version_cant_support = 2131690505;
    public static final int urgency_degree = 2131690528;
    public static final int urgency_middle = 2131690530;

    static {
        // Assigns the 22 blank finals declared above, one line each, in ascending numeric order.
        // The compiler rejects the class if any of them is left unassigned or assigned twice.
        // Because these values are set here rather than in the declarations, changing one reaches
        // callers without recompiling them.
        common_error = 2131689571;
        common_network_error = 2131689573;
        feedback_detail = 2131689679;
        feedback_faq = 2131689680;
        feedback_file_select_fail = 2131689681;
        feedback_handling = 2131689682;
        feedback_history_processor = 2131689684;
        feedback_input_category = 2131689686;
        feedback_optional = 2131689692;
        feedback_required = 2131689695;
        feedback_resource_select = 2131689696;
        feedback_speak_tips = 2131689704;
        feedback_sure = 2131689706;
        feedback_toast_empty = 2131689708;
        feedback_toast_empty_content = 2131689709;
        feedback_toast_repeat = 2131689710;
        question_feedback_history = 2131690024;
        record_ask_content = 2131690046;
        record_ask_negative_text = 2131690047;
        record_ask_positive_text = 2131690048;
        request_too_frequently = 2131690072;
        tip_network_error = 2131690490;
    }
}
