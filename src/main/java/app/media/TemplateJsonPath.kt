package app.media

import com.tencent.videocut.model.LightTemplateModel
import com.tencent.videocut.utils.FileUtils

/**
 * 获取模板的 json path
 */
fun LightTemplateModel.resolveTemplateJsonPath() = FileUtils.listFilesByName(path, "template.json").firstOrNull()
