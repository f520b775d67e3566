package app.edit.core;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class StyleableIds {
    public static final int[] TrackIconRelativeLayout = R.styleable.TrackIconRelativeLayout;
    public static final int TrackIconRelativeLayout_iconContainerBackgroundColor = R.styleable.TrackIconRelativeLayout_iconContainerBackgroundColor;
    public static final int TrackIconRelativeLayout_iconContainerWidth = R.styleable.TrackIconRelativeLayout_iconContainerWidth;
}
