/*
 * Sends template collect, uncollect, delete and report requests to the backend and returns each
 * outcome as LiveData. Each method builds a protobuf request from its arguments, calls one of
 * three network APIs, and maps the response with corMap. The Boolean methods return only the
 * response's success flag. Reporting also turns the response body into a TemplateReportResult.
 */
package com.tencent.videocut.module.community.collect

import android.os.IBinder
import android.os.IInterface

import androidx.lifecycle.LiveData

import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.evil_report.evil_report.evilReport
import com.tencent.trpcprotocol.tvc.userPage.userPage.CollectTemplateReq
import com.tencent.trpcprotocol.tvc.userPage.userPage.DeCollectTemplateReq
import com.tencent.trpcprotocol.tvc.userPage.userPage.DelUserTemplateReq
import com.tencent.videocut.module.community.network.TemplateCollectNetworkApi
import com.tencent.videocut.module.community.network.TemplateDeleteNetworkApi
import com.tencent.videocut.module.community.network.TemplateReportNetworkApi
import com.tencent.videocut.utils.corMap

import app.community.sharemap.CollectParams
import app.community.sharemap.TemplateReportParams
import app.community.sharemap.TemplateReportResult
import app.device.service.TransferApiProvider
import app.service.TemplateInteractionService
import app.share.switchmap.toTemplateReportResult
@Service(mode = Service.Mode.LAZY_SINGLETON)
class TemplateNetworkServiceImpl : TemplateInteractionService {
    /**
     * Resolved through the router only on first access, not at construction. Collect and uncollect
     * share this client.
     */
    private val collectApi by lazy { Router.getService(TransferApiProvider::class.java).getTransferApi(TemplateCollectNetworkApi::class.java) }
    private val reportApi by lazy { Router.getService(TransferApiProvider::class.java).getTransferApi(TemplateReportNetworkApi::class.java) }
    private val delApi by lazy { Router.getService(TransferApiProvider::class.java).getTransferApi(TemplateDeleteNetworkApi::class.java) }

    override fun uncollect(params: CollectParams): LiveData<Boolean> {
        val req = DeCollectTemplateReq.newBuilder()
            .setMaterialID(params.materialId)
            .build()
        return collectApi.deCollectTemplate(req).corMap { it.isSuccess }
    }

    /**
     * The template ID is sent in the material ID field, the same field collect and uncollect fill
     * from CollectParams.
     */
    override fun delUserTemplate(templateId: String): LiveData<Boolean> {
        val req = DelUserTemplateReq.newBuilder()
            .setMaterialID(templateId)
            .build()
        return delApi.deleteTemplate(req).corMap { it.isSuccess }
    }

    override fun reportTemplate(params: TemplateReportParams): LiveData<TemplateReportResult> {

        // The author becomes the reported person, and reportId fills the reason field.
        val builder = evilReport.TemplateVideoEvilReportReq.newBuilder()
            .setReporterPersonID(params.reporterPersonId)
            .setReportedPersonID(params.authorPersonId)
            .setReportReason(params.reportId)
            .setReportDesc(params.reportDesc)
            .setTemplateID(params.templateId)
            .setVideoURL(params.videoUrl)
            .build()

        return reportApi.reportTemplate(builder).corMap {
            // On success the body is merged into a fresh response builder before conversion. A
            // failed call yields TemplateReportResult.failure() rather than an error.
            if(it.isSuccess) it.body.let {
                evilReport.TemplateVideoEvilReportRsp.newBuilder()
                    .mergeFrom(it)
                    .build().toTemplateReportResult()
            } else TemplateReportResult.failure()
        }
    }

    override fun collect(params: CollectParams): LiveData<Boolean> {
        val req = CollectTemplateReq.newBuilder()
            .setMaterialID(params.materialId)
            .build()
        return collectApi.collectTemplate(req).corMap { it.isSuccess }
    }

    /**
     * Empty, because every API client is created lazily on first use.
     */
    override fun onCreate() {}
}
