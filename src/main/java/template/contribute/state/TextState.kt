package template.contribute.state

import app.contribute.model.TemplateMaterialModel
import com.tencent.videocut.template.StickerItem

/**
 * 文字模板相关状态
 */
data class TextState(
    //文字模板
    val textMap: Map<String, StickerItem> = emptyMap(),
    //文字素材
    val textMaterial: List<TemplateMaterialModel> = emptyList(),
)
