package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import com.tencent.videocut.model.StickerModel

/**
 * @Description 文案刷新
 */
data class UpdateTemplateSubTextAction(val stickModelList: MutableList<StickerModel>, val isLastUpdate: Boolean) : Action, ToastProvider
