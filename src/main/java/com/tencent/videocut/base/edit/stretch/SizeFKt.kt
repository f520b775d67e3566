package com.tencent.videocut.base.edit.stretch

import com.tencent.videocut.model.SizeF

/** 模型里的 [SizeF] 转成 android 的 SizeF */
fun SizeF.toAndroidSizeF(): android.util.SizeF = android.util.SizeF(width, height)
