/*
 * Holds the single runtime that Dcl.initialize passes in, inside a shared static instance.
 */
package dcl.runtime.component;

/**
 * 描述: 持有组件运行时实例
 */
public class RuntimeHolder {
    public static RuntimeHolder instance = new RuntimeHolder();
    public RuntimeApi runtime;

    public static void setRuntime(RuntimeApi runtime) {
        instance.runtime = runtime;
    }
}
