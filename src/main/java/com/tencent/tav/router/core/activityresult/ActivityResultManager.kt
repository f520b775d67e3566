/*
 * Maps each pair of request code and host to a result handler class, and creates a fresh handler
 * instance on every lookup.
 */
package com.tencent.tav.router.core.activityresult

class ActivityResultManager {
    private val activityResultHandlerMap: MutableMap<ActivityInfo, Class<out IActivityResult>> = mutableMapOf()

    fun registerActivityResult(requestCode: String, host: String, impl: Class<out IActivityResult>) {
        activityResultHandlerMap[ActivityInfo(requestCode, host)] = impl
    }

    fun getActivityResult(requestCode: String, host: String): IActivityResult? {
        // newInstance needs a public no-argument constructor. A pair that was never registered
        // yields null.
        return activityResultHandlerMap[ActivityInfo(requestCode, host)]?.newInstance()
    }

    private data class ActivityInfo(
        val requestCode: String,
        val host: String
    )
}
