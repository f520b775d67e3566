/*
 * Builds one route request: a nullable target uri, an optional redirected copy made by
 * mappingTargetHost, a lazily created extras Bundle, options, animations, an action, a request
 * code and interception settings. Callers chain the with* setters, most of which change this
 * object and return it, and then call navigate. navigate passes the original uri and this object
 * to the Navigator supplied at construction. hostAndPath and getUri prefer the redirected uri,
 * while sourceUri always returns the original.
 */
package com.tencent.tav.router.core

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import androidx.core.app.ActivityOptionsCompat
import com.tencent.tav.router.core.ext.hostAndPath
import com.tencent.tav.router.core.ext.toMapString
import com.tencent.tav.router.core.navigation.Navigator
import java.io.Serializable

/**
 * The constructor is internal, so only this module creates instances; when uri is null, navigate
 * returns false and the values derived from the uri are null.
 */
class RouteMeta internal constructor(private val uri: Uri?, private val navigator: Navigator) {

    /**
     * 附加数据
     */
    internal val extras: Bundle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Bundle() }

    /**
     * 重定向后的 uri
     */
    private var mappingUri: Uri? = null

    /**
     * 路由或启动 Activity 时的[Bundle]
     */
    private var optionsCompat: Bundle? = null

    /**
     * Returns the stored options Bundle itself, not a copy; it stays null until a
     * withOptionsCompat overload sets it.
     */
    val optionsBundle: Bundle? get() = optionsCompat

    /**
     * 转场动画
     */
    internal var enterAnim: Int? = null
        /**
         * The private setter means only withTransition changes this; it is null until that call.
         */
        private set


    /**
     * 转场动画
     */
    internal var exitAnim: Int? = null
        private set

    /**
     * 拦截器等待超时时间
     */
    private var interceptionTimeout: Long = 300

    /**
     * 路由使用的 action
     */
    internal var action: String? = null
        private set

    /**
     * 不启用拦截器
     */
    internal var notIntercepted = false
        /**
         * notIntercepted can only turn this on, while the internal withNotIntercepted can also
         * turn it off again.
         */
        private set

    /**
     * requestCode
     */
    var requestCode: Int = INVALID_REQ_CODE
        /**
         * Only withRequestCode changes this; navigate takes its own requestCode argument and never
         * reads this property.
         */
        private set

    /**
     * Returns the uri as constructed and ignores any redirect, unlike getUri.
     */
    internal val sourceUri: Uri? get() = uri

    internal fun getTimeout(): Long = interceptionTimeout

    /**
     * 重定向 host
     */
    fun mappingTargetHost(sourceHost: String, targetHost: String) {
        uri?.toString()?.also {
            // Only the first "//" + sourceHost, the uri's own host and path, is swapped; the same
            // text later in the query stays.
            mappingUri = Uri.parse(it.replaceFirst("//$sourceHost", "//$targetHost"))
        }
    }

    /**
     * Uses the redirected uri once mappingTargetHost has run and otherwise falls back to the
     * original uri.
     */
    val hostAndPath: String?
        get() = mappingUri?.let {
            it.hostAndPath()
        } ?: uri?.hostAndPath()

    /**
     * Returns a new Bundle copied from extras, so puts on the result never reach this RouteMeta.
     */
    val readOnlyExtras: Bundle get() = Bundle(extras)

    /**
     * Returns the default when the key is missing or was stored under another type.
     */
    fun getStringByExtras(key: String, defaultValue: String = ""): String =
            extras.getString(key, defaultValue)


    fun getIntByExtras(key: String, defaultValue: Int = 0): Int =
            extras.getInt(key, defaultValue)

    fun getBooleanByExtras(key: String, defaultValue: Boolean = false): Boolean =
            extras.getBoolean(key, defaultValue)

    fun navigate(context: Context, requestCode: Int = INVALID_REQ_CODE, callback: RouterCallback? = null): Boolean {
        // INVALID_REQ_CODE (-1) is accepted with any Context; any other value, such as 100, throws
        // unless context is an Activity.
        if (requestCode != INVALID_REQ_CODE && context !is Activity) {
            throw java.lang.IllegalArgumentException("navigate with requestCode = $requestCode should require $context to be instance of Activity")
        }
        // Passes the original uri, not the redirected one, together with this object; a null uri
        // yields false without calling the navigator.
        return uri?.let { navigator.open(context, it, requestCode, this, callback) } ?: false
    }

    /**
     * Stores the value that getTimeout returns (300 until this is called); there is no range
     * check.
     */
    fun interceptionTimeout(interceptionTimeout: Long): RouteMeta = apply {
        this.interceptionTimeout = interceptionTimeout
    }

    /** 重定向后的 uri，未重定向时为原始 uri */
    internal fun getUri(): Uri? {
        return mappingUri ?: uri
    }

    fun withAction(action: String): RouteMeta = apply {
        this.action = action
    }

    /**
     * A null bundle is ignored; values for keys already in extras are overwritten.
     */
    fun withAll(bundle: Bundle?): RouteMeta = apply {
        bundle?.let { extras.putAll(bundle) }
    }

    fun withBoolean(key: String, value: Boolean): RouteMeta = apply {
        extras.putBoolean(key, value)
    }

    fun withBundle(key: String, value: Bundle?): RouteMeta = apply {
        extras.putBundle(key, value)
    }

    fun withByte(key: String, value: Byte): RouteMeta = apply {
        extras.putByte(key, value)
    }

    fun withByteArray(key: String, value: ByteArray?): RouteMeta = apply {
        extras.putByteArray(key, value)
    }

    fun withChar(key: String, value: Char): RouteMeta = apply {
        extras.putChar(key, value)
    }

    fun withCharArray(key: String, value: CharArray?): RouteMeta = apply {
        extras.putCharArray(key, value)
    }

    fun withCharSequence(key: String, value: CharSequence?): RouteMeta = apply {
        extras.putCharSequence(key, value)
    }

    fun withCharSequenceArray(key: String, value: Array<CharSequence>?): RouteMeta = apply {
        extras.putCharSequenceArray(key, value)
    }

    fun withCharSequenceArrayList(key: String, value: ArrayList<CharSequence>?): RouteMeta = apply {
        extras.putCharSequenceArrayList(key, value)
    }

    fun withDouble(key: String, value: Double): RouteMeta = apply {
        extras.putDouble(key, value)
    }

    fun withFloat(key: String, value: Float): RouteMeta = apply {
        extras.putFloat(key, value)
    }

    fun withFloatArray(key: String, value: FloatArray?): RouteMeta = apply {
        extras.putFloatArray(key, value)
    }

    fun withInt(key: String, value: Int): RouteMeta = apply {
        extras.putInt(key, value)
    }

    fun withIntegerArrayList(key: String, value: ArrayList<Int>?): RouteMeta = apply {
        extras.putIntegerArrayList(key, value)
    }

    fun withLong(key: String, value: Long): RouteMeta = apply {
        extras.putLong(key, value)
    }

    internal fun withNotIntercepted(notIntercepted: Boolean): RouteMeta = apply {
        this.notIntercepted = notIntercepted
    }

    fun notIntercepted(): RouteMeta = apply {
        this.notIntercepted = true
    }

    /**
     * Converts the options to a Bundle immediately, and the result may be null; a later call to
     * either overload replaces it.
     */
    fun withOptionsCompat(compat: ActivityOptionsCompat): RouteMeta = apply {
        this.optionsCompat = compat.toBundle()
    }

    internal fun withOptionsCompat(optionsCompat: Bundle?): RouteMeta = apply {
        this.optionsCompat = optionsCompat
    }

    fun withParcelable(key: String, value: Parcelable?): RouteMeta = apply {
        extras.putParcelable(key, value)
    }

    /** A parcelable that may be large; ParcelUtil.readParcel reads it back (a plain extra first). */
    fun withLargeParcelable(key: String, value: Parcelable?): RouteMeta = withParcelable(key, value)

    fun withParcelableArray(key: String, value: Array<Parcelable>?): RouteMeta = apply {
        extras.putParcelableArray(key, value)
    }

    fun withParcelableArrayList(key: String, value: ArrayList<out Parcelable>?): RouteMeta = apply {
        extras.putParcelableArrayList(key, value)
    }

    /**
     * Returns Unit rather than RouteMeta, so this call cannot sit inside a with* chain.
     */
    fun withRequestCode(requestCode: Int) {
        this.requestCode = requestCode
    }

    fun withSerializable(key: String, value: Serializable?): RouteMeta = apply {
        extras.putSerializable(key, value)
    }

    fun withShort(key: String, value: Short): RouteMeta = apply {
        extras.putShort(key, value)
    }

    fun withShortArray(key: String, value: ShortArray?): RouteMeta = apply {
        extras.putShortArray(key, value)
    }

    fun withSparseParcelableArray(key: String, value: SparseArray<out Parcelable>?): RouteMeta = apply {
        extras.putSparseParcelableArray(key, value)
    }

    fun withString(key: String, value: String?): RouteMeta = apply {
        extras.putString(key, value)
    }

    fun withStringArrayList(key: String, value: ArrayList<String>?): RouteMeta = apply {
        extras.putStringArrayList(key, value)
    }

    /**
     * Both values are stored as given, so passing null clears an animation set earlier.
     */
    fun withTransition(enterAnim: Int?, exitAnim: Int?): RouteMeta = apply {
        this.enterAnim = enterAnim
        this.exitAnim = exitAnim
    }


    /**
     * Reading extras here creates the extras Bundle if it has not been created yet.
     */
    override fun toString(): String {
        return "RouteMeta(uri=$uri, action=$action, enterAnim=$enterAnim, exitAnim=$exitAnim, extras=${extras.toMapString()}, optionsCompat=$optionsCompat, notIntercepted=$notIntercepted, interceptionTimeout=$interceptionTimeout, mappingUri=$mappingUri)"
    }

    companion object {
        const val INVALID_REQ_CODE = -1
    }


}
