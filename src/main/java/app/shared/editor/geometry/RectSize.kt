package app.shared.editor.geometry

import com.tencent.videocut.model.Rect

/** Width of a crop rect in pixels. */
fun Rect.width(): Int = right - left

/** Height of a crop rect in pixels. */
fun Rect.height(): Int = bottom - top
