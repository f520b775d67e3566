/*
 * Adds the "materialLibraryv1" ability based on the media clips' resource material IDs.
 */
package export.material

import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addAbility
import app.edit.convert.Converter

class MaterialFeatureChecker: Converter<TemplateInputArgs, TemplateOutputResult> {
    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        var result = TemplateOutputResult()
        arg.mediaModel.mediaClips.forEach {
            val materialId = it.resource?.materialId
            // The ability is requested once for each clip with a non-empty ID. Clips without a
            // resource, or with a null or empty ID, add nothing.
            if (!materialId.isNullOrEmpty()) {
                result = result.addAbility("materialLibraryv1")
            }
        }

        return result
    }
}
