/*
 * Submits a template report through the routed TemplateInteractionService. reportTemplate
 * assembles TemplateReportParams from the AuthService user name, the template's author and id, the
 * chosen report item's id and message, and the template's video URL. It then returns the service's
 * LiveData for the result.
 */
package com.tencent.videocut.module.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.template.TemplateCardEntity
import app.device.service.AuthService
import app.share.switchmap.getVideoUrl
import app.community.sharemap.ReportItem
import app.community.sharemap.TemplateReportParams
import app.community.sharemap.TemplateReportResult
import app.service.TemplateInteractionService

/**
 * 模板举报视图模型
 * 管理模板举报相关的业务逻辑
 */
class TemplateReportViewModel : ViewModel() {

    private val reportService by lazy { 
        Router.getService(TemplateInteractionService::class.java) 
    }

    private val accountService by lazy { Router.getService(AuthService::class.java) }

    /**
     * 举报模板
     * @param template 要举报的模板
     * @param reportItem 举报项
     * @return 举报结果的LiveData
     */
    fun reportTemplate(
        template: TemplateCardEntity,
        reportItem: ReportItem
    ): LiveData<TemplateReportResult> {
        // A null user name or video URL is sent as an empty string instead of stopping the report;
        // the author id is read from template.authorInfo.
        val params = TemplateReportParams(
            reporterPersonId = accountService.getUserName().orEmpty(),
            authorPersonId = template.authorInfo.id,
            reportId = reportItem.id,
            reportDesc = reportItem.message,
            templateId = template.templateId,
            videoUrl = template.getVideoUrl().orEmpty()
        )
        return reportService.reportTemplate(params)
    }
}
