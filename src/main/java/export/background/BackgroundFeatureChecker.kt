/*
 * Derives background ability tags for the exported template from the project's background model.
 * Nothing is added when there is no background model. Otherwise "backgroundv1" is always added,
 * "backgroundv3" is added for the R235_100 ratio, and "backgroundv2" for PAG_IMAGE fill. The two
 * checks are independent, so both can apply.
 */
package export.background

import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addAbility
import app.edit.convert.Converter
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.RatioType

class BackgroundFeatureChecker: Converter<TemplateInputArgs, TemplateOutputResult> {
    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        val result = TemplateOutputResult()
        val backgroundModel = arg.mediaModel.backgroundModel
        if (backgroundModel != null) {
            if (backgroundModel.ratioType == RatioType.R235_100) {
                result.addAbility("backgroundv3")
            }
            if (backgroundModel.bgFillMode == BackgroundFillMode.PAG_IMAGE) {
                result.addAbility("backgroundv2")
            }
            result.addAbility("backgroundv1")
        }
        return result
    }
}
