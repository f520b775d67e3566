/*
 * Outcome of reverse or voice-change processing, naming which step failed.
 */
package com.tencent.videocut.base.edit.utils

/**
 * 倒放、变声等操作结果
 */
enum class OperateResult {
    /**
     * 变声有问题
     */
    VOICE_CHANGE_ERROR,
    /**
     * 倒放有问题
     */
    REVERSE_ERROR,
    SUCCESS,
}
