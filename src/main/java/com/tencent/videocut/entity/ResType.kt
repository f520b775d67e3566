/*
 * Resource business categories, each mapped to a fixed integer value.
 */
package com.tencent.videocut.entity

/**
 * 资源业务类型、自定义
 */
enum class ResType(val value: Int) {
    TYPE_MATERIAL(1),
    TYPE_MUSIC(2),
    TYPE_SO(3),
    TYPE_TEMPLATE(4),
    TYPE_MUSIC_POINT(5),
    TYPE_MEDIA(6),
}
