/*
 * Background panel tab kinds; the order of declaration fixes each ordinal.
 */
package com.tencent.videocut.module.edit.main.background

enum class BackgroundTabTypeEnum {
    RATIO,
    COLOR,
    IMAGE,
    BLUR,
    PIC
}
