/*
 * Persists per-task upload state as Base64 strings in the "upload_cache" store of the
 * ConfigService found through Router. Save, load and remove all derive the same storage key from
 * the caller's key, so a record is read back and cleared with the key it was saved under.
 */
package app.upload

import app.device.service.ConfigService
import app.crypto.Base64Codec
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router

object UploadCache {
    private const val TAG = "UploadCache"
    private const val UPLOAD_CACHE_NAME = "upload_cache"

    /**
     * 存储发布任务的上传态
     * @param key : 存储的Key
     * @param value : 存储的内容
     */
    fun saveUploadRecord(key: String?, value: ByteArray?) {
        if (key.isNullOrEmpty() || value == null) return
        // The stored key is the decimal hashCode of the key, so two keys with equal hash codes
        // share one entry.
        val storageKey = key.hashCode().toString()
        // Flag 0 is used here and in loadUploadRecord, so the bytes round-trip.
        val storageValue = Base64Codec.encode(value, 0)
        Logger.i(TAG, "[saveUploadRecord] key: $storageKey, value: $storageValue")
        Router.getService(ConfigService::class.java)
                .putString(UPLOAD_CACHE_NAME, storageKey, storageValue)
    }

    /**
     * 删除发布任务的上传态
     * @param key : 存储的Key
     */
    fun removeUploadRecord(key: String?) {
        if (key.isNullOrEmpty()) return
        val storageKey = key.hashCode().toString()
        Logger.i(TAG, "[removeUploadRecord] key: $storageKey")
        // An entry is cleared by writing null, and loadUploadRecord then returns null for it.
        Router.getService(ConfigService::class.java)
                .putString(UPLOAD_CACHE_NAME, storageKey, null)
    }

    /**
     * 加载发布任务的上传态
     * @param key : 存储的Key
     */
    fun loadUploadRecord(key: String?): ByteArray? {
        if (key.isNullOrEmpty()) return null
        val storageKey = key.hashCode().toString()
        val storageValue = Router.getService(ConfigService::class.java)
            .getString2(UPLOAD_CACHE_NAME, storageKey, null)
        // Returns null when nothing is stored under the key.
        return storageValue?.let {
            Base64Codec.decode(it, 0)
        }
    }

}
