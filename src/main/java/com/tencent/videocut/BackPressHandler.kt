package com.tencent.videocut

/** A page part that may consume the back key: [onBackPressed] returns true when it handled it. */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
