/*
 * Two picker scene values; this file attaches no behavior to them.
 */
package com.tencent.videocut.base.core

/**
 * 媒体选择器的业务场景枚举。
 */
enum class PickerScene {
    TX_VIDEO,

    NORMAL,
}
