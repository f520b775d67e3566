/*
 * Four constants, declared in this order, so FILE has ordinal 0.
 */
package com.tencent.videocut.upload

//资源类型
enum class ResType {
    FILE,
    IMAGE,
    AUDIO,
    VIDEO;
}
