/*
 * Base for components the runtime starts. defaultConfig is null when no config class is
 * registered.
 */
package dcl.runtime.component;

import android.content.Context;

/**
 * 描述: 组件基类，定义初始化与用户 ID 变更回调
 */
public abstract class Component<T extends ComponentConfig> {

    public void onUserIdChanged(String userId) {
    }

    public abstract void initialize(Context context, T defaultConfig);
}
