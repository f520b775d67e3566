// Stand-in for the video report SDK's core: keeps the ids, params, policies and events handed to it, hands each event to the app's DtCallback, and sends nothing.
package video.report.api.manager;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.tencent.qqlive.module.videoreport.constants.ClickPolicy;
import com.tencent.qqlive.module.videoreport.constants.ExposurePolicy;
import com.tencent.qqlive.module.videoreport.constants.ModuleInitPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import video.report.api.ConfigProvider;
import video.report.api.ReportConfig;
import video.report.api.ReportFilter;
import video.report.api.ReportParams;
import video.report.api.ReportSink;
import video.report.api.SessionChangeListener;
import video.report.api.config.callback.DtCallback;
import video.report.api.event.EventItem;
import video.report.api.event.ReportEvent;
import video.report.api.filter.ActivityFilter;
import video.report.api.page.PageInfo;
import video.report.api.param.ParamProvider;
import video.report.api.processor.ProcessorCallback;
import video.report.api.tree.ViewNode;
import video.report.api.tree.ViewTree;

public class PolicyManager {

    private static final PolicyManager INSTANCE = new PolicyManager();

    /** What was set on each page or element, by name ("pageId", "elementId", "clickPolicy", ...). */
    private final Map<Object, Map<String, Object>> values = new WeakHashMap<>();
    private final List<ReportEvent> events = new ArrayList<>();
    private final List<EventItem> eventItems = new ArrayList<>();
    private final List<ReportSink> sinks = new ArrayList<>();
    private final ViewTree viewTree = new ViewTree();
    private ReportConfig config;
    private DtCallback dtCallback;
    private boolean debugMode;
    private boolean enabled = true;
    private Object currentPage;
    private ActivityFilter activityFilter;
    private ReportFilter filter;
    private SessionChangeListener sessionListener;
    private ProcessorCallback processorCallback;

    public static PolicyManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, ConfigProvider provider, ModuleInitPolicy policy) {
        config = provider.getConfig();
        if (provider instanceof video.report.api.config.ReportConfig) {
            video.report.api.config.ReportConfig appConfig = (video.report.api.config.ReportConfig) provider;
            debugMode = appConfig.isDebugMode();
            dtCallback = appConfig.getDtCallback();
        }
    }

    public ReportConfig getConfig() {
        ReportConfig current = config;
        return current != null ? current : ReportConfig.getInstance();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public synchronized void release() {
        values.clear();
        events.clear();
        currentPage = null;
    }

    public synchronized void addEventItems(List<EventItem> items) {
        eventItems.addAll(items);
    }

    public synchronized void addReportSink(ReportSink sink) {
        sinks.add(sink);
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    private synchronized void put(Object object, String name, Object value) {
        if (object == null) {
            return;
        }
        Map<String, Object> map = values.get(object);
        if (map == null) {
            map = new HashMap<>();
            values.put(object, map);
        }
        map.put(name, value);
    }

    private synchronized Object get(Object object, String name) {
        Map<String, Object> map = object == null ? null : values.get(object);
        return map == null ? null : map.get(name);
    }

    /** The object given a page id last is the current page, until the report context is reset. */
    public synchronized void setPageId(Object object, String pageId) {
        put(object, "pageId", pageId);
        if (object != null) {
            currentPage = object;
        }
    }

    public synchronized void resetReportContext() {
        currentPage = null;
    }

    /** The page info of the object, or of the current page when the object is null. */
    public synchronized PageInfo getPageInfo(Object object) {
        Object page = object != null ? object : currentPage;
        return new PageInfo(page, (String) get(page, "pageId"));
    }

    public void setElementId(Object object, String elementId) {
        put(object, "elementId", elementId);
    }

    public void setElementIdentifier(Object object, String identifier) {
        put(object, "identifier", identifier);
    }

    public void setReportId(Object object, String reportId) {
        put(object, "reportId", reportId);
    }

    public void setReportParams(Object object, ReportParams params) {
        put(object, "reportParams", params);
    }

    public void setParams(Object object, Map<String, ?> params) {
        put(object, "params", params);
    }

    public void setParamProvider(Object object, ParamProvider provider) {
        put(object, "paramProvider", provider);
    }

    public void setExposeEnabled(Object object, boolean isEnabled) {
        put(object, "exposeEnabled", isEnabled);
    }

    public void ignoreElement(Object object) {
        put(object, "ignored", true);
    }

    public void setElementClickPolicy(Object object, ClickPolicy policy) {
        put(object, "clickPolicy", policy);
    }

    public void setElementExposePolicy(Object object, ExposurePolicy policy) {
        put(object, "exposePolicy", policy);
    }

    public void setActivityReportEnabled(Activity activity, boolean isEnabled) {
        put(activity, "reportEnabled", isEnabled);
    }

    public void setViewReportEnabled(View view, boolean isEnabled) {
        put(view, "reportEnabled", isEnabled);
    }

    public synchronized void setActivityFilter(ActivityFilter filter) {
        activityFilter = filter;
    }

    public synchronized void registerView(View view) {
        viewTree.add(view);
    }

    public synchronized void unregisterView(View view) {
        viewTree.remove(view);
        values.remove(view);
    }

    public synchronized void bindView(View view) {
        viewTree.add(view);
    }

    public synchronized void bindParent(View parent, View child) {
        viewTree.add(child).parent = viewTree.add(parent);
    }

    public synchronized ViewNode getViewNode(View view) {
        return viewTree.get(view);
    }

    public ViewTree getViewTree() {
        return viewTree;
    }

    public synchronized void setSessionListener(SessionChangeListener listener) {
        sessionListener = listener;
    }

    public synchronized void setFilter(ReportFilter reportFilter) {
        filter = reportFilter;
    }

    public synchronized void setProcessorCallback(ProcessorCallback callback) {
        processorCallback = callback;
    }

    /** Keeps the event while reporting is on and hands it to the app's DtCallback, as the SDK would before sending. */
    public void report(ReportEvent event) {
        DtCallback callback;
        synchronized (this) {
            if (!enabled) {
                return;
            }
            events.add(event);
            callback = dtCallback;
        }
        if (callback != null) {
            Map<String, String> params = new HashMap<>();
            if (event.getParams() != null) {
                for (Map.Entry<String, ?> entry : event.getParams().entrySet()) {
                    params.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            callback.reportNative(event.getObject(), event.getEventId(), params, false);
        }
    }

    /** Events are kept as they come and nothing is sent, so there is nothing to push out. */
    public void flush() {
    }

    /** The events reported so far, oldest first. */
    public synchronized List<ReportEvent> getReportedEvents() {
        return new ArrayList<>(events);
    }
}
