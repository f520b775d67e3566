package com.tencent.videocut.upload

/**
 * 上传优先级
 */
enum class UploadPriority {
    /** 高优先级 **/
    PRIORITY_HIGH,

    /** 中优先级 **/
    PRIORITY_MEDIUM,

    /** 低优先级 **/
    PRIORITY_LOW
}
