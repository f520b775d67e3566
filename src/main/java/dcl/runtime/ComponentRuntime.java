/*
 * Runs the component lifecycle. initialize reads registration data and settings by reflection on
 * helper classes loaded by name, then starts each component that is allowed in the current
 * process. Registration fills the service map that getService reads; an interface with no
 * registered implementation instead gets a cached proxy whose methods do nothing. Each component's
 * settings decide auto-init and process filtering, and the initialized flag they carry decides
 * which components setUserId later calls back. Shared values such as appId reach components
 * through ConfigSync, and startup reports are sent at load time and again for each non-empty user
 * id.
 */
package dcl.runtime;

import android.os.SystemClock;
import android.content.Context;
import android.text.TextUtils;

import logging.facade.Logger2;
import logging.dispatch.LogDispatcher;
import app.http.ContextInfo;
import app.http.ProcessInfo;
import dcl.runtime.component.Component;
import dcl.runtime.component.ComponentConfig;
import dcl.runtime.component.ComponentInfo;
import dcl.runtime.component.ConfigSync;
import dcl.runtime.component.RuntimeApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述: 实现组件的注册、初始化、服务的获取等
 */
public class ComponentRuntime implements RuntimeApi {
    /**
     * Components in registration order; initComponents, setUserId and loadDefaultConfig all walk
     * this list.
     */
    public final List<ComponentInfo> components = new ArrayList<>();
    /**
     * Maps each service interface to its implementation. If two components register the same
     * interface, the later one overwrites the earlier.
     */
    public final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    /**
     * Caches the no-op proxies, so each unimplemented interface gets one proxy that is reused on
     * later lookups.
     */
    public final Map<Class<?>, Object> emptyServices = new ConcurrentHashMap<>();
    /**
     * Keyed by component id. Entries come from the settings helper, and initComponents adds
     * defaults for ids that have no entry.
     */
    public final Map<String, ComponentSetting> componentSettings = new ConcurrentHashMap<>();
    /**
     * Component id to version. Used for registration logs and sent in every startup report.
     */
    public final Map<String, String> componentVersions = new ConcurrentHashMap<>();
    public Context context;
    public DclConfig settings;
    public String appId;
    public String groupId;

    public void initialize(Context context, DclConfig settings) {
        this.context = context;
        this.settings = settings;
        if (settings.isDebugLog()) {
            LogDispatcher.init(context,
                    ContextInfo.getAppName(context),
                    ContextInfo.getAppPackage(context),
                    context.getExternalFilesDir("dclLog"));
        }
        // Must run first. It registers the components that createDefaultSetting searches, and it
        // sets appId before ConfigSync and the report use it.
        loadComponentHelper();
        // Runs before initComponents so configured settings are found there instead of being
        // replaced by defaults.
        loadComponentSettings();
        initComponents();
    }

    /**
     * A real implementation wins. Otherwise the cached no-op proxy is used, or a new one is made
     * and cached, so this never returns null.
     */
    public <T> T getService(Class<T> clazz) {
        Logger2.logInfo("DclRuntime", "getService, clazz=" + clazz);
        Object service = this.services.get(clazz);
        if (service == null) {
            service = this.emptyServices.get(clazz);
        }
        if (service == null) {
            // Proxy.newProxyInstance accepts only interfaces, so passing a class type here throws
            // IllegalArgumentException.
            service = createEmptyService(clazz);
            this.emptyServices.put(clazz, service);
        }
        return (T) service;
    }

