/*
 * Pairs a Template with its TemplateDownloadInfo behind two read-only references, adding no
 * behaviour.
 */
package app.effect.model

import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.template.Template

class TemplateDownloadWrapper(
    val template: Template,
    val templateDownloadInfo: TemplateDownloadInfo
)
