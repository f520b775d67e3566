/*
 * Pairs a numeric reason id with its display message.
 */
package app.community.sharemap

data class ReportItem(
    val id: Int,
    val message: String
)
