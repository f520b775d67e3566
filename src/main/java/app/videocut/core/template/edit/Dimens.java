package app.videocut.core.template.edit;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class Dimens {
    public static final int d38 = R.dimen.d38;
}
