/*
 * Router service interface for registering a callback under a namespace and method name.
 */
package app.res4

import com.tencent.tav.router.core.IService

interface MediaPluginService: IService {
    fun registerCallback(
        namespace: String,
        method: String,
        callback: (Boolean, VideoCutAuthInfo?, Int?) -> Unit)
}
