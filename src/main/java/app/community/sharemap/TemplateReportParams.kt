package app.community.sharemap

/**
 * All fields are required; none is nullable or has a default.
 */
data class TemplateReportParams(
    /** 举报者的 personId */
    val reporterPersonId: String,
    /** 作者的 personId */
    val authorPersonId: String,
    /** 举报的id */
    val reportId: Int,
    /** 举报描述 */
    val reportDesc: String,
    /** 模板id */
    val templateId: String,
    /** 视频地址 */
    val videoUrl: String
)
