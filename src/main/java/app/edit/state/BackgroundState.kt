/*
 * Stores the original render size as a SizeF, default-constructed when it is omitted.
 */
package app.edit.state

import com.tencent.videocut.model.SizeF

data class BackgroundState(
    val orgRenderSize: SizeF = SizeF()
)
