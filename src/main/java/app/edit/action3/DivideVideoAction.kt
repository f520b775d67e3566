/*
 * Preview action pairing an id with a list of MediaClip entries and supplying the split-menu toast
 * text.
 */
package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.MediaClip

data class DivideVideoAction(
    val id: String,
    val list: List<MediaClip>
) : PreviewAction, ToastProvider {
    /**
     * Runs getAppString on each access instead of storing the string.
     */
    override val toastText: String get() {
        return getAppString(StringResources.menu_default_text_filter_split)
    }
}
