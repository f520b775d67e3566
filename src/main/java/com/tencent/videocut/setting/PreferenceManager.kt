/*
 * Keeps switch values in a private SharedPreferences file, storing each Boolean as 1 or 0 so that
 * -1 can mean "never saved". Reads fall back to the matching FeatureFlags default. If the app
 * context is null, writes are dropped and reads use that fallback.
 */
package com.tencent.videocut.setting

import android.content.Context
import app.config.FeatureFlags
import com.tencent.tav.router.core.Router

/**
 * 使用SharedPreferences保存开关
 *
 */
object PreferenceManager {

    private val preference by lazy {
        Router.getAppContext()?.getSharedPreferences(
            "PreferenceManager",
            Context.MODE_PRIVATE
        )
    }

    /**
     * 存入一个boolean值
     */
    fun putBoolean(key: String, value: Boolean) {
        preference?.let {
            val editor = it.edit()
            val edit = editor.putInt(key, if (value) 1 else 0)
            edit.commit()
        }
    }

    /**
     * 获取一个boolean值, 未保存时返回开关的默认值, 找不到开关时返回关闭
     */
    fun getBoolean(key: String): Boolean {

        // Example: a key saved as true reads 1 and returns true, while an unsaved key reads -1 and
        // goes on to the flag lookup.
        val savedValue = preference?.getInt(key, -1) ?: -1

        if (savedValue != -1) {
            return savedValue == 1
        }

        val featureFlagItem = FeatureFlags.features.firstOrNull { it.id == key }

        if (featureFlagItem != null) {
            return featureFlagItem.enabledByDefault
        }

        return false
    }

}
