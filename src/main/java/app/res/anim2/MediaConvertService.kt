/*
 * Router service that turns a template, its download info and materials keyed by string into
 * editing models: either a full MediaModel or one named effect group.
 */
package app.res.anim2

import app.res4.SlotMediaDataWrapper
import com.tencent.tav.router.core.IService
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.template.Template

/**
 * 数据转换代理接口
 */
interface MediaConvertService : IService{
    /**
     * Unlike createEffectGroup, this also takes the user's chosen slot media.
     */
    fun convertToMediaModel(
        template: Template,
        downloadInfo: TemplateDownloadInfo,
        usrSelect: List<SlotMediaDataWrapper>,
        materialDetails: Map<String, MaterialEntity>
    ): MediaModel

    fun createEffectGroup(
        effectGroupName: String,
        groupStartTime: Long,
        template: Template,
        downloadInfo: TemplateDownloadInfo,
        materialDetails: Map<String, MaterialEntity>
    ): EffectGroupModel
}
