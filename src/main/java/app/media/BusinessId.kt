/*
 * Prefixes the string with the configured app version, or with "tvc" when that version is empty.
 */
package app.media

import app.config2.AppConfigStore

/**
 * 组建 bsnId
 */
fun String.assembleBusinessId(): String {
    return if (AppConfigStore.appVersion.isNotEmpty()) {
        return AppConfigStore.appVersion + this
    } else {
        "tvc$this"
    }
}
