/*
 * Wraps the static VmeUploadSdk: constructing an instance configures the SDK, and the methods then
 * pass send, stop, mode and cancel calls straight through. VmeLogger routes SDK log output into
 * Logger under tags that begin with "VmeSdk".
 */
package app.upload

import android.content.Context
import com.tencent.highway.transaction.UploadFile
import com.tencent.logger.Logger
import vme.VmeUploadSdk
import vme.log.VmeLogHandler

class VmeSdkManager(context: Context) {

    /**
     * Private and never reassigned in this class, so debug stays false and VmeLogger drops d()
     * messages.
     */
    private var debug = false

    init {
        // Every call is static, so each new instance repeats this setup on the same shared SDK.
        VmeUploadSdk.setLogger(VmeLogger(debug))
        VmeUploadSdk.initialize(context)
        VmeUploadSdk.setAppId(1047)
        VmeUploadSdk.setHost("upload-gateway.example")
        VmeUploadSdk.setDebug(debug)
    }

    fun sendUploadFile(uploadFile: UploadFile): Int {
        return VmeUploadSdk.sendUploadFile(uploadFile)
    }

    fun stop() {
        VmeUploadSdk.stop()
    }

    fun setMode(mode: Int) {
        VmeUploadSdk.setMode(mode)
    }

    fun cancelAll() {
        VmeUploadSdk.cancelAll()
    }

    /**
     * Adapts VmeLogHandler to Logger; every method returns 0, whatever was logged.
     */
    class VmeLogger(val isDebug: Boolean) : VmeLogHandler {
        /**
         * Throwables are logged at info level, not error.
         */
        override fun logThrowable(tag: String, msg: Throwable): Int {
            // The tag becomes "VmeSdk_" plus the SDK's tag; for example, "net" becomes
            // "VmeSdk_net".
            Logger.i("${TAG}_$tag", msg)
            return 0
        }

        override fun d(tag: String, msg: String): Int {
            if (isDebug) {
                // Debug messages go out at info level under the "VmeSdk_Debug_" prefix.
                Logger.i(TAG + "_Debug_" + tag, msg)
            }
            return 0
        }

        override fun e(tag: String, msg: String): Int {
            Logger.e("${TAG}_$tag", msg)
            return 0
        }

        override fun e(tag: String, msg: String, e: Throwable): Int {
            Logger.e("${TAG}_$tag", msg, e)
            return 0
        }

        override fun i(tag: String, msg: String): Int {
            Logger.i("${TAG}_$tag", msg)
            return 0
        }

        override fun v(tag: String, msg: String): Int {
            Logger.v("${TAG}_$tag", msg)
            return 0
        }

        override fun w(tag: String, msg: String): Int {
            Logger.w("${TAG}_$tag", msg)
            return 0
        }
    }

    companion object {
        private const val TAG = "VmeSdk"
    }
}
