/*
 * Builds a template BackgroundItem from a background model, choosing fields by fill mode: a PAG
 * fill keeps the material ID, a solid colour carries a hex string, and PAG_IMAGE carries the image
 * path as an online resource URL.
 */
package export.background

import video.export.cover.TemplateValueUtils
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.template.BackgroundItem

fun BackgroundModel.covertToBackgroundItem(): BackgroundItem {
    return if (bgFillMode == BackgroundFillMode.PAG) {
        // Only a PAG material whose ID contains "blur" gets blurSigma 0; every other branch sets
        // -1.
        if (materialId.contains("blur")) {
            BackgroundItem(
                materialID = materialId,
                blurSigma = 0F
            )
        } else {
            BackgroundItem(
                materialID = materialId,
                blurSigma = -1F
            )
        }
    } else if (bgFillMode == BackgroundFillMode.SOLID_COLOR) {
        BackgroundItem(backgroundColor = TemplateValueUtils.toColorHex(color), blurSigma = -1F)
    } else if (bgFillMode == BackgroundFillMode.PAG_IMAGE) {
        BackgroundItem(blurSigma = -1F, onlineResourceURL = bgImagePath)
    } else {
        BackgroundItem(blurSigma = -1F)
    }
}
