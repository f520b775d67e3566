/*
 * Six float coefficients, all zero by default, compared by value as a data class.
 */
package com.tencent.ttype.foundation

data class TTTransform (
    val a: Float = 0F,
    val b: Float = 0F,
    val c: Float = 0F,
    val d: Float = 0F,
    val tx: Float = 0F,
    val ty: Float = 0F
)
