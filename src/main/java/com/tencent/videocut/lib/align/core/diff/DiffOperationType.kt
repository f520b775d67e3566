/*
 * Names five diff operation kinds; the constants carry no integer code.
 */
package com.tencent.videocut.lib.align.core.diff

enum class DiffOperationType {
    ORIGINAL,
    ADD,
    REMOVE,
    MOVE,
    UPDATE
}
