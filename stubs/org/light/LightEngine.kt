// Stand-in for the light SDK's engine entry: its licence check never passes (no key can be verified here).
package org.light

import android.content.Context
import java.io.File

object LightEngine {
    const val AUTH_NOT_CHECKED = -1
    const val AUTH_OK = 0
    const val AUTH_FILE_MISSING = 1
    const val AUTH_INVALID = 2

    /** Checks the licence file at [licencePath]: a missing file or any content is refused. */
    fun initAuth(context: Context, licencePath: String, appId: String, entityId: String): Int {
        return if (!File(licencePath).isFile) AUTH_FILE_MISSING else AUTH_INVALID
    }
}
