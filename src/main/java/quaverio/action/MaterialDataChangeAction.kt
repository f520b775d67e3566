/*
 * Action carrying updated video, text and audio material lists together in one payload.
 */
package quaverio.action

import app.contribute.model.TemplateMaterialModel
import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.reaction.MaterialChangeType

/**
 * changeType defaults to UNDEFINED, so a sender that omits it leaves the kind of change
 * unspecified.
 */
data class MaterialDataChangeAction(
    val videoData: List<TemplateMaterialModel>,
    val textData: List<TemplateMaterialModel>,
    val audioData: List<TemplateMaterialModel>,
    val changeType: MaterialChangeType = MaterialChangeType.UNDEFINED
) : Action
