package app.core.common.render

import com.tencent.videocut.model.SizeF

/** The editor's canvas for a width / height [ratio]: the long side is 1280 (the default 720 x 1280 canvas). */
fun formatAspectRatio(ratio: Float): SizeF =
    if (ratio >= 1f) SizeF(1280f, 1280f / ratio) else SizeF(1280f * ratio, 1280f)
