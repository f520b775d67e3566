// Stand-in for the ttype text library's gradient fill of a text style: its colours and angle.
package com.tencent.ttype.foundation

data class TTGradientStyle(val colors: List<TTColor> = emptyList(), val angle: Float = 0f)
