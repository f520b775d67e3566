/*
 * Receives the outcome of template conversion and writes the final state of an effect-group load:
 * either a success wrapping the category's id, name and templates, or error -1 with an empty
 * message.
 */
package com.tencent.videocut.module.edit.main.effectgroup

import androidx.lifecycle.MediatorLiveData
import app.livedata.Resource as Resource2
import app.effect.model.EffectCategory
import app.effect.model.EffectGroupWrapper
import app.effect.model.TemplateDownloadWrapper
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.template.Template

internal class TemplateConvertCallback(
    private val downloadInfos: List<TemplateDownloadInfo>,
    private val result: MediatorLiveData<Resource2<EffectGroupWrapper>>,
    private val category: EffectCategory
) : TemplateConvertHelper.ConvertListener {
    override fun onConvertSucceeded(templateList: List<Template>) {
        // Templates are paired with download infos by position, so conversion must return them in
        // downloadInfos order and no more of them than downloadInfos holds.
        val wrappers = templateList.mapIndexed { index, template ->
            TemplateDownloadWrapper(template, downloadInfos[index])
        }
        result.value =
            Resource2.success(EffectGroupWrapper(category.id, category.name, wrappers.toMutableList()))
    }

    override fun onConvertFailed() {
        result.value = Resource2.error(null, -1, "")
    }

}
