package screen.util;

import android.view.View;
import android.view.Window;

import com.tencent.screen.callback.ArrayListProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import lib.kit.screen.util.WindowUtils;

/**
 * Hooks touches while recording: the current window's callback, and every window added later
 * through the view list of WindowManagerGlobal, which is replaced by an ArrayListProxy.
 */
public class WindowHelper {

    public static void setWindow(Window window) {
        WindowUtils.wrap(window);
    }

    @SuppressWarnings("unchecked")
    public static void init() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = global.getMethod("getInstance");
            Object instance = getInstance.invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            Object list = views.get(instance);
            if (list instanceof ArrayList && !(list instanceof ArrayListProxy)) {
                views.set(instance, new ArrayListProxy((ArrayList<View>) list));
            }
        } catch (Throwable e) {
            // without the hook, only the current window shows touches
        }
    }
}
