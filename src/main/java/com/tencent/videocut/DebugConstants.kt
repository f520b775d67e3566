package com.tencent.videocut

import com.tencent.tav.router.core.Router

object DebugConstants {

    // Falls back to a fixed path when there is no app context or external files dir.
    val DEMO_RES_DIR: String by lazy {
        Router.getAppContext()?.getExternalFilesDir(null)?.absolutePath
            ?: "/sdcard/tavcutdemo"
    }
}
