/*
 * Carries one strategy's export findings; all-default fields mean the strategy added nothing when
 * the router merges results.
 */
package app.template.export2

import com.tencent.videocut.model.MediaType
import com.tencent.videocut.template.ExtraInfo
import app.upload.UploadFileInput

data class TemplateOutputResult(
    val needAbilities: List<String> = listOf(),
    // 三元组字段含义：MediaType,   业务层定制的唯一key,     云端上传接口需要的数据结构
    val needUploadFile: List<Triple<MediaType, String, UploadFileInput>> = listOf(),
    val extraInfo: ExtraInfo = ExtraInfo()
)
