/*
 * Callback with a single method, run when a shake is dispatched.
 */
package app.shake;

/**
 * 摇一摇
 */

public interface ShakeCallback {
    void onShake();
}
