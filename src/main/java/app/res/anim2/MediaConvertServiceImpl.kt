/*
 * Implements MediaConvertService with no state of its own. Each call passes its arguments
 * unchanged to the matching top-level conversion function, so the behaviour lives in those
 * functions.
 */
package app.res.anim2

import app.res4.SlotMediaDataWrapper
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.contribute.main.convert.buildEffectGroup
import com.tencent.videocut.module.contribute.main.convert.convertToMediaModel
import com.tencent.videocut.template.Template

/**
 * Registered with the router annotation in LAZY_SINGLETON mode.
 */
@Service(mode = Service.Mode.LAZY_SINGLETON)
class MediaConvertServiceImpl : MediaConvertService {
    override fun convertToMediaModel(
        template: Template,
        downloadInfo: TemplateDownloadInfo,
        usrSelect: List<SlotMediaDataWrapper>,
        materialDetails: Map<String, MaterialEntity>
    ): MediaModel {
        // Delegates to the Template extension of the same name, so the template is the receiver
        // rather than an argument.
        return template.convertToMediaModel(downloadInfo, usrSelect, materialDetails)
    }

    override fun createEffectGroup(
        effectGroupName: String,
        groupStartTime: Long,
        template: Template,
        downloadInfo: TemplateDownloadInfo,
        materialDetails: Map<String, MaterialEntity>
    ): EffectGroupModel {
        // Name, start time and template are passed by position, so this order must match
        // buildEffectGroup's parameter order.
        return buildEffectGroup(
            effectGroupName,
            groupStartTime,
            template,
            downloadInfo,
            materialDetails
        )
    }

    /**
     * Nothing to set up on creation, since the class keeps no fields.
     */
    override fun onCreate() {}
}
