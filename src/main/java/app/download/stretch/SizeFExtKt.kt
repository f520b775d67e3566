/*
 * Checks that a SizeF has positive dimensions and converts it to Android's size types.
 */
package app.download.stretch

import com.tencent.videocut.model.SizeF

fun SizeF.isValid(): Boolean {
    return width > 0 && height > 0
}

fun SizeF.toOfficial(): android.util.SizeF {
    return android.util.SizeF(width, height)
}

fun SizeF.toOfficialSize(): android.util.Size {
    // Fractions are dropped, so 1919.7 becomes 1919.
    return android.util.Size(width.toInt(), height.toInt())
}
