/*
 * Reporting context for a crop: an optional template id and a media position that is -1 when not
 * set.
 */
package app.cut.param

data class CutReportParams(
    val templateId: String? = null,
    val operationMediaPosition: Int = -1
)
