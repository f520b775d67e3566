/*
 * Describes rotating pip items, carrying the pip list, the uuid of the key frame target and an
 * optional key frame model, with a toast taken from the rotate menu text.
 */
package app.edit.action3

import app.edit.action2.KeyFrameProvider
import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.PipModel

data class RotatePipAction(
    override val pips: List<PipModel>,
    val uuid: String,
    override val keyFrameModel: KeyFrameModel?,
    val type: KeyFrameTargetType = KeyFrameTargetType.PIP
) : PipListAction, PreviewAction, ToastProvider, KeyFrameProvider {
    override val toastText: String
        get() = getAppString(StringResources.menu_default_text_rotate)
}