    /**
     * Any exception in the reflective steps is logged and skips the rest of the try block. For
     * example, if getComponentList throws, appId and groupId stay null, but ConfigSync and the
     * report below still run.
     */
    public final void loadComponentHelper() {
        // 通过反射调用 DclComponentHelper 获取组件信息
        try {
            Class<?> helperClass = Class.forName("com.tencent.dcl.initializer.DclComponentHelper");
            // 获取组件的版本记录表
            Map<String, String> componentVersionMap = (Map<String, String>) helperClass.getMethod("getComponentVersionMap").invoke(null);
            if (componentVersionMap != null) {
                this.componentVersions.putAll(componentVersionMap);
            }
            // 获取组件注册列表
            Method method = helperClass.getMethod("getComponentList");
            long start = SystemClock.uptimeMillis();
            List<ComponentInfo> componentInfoList = (List<ComponentInfo>) method.invoke(null);
            Logger2.logInfo("DclRuntime", "registerComponents getComponentList cost = " + (SystemClock.uptimeMillis() - start));
            if (componentInfoList != null) {
                registerComponents(componentInfoList);
            }
            this.appId = (String) helperClass.getMethod("getAppId").invoke(null);
            this.groupId = (String) helperClass.getMethod("getGroupId").invoke(null);
            Logger2.logInfo("DclRuntime", "registerComponents appId=" + appId + ",groupId=" + groupId);
        } catch (Exception e) {
            Logger2.logException("DclRuntime", "registerComponents exception,", e);
        }
        ConfigSync.apply(context, settings, this.appId);
        // An absent user id becomes an empty string, and the reporter then leaves the userId key
        // out.
        String userId = "";
        if (settings.getUserId() != null) {
            userId = settings.getUserId();
        }
        if (this.settings.isReportEnabled()) {
            StartUpReporter.reportStartUp(context,
                    userId,
                    this.groupId,
                    this.appId,
                    settings,
                    componentVersions);
        }
    }

    /**
     * Decides per component whether to start it now. A component is started only if it has an
     * instance, autoInit is set, and the current process passes the process filter.
     */
    public void initComponents() {
        for (ComponentInfo componentInfo : components) {
            Component component = componentInfo.getComponent();
            String componentId = componentInfo.getComponentId();
            ComponentSetting componentSetting = this.componentSettings.get(componentId);
            if (componentSetting == null) {
                Logger2.logInfo("DclRuntime", "componentId has not set config, use default");
                // The default has autoInit true and empty process lists, so it is allowed in any
                // named process. Its config comes from the component's config class, or is null if
                // there is none.
                componentSetting = createDefaultSetting(componentId);
                this.componentSettings.put(componentId, componentSetting);
            }
            boolean needInit = component != null &&
                    componentSetting.autoInit &&
                    isProcessAllowed(componentSetting.enableProcesses,
                            componentSetting.disableProcesses,
                            ProcessInfo.getCurrentProcessName(context));
            Logger2.logInfo("DclRuntime", "componentId=" + componentId +
                    ", needInit =" + needInit +
                    ", componentSetting.autoInit=" + componentSetting.autoInit +
                    ", currentProcess=" + ProcessInfo.getCurrentProcessName(context) +
                    ", enableProcess=" + joinProcesses(componentSetting.enableProcesses) +
                    ", disableProcess=" + joinProcesses(componentSetting.disableProcesses));
            if (needInit) {
                // If initialize throws, the exception leaves this loop, and later components are
                // not started.
                component.initialize(context, componentSetting.defaultConfig);
                // Marks the component so that later setUserId calls reach it.
                componentSetting.initialized = true;
                // Passes the configured user id right after startup, so the component does not
                // have to wait for a setUserId call.
                if (!TextUtils.isEmpty(this.settings.getUserId())) {
                    component.onUserIdChanged(this.settings.getUserId());
                }
            }
        }
    }

