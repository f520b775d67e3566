package lib.shared.app.base.res;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class Anims {
    public static final int view_right_out_anim = R.anim.view_right_out_anim;
}
