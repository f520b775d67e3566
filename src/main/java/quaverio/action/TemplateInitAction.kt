/*
 * Action bundling a Template, its text stickers keyed by string, and contribute info.
 */
package quaverio.action

import app.edit.core2.Action
import com.tencent.videocut.model.ContributeInfo
import com.tencent.videocut.template.StickerItem
import com.tencent.videocut.template.Template

/**
 * contributeInfo is nullable, so handlers must cope with it being absent.
 */
data class TemplateInitAction(
    val template: Template,
    val textMap: Map<String, StickerItem>,
    val contributeInfo: ContributeInfo?
) : Action
