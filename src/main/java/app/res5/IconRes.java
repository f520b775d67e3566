/*
 * Exposes the pen drawable resource id as a constant.
 */
package app.res5;

public final class IconRes {
    public static final int icon_pen = R.drawable.icon_pen;
}
