/*
 * Describes a freeze-frame edit holding an id and a media clip list, as a preview action whose
 * toast uses the freeze-frame menu text.
 */
package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.MediaClip

data class FreezeVideoAction(
    val id: String,
    val list: List<MediaClip>
): PreviewAction, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.menu_default_text_freeze_frame)
}
