/*
 * Identifies which UI element caused a filter to be selected.
 */
package com.tencent.videocut.module.edit.main.filter.model

enum class FilterSelectedTriggerEnum {
    UNKNOWN,

    // 滤镜item
    FILTER,

    // 滤镜轨道
    FILTER_TRACK,

    // 视频轨道
    VIDEO_TRACK
}
