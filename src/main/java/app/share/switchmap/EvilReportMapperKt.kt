/*
 * Converts an evil report response into a TemplateReportResult, copying its ret and msg unchanged.
 */
package app.share.switchmap

import app.community.sharemap.TemplateReportResult
import com.tencent.trpcprotocol.tvc.evil_report.evil_report.evilReport

fun evilReport.TemplateVideoEvilReportRsp.toTemplateReportResult(): TemplateReportResult {
    return TemplateReportResult(this.ret, this.msg)
}
