package media.res;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class Ids {
    public static final int iv_check = R.id.iv_check;
    public static final int iv_indicator = R.id.iv_indicator;
    public static final int iv_photo = R.id.iv_photo;
    public static final int iv_videoPlayIcon = R.id.iv_videoPlayIcon;
    public static final int line_checkBox = R.id.line_checkBox;
    public static final int rv_content = R.id.rv_content;
    public static final int tv_export_progress = R.id.tv_export_progress;
    public static final int tv_pageTip = R.id.tv_pageTip;
    public static final int view_track = R.id.view_track;
    public static final int vp_content = R.id.vp_content;
}
