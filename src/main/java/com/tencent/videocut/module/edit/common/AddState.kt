package com.tencent.videocut.module.edit.common

/**
 * Outcome of an add request; only SUCCESS means the item was added.
 */
enum class AddState {
    SUCCESS, // 添加成功
    NUMBER_OUT_OF_LIMIT, // 超出数量
    NOT_ALLOW_ADD // 当前条件不允许添加
}
