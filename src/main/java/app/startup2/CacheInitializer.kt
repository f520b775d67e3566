/*
 * Sets up the native bridge and runtime at startup, pointing dumps at an app-private directory and
 * supplying NetCallback for the bridge's callbacks.
 */
package app.startup2

import android.content.Context
import app.draft.db.DraftService
import app.feedback.resources.bridge.NativeBridge
import app.feedback.resources.bridge.NativeCallback
import app.feedback.resources.runtime.NativeRuntime
import com.tencent.tav.router.core.Router

object CacheInitializer {

    fun initStorageAndNetwork(applicationContext: Context) {
        // Mode 0 is Context.MODE_PRIVATE; getDir creates the directory if it is absent.
        val tombDir = applicationContext.getDir("tomb", 0)
        val absolutePath = tombDir.absolutePath
        // The bridge is initialized before its dump directory and debug flags are set, and
        // NativeRuntime.init comes last.
        NativeBridge.init(applicationContext, NetCallback(), null, true, null)
        NativeBridge.setDumpDir(applicationContext, absolutePath, true)
        NativeBridge.setDebug(false, false)
        NativeRuntime.init(applicationContext)
    }

    class NetCallback : NativeCallback {
        override fun getExtraData(
            flag: Boolean,
            key: String?,
            name: String?,
            type: String?,
            code: Int,
            time: Long
        ): ByteArray? {
            // Ignores every argument and returns whatever the draft service serializes, so each
            // request carries the current draft data.
            return Router.getService(DraftService::class.java).serializeDraft()
        }

        /**
         * The start and saving hooks both answer true unconditionally; the end hook does nothing.
         */
        override fun onHandleStart(flag: Boolean) = true
        override fun onSaving(
            flag: Boolean,
            key: String?,
            name: String?,
            type: String?,
            code: Int,
            time: Long,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?
        ) = true

        override fun onHandleEnd(flag: Boolean) {}
        override fun getExtraMessage(
            flag: Boolean,
            key: String?,
            name: String?,
            type: String?,
            code: Int,
            time: Long
        ) = ""
    }
}
