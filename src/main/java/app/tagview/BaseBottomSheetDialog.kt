/*
 * A bottom sheet dialog that closes by sliding away. dismiss() only sets the sheet behavior to
 * hidden, and the behavior callback then calls dismissSafely. dismissSafely performs the real
 * dismissal unless the hosting activity is finishing. setContentView must run first: it finds the
 * sheet view, keeps its CoordinatorLayout params and installs a new hideable BottomSheetBehavior.
 * On show, a weakly held listener expands the sheet and calls onShown, and subclasses hook onShown
 * and onDismissFinished.
 */
package app.tagview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.logger.Logger
import java.lang.ref.WeakReference

open class BaseBottomSheetDialog(
    context: Context,
    @StyleRes theme: Int = R.style.BottomSheetDialogStyle
) : BottomSheetDialog(context, theme) {

    /**
     * Dialog context captured at construction; isHostFinishing unwraps it to find the activity.
     */
    private val context = getContext()

    /**
     * Set only by setupBehavior, so it stays null until setContentView(View) runs; until then
     * dismiss() and the show listener's state change do nothing.
     */
    private var behavior: BottomSheetBehavior<View>? = null
    private var bottomSheet: View? = null
    private var bottomSheetParams: CoordinatorLayout.LayoutParams? = null

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        configureWindow()

        setOnShowListener(ShowListener(this))
    }

    /**
     * Has effect only after setContentView found the sheet with CoordinatorLayout params;
     * reassigning layoutParams makes the sheet lay out again with the new height.
     */
    fun setSheetHeight(height: Int) {
        bottomSheetParams?.height = height
        bottomSheet?.layoutParams = bottomSheetParams
    }

    override fun dismiss() {
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    protected open fun onDismissFinished() = Unit

    protected open fun onShown() = Unit

    /**
     * Reached from the hidden-state callback. An IllegalArgumentException from the real dismiss is
     * logged and swallowed, and onDismissFinished runs in finally on every path, even when the
     * host is finishing and nothing was dismissed.
     */
    protected fun dismissSafely() {
        try {
            if (!isHostFinishing) {
                super.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            Logger.d.b(TAG, "IllegalArgumentException - ${e.message}")
        } finally {
            onDismissFinished()
        }
    }

    private fun setupBehavior() {
        val params = bottomSheetParams ?: return

        BottomSheetBehavior<View>().apply {
            // Hideable so that STATE_HIDDEN, which dismiss() requests, is a reachable state that
            // fires the callback below.
            isHideable = true
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissSafely()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }.also {
            behavior = it
            params.behavior = it
        }
    }

    private fun configureWindow() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    private val isHostFinishing: Boolean
        get() {
            var host: Context? = context
            // Walks the ContextWrapper chain until it reaches an Activity or a non-wrapper; a
            // context with no activity behind it counts as not finishing.
            while (host is ContextWrapper && host !is Activity) host = host.baseContext
            return ((host as? Activity)?.isFinishing) ?: false
        }

    override fun setContentView(contentView: View) {
        super.setContentView(contentView)
        // design_bottom_sheet is the sheet container inside the material dialog layout; it is made
        // transparent so only the content's own background shows.
        bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }

        bottomSheetParams = bottomSheet?.layoutParams as? CoordinatorLayout.LayoutParams

        setupBehavior()
    }

    override fun show() {
        if (isHostFinishing) return

        super.show()
    }

    companion object {
        private const val TAG = "BaseBottomSheetDialog"
        private fun setSheetState(dialog: BaseBottomSheetDialog?, state: Int) {
            dialog?.behavior?.state = state
        }
    }

    /**
     * Holding the dialog through a WeakReference keeps the listener from keeping it alive; onShow
     * does nothing once it has been collected.
     */
    private class ShowListener(dialog: BaseBottomSheetDialog?) :
        WeakReference<BaseBottomSheetDialog?>(dialog), DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            get()?.apply {
                setSheetState(this, BottomSheetBehavior.STATE_EXPANDED)
                onShown()
            }
        }
    }
}
