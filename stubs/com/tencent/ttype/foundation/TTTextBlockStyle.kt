// Stand-in for the ttype text library's style of a run of text: where it starts, how long it is, its style.
package com.tencent.ttype.foundation

data class TTTextBlockStyle(val start: Int = 0, val length: Int = 0, val style: TTTextStyle? = null)
