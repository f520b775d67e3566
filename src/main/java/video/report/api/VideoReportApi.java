/*
 * Static entry point for the reporting module. Most methods pass their arguments unchanged to the
 * PolicyManager singleton, so the reporting state lives there rather than here. init starts
 * PolicyManager with the application, a ConfigProvider and a policy that initializes all modules,
 * and release frees its resources. Only a few methods do work of their own: setEnabled also writes
 * the static ReportSwitch flag, report builds a ReportEvent from its arguments, and overloads such
 * as report(eventId, params) and getPageInfo() fill in a null argument.
 */
package video.report.api;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.tencent.qqlive.module.videoreport.constants.ClickPolicy;
import com.tencent.qqlive.module.videoreport.constants.ExposurePolicy;
import com.tencent.qqlive.module.videoreport.constants.ModuleInitPolicy;

import video.report.api.check.SwitchChecker;
import video.report.api.event.EventItem;
import video.report.api.event.ReportEvent;
import video.report.api.filter.ActivityFilter;
import video.report.api.manager.PolicyManager;
import video.report.api.page.PageInfo;
import video.report.api.param.ParamProvider;
import video.report.api.processor.ProcessorCallback;
import video.report.api.tree.ViewNode;
import video.report.api.tree.ViewTree;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoReportApi {

    /** 初始化 **/
    public static void init(Application application, ConfigProvider configProvider) {
        //初始化
        PolicyManager.getInstance().init(application, configProvider, ModuleInitPolicy.INIT_ALL);
    }

    /**
     * Returns the reporting switch, the same one that setEnabled sets.
     */
    public static boolean isEnabled() {
        return isSwitchOn();
    }

    /**
     * 上报开关.
     *
     * @return true打开，false关闭.
     */
    public static boolean isSwitchOn() {
        // The value comes from SwitchChecker. Nothing in this class reads ReportSwitch.enabled.
        return SwitchChecker.isSwitchOn();
    }

    /** 释放上报资源. */
    public static void release() {
        PolicyManager.getInstance().release();
    }

    /** 添加事件池. */
    public static void addItems(List<EventItem> items) {
        PolicyManager.getInstance().addEventItems(items);
    }

    /** 绑定页面view. */
    public static void bindView(View targetView) {
        PolicyManager.getInstance().bindView(targetView);
    }

    /**
     * 设置页面ID.
     */
    public static void setPageId(Object object, String reportId) {
        PolicyManager.getInstance().setPageId(object, reportId);
    }

    /**
     * 添加事件处理器.
     */
    public static void addSink(ReportSink sink) {
        PolicyManager.getInstance().addReportSink(sink);
    }

    /**
     * 设置元素ID.
     */
    public static void setElementId(Object object, String reportId) {
        PolicyManager.getInstance().setElementId(object, reportId);
    }

    /**
     * 设置上报开关.
     */
    public static void setEnabled(boolean enable) {
        // The static flag is written before PolicyManager is told, so ReportSwitch.isEnabled
        // already reflects the new value while PolicyManager.setEnabled runs.
        ReportSwitch.enabled = enable;
        PolicyManager.getInstance().setEnabled(enable);
    }

    /**
     * 设置上报数据固定键值.
     */
    public static void setParams(Object object, ReportParams params) {
        // This overload goes to setReportParams, while the Map overload below goes to setParams.
        // They are two separate PolicyManager calls.
        PolicyManager.getInstance().setReportParams(object, params);
    }


    /**
     * 设置允许曝光开关.
     */
    public static void setExposeEnabled(Object object, boolean isEnabled) {
        PolicyManager.getInstance().setExposeEnabled(object, isEnabled);
    }

    /**
     * 设置上报数据固定键值.
     *
     * @param object 上报对象
     * @param params 事件参数
     */
    public static void setParams(Object object, Map<String, ?> params) {
        PolicyManager.getInstance().setParams(object, params);
    }

    /**
     * 设置ParamProvider
     */
    public static void setParamProvider(Object object, ParamProvider provider) {
        PolicyManager.getInstance().setParamProvider(object, provider);
    }


    /**
     * 设置ReportKey.
     */
    public static void setReportId(Object object, String reportId) {
        PolicyManager.getInstance().setReportId(object, reportId);
    }


    /**
     * 元素上报忽略功能.
     */
    public static void ignoreElement(Object object) {
        PolicyManager.getInstance().ignoreElement(object);
    }

    /**
     * 设置点击上报策略.
     *
     * @param context 页面跟元素
     * @param policy 上报策略
     */
    public static void setElementClickPolicy(Object context, ClickPolicy policy) {
        PolicyManager.getInstance().setElementClickPolicy(context, policy);
    }


    /**
     * 曝光上报策略.
     *
     * @param context 页面跟元素
     */
    public static void setElementExposePolicy(Object context, ExposurePolicy policy) {
        PolicyManager.getInstance().setElementExposePolicy(context, policy);
    }


    /**
     * 事件上报.
     *
     * @param eventId 事件ID
     * @param params  事件参数
     */
    public static void report(String eventId, Map<String, ?> params) {
        // Delegates with a null target object, so the event carries only the ID and the params.
        report(eventId, null, params);
    }

    /**
     * 事件上报.
     *
     * @param eventId 事件ID
     * @param params  事件参数
     */
    public static void report(String eventId, Object object, Map<String, ?> params) {
        // A fresh ReportEvent is built on each call from the target object, the event ID and the
        // params.
        ReportEvent.Builder builder = ReportEvent.builder();
        builder.setObject(object);
        builder.setEventId(eventId);
        // Non-null params are copied into a new HashMap, so later changes to the caller's map do
        // not reach the event built here. A null map stays null rather than becoming empty.
        builder.setParams(params != null ? new HashMap(params) : null);
        ReportEvent event = builder.build();
        // Once the event is built, this class keeps no reference to it.
        PolicyManager.getInstance().report(event);
    }

    /**
     * 绑定父子关系
     */
    public static void bindParent(View parent, View child) {
        PolicyManager.getInstance().bindParent(parent, child);
    }


    /*
    * 获取指定view节点
    *
    * */

    public static ViewNode getViewNode(View targetView) {
        PolicyManager manager = PolicyManager.getInstance();
        return manager.getViewNode(targetView);
    }


    public static ViewTree getViewTree() {
        PolicyManager manager = PolicyManager.getInstance();
        return manager.getViewTree();

    }

    // ----------------------------- listener/processor --------------------------------

    public static void setSessionListener(SessionChangeListener listener) {
        PolicyManager.getInstance().setSessionListener(listener);
    }

    public static void setFilter(ReportFilter filter) {
        PolicyManager.getInstance().setFilter(filter);
    }

    public static void setProcessorCallback(ProcessorCallback processorCallback) {
        PolicyManager.getInstance().setProcessorCallback(processorCallback);
    }

    /** 立即发出已收集的上报. */
    public static void flush() {
        PolicyManager.getInstance().flush();
    }

    // ----------------------------- pages and views --------------------------------

    /** 重置当前页面. */
    public static void resetReportContext() {
        PolicyManager.getInstance().resetReportContext();
    }

    /** 页面信息; object 为 null 时是当前页面. */
    public static PageInfo getPageInfo(Object object) {
        return PolicyManager.getInstance().getPageInfo(object);
    }

    public static PageInfo getPageInfo() {
        return getPageInfo(null);
    }

    /** 设置view的ID. */
    public static void setViewId(View view, String id) {
        // Makes the same PolicyManager call as setElementId, so setViewId(view, id) and
        // setElementId(view, id) have the same effect.
        PolicyManager.getInstance().setElementId(view, id);
    }

    public static void setElementIdentifier(View view, String identifier) {
        // Goes to setElementIdentifier rather than setElementId, so it is a different call from
        // setViewId.
        PolicyManager.getInstance().setElementIdentifier(view, identifier);
    }

    public static void registerView(View view) {
        // registerView and unregisterView each go to their own PolicyManager method. This class
        // keeps no record of registered views.
        PolicyManager.getInstance().registerView(view);
    }

    public static void unregisterView(View view) {
        PolicyManager.getInstance().unregisterView(view);
    }

    public static void setViewReportEnabled(View view, boolean isEnabled) {
        // This is a per-view switch, unlike setEnabled, which changes the global flag and
        // PolicyManager's enabled state.
        PolicyManager.getInstance().setViewReportEnabled(view, isEnabled);
    }

    public static void setActivityReportEnabled(Activity activity, boolean isEnabled) {
        // This is a per-activity switch. setActivityFilter below installs a filter object instead
        // of a single activity's flag.
        PolicyManager.getInstance().setActivityReportEnabled(activity, isEnabled);
    }

    public static void setActivityFilter(ActivityFilter filter) {
        PolicyManager.getInstance().setActivityFilter(filter);
    }
}
