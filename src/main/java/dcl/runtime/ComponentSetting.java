/*
 * Per-component settings. autoInit defaults to true, and the runtime sets initialized after a
 * successful start.
 */
package dcl.runtime;

import dcl.runtime.component.ComponentConfig;

/**
 * 描述: 组件设置，包括默认配置、是否自动初始化、启用进程和禁用进程
 */
public class ComponentSetting {
    public ComponentConfig defaultConfig;
    public boolean autoInit = true;
    public String[] enableProcesses;
    public String[] disableProcesses;
    public boolean initialized = false;
}
