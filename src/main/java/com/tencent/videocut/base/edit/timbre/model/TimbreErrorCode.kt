/*
 * Names the three failure kinds a timbre-processing step can end with.
 */
package com.tencent.videocut.base.edit.timbre.model

enum class TimbreErrorCode {
    PROCESS_FAIL, // 音色处理时的异常
    MANUAL_CANCEL, // 手动停止任务后的回调
    INVALID_MEDIA_TYPE // 该媒体类型不支持音色变换
}
