/*
 * Wraps a report response code and optional message, with helpers classifying the code.
 */
package app.community.sharemap

data class TemplateReportResult(
    val ret: Int,
    val msg: String? = null
) {
    val isAlreadyReported: Boolean
        get() = ret == 1008

    val isSuccess: Boolean
        get() = ret == 0

    companion object {
        fun failure() = TemplateReportResult(-100)
    }
}
