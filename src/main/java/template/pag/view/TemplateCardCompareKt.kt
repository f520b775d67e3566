/*
 * Content equality for template cards, used by TemplateDiffCallback.areContentsTheSame.
 */
package template.pag.view

import app.share.switchmap.getReplaceableImageVideoSlotNumber
import app.share.switchmap.hasAudioSlot
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplateMaterialInfo

/**
 * True only when id, collection flag, audit state, material info, audio-slot presence and
 * replaceable image/video slot count all match. && short-circuits, so the slot helpers run only if
 * every earlier field matches.
 */
internal fun TemplateCardEntity.isContentSame(other: TemplateCardEntity): Boolean {
    return templateId == other.templateId &&
            isCollected == other.isCollected &&
            auditState == other.auditState &&
            templateInfo.isMaterialInfoSame(other.templateInfo) &&
            (this.hasAudioSlot() == other.hasAudioSlot()) &&
            (this.getReplaceableImageVideoSlotNumber() == other.getReplaceableImageVideoSlotNumber())
}

/**
 * Compares only name, description and both thumbnail URLs; other material fields are ignored.
 */
internal fun TemplateMaterialInfo.isMaterialInfoSame(other: TemplateMaterialInfo): Boolean {
    return name == other.name &&
            desc == other.desc &&
            thumbUrl == other.thumbUrl &&
            bigThumbUrl == other.bigThumbUrl
}
