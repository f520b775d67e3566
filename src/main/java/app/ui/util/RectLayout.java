/*
 * Grows a rectangle in place, relative to a screen rect and a top offset; null arguments leave it
 * unchanged.
 */
package app.ui.util;

import android.graphics.Rect;

public class RectLayout {
    public static void layoutRect(Rect rect, Rect screen, int top) {
        if (rect != null && screen != null) {
            int left = rect.left;
            int lt = rect.top;
            int right = rect.right;
            int bom = rect.bottom;
            // A rect wider than the screen keeps its own right edge, so the width never shrinks.
            if (rect.width() <= screen.width()) {
                right = left + screen.width();
            }
            int deltaHeight = screen.height();
            if (deltaHeight < 60) {
                deltaHeight = 60;
            }
            // The bottom moves down by top plus the screen height, with a minimum of 60. Rect
            // (10,20,50,100), a 1080x50 screen and top 5 give right 1090 and bottom 100+5+60 =
            // 165.
            bom = bom + top + deltaHeight;
            rect.set(left, lt, right, bom);
        }
    }
}
