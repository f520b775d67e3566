/*
 * Router service contract: initialize with a Context, then resolve string values against a
 * fallback default.
 */
package app.config

import android.content.Context
import com.tencent.tav.router.core.IService

interface AppInitService : IService {

    fun initialize(context: Context)

    fun resolveValue(key: String, defaultValue: String): String
}
