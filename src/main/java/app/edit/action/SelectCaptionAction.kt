/*
 * Both fields have defaults, so this action can be built with no arguments at all.
 */
package app.edit.action

import app.edit.core2.Action
import com.tencent.videocut.model.StickerModel

class SelectCaptionAction(val selectId: String = "", val captionInfo: StickerModel.CaptionInfo? = null) : Action
