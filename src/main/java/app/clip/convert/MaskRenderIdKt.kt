/*
 * Builds a mask's render id by joining uuid and type with no separator.
 */
package app.clip.convert

import com.tencent.videocut.model.MaskModel

fun MaskModel.renderId(): String {
    return "$uuid$type"
}
