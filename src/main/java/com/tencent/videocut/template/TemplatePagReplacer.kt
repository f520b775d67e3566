/*
 * Supplies the avatar path, nickname and watermark text for PAG layer replacement from a template
 * config. Each getter returns an empty string when the config or its nested section is null.
 */
package com.tencent.videocut.template

import edit.overlay.PagLayerInfo

class TemplatePagReplacer(val templateConfig: TemplateConfig?) : PagLayerInfo {

    override fun getAvatarPath(): String {
        return templateConfig?.videoEndConfig?.userAvatarPath ?: ""
    }

    override fun getNickName(): String {
        return templateConfig?.videoEndConfig?.nickName ?: ""
    }

    override fun getWaterMarkShowText(): String {
        return templateConfig?.waterMarkConfig?.waterMarkText ?: ""
    }

}
