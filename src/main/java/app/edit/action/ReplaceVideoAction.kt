package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import app.res4.MediaData
import com.tencent.videocut.template.Size

/**
 * @param [id] 被替换的素材id
 * @param [mediaData] 替换的素材数据
 * @param [originSize] 被替换素材的原始尺寸
 */
data class ReplaceVideoAction(val id: String, val mediaData: MediaData, val originSize: Size?) : Action, ToastProvider
