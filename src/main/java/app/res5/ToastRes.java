/*
 * Holds string resource ids for the permission failure, recording denied and unsupported version
 * toast messages.
 */
package app.res5;

public final class ToastRes {
    public static final int toast_permission_fail = R.string.toast_permission_fail;
    public static final int toast_record_deny = R.string.toast_record_deny;
    public static final int toast_version_cant_support = R.string.toast_version_cant_support;
}
