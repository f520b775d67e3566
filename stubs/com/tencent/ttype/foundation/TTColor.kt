// Stand-in for the ttype text library's colour (handed to and from its native layers): RGBA in 0..1.
package com.tencent.ttype.foundation

data class TTColor(val r: Float = 0f, val g: Float = 0f, val b: Float = 0f, val a: Float = 1f)
