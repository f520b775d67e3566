/*
 * Marks whether a touch drag is starting or stopping.
 */
package com.tencent.videocut.picker.data

/**
 * desc：滑动状态
 */
enum class TrackingTouchStatus {
    StartTrackingTouch,
    StopTrackingTouch
}
