package lib.recorder.res.ids;

import app.res5.ColorRes;

/**
 * Backgrounds of the recorder's track views.
 */
public class Backgrounds {
    public static final int bg_color_track_point = ColorRes.bg_color_track_point;
}
