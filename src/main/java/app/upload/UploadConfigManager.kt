/*
 * Holds one shared UploadConfig that backs getTimeout, getProgressTimeout and toJson.
 * parseConfigValue fills it from a JSON string, and until then the defaults apply: timeout -1,
 * progressTimeout 180000, skipAudit 1.
 */
package app.upload

import android.text.TextUtils
import app.util.JsonUtils
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.tencent.logger.Logger

object UploadConfigManager {
    private const val TAG = "UploadConfigManager_publish_flow"

    /**
     * Updated in place and never replaced, so every getter reads the latest parsed values.
     */
    private val uploadConfig = UploadConfig()

    init {
        initConfig()
    }

    fun getProgressTimeout(): Long {
        return uploadConfig.progressTimeout
    }

    fun getTimeout() : Long{
        return uploadConfig.timeout
    }

    fun initConfig() {
        val configValue = ""
        Logger.i(TAG, "[initConfig] online configValue: $configValue")
        // An empty value leaves the defaults untouched.
        if (TextUtils.isEmpty(configValue)) {
            return
        }
        parseConfigValue(configValue)
    }

    fun parseConfigValue(configValue: String?) {
        val uploadConfigParse = JsonUtils.JsonParser.parse(configValue, UploadConfig::class.java)
        // When parsing yields null, the current values stay as they are.
        uploadConfigParse?.let {
            uploadConfig.timeout = it.timeout
            uploadConfig.progressTimeout = it.progressTimeout
            uploadConfig.skipAudit = it.skipAudit
        }
        Logger.i(TAG, "[parseConfigValue] uploadConfig: $uploadConfig")
    }

    //所有的config
    data class UploadConfig(
        @SerializedName("timeout")
        var timeout: Long = -1,
        @SerializedName("progressTimeout")
        var progressTimeout: Long = 3 * 60 * 1000,
        @SerializedName("skipAudit")
        var skipAudit: Int = 1
    )

    fun toJson(): String {
        val jsonObject = JsonObject()
        /**
         * Only skipAudit is exported; with the defaults the result is {"skipAudit":1}.
         */
        jsonObject.addProperty("skipAudit", uploadConfig.skipAudit)
        return jsonObject.toString()
    }
}