    /**
     * Every method called on the proxy logs its name and returns null.
     */
    public final Object createEmptyService(Class<?> clazz) {
        long start = System.currentTimeMillis();
        Object emptyService = Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                Logger2.logInfo("DclRuntime", "invoke empty method, name=" + method.getName());
                return null;
            }
        });
        Logger2.logInfo("DclRuntime", "createEmptyService class=" + clazz.getName() + ",cost=" + (System.currentTimeMillis() - start));
        return emptyService;
    }

    /**
     * Pairs interfaces with implementations by index: the i-th interface maps to the i-th
     * implementation of the same component.
     */
    public void registerComponents(List<ComponentInfo> componentInfos) {
        this.components.addAll(componentInfos);
        for (ComponentInfo componentInfo : componentInfos) {
            Logger2.logInfo("DclRuntime", "registerComponent, id= " + componentInfo.getComponentId() + "version=" + this.componentVersions.get(componentInfo.getComponentId()));
            List<Class<?>> serviceInterfaces = componentInfo.getServiceInterfaces();
            List<Object> serviceImpls = componentInfo.getServiceImpls();
            for (int i = 0; i < serviceInterfaces.size(); i++) {
                this.services.put(serviceInterfaces.get(i), serviceImpls.get(i));
            }
        }
    }

    /**
     * Notifies only components that were started in this runtime and whose process filter still
     * passes. Components with no settings entry are skipped.
     */
    public void setUserId(String userId) {
        Logger2.logInfo("DclRuntime", "setUserId, userId=" + userId);
        for (ComponentInfo componentInfo : this.components) {
            ComponentSetting componentSetting = this.componentSettings.get(componentInfo.getComponentId());
            boolean needSetUserId = componentSetting != null &&
                    componentSetting.initialized &&
                    isProcessAllowed(componentSetting.enableProcesses, componentSetting.disableProcesses,
                            ProcessInfo.getCurrentProcessName(context));
            if (needSetUserId) {
                componentInfo.getComponent().onUserIdChanged(userId);
            }
        }
        // Sends the startup report again carrying the new id. An empty or null id sends nothing.
        if (!TextUtils.isEmpty(userId)) {
            if (this.settings.isReportEnabled()) {
                StartUpReporter.reportStartUp(context,
                        userId,
                        this.groupId,
                        this.appId,
                        this.settings,
                        componentVersions);
            }
        }
    }

    /**
     * Configured entries overwrite any entry already present under the same component id.
     */
    public final void loadComponentSettings() {
        try {
            Class<?> settingHelperClass = Class.forName("com.tencent.dcl.initializer.DclComponentInitializer");
            // 获取组件的启用、禁用进程及自动初始化设置
            Map<String, ComponentSetting> componentSettingMap = (Map<String, ComponentSetting>) settingHelperClass.getMethod("getComponentSettingMap").invoke(null);
            if (componentSettingMap != null) {
                this.componentSettings.putAll(componentSettingMap);
            }
            Logger2.logInfo("DclRuntime", "configComponents");
        } catch (Exception e) {
            Logger2.logException("DclRuntime", "configComponents exception", e);
        }
    }

    /**
     * Empty process arrays mean no filtering (see isProcessAllowed).
     */
    public final ComponentSetting createDefaultSetting(String componentId) {
        ComponentSetting componentSetting = new ComponentSetting();
        componentSetting.defaultConfig = loadDefaultConfig(componentId);
        componentSetting.enableProcesses = new String[]{};
        componentSetting.disableProcesses = new String[]{};
        return componentSetting;
    }

    /**
     * Scans every component, so the last one with a matching id wins. newInstance needs an
     * accessible no-arg constructor; on failure the error is logged and null is returned.
     */
    public final ComponentConfig loadDefaultConfig(String componentId) {
        ComponentInfo temp = null;
        for (ComponentInfo componentInfo : components) {
            if (componentId.equals(componentInfo.getComponentId())) {
                temp = componentInfo;
            }
        }
        if (temp == null) {
            return null;
        }
        try {
            Class<?> configClass = temp.getConfigClass();
            if (configClass != null) {
                return (ComponentConfig) configClass.newInstance();
            }
        } catch (Exception e) {
            Logger2.logException("DclRuntime", "getDefaultConfig exception", e);
        }
        return null;
    }

    /**
     * Leaves a trailing comma, e.g. ["main","push"] gives "main,push,". Null gives an empty
     * string. Used only for logging.
     */
    public final String joinProcesses(String[] processes) {
        if (processes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String process : processes) {
            sb.append(process);
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * 优先判断是否在使能进程，若使能进程没有配置，再判断是否在禁用进程，都没有配置的情况下，默认可以进程中运行。
     * @param enableProcesses  使能进程
     * @param disableProcesses 禁止进程
     * @param process          当前进程
     * @return 是否允许在当前进程运行
     */
    public boolean isProcessAllowed(String[] enableProcesses, String[] disableProcesses, String process) {
        // With no known process name, nothing is allowed, not even under default settings.
        if (process == null || process.isEmpty()) {
            return false;
        }
        // A non-empty enable list decides alone. For example, enable ["a"] with disable ["b"]
        // rejects "b" and also rejects "c".
        if (enableProcesses != null && enableProcesses.length != 0) {
            return Arrays.asList(enableProcesses).contains(process);
        }
        // Reached only when no enable list is set. For example, disable ["b"] allows "a" and
        // rejects "b".
        if (disableProcesses != null && disableProcesses.length != 0) {
            return !Arrays.asList(disableProcesses).contains(process);
        }
        return true;
    }
}
