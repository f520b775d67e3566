package app.draft.switchmap2;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class LayoutResIds {
    public static final int activity_draft = R.layout.activity_draft;
}
