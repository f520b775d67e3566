/*
 * Process-wide entry point. A single instance owns one ComponentRuntime, and the static methods,
 * synchronized on Dcl.class, forward to it so calls never overlap.
 */
package dcl.runtime;

import android.annotation.SuppressLint;
import android.content.Context;

import dcl.runtime.component.RuntimeHolder;

/**
 * 描述: SDK 入口，负责初始化组件运行时、设置用户 ID 和获取服务
 */
@SuppressLint("StaticFieldLeak")
public class Dcl {
    public final static Dcl instance = new Dcl();
    public final ComponentRuntime runtime = new ComponentRuntime();
    public boolean initialized = false;

    public static synchronized void initialize(Context context,DclConfig config) {
        if (instance.initialized) {
            return;
        }
        // Set before the runtime is set up, so any later call returns at once, even if the first
        // call threw partway.
        instance.initialized = true;
        RuntimeHolder.setRuntime(instance.runtime);
        instance.runtime.initialize(context,config);
    }

    public static synchronized void setUserId(String userId) {
        instance.runtime.setUserId(userId);
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        return instance.runtime.getService(clazz);
    }


}
