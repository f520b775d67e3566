/*
 * Registers itself as a global layout listener on the root view and, on each layout pass, compares
 * the window's visible bottom with the root view's height. Listeners hear only transitions between
 * shown and hidden.
 */
package app.feedback.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard shows or hides, from the visible height of a page's root view:
 * a drop of more than a quarter of the screen counts as the keyboard.
 */
public class SoftKeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    private final View root;
    private final List<SoftKeyboardListener> listeners = new ArrayList<>();
    /**
     * Starts false, so a first layout with the keyboard hidden notifies no one.
     */
    private boolean shown;

    private SoftKeyboardObserver(View root) {
        this.root = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static SoftKeyboardObserver attach(View root) {
        return new SoftKeyboardObserver(root);
    }

    public SoftKeyboardObserver addListener(SoftKeyboardListener listener) {
        listeners.add(listener);
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getRootView().getHeight();
        // For example, a root height of 2000 with visible.bottom at 1200 gives 800, above 500 (a
        // quarter), so it counts as shown with height 800.
        int keyboardHeight = screenHeight - visible.bottom;
        boolean nowShown = keyboardHeight > screenHeight / 4;
        // Repeated layouts in the same state return here, so each listener hears one call per
        // change.
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        for (SoftKeyboardListener listener : listeners) {
            if (nowShown) {
                listener.onKeyboardShown(keyboardHeight);
            } else {
                listener.onKeyboardHidden();
            }
        }
    }
}
