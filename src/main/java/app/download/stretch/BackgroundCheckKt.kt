/*
 * Treats a null background, or a solid-color fill whose color string is empty, as blank.
 */
package app.download.stretch

import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.BackgroundModel

fun BackgroundModel?.isBlankBackground(): Boolean {
    return this == null || (
            this.bgFillMode == BackgroundFillMode.SOLID_COLOR &&
                    this.color == ""
            )
}
