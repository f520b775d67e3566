/*
 * Creates a new VmeSdkManager from the application context on every invocation.
 */
package com.tencent.videocut.upload

import app.config2.AppContextHolder
import app.upload.VmeSdkManager

internal object VmeSdkManagerProvider : () -> VmeSdkManager {
    override fun invoke() = VmeSdkManager(
        AppContextHolder.getAppContext()
    )
}
