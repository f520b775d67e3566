/*
 * Describes one navigation request: a source Uri, the Navigator that opens it, and options
 * gathered through chained setters that each return this. navigate hands the Uri and the whole
 * object to navigator.open, so the Navigator reads the action, animations, options bundle,
 * interception settings and extras from it. replaceHost stores a rewritten Uri in mappingUri and
 * leaves uri untouched; getMappedUri and getPath prefer that mapping and fall back to the
 * original. Every put and get method shares one extras Bundle; getExtrasBundle returns that Bundle
 * itself, while getExtrasCopy returns a new one.
 */
package com.tencent.router.core

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.core.app.ActivityOptionsCompat

import com.router.runtime.core.NavigationCallback
import com.router.runtime.core.ext.routePath
import com.router.runtime.core.ext.str
import com.tencent.router.core.navigation.Navigator

import java.io.Serializable
import java.util.ArrayList

/**
 * uri may be null; navigate then returns false without calling the navigator.
 */
class RouteMeta constructor(private val uri: Uri?, val navigator: Navigator) {

    companion object

    private var action: String? = null

    private var enterAnim: Int? = null // 进入的动画
    private var exitAnim: Int? = null // 退场的动画

    /**
     * Created once on first access under a lock, so threads that touch it first at the same time
     * still share one Bundle; toString also forces its creation.
     */
    val extras: Bundle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Bundle()
    }

    /**
     * Kept as a Bundle, so withOptionsCompat converts when it is called and setOptionsCompat can
     * replace or clear it directly.
     */
    private var optionsCompat: Bundle? = null
    /**
     * Defaults to false, so interception applies unless setNotIntercepted(true) is called.
     */
    private var notIntercepted: Boolean = false

    // 默认拦截时间是300ms
    private var interceptionTimeout: Long = 300

    // 重定向后的uri
    internal var mappingUri: Uri? = null

    fun getInterceptionTimeout(): Long {
        return interceptionTimeout
    }

    /**
     * Stored as given, with no check for zero or negative values.
     */
    fun setInterceptionTimeout(interceptionTimeout: Long): RouteMeta {
        this.interceptionTimeout = interceptionTimeout
        return this
    }

    /**
     * putAll overwrites keys that are already present, and a null bundle leaves extras unchanged;
     * Router.createMeta uses this to load query parameters.
     */
    fun addExtras(bundle: Bundle?): RouteMeta {
        if (bundle != null) {
            extras.putAll(bundle)
        }
        return this
    }

    fun withOptionsCompat(compat: ActivityOptionsCompat): RouteMeta {
        optionsCompat = compat.toBundle()
        return this
    }

    fun withAnim(enterAnim: Int?, exitAnim: Int?): RouteMeta {
        this.enterAnim = enterAnim
        this.exitAnim = exitAnim
        return this
    }

    fun withAction(action: String): RouteMeta {
        this.action = action
        return this
    }

    /**
     * A requestCode of -1 means no result is requested; any other value needs an Activity, or
     * require throws IllegalArgumentException. For example, navigate(appContext, 5) throws, while
     * navigate(activity, 5) reaches open with 5. A null uri returns false before the navigator is
     * called, and the callback is not used.
     */
    fun navigate(context: Context, requestCode: Int = -1, callback: NavigationCallback? = null): Boolean {
        require(requestCode == -1 || context is Activity) {
            "navigate with requestCode = $requestCode should require $context to be instance of Activity"
        }
        return navigator.open(context, uri ?: return false, requestCode, this, callback)
    }

    fun getEnterAnim(): Int? {
        return enterAnim
    }

    fun getExitAnim(): Int? {
        return exitAnim
    }

    fun setOptionsCompat(optionsCompat: Bundle?): RouteMeta {
        this.optionsCompat = optionsCompat
        return this
    }

    fun getOptionsCompat(): Bundle? {
        return optionsCompat
    }

    fun putString2(key: String, value: String?): RouteMeta {
        extras.putString(key, value)
        return this
    }

    fun putInt2(key: String, value: Int): RouteMeta {
        extras.putInt(key, value)
        return this
    }

    fun putParcelable2(key: String, parcelable: Parcelable?): RouteMeta {
        extras.putParcelable(key, parcelable)
        return this
    }

    fun putSerializable2(key: String, serializable: Serializable?): RouteMeta {
        extras.putSerializable(key, serializable)
        return this
    }

    fun putParcelableArrayList2(key: String, list: ArrayList<out Parcelable>?): RouteMeta {
        extras.putParcelableArrayList(key, list)
        return this
    }

    fun putBoolean2(key: String, value: Boolean): RouteMeta {
        extras.putBoolean(key, value)
        return this
    }

    fun setNotIntercepted(notIntercepted: Boolean): RouteMeta {
        this.notIntercepted = notIntercepted
        return this
    }

    fun getAction(): String? {
        return action
    }

    /**
     * Bundle.getString returns the default when the key is absent or maps to null, so the result
     * is never null.
     */
    fun getString2(key: String, defaultValue: String = ""): String {
        return extras.getString(key, defaultValue)
    }

    /**
     * 获取通过路由打开目标页面传入的数据extras
     */
    fun getExtrasBundle(): Bundle {
        return extras
    }

    fun getUri(): Uri? {
        return uri
    }

    fun getMappedUri(): Uri? {
        return mappingUri ?: uri
    }

    /**
     * Every occurrence of sourceHost in the whole encoded authority is replaced, including any
     * user info or port. For example, authority "a.b:80" with replaceHost("a", "x") becomes
     * "x.b:80". Each call starts again from the original uri, so repeated calls do not stack, and
     * a null uri leaves mappingUri as it was.
     */
    fun replaceHost(sourceHost: String, targetHost: String) {
        val source = uri ?: return
        mappingUri =
                source.buildUpon().encodedAuthority(source.encodedAuthority?.replace(sourceHost, targetHost)).build()
    }

    /**
     * If the mapped Uri yields no routePath, the original uri is tried next; the result is null
     * when neither gives a path.
     */
    fun getPath(): String? {
        mappingUri?.let {
            // 先看下重定向的uri
            val path = it.routePath
            if (path != null) {
                return path
            }
        }
        return uri?.routePath
    }

    fun isNotIntercepted(): Boolean {
        return notIntercepted
    }

    /**
     * @return extras 的副本
     */
    fun getExtrasCopy(): Bundle {
        // Adding or removing top-level entries in the copy leaves extras unchanged.
        return Bundle(extras)
    }

    // @formatter:off
    override fun toString(): String = "RouteMeta(uri=$uri, action=$action, enterAnim=$enterAnim, exitAnim=$exitAnim, extras=${extras.str}, optionsCompat=$optionsCompat, notIntercepted=$notIntercepted, interceptionTimeout=$interceptionTimeout, mappingUri=$mappingUri)"
    // @formatter:on

    // 空实现
    fun setReserved(value: Int) {}

}
