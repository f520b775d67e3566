/*
 * Serves as a content provider used only to hand out binders to other processes. Its call answers
 * the "get_binder" method by asking the attached pool for a binder, keyed by the argument the
 * caller passes, and returns it in a Bundle under "key_binder". On creation it registers itself
 * with Router and then initialises Router with the application context. Every query, insert,
 * update, delete and type request does nothing and returns null or 0.
 */
package com.tencent.tav.router.core.service.ipc

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import com.tencent.tav.router.core.Router

internal abstract class AbstractBinderProvider : ContentProvider(), IBinderProvider {

    /**
     * Stays null until attach runs, so any earlier "get_binder" call returns null.
     */
    private var binderPool: IBinderPool? = null

    private fun onBind(process: String): IBinder? = binderPool?.onBind(process)

    override fun attach(pool: IBinderPool) {
        binderPool = pool
    }

    fun attachBinderProvider() {
        Router.attachBinderProvider(this)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * 仅处理"get_binder"请求，[arg]为服务类名，返回携带对应Binder的Bundle
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method == "get_binder") {
            if (arg.isNullOrEmpty()) return null
            // Returns null when the pool has no binder for this argument.
            val binder = onBind(arg) ?: return null
            return Bundle().apply { putBinder("key_binder", binder) }
        }else{
            return null
        }
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun onCreate(): Boolean {
        attachBinderProvider()
        Router.init(context!!.applicationContext)
        return true
    }
}
