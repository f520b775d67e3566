/*
 * Page targets, each paired with an integer code from 0 to 3.
 */
package com.tencent.videocut.picker

enum class JumpType(val type:Int) {
    IPGuidePage(0),
    ClipPage(1),
    SingleThemePage(2),
    MyMaterialPage(3)
}
