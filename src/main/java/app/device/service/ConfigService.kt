/*
 * Router service for typed values kept under a config name and key; setters report their outcome
 * as a Boolean, and the string and int getters take a default to fall back on.
 */
package app.device.service

import com.tencent.tav.router.core.IService

interface ConfigService: IService {
    fun getString2(configName: String, key: String, defaultValue: String?): String?

    fun setBoolean(configName: String, key: String, value: Boolean): Boolean
    fun setInt(configName: String, key: String, value: Int): Boolean
    fun getInt2(configName: String, key: String, defaultValue: Int): Int

    fun getBoolean2(name: String, key: String): Boolean
    fun setFlagValue(type: String, key: String, value: Boolean): Boolean
    fun putString(configName: String, key: String, value: String?): Boolean
    fun contains(name: String, key: String): Boolean

    /**
     * Empty named companion, so callers and extensions can refer to ConfigService.Instance.
     */
    companion object Instance
}
