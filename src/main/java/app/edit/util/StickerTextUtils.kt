/*
 * Small text helpers for sticker and caption editing: joining text items, looking up editable text
 * indexes, fixed caption offsets and aspect ratio, checking caption sources under a flag, and
 * stripping newlines. None of them keep state between calls.
 */
package app.edit.util

import app.template.edit.textmap.fold.TemplateEditTextModel as TextModel
import app.template.model.getEditableTextIndexList
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.StickerModel.ActionType
import com.tencent.videocut.model.StickerModel.CaptionSource
import com.tencent.videocut.model.TextItem
import app.device.service.PermissionService

/**
 * 贴纸文本处理工具类。
 */
object StickerTextUtils {

    /**
     * 将 TextItem 列表拼接为字符串。
     */
    fun joinTextItems(textItems: List<TextItem>, actionType: ActionType): String {
        return if (actionType == ActionType.REPLACE_ALL) {
            textItems.firstOrNull()?.text.orEmpty()
        } else {
            // Empty items are skipped, and a '/' goes before an item only when the previous item
            // is not blank, so ["a", " ", "b"] gives "a/ b" while ["a", "", "b"] gives "ab".
            val sb = StringBuilder()
            textItems.forEachIndexed { index, item ->
                if (item.text.isNotEmpty()) {
                    if (index != 0) {
                        if (!textItems[index - 1].text.isBlank()) {
                            sb.append('/')
                        }
                    }
                    sb.append(item.text)
                }
            }
            sb.toString()
        }
    }

    /**
     * 获取指定位置的可编辑文字索引。越界时返回 0。
     */
    fun getStickerValueAt(sticker: StickerModel, index: Int): Int {
        return sticker.getEditableTextIndexList().elementAtOrNull(index) ?: 0
    }

    /**
     * 根据字幕来源获取偏移量
     */
    fun getCaptionOffset(source: CaptionSource): Float {
        return when (source) {
            CaptionSource.VIDEO -> -0.75f
            else -> -0.85f
        }
    }

    /**
     * 获取文字渲染的宽高比，横竖屏均为 1.9。
     */
    fun getAspectRatio(renderSize: SizeF): Float {
        return 1.9f
    }

    /**
     * 判断是否存在非录制来源的字幕
     */
    fun hasVideoRecordCaption(textList: List<TextModel>): Boolean {
        var hasCaption = false
        // The flag changes which captions count. When it is off, any source other than RECORD sets
        // the result, null included. When it is on, VIDEO is excluded as well.
        val hasFlag = Router.getService(PermissionService::class.java).hasFlag("enable_template_video_rec")
        // return@forEach only skips to the next item, and hasCaption is never reset, so the result
        // is true if any item matches.
        textList.forEach {
            val captionSource = it.captionInfo?.source
            if (!hasFlag) {
                if (captionSource != CaptionSource.RECORD) {
                    hasCaption = true
                    return@forEach
                }
            } else {
                if (captionSource == null || (captionSource != CaptionSource.RECORD && captionSource != CaptionSource.VIDEO)) {
                    hasCaption = true
                    return@forEach
                }
            }
        }
        return hasCaption
    }

    /**
     * 去掉字符串中的换行符
     */
    fun removeLineBreaks(text: String): String {
        val sb = java.lang.StringBuilder()
        // Only '\n' is removed and '\r' stays, so "a\r\nb" becomes "a\rb".
        for (char in text) {
            if (char != '\n') {
                sb.append(char)
            }
        }
        return sb.toString()
    }
}
