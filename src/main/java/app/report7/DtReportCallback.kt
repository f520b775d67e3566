/*
 * Adapts the report library's event callbacks to an IDtDataCallback, passing native and JS events
 * on with their key, params and app key.
 */
package app.report7

import com.tencent.logger.Logger
import com.tencent.videocut.base.report.IDtDataCallback
import video.report.api.config.callback.DtCallback

class DtReportCallback(private val callback: IDtDataCallback?) : DtCallback {

    override fun reportNative(source: Any?, eventKey: String?, params: MutableMap<String, String>?, isImmediatelyUpload: Boolean): Boolean {
        Logger.i(TAG, "dtEvent native eventKey = $eventKey，isImmediatelyUpload = $isImmediatelyUpload，params = $params")

        // A null or empty key is refused with false. When there is no callback, a valid key counts
        // as handled and true is returned. source and isImmediatelyUpload are only logged.
        eventKey ?: return false

        if (eventKey.isEmpty()) {
            return false
        }

        return callback?.dtReport(eventKey, params, "") ?: true
    }

    override fun reportJs(source: Any?, eventKey: String?, params: MutableMap<String, String>?, isImmediatelyUpload: Boolean, appKey: String?): Boolean {
        Logger.i(TAG, "dtEvent js eventKey = $eventKey，isImmediatelyUpload = $isImmediatelyUpload，params = $params")

        eventKey ?: return false

        if (eventKey.isEmpty()) {
            return false
        }

        // JS events forward their appKey, or an empty string when it is null; native events always
        // send an empty app key.
        return callback?.dtReport(eventKey, params, appKey ?: "") ?: true
    }

    companion object {
        private const val TAG = "DTReportCallback"
    }
}
