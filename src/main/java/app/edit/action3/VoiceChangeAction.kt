package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.model.ResourceModel

/**
 * 变声动作
 */
data class VoiceChangeAction(
    val id: String,
    val newModel: ResourceModel
) : Action
