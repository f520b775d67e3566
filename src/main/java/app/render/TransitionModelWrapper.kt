/*
 * Bundles a transition with the background ratio and render size used when converting it.
 */
package app.render

import com.tencent.videocut.model.RatioType
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.TransitionModel

data class TransitionModelWrapper(
    val dataModel: TransitionModel,
    val renderType: RatioType,
    val renderSize: SizeF?
)
