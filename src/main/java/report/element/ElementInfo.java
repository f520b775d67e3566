/*
 * Holds one view picked for reporting: a weak reference to the view, its report id, its screen and
 * visible rectangles taken when it is built, its three reporting flags, and its tree depth and
 * nearest reported ancestor.
 */
package report.element;

import android.graphics.Rect;
import android.view.View;

import view.scan.util.ViewGeometry;

import java.lang.ref.WeakReference;

public class ElementInfo {
    public final WeakReference<View> viewRef;
    public String reportId;

    public final Rect rect;
    public final Rect globalRect;

    public boolean clickEnabled;
    public boolean exposureEnabled;
    public boolean endExposureEnabled;

    public int depth;
    public ElementInfo parent;

    public ElementInfo(View view) {
        viewRef = new WeakReference<>(view);

        String elementName = view.getClass().getSimpleName();
        rect = ViewGeometry.getScreenRect(view);
        globalRect = ViewGeometry.getVisibleRect(view);
    }
}
