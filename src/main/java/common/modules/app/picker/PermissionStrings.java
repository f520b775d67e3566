package common.modules.app.picker;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class PermissionStrings {
    public static final int te_permission_user_app_name = R.string.te_permission_user_app_name;
}
