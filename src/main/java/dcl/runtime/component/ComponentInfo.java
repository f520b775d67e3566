/*
 * Describes one component to the runtime: its id, its service interfaces paired by index with
 * their implementations, its config class and its instance. Every getter here returns null.
 */
package dcl.runtime.component;

import java.util.List;

/**
 * 描述: 组件注册类，用来描述组件的信息
 */
public class ComponentInfo {

    public String getComponentId() {
        return null;
    }


    public List<Class<?>> getServiceInterfaces() {
        return null;
    }

    public List<Object> getServiceImpls() {
        return null;
    }

    public Class<?> getConfigClass() {
        return null;
    }

    public Component<?> getComponent() {
        return null;
    }
}
