/*
 * Counts how often a tagged item has been shown and says whether it may show again, under one of
 * three types. Type 1 keeps its count in MMKV for good. Type 2 keeps it in MMKV but resets it on
 * an app version change. Type 3 counts only in this process's memory. Until init runs, shouldShow
 * returns false and recordTimes does nothing.
 */
package com.tencent.videocut.lib.once

import android.content.Context
import com.tencent.mmkv.MMKV
import java.io.File

object Once {
    private const val PREFIX_KEY_AUTO_INCREASE = 1
    private const val PREFIX_KEY_RELEASE_INCREASE = 2
    private const val PREFIX_KEY_TIME_RANGE = 3
    private const val K_LAST_APP_VERSION_CODE = "key_last_app_version_code"
    private const val K_STORE_PATH = "once_config"

    private var mmkv: MMKV? = null

    private val timesMap by lazy {
        mutableMapOf<String, Int>()
    }

    private var appVersionCode = 0

    fun init(context: Context, appVersionCode: Int) {
        // MMKV is rooted at filesDir/once_config before the default instance is taken.
        MMKV.initialize(context.filesDir.absolutePath + File.separator + K_STORE_PATH)
        mmkv = MMKV.defaultMMKV()
        this.appVersionCode = appVersionCode
    }

    /**
     * 是否展示
     * @param showTimes 展示次数
     */
    fun shouldShow(type: Int, tag: String, showTimes: Int = 1): Boolean {
        val kv = mmkv ?: return false
        val key = makeKey(type, tag)
        return when (type) {
            // 点击自增类型
            PREFIX_KEY_AUTO_INCREASE -> {
                val hasShowTimes = kv.getInt(key, 0)
                hasShowTimes < showTimes
            }

            // 更新自增类型
            PREFIX_KEY_RELEASE_INCREASE -> {
                // Each key stores its own last-seen version, so a version change resets each tag
                // separately on its first query.
                val versionKey = "$K_LAST_APP_VERSION_CODE-$key"
                val lastVersionCode = kv.getInt(versionKey, 0)
                // On a version change the count is zeroed and the new version is stored, and the
                // result only checks showTimes > 0. For example, stored 4, current 5 and showTimes
                // 1 gives true. recordTimes must follow this call, or its increment is wiped by
                // the reset.
                if (lastVersionCode != appVersionCode) {
                    kv.putInt(key, 0)
                    kv.putInt(versionKey, appVersionCode).apply()
                    showTimes > 0
                } else {
                    val hasShowTimes = kv.getInt(key, 0)
                    hasShowTimes < showTimes
                }
            }

            // 仅在内存中计数
            PREFIX_KEY_TIME_RANGE -> {
                val hasShowCount = timesMap[key] ?: 0
                hasShowCount < showTimes
            }
            else -> false
        }
    }

    /**
     * 记录一次展示，commit 为 true 时同步写入，否则异步写入
     */
    fun recordTimes(type: Int, tag: String, commit: Boolean = false) {
        val kv = mmkv ?: return
        val key = makeKey(type, tag)
        when (type) {
            // Both branches read the count, add one and put it back; commit writes synchronously,
            // apply asynchronously.
            PREFIX_KEY_AUTO_INCREASE, PREFIX_KEY_RELEASE_INCREASE -> {
                if (commit) {
                    val hasShowTimes = kv.getInt(key, 0)
                    kv.putInt(key, hasShowTimes + 1)
                    kv.commit()
                } else {
                    val hasShowTimes = kv.getInt(key, 0)
                    kv.putInt(key, hasShowTimes + 1)
                    kv.apply()
                }

            }
            // This count is never persisted, so it starts again from zero in each new process.
            PREFIX_KEY_TIME_RANGE -> {
                val hasShowCount = timesMap[key] ?: 0
                timesMap[key] = hasShowCount + 1
            }
        }
    }

    /**
     * Type and tag are joined with a dash, e.g. type 2 with tag guide gives 2-guide.
     */
    private fun makeKey(type: Int, tag: String): String = "$type-$tag"

}
