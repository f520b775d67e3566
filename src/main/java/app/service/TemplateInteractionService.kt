/*
 * Declares template interactions as a router service: collecting, uncollecting, deleting the
 * user's own template and reporting a template. Each answers through LiveData, with a Boolean or,
 * for reporting, a TemplateReportResult.
 */
package app.service

import androidx.lifecycle.LiveData
import app.community.sharemap.CollectParams
import app.community.sharemap.TemplateReportParams
import app.community.sharemap.TemplateReportResult
import com.tencent.tav.router.core.IService

interface TemplateInteractionService : IService {

    /**
     * 收藏
     */
    fun collect(params: CollectParams): LiveData<Boolean>

    /**
     * 取消收藏
     */
    fun uncollect(params: CollectParams): LiveData<Boolean>

    /**
     * 删除自己的模板
     */
    fun delUserTemplate(templateId: String): LiveData<Boolean>

    fun reportTemplate(params: TemplateReportParams): LiveData<TemplateReportResult>
}
