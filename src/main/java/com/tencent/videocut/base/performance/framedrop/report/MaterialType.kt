/*
 * Material kinds for frame-drop reports; DEFAULT is the only value.
 */
package com.tencent.videocut.base.performance.framedrop.report

enum class MaterialType {
    DEFAULT
}
