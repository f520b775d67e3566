/*
 * Supplies the fixed list of report reasons; the getter builds a new list on every access, with
 * ids 0 to 8 followed by 100.
 */
package app.community.sharemap

object ReportReasons {
    val reasons: List<ReportItem>
        get() = listOf(
            ReportItem(0, "色情低俗"),
            ReportItem(1, "政治敏感"),
            ReportItem(2, "违法犯罪"),
            ReportItem(3, "谣言欺诈"),
            ReportItem(4, "垃圾广告"),
            ReportItem(5, "木马病毒"),
            ReportItem(6, "侵犯未成年人"),
            ReportItem(7, "盗版他人作品"),
            ReportItem(8, "其他"),
            ReportItem(100, "投诉侵权")
        )
}
