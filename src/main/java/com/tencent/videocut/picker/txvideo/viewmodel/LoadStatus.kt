/*
 * Stage of a load: still running, succeeded or failed.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

enum class LoadStatus {
    LOADING, SUCCEED, FAILED
}
