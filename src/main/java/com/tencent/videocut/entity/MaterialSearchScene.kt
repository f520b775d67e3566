/*
 * Search scenes, each mapped to a fixed integer value.
 */
package com.tencent.videocut.entity

enum class MaterialSearchScene(val value: Int) {
    UNKNOW(0),
    SOUND_EFFECT(1),
    SCENERY_SHOT(2)
}
