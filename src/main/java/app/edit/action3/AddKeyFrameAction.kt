/*
 * Describes adding a key frame to the target named by type and uuid, acting as a menu-state,
 * toast, key-frame and preview action at once.
 */
package app.edit.action3

import app.edit.action2.KeyFrameProvider
import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.KeyFrameModel

data class AddKeyFrameAction(
    val type: KeyFrameTargetType,
    val uuid: String,
    override val keyFrameModel: KeyFrameModel
) : MenuStateAction, ToastProvider, KeyFrameProvider, PreviewAction {
    /**
     * Looked up again on every read rather than stored.
     */
    override val toastText: String
        get() = getAppString(StringResources.text_keyframe_add)
}
