/*
 * Groups a material id and group name with a mutable list of template download pairs.
 */
package app.effect.model

class EffectGroupWrapper(
    val materialId: String,
    val effectGroupName: String,
    val downloadTemplateWrapperList: MutableList<TemplateDownloadWrapper>
)
