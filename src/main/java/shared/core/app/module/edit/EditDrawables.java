package shared.core.app.module.edit;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class EditDrawables {
    public static final int bg_function_panel = R.drawable.bg_function_panel;
}
