package com.tencent.videocut.base.edit.utils

import android.util.Size
import com.tencent.videocut.model.SizeF

/**
 * The model's float size as an Android pixel size (fractions are dropped).
 */
fun SizeF.toAndroidSize(): Size = Size(width.toInt(), height.toInt())
