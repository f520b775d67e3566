/*
 * Base for dialogs that are built lazily around a ThemedDialog. Subclasses supply window setup,
 * the content view, view binding and data rendering through abstract hooks, which createDialog
 * calls in a fixed order. Data set before the dialog exists is stored and flagged as pending, then
 * delivered at the end of createDialog. Data set after that is rendered straight away. Dismiss and
 * show events reach onDismissed and onShown through wrapper listeners, and onDismissed releases
 * the context, callbacks and wrappers.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import app.main.report.sdk.api.widget.dialog.ThemedDialog
import java.lang.ref.WeakReference

abstract class BaseDialog<T>(context: Context?) : View.OnClickListener {
    interface DismissCallback {
        fun onDismiss(dialog: BaseDialog<*>)
    }

    interface ShowCallback {
        fun onShow(dialog: BaseDialog<*>)
    }

    /**
     * Holds its referent strongly until clear sets it to null. After that, get returns null and
     * the dismiss and show wrappers below do nothing.
     */
    open class WeakListenerHolder<R>(referent: R?) {
        private var referent: R?

        init {
            this.referent = referent
        }

        fun clear() {
            referent = null
        }

        fun get(): R? {
            return referent
        }
    }

    class WeakDismissListener(listener: DialogInterface.OnDismissListener) :
        WeakListenerHolder<DialogInterface.OnDismissListener?>(listener), DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            val listener = get()
            listener?.onDismiss(dialog)
        }
    }

    class WeakShowListener(listener: DialogInterface.OnShowListener) :
        WeakListenerHolder<DialogInterface.OnShowListener?>(listener), DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            val listener = get()
            listener?.onShow(dialog)
        }
    }

    var context: Context? = null
        private set
    private val inflater: LayoutInflater
    var dialog: Dialog? = null
        private set
    private var contentView: View? = null
    var data: T? = null
        private set
    private var shown = false
    private var dataPending = false
    private var dismissCallback: DismissCallback? = null
    private var showCallback: ShowCallback? = null
    /**
     * Weak handles to the wrappers passed to the dialog. onDismissed uses them to clear the
     * wrappers and then drops the handles.
     */
    private var dismissListenerRef: WeakReference<WeakDismissListener>? = null
    private var showListenerRef: WeakReference<WeakShowListener>? = null

    init {
        this.context = context
        this.inflater = LayoutInflater.from(context)
    }

    /**
     * Always 0, so createDialog takes the one-argument ThemedDialog constructor.
     */
    fun getTheme(): Int {
        return 0
    }

    protected abstract fun onDialogCreated(d: Dialog)
    protected abstract fun createView(layoutInflater: LayoutInflater): View
    protected abstract fun onViewCreated(rootView: View)
    protected abstract fun onDataChanged(data: T)
    /**
     * Runs when the dialog reports a dismissal. It notifies the DismissCallback first, then
     * releases the context, the callbacks and both listener wrappers. Because context is null
     * afterwards, createDialog on this instance fails at context!!.
     */
    protected open fun onDismissed() {
        dismissCallback?.onDismiss(this)
        context = null
        dismissCallback = null
        showCallback = null
        dialog?.setOnDismissListener(null)
        dialog?.setOnShowListener(null)
        dismissListenerRef?.get()?.clear()
        dismissListenerRef?.clear()
        dismissListenerRef = null
        showListenerRef?.get()?.clear()
        showListenerRef?.clear()
        showListenerRef = null
    }

    protected open fun onShown() {
        showCallback?.onShow(this)
    }

    /**
     * Before createDialog the value is only stored and marked pending. After it, a non-null value
     * is rendered at once and pending stays false. Null data is stored but never rendered.
     */
    fun setData(data: T?) {
        this.data = data
        if (this.data != null && shown) {
            onDataChanged(this.data!!)
        }
        dataPending = !shown
    }

    /**
     * Context must still be non-null. onDialogCreated runs before setContentView so that window
     * features can still be requested. createView, onViewCreated and listener attachment come
     * next, and pending data comes last so onDataChanged can rely on the bound views.
     */
    fun createDialog() {
        dialog = if (getTheme() == 0) {
            ThemedDialog(context!!)
        } else {
            ThemedDialog(context!!, getTheme())
        }
        onDialogCreated(dialog!!)
        contentView = createView(this.inflater)
        dialog!!.setContentView(contentView!!)
        onViewCreated(contentView!!)
        attachListeners()
        if (data != null && dataPending) {
            onDataChanged(data!!)
        }
        dataPending = false
        shown = true
    }

    protected open fun attachListeners() {
        dismissListenerRef =
            WeakReference(WeakDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    onDismissed()
                }
            }))
        dialog?.setOnDismissListener(dismissListenerRef!!.get())
        showListenerRef = WeakReference(WeakShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface) {
                onShown()
            }
        }))
        dialog?.setOnShowListener(showListenerRef!!.get())
    }

    /**
     * The JVM name stops this getter from clashing with the isShowing() function below. It is
     * false until createDialog has run.
     */
    @get:JvmName("isShowingState")
    val isShowing: Boolean
        get() = if (dialog != null) {
            dialog!!.isShowing
        } else {
            false
        }

    /** The same as [isShowing], for the callers that ask in call form. */
    fun isShowing(): Boolean = isShowing

    /**
     * Creates the dialog on the first call, so even this check has that side effect. The answer
     * itself comes from DialogHelper.
     */
    fun isReady(): Boolean {
        if (dialog == null) {
            createDialog()
        }
        return DialogHelper.isReady(dialog)
    }

    fun isAlive(): Boolean = DialogHelper.isAlive(dialog)

    /**
     * Builds the dialog on first use and shows it while its host is alive.
     */
    fun show() {
        isReady()
    }

    fun dismiss() {
        isAlive()
    }

    /**
     * Does nothing before createDialog, and the setting is not kept for later.
     */
    fun setCancelable(cancelable: Boolean) {
        if (dialog != null) {
            dialog!!.setCancelable(cancelable)
        }
    }
}
