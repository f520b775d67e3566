/*
 * Shows system toasts in several styles and keeps at most one of them in the shared currentToast
 * slot. The text-based show methods all end in showToastAsync, which packs the arguments into a
 * ShowToastTask and hands it to MainThreadDispatcher. The task cancels the previous toast, builds
 * the new Toast with an optional custom layout, installs the handler hook, applies gravity and
 * shows it. Icon toasts take a separate path through ProxyToast. On API 24 and 25,
 * hookToastHandler swaps the toast's internal handler for ToastHandlerHook, so errors raised while
 * showing are logged instead of thrown.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.thread.MainThreadDispatcher
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

@Suppress("ALL")
object ToastUtils {
    /** The object itself, for callers that reach it as ToastUtils.instance. */
    val instance: ToastUtils get() = this

    /**
     * The last toast built by ShowToastTask.run or showIconToast. The next toast cancels it first,
     * so a new message replaces the old one instead of queueing behind it.
     */
    private var currentToast: Toast? = null

    /**
     * 显示土司,默认显示时长为Toast.LENGTH_SHORT(如需修改默认显示时长，请跟showToastResWithDuration方法一样)
     *
     * @param textId 字符串资源
     */
    fun showToastRes(
        context: Context?,
        @StringRes textId: Int,
    ) {
        showToastResWithDuration(context, textId, Toast.LENGTH_SHORT)
    }

    /**
     * 显示土司,默认显示时长为Toast.LENGTH_SHORT(如需修改默认显示时长，请跟showToastResWithDuration方法一样)
     *
     * @param msg 字符串
     */
    fun showToast(
        context: Context?,
        msg: String,
    ) {
        showToastWithDuration(context, msg, Toast.LENGTH_SHORT)
    }

    /**
     * 显示土司
     *
     * @param stringRes 字符串资源
     * @param duration  Toast显示的时长,直接传Toast中的Toast.LENGTH_SHORT,Toast.LENGTH_LONG
     */
    fun showToastResWithDuration(
        context: Context?,
        @StringRes stringRes: Int,
        duration: Int,
    ) {
        val newContext = resolveContext(context)
        // The resolved context is used only for the string lookup; the caller's context is passed
        // on unchanged. If no context can be resolved, the message passed on is null.
        showToastWithDuration(context, newContext?.getString(stringRes), duration)
    }

    private fun resolveContext(context: Context?): Context? {
        // Prefers the caller's application context and falls back to Router.getAppContext(). As a
        // result, the context stored with a toast is not the caller's own Activity.
        return context?.applicationContext ?: Router.getAppContext()
    }

    /**
     * 显示土司
     *
     * @param message  字符串
     * @param duration Toast显示的时长,直接传Toast中的Toast.LENGTH_SHORT,Toast.LENGTH_LONG
     */
    fun showToastWithDuration(
        context: Context?,
        message: String?,
        duration: Int,
    ) {
        // Layout and text id -1 mean no custom view, so createToast uses Toast.makeText. This
        // gravity value also makes run skip setGravity, which leaves the platform's default
        // position.
        showToastAsync(context, message, -1, -1, duration, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0, true)
    }

    /**
     * 显示出好看点的居中的土司
     */
    fun showCenterToast(context: Context?, message: String?) {
        // Uses the center_toast layout, with the message written into its tv_center_toast_text
        // view.
        showToastAsync(context, message, R.layout.center_toast, R.id.tv_center_toast_text, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0, true)
    }

    /**
     * 显示出好看点的居中的土司
     */
    fun showCenterToast(context: Context?, @StringRes stringRes: Int) {
        val newContext = resolveContext(context)
        // The string is looked up with the resolved context, while the original context is passed
        // on.
        showCenterToast(context, newContext?.getString(stringRes))
    }

    /**
     * 显示出稍微好看点的居中的土司(textview 提前通过方法设置，但内容给空，外部带进来)
     */
    fun showWeakToast(context: Context?, message: String?) {
        // Same as the center toast, but with the weak_toast layout and the long duration.
        showToastAsync(context, message, R.layout.weak_toast, R.id.tv_weak_toast_text, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0, true)
    }

    /**
     * 显示带图标的居中的土司
     */
    fun showIconToast(context: Context?, message: String, icon: Drawable?, duration: Int = Toast.LENGTH_LONG, gravity: Int = Gravity.CENTER) {
        // This path bypasses ShowToastTask. The cancel runs on the calling thread, and threading
        // for the show is left to ProxyToast.show.
        currentToast?.cancel()
        val newContext = resolveContext(context)
        ProxyToast(newContext).apply {
            setMessage(message)
            setIcon(icon)
            setDuration(duration)
            setGravity(gravity)
            show(newContext)
            currentToast = getToast()
        }
    }

    /**
     * Holds every argument of showToastAsync until run executes on the thread that
     * MainThreadDispatcher chooses.
     */
    class ShowToastTask(
        private val context: Context?,
        @param:LayoutRes private val layoutRes: Int,
        @param:IdRes private val textViewId: Int,
        private val sequence: CharSequence?,
        private val duration: Int,
        private val gravity: Int,
        private val xOffset: Int,
        private val yOffset: Int,
        private val show: Boolean,
    ) : Runnable {
        override fun run() {
            // 取消当前正在显示的 Toast
            currentToast?.cancel()
            // Shadows the constructor's context with the resolved one. This way inflation and
            // toast creation never see a null caller context while the Router fallback exists.
            val context = resolveContext(context)
            // 创建新的 Toast 视图
            val view = inflateToastView(context, layoutRes, textViewId, sequence)
            // 创建新的 Toast
            val newToast = createToast(view, context, sequence, duration)
            // The hook is installed before show, so the replaced handler receives this toast's
            // show message.
            hookToastHandler(newToast)
            // 设置新的 Toast 的位置
            if (gravity != (Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)) {
                newToast.setGravity(gravity, xOffset, yOffset)
            }
            // 显示新的 Toast
            if (show) {
                // With show false the toast is still built and stored, so the next toast cancels
                // it.
                newToast.show()
            }
            // 更新当前正在显示的 Toast
            currentToast = newToast
        }
    }

    fun showToastAsync(
        context: Context?,
        text: CharSequence?, // 支持 text
        @LayoutRes layoutRes: Int,
        @IdRes textViewId: Int,
        duration: Int,
        gravity: Int,
        xOffset: Int, // gravity 所在 xpos
        yOffset: Int, // gravity 所在 ypos
        show: Boolean,
    ) {
        // run inflates views and builds a Toast, so the work is dispatched rather than done on the
        // caller's thread.
        MainThreadDispatcher.runOnMainThread(
            ShowToastTask(
                context,
                layoutRes,
                textViewId,
                text,
                duration,
                gravity,
                xOffset,
                yOffset,
                show,
            ),
        )
    }

    private fun inflateToastView(
        context: Context?,
        @LayoutRes layoutRes: Int,
        @IdRes textViewId: Int,
        text: CharSequence?,
    ): View? {
        // -1 selects no custom layout. The null view then sends createToast to Toast.makeText,
        // which sets the text itself.
        val layout = if (layoutRes != -1) {
            LayoutInflater.from(context).inflate(layoutRes, null, false)
        } else {
            null
        }
        // Text is set only when both a layout and a matching TextView exist; otherwise the
        // inflated layout shows without the message.
        if (textViewId != -1) {
            layout?.findViewById<TextView>(textViewId)?.text = text
        }
        return layout
    }

    @SuppressLint("ShowToast")
    private fun createToast(
        view: View?,
        context: Context?,
        message: CharSequence?,
        duration: Int,
    ): Toast {
        // With a custom view, the message reaches the screen only through that view, set earlier
        // by inflateToastView.
        return if (view != null) {
            Toast(context).apply {
                setView(view)
                setDuration(duration)
            }
        } else {
            Toast.makeText(context, message, duration)
        }
    }

    /**
     * Takes over the messages of a toast's internal TN object. The constructor looks up the
     * private handleShow, handleHide and mNextView members of TN, and the cancelToast method of
     * the toast's service. Any lookup that fails is logged and leaves its field null, so the
     * matching action later becomes a no-op. The no-argument Handler constructor binds to the
     * Looper of the thread that creates the hook.
     */
    private class ToastHandlerHook(private val tnObject: Any, toast: Toast?) : Handler() {
        private var showMethod: Method? = null
        private var hideMethod: Method? = null
        private var nextViewField: Field? = null
        private var service: Any? = null
        private var cancelMethod: Method? = null

        init {
            try {
                showMethod = tnObject.javaClass.getDeclaredMethod("handleShow", IBinder::class.java)
                showMethod?.setAccessible(true)
                Logger.i("ToastUtils", "handleShow method is:" + showMethod)
                hideMethod = tnObject.javaClass.getDeclaredMethod("handleHide")
                hideMethod?.setAccessible(true)
                Logger.i("ToastUtils", "handleHide method is:" + hideMethod)
                // getDeclaredField, like the getDeclaredMethod lookups above, finds non-public members.
                nextViewField = tnObject.javaClass.getDeclaredField("mNextView")
                // The service and its cancelToast method are looked up only when a toast is given,
                // using the public signature (String, TN class).
                if (toast != null) {
                    val getServiceMethod = toast.javaClass.getDeclaredMethod("getService")
                    getServiceMethod.setAccessible(true)
                    service = getServiceMethod.invoke(toast)
                    cancelMethod = service?.javaClass?.getMethod("cancelToast", String::class.java, tnObject.javaClass)
                    cancelMethod?.setAccessible(true)
                }
            } catch (e: NoSuchMethodException) {
                // Lookups that succeeded before the failure stay set, so a partial hook still
                // works for those actions.
                Logger.e("ToastUtils", e.toString())
            } catch (e: NoSuchFieldException) {
                Logger.e("ToastUtils", e.toString())
            } catch (e: IllegalAccessException) {
                Logger.e("ToastUtils", e.toString())
            } catch (e: InvocationTargetException) {
                Logger.e("ToastUtils", e.toString())
            } catch (e: NullPointerException) {
                Logger.e("ToastUtils", e.toString())
            }
        }

        private fun handleShowMessage(msg: Message) {
            // msg.obj must be an IBinder; any other object throws ClassCastException before the
            // try block.
            val token = msg.obj as IBinder
            Logger.i("ToastUtils", "handleMessage() - token is: $token")
            try {
                showMethod?.invoke(tnObject, token)
            } catch (e: IllegalAccessException) {
                Logger.e("ToastUtils", e.toString())
            } catch (e: InvocationTargetException) {
                // Reflection wraps an exception thrown inside handleShow in
                // InvocationTargetException. It is logged here, so it does not escape the handler.
                Logger.e("ToastUtils", e.toString())
            } catch (e: WindowManager.BadTokenException) {
                Logger.e("ToastUtils", e.toString())
            }
        }

        /**
         * Invokes TN's hide, then clears its mNextView reference. A missing hideMethod or field
         * skips that step silently.
         */
        private fun handleHide() {
            Logger.i("ToastUtils", "handleHide")
            try {
                hideMethod?.invoke(tnObject)
                nextViewField?.isAccessible = true
                nextViewField?.set(tnObject, null)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }

        /**
         * Does the same as handleHide, then tells the service to cancel this TN under the app's
         * package name.
         */
        private fun handleCancel() {
            Logger.i("ToastUtils", "handleMessage() - cancel")
            try {
                hideMethod?.invoke(tnObject)
                nextViewField?.isAccessible = true
                nextViewField?.set(tnObject, null)
                cancelMethod?.invoke(service, Router.getAppContext()?.packageName, tnObject)
            } catch (e: IllegalAccessException) {
                Logger.e("ToastUtils", e.toString())
            } catch (e: InvocationTargetException) {
                Logger.e("ToastUtils", e.toString())
            }
        }

        override fun handleMessage(msg: Message) {
            // Only the values 0, 1 and 2 are routed to the show, hide and cancel helpers; any
            // other value reaches only the base handleMessage.
            when (msg.what) {
                0 -> handleShowMessage(msg)
                1 -> handleHide()
                2 -> handleCancel()
            }
            super.handleMessage(msg)
        }
    }

    // 仅在 API 24–25 上，把 Toast 内部 TN 的 mHandler 换成捕获 BadTokenException 的 ToastHandlerHook
    fun hookToastHandler(toast: Toast?) {
        if (toast == null) {
            return
        }
        val sdkInt = Build.VERSION.SDK_INT
        // N up to but excluding O covers API 24 and 25. On any other level the toast keeps its own
        // handler.
        if (sdkInt in Build.VERSION_CODES.N..<Build.VERSION_CODES.O) {
            try {
                val sTNField = toast.javaClass.getDeclaredField("mTN")
                sTNField?.let {
                    sTNField.setAccessible(true)
                    val sTNObject = sTNField.get(toast)
                    sTNObject?.let {
                        val mHandlerField = sTNObject.javaClass.getDeclaredField("mHandler")
                        if (null != mHandlerField) {
                            Logger.i("ToastUtils", "TN class is:" + sTNObject.javaClass)
                            mHandlerField.setAccessible(true)
                            // The hook receives both the TN object and the toast, so it can reach
                            // the service for cancel.
                            mHandlerField.set(sTNObject, ToastHandlerHook(sTNObject, toast))
                        }
                    }
                }
            } catch (e: NoSuchFieldException) {
                // If a field is missing or inaccessible, the failure is logged and the toast keeps
                // its original handler.
                Logger.e("ToastUtils", e.toString())
            } catch (e: IllegalAccessException) {
                Logger.e("ToastUtils", e.toString())
            }
        }
    }

    /**
     * Wraps one Toast using the icon_text_toast layout. Duration and gravity are stored by the
     * setters and applied on every show. The Toast itself is created on the first show and then
     * reused.
     */
    class ProxyToast(context: Context?) {
        private val view: View?
        private var toast: Toast? = null
        private val descriptionView: TextView?
        private val contentLayout: ConstraintLayout?
        private val iconView: ImageView?
        private var lastMessage: String? = null
        private var gravity: Int = 0
        private var duration: Int = 0

        init {
            view = inflateView(context)
            descriptionView = view?.findViewById(R.id.toast_description)
            contentLayout = view?.findViewById(R.id.cl_toast_content)
            iconView = view?.findViewById(R.id.toast_icon)
            // The content box is sized here, before any message or icon is set.
            resizeContent(context)
        }

        private fun inflateView(context: Context?): View? {
            return LayoutInflater.from(context).inflate(R.layout.icon_text_toast, null, false)
        }

        fun setMessage(message: String) {
            // Empty text and a repeat of the last text are both skipped. lastMessage changes only
            // when the description view exists, and it starts null for each new ProxyToast.
            if (!TextUtils.isEmpty(message) && !isSameMessage(message)) {
                if (descriptionView != null) {
                    descriptionView.text = message
                    lastMessage = message
                }
            }
        }

        private fun showInternal(context: Context?) {
            try {
                // The Toast and its handler hook are created once; later shows reuse them.
                if (toast == null) {
                    toast = Toast(context).apply {
                        setView(this@ProxyToast.view)
                    }
                    hookToastHandler(toast)
                }
                // Duration and gravity are re-applied each time, so setter calls made after the
                // first show take effect on the next show.
                toast?.apply {
                    setDuration(this@ProxyToast.duration)
                    setGravity(this@ProxyToast.gravity, 0, 0)
                    show()
                }
            } catch (e: Exception) {
                // Any failure while building or showing is logged and swallowed, so show never
                // throws.
                Logger.e("ProxyToast", "realShow error: $e")
                e.printStackTrace()
            }
        }

        fun show(context: Context?) {
            // Runs directly on the main thread and otherwise posts to it, because the Toast is
            // built and shown inside showInternal.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                showInternal(context)
            } else {
                MainThreadDispatcher.postToMainThread {
                    showInternal(context)
                }
            }
        }

        fun getToast(): Toast? {
            return toast
        }

        fun resizeContent(context: Context?) {
            val layoutParams = contentLayout?.layoutParams
            if (layoutParams != null) {
                // Width and height both use the d152 dimension; with a null context both become 0.
                layoutParams.width = context?.resources?.getDimensionPixelOffset(R.dimen.d152) ?: 0
                layoutParams.height = context?.resources?.getDimensionPixelOffset(R.dimen.d152) ?: 0
                contentLayout?.layoutParams = layoutParams
            }
        }

        fun setGravity(gravity: Int) {
            this.gravity = gravity
        }

        fun setDuration(duration: Int) {
            this.duration = duration
        }

        fun isSameMessage(message: String?): Boolean {
            // TextUtils.equals accepts null, so null compared with null counts as the same.
            return TextUtils.equals(lastMessage, message)
        }

        fun setIcon(icon: Drawable?) {
            // With a null icon or no icon view, the icon view keeps whatever visibility the layout
            // gives it.
            if (icon != null && iconView != null) {
                iconView.setImageDrawable(icon)
                iconView.visibility = View.VISIBLE
            }
        }
    }
}
