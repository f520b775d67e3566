/*
 * One voice list entry; data is null for the leading "none" entry built in createVoiceItemList.
 */
package voiceitem

import app.ui.enummap.IconResource
import video.timbre.model.TimbreData

data class VoiceItemData (
    // 素材id
    val materialId: String,
    //名称
    val name: String,
    // 封面
    val cover: IconResource,
    val data: TimbreData?
)
