package app.video.base.template.edit;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class DraftStyleRes {
    public static final int PopupWindowAnimation = R.style.PopupWindowAnimation;
}
