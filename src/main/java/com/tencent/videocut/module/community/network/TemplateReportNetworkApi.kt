/*
 * Declares the request that reports a template video through the evilReport protocol; the caller
 * observes the returned LiveData for the CmdResponse.
 */
package com.tencent.videocut.module.community.network

import androidx.lifecycle.LiveData
import app.network.ipc.CmdResponse
import app.network.callback.param.RequestParam
import com.tencent.trpcprotocol.tvc.evil_report.evil_report.evilReport
import com.tencent.videocut.base.network.interfaces.TransferApi

interface TemplateReportNetworkApi : TransferApi {
    fun reportTemplate(@RequestParam request: evilReport.TemplateVideoEvilReportReq): LiveData<CmdResponse>
}
