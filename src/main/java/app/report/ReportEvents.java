/*
 * A fixed set of report calls. Each one builds a ReportBuilder with a page ID, a position string,
 * an action ID and an event name, then submits it, so every call ends in
 * EventReportUtil.sendEvent. The methods above the divider also attach pageFrom as
 * page_extra.page_from. The dcl plugin methods use page ID "-1001" and send no page extras. No
 * method checks its arguments; they go into the payload as given.
 */
package app.report;

/**
 * 上报统计工具
 */

public class ReportEvents {
    /**
     * A shared, mutable marker that is read on every call, so the last value set is attached to
     * later events; it starts as "0".
     */
    public static String pageFrom = "0";

    /**
     * 首页卡片曝光及点击
     *
     * @param iconName 卡片名字
     */
    public static void reportIconExposure(String iconName, String layer) {
        // Carries the icon name and level as extras, nested under "type".
        ReportBuilder builder = new ReportBuilder().setPageId("30003057")
                .setPosition("select.icon")
                .setActionId("1000001")
                .putPageExtra("page_from", pageFrom)
                .putExtra("icon_name", iconName)
                .putExtra("level", layer)
                .setEventName("user_exposure");
        // The first send uses the event name user_exposure.
        builder.submit();
        // The same builder is reused, so the second send keeps every field of the first and
        // changes only eventCode and eventName, to user_action. submit rebuilds the nested strings
        // before sending.
        builder.setEventName("user_action")
                .submit();
    }

    /**
     * 首页卡片 点击事件
     *
     * @param iconName 卡片名字
     */
    public static void reportFeedbackIcon(String iconName) {
        // Shares its page ID with the submit reports below; the position select.feedback is what
        // marks this click.
        new ReportBuilder().setPageId("30003055")
                .setEventName("user_action")
                .setPosition("select.feedback")
                .setActionId("1000001")
                .putPageExtra("page_from", pageFrom)
                .putExtra("icon_name", iconName)
                .submit();
    }

    /**
     * 首页点击上报
     */
    public static void reportSelectType() {
        // Sends no extras, only the page, position and page_from.
        new ReportBuilder().setPageId("30003055")
                .setEventName("user_action")
                .setPosition("select.type")
                .setActionId("1000002")
                .putPageExtra("page_from", pageFrom)
                .submit();
    }

    /**
     * 浮标选择数据类型点击时间上报
     */
    public static void reportFloatBackClick() {
        new ReportBuilder().setPageId("30003057")
                .setEventName("user_action")
                .setPosition("select.icon.float.back")
                .setActionId("1000002")
                .putPageExtra("page_from", pageFrom)
                .submit();
    }

    /**
     * 主要页面页面停留时长页面停留时上报
     *
     * @param pageId        页面id
     * @param eventName     上报事件类型
     * @param vaisTimeLong  页面存活时间
     */
    public static void reportPageVisit(String pageId,String eventName, String vaisTimeLong) {
        // The eventName argument is stored as eventType, and the event name itself is always
        // page_visit. vaisTimeLong goes into pageLiveTime unchanged, so the caller sets its unit.
        new ReportBuilder().setPageId(pageId)
                .setEventName("page_visit")
                .setEventType(eventName)
                .setPageLiveTime(vaisTimeLong)
                .setActionId("1000002")
                .putPageExtra("page_from", pageFrom)
                .submit();
    }


    /**
     * 首页 info.submit 点击事件
     *
     * @param content 提交内容
     */
    public static void reportInfoSubmit(String content) {
        new ReportBuilder().setPageId("30003055")
                .setEventName("user_action")
                .setPosition("info.submit")
                .setActionId("1000001")
                .putPageExtra("page_from", pageFrom)
                .putExtra("content", content)
                .submit();
    }

    /**
     * Unlike the other methods here, the event name comes from the caller.
     */
    public static void reportFeedbackSubmit(String eventName) {
        // 反馈界面的sumit上报
        new ReportBuilder().setPageId("30003055")
                .setEventName(eventName)
                .setPosition("feedback.submit")
                .setActionId("1000002")
                .putPageExtra("page_from", pageFrom)
                .submit();
    }

    /**
     * 用户提交页 toast 弹出
     *
     * @param content 弹出内容
     */
    public static void reportToastExposure(String content) {
        // The content argument is sent as the toast_status extra.
        new ReportBuilder().setPageId("30003055")
                .setEventName("user_exposure")
                .setPosition("feedback.submit.toast")
                .setActionId("1000002")
                .putExtra("toast_status", content)
                .putPageExtra("page_from", pageFrom)
                .submit();
    }

    /**-------------------------------------------------------------------------------*/
    //以下为 dcl 插件上报事件

    /**
     * dcl 浮标弹窗按钮点击事件
     */
    public static void reportReplayButtonOff() {
        // From here on, pageFrom has no effect, because page_from is never attached.
        new ReportBuilder().setPageId("-1001")
                .setEventName("user_action")
                .setPosition("dcl.replay.window.button.off")
                .setActionId("1000001")
                .submit();
    }

    /**
     * dcl 浮标窗口显示事件
     */
    public static void reportReplayShow() {
        new ReportBuilder().setPageId("-1001")
                .setEventName("user_exposure")
                .setPosition("dcl.replay.window.show")
                .setActionId("1000002")
                .submit();
    }

    /**
     * dcl 浮标确认按钮点击事件
     */
    public static void reportReplayStart() {
        new ReportBuilder().setPageId("-1001")
                .setEventName("user_action")
                .setPosition("dcl.replay.window.button.start")
                .setActionId("1000001")
                .submit();
    }

    /**
     * dcl 语音点击按钮上报
     */
    public static void reportVoiceClick() {
        new ReportBuilder().setPageId("-1001")
                .setEventName("user_action")
                .setPosition("dcl.voice.button.click")
                .setActionId("1000001")
                .submit();
    }

    /**
     * dcl 语音确认按钮点击事件
     */
    public static void reportVoiceStart() {
        new ReportBuilder().setPageId("-1001")
                .setEventName("user_action")
                .setPosition("dcl.voice.button.start")
                .setActionId("1000001")
                .submit();
    }

    /**
     * dcl 语音框显示事件
     */
    public static void reportVoiceShow() {
        new ReportBuilder().setPageId("-1001")
                .setEventName("user_exposure")
                .setPosition("dcl.voice.button.show")
                .setActionId("1000002")
                .submit();
    }

    /**
     * dcl 摇一摇显示事件
     */
    public static void reportShakeShow() {
        new ReportBuilder().setPageId("-1001")
                .setEventName("user_exposure")
                .setPosition("dcl.shake.window.show")
                .setActionId("1000002")
                .submit();
    }

    /**
     * dcl 浮标显示事件
     */
    public static void reportFloatShow() {
        new ReportBuilder().setPageId("-1001")
                .setEventName("user_exposure")
                .setPosition("dcl.float.window.show")
                .setActionId("1000002")
                .submit();
    }

    /**
     * dcl 入口点击事件
     *
     * @param submitName 提交内容
     * @param source     点击来源
     */
    public static void reportEnterClick(String submitName, String source) {
        // Both arguments become extras, so they arrive as one JSON string under "type".
        new ReportBuilder().setPageId("-1001")
                .setEventName("user_action")
                .setPosition("dcl.enter.click")
                .setActionId("1000001")
                .putExtra("submit_name", submitName)
                .putExtra("source", source)
                .submit();
    }
}
