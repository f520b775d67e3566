/*
 * Preview action pairing an optional rotation Transform with an optional key-frame model for
 * target id, plus a toast text.
 */
package app.edit.action3

import app.edit.action2.KeyFrameProvider
import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.Transform

data class RotateVideoAction(
    val id: String,
    val rotateTransform: Transform?,
    override val keyFrameModel: KeyFrameModel?,
    val uuid: String = id,
    val type: KeyFrameTargetType = KeyFrameTargetType.CLIP,
) : PreviewAction, ToastProvider, KeyFrameProvider {
    /**
     * Read through getAppString on each access.
     */
    override val toastText: String get() {
        return getAppString(StringResources.menu_default_text_rotate)
    }
}
