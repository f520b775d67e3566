/*
 * Converts a template size into Android's SizeF with the same width and height.
 */
package app.download.stretch

import android.util.SizeF
import com.tencent.videocut.template.Size

fun Size.toOfficialSizeF(): SizeF = SizeF(width, height)
