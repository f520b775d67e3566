/*
 * Kinds of music search, each with an integer code value.
 */
package com.tencent.videocut.entity

/**
 * 搜索音乐的类型
 */
enum class MusicSearchType(val value: Int) {
    TYPE_COMMON(0),
    TYPE_ASSOCIATION(1)
}
