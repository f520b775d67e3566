/*
 * Builders on TemplateOutputResult that each return a new copy with one item appended or one
 * extra-info field replaced, leaving the receiver unchanged, so calls can be chained one after
 * another.
 */
package app.template.export2

import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.template.MediaSizeRatio
import com.tencent.videocut.template.Size
import app.upload.UploadFileInput

fun TemplateOutputResult.addAbility(ability: String): TemplateOutputResult {
    // Copying into a new list keeps the receiver's list untouched; for example, abilities [x] plus
    // "y" give a result with [x, y] while the original keeps [x].
    val newAbilities = this.needAbilities.toMutableList()
    newAbilities.add(ability)
    return this.copy(needAbilities = newAbilities)
}

fun TemplateOutputResult.addUploadTask(type: MediaType, resId: String, input: UploadFileInput): TemplateOutputResult {
    val needUploadFileTriple = this.needUploadFile.toMutableList()
    needUploadFileTriple.add(Triple(type, resId, input))
    return this.copy(needUploadFile = needUploadFileTriple)
}

/**
 * Only renderSize changes, built from the width and height of sizeF; the other extra-info fields
 * carry over through copy.
 */
fun TemplateOutputResult.addRenderSize(sizeF: SizeF): TemplateOutputResult {
    return this.copy(
        extraInfo = this.extraInfo.copy(
            renderSize = Size(sizeF.width, sizeF.height)
        )
    )
}

fun TemplateOutputResult.addSizeRatio(mediaSizeRatio: MediaSizeRatio): TemplateOutputResult {
    return this.copy(
        extraInfo = this.extraInfo.copy(
            sizeRatio = mediaSizeRatio
        )
    )
}
