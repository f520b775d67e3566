// Stand-in for the ttype text library's font entry of a type asset: the family and the file it comes from.
package com.tencent.ttype.foundation

data class TTFontInfo(val family: String = "", val path: String = "")
