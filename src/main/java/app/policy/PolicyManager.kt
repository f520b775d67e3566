package app.policy

import android.app.Activity
import android.content.Context
import app.ui.dialog.BaseDialog
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.policy.PolicyDialog

/**
 * Privacy policy state, kept in the app's shared preferences, and the dialog that asks for it.
 * The policy is pending until the user agrees, and again when the "policy_show_again" toggle
 * brings a value that differs from the one last agreed to.
 */
object PolicyManager {
    private const val PREFS = "privacy_policy"
    private const val KEY_AGREED = "agreed"
    private const val KEY_BROWSE_ONLY = "browse_only"
    private const val KEY_SHOW_AGAIN = "show_again_flag"
    private const val KEY_AGREED_FLAG = "agreed_flag"
    private const val KEY_SETTING_RED_FLAG = "setting_red_flag"

    private val prefs get() = Router.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun showAgainFlag() = prefs.getString(KEY_SHOW_AGAIN, "") ?: ""

    /** True while the user still has to agree to the policy. */
    fun needShowPolicy(): Boolean =
        !prefs.getBoolean(KEY_AGREED, false) || prefs.getString(KEY_AGREED_FLAG, "") != showAgainFlag()

    /** Same as [needShowPolicy]: true while the confirmation is outstanding, as its callers read it. */
    fun isPolicyConfirmed(): Boolean = needShowPolicy()

    fun isPolicyPending(): Boolean = needShowPolicy()

    /** True after the user closed the dialog without agreeing and browses on. */
    fun isEnterByOnlBrowse(): Boolean = needShowPolicy() && prefs.getBoolean(KEY_BROWSE_ONLY, false)

    fun setShowPolicyAgainFlag(value: String) {
        prefs.edit().putString(KEY_SHOW_AGAIN, value).apply()
    }

    /** Counts the current toggle value as already shown, so it asks nobody again. */
    fun markPolicyShown() {
        prefs.edit().putString(KEY_AGREED_FLAG, showAgainFlag()).apply()
    }

    /** The settings red dot shows while a policy update has not been looked at there. */
    fun isSettingRedShown(): Boolean =
        showAgainFlag().isNotEmpty() && prefs.getString(KEY_SETTING_RED_FLAG, "") != showAgainFlag()

    fun markSettingRedShown() {
        prefs.edit().putString(KEY_SETTING_RED_FLAG, showAgainFlag()).apply()
    }

    /**
     * Shows the dialog while the policy is pending; agreeing starts the SDKs. True if it was shown.
     */
    fun showPolicy(activity: Activity): Boolean = showPolicyIfNeeded(activity, object : PolicyCallback {
        override fun onAgree() {
            Router.getService(PolicyService::class.java).startSdk(activity.application)
        }

        override fun onDismiss() {
        }
    })

    /**
     * On entering a page that needs the policy: shows the dialog while it is pending (true), or
     * answers [callback] with onAgree at once when it was agreed before (false).
     */
    fun showPolicyOnEnter(activity: Activity, callback: PolicyCallback): Boolean {
        if (showPolicyIfNeeded(activity, callback)) return true
        callback.onAgree()
        return false
    }

    /**
     * Shows the policy dialog while the policy is pending and returns true; false (nothing shown)
     * once it is agreed. [fromScheme] (a dialog opened for an outside link) shows the same dialog.
     */
    @JvmOverloads
    fun showPolicyIfNeeded(activity: Activity, callback: PolicyCallback, fromScheme: Boolean = false): Boolean {
        if (!needShowPolicy() || activity.isFinishing) return false
        val dialog = PolicyDialog(activity)
        dialog.createDialog()
        dialog.setContent(activity.getText(StringRes.dialog_policy_content))
        dialog.setClickListener(object : TwoButtonDialog.ButtonClickListener {
            override fun onPositiveClick(dialog: BaseDialog<*>?) {
                prefs.edit().putBoolean(KEY_AGREED, true).putBoolean(KEY_BROWSE_ONLY, false)
                    .putString(KEY_AGREED_FLAG, showAgainFlag()).apply()
                callback.onAgree()
            }

            override fun onNegativeClick(dialog: BaseDialog<*>?) {
                // the user keeps browsing without the policy
                prefs.edit().putBoolean(KEY_BROWSE_ONLY, true).apply()
                callback.onDismiss()
            }
        })
        dialog.dialog?.show()
        return true
    }
}
