package app.res5;

public final class ColorRes {
    /**
     * Alias for R.color.bg_color_track_point; holds the resource id, not a color value.
     */
    public static final int bg_color_track_point = R.color.bg_color_track_point;
}
