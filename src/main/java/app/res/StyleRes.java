package app.res;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class StyleRes {
    public static final int dialogWindowAnim = R.style.dialogWindowAnim;
}
