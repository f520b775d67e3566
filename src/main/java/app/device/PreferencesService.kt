/*
 * Wraps Android SharedPreferences as a ConfigService, and each group name selects its own private
 * preferences file. Every read that raises a Throwable logs it and returns the caller's default.
 * Every write or removal that raises one logs it and returns false, so no exception reaches the
 * caller. Writes use apply, so true means the edit was queued in memory, not that it reached disk.
 */
package app.device

import android.content.Context
import android.content.SharedPreferences
import app.config2.GlobalContext
import app.device.service.ConfigService
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class PreferencesService : ConfigService {

    /**
     * Only reads a Boolean and writes nothing, and an absent key yields defaultValue.
     */
    override fun setFlagValue(
        group: String,
        key: String,
        defaultValue: Boolean
    ): Boolean {
        return try {
            getSharedPrefs(group).getBoolean(key,defaultValue)
        } catch (e: Throwable) {
            Logger.e("PreferencesService", e)
            defaultValue
        }
    }

    override fun getString2(
        group: String,
        key: String,
        defaultValue: String?
    ): String? {
        return try {
            // A value stored under this key with another type makes getString throw
            // ClassCastException, which the catch turns into defaultValue.
            getSharedPrefs(group).getString(key, defaultValue)
        } catch (e: Throwable) {
            Logger.e("PreferencesService", e)
            defaultValue
        }
    }

    override fun getInt2(
        group: String,
        key: String,
        defaultValue: Int
    ): Int {
        return try {
            getSharedPrefs(group).getInt(key, defaultValue)
        } catch (e: Throwable) {
            Logger.e("PreferencesService", e)
            defaultValue
        }
    }

    /**
     * Removes the key instead of reading it. Removing a key that is not present still returns
     * true.
     */
    override fun getBoolean2(
        group: String,
        key: String
    ): Boolean {
        return try {
            getSharedPrefs(group).edit().run {
                remove(key)
                apply()
            }
            true
        } catch (e: Throwable) {
            Logger.e("PreferencesService", e)
            false
        }
    }

    override fun contains(
        group: String,
        key: String
    ): Boolean {
        return try {
            // False covers both an absent key and a failed lookup, so callers cannot tell them
            // apart.
            getSharedPrefs(group).contains(key)
        } catch (e: Throwable) {
            Logger.e("PreferencesService", e)
            false
        }
    }

    override fun putString(
        group: String,
        key: String,
        value: String?
    ): Boolean {
        return try {
            getSharedPrefs(group).edit().run {
                // Passing null here removes the key, the same as Editor.remove.
                putString(key, value)
                apply()
            }
            true
        } catch (e: Throwable) {
            Logger.e("PreferencesService", e)
            false
        }
    }

    override fun setInt(
        group: String,
        key: String,
        value: Int
    ): Boolean {
        return try {
            getSharedPrefs(group).edit().run {
                putInt(key, value)
                apply()
            }
            true
        } catch (e: Throwable) {
            Logger.e("PreferencesService", e)
            false
        }
    }

    override fun setBoolean(
        group: String,
        key: String,
        value: Boolean
    ): Boolean {
        return try {
            getSharedPrefs(group).edit().run {
                putBoolean(key, value)
                apply()
            }
            true
        } catch (e: Throwable) {
            Logger.e("PreferencesService", e)
            false
        }
    }

    /**
     * Looked up on every call rather than kept in a field. MODE_PRIVATE keeps the file readable
     * only by this app.
     */
    fun getSharedPrefs(group: String): SharedPreferences {
        return GlobalContext.getContext().getSharedPreferences(group, Context.MODE_PRIVATE)
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
    }
}
