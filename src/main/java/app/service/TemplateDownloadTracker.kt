/*
 * Declares the download-tracking contract as a router service: callbacks for download start,
 * success and failure, timing marks, template info for sizing, and the final use result.
 */
package app.service

import com.tencent.tav.router.core.IService
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo

interface TemplateDownloadTracker : IService {

    fun onDownloadStart(templateId: String)

    fun onDownloadFailed(templateId: String)

    fun onDownloadSuccess(templateId: String)

    fun setDownloadInfo(templateDownloadInfo: TemplateDownloadInfo)

    fun markMaterialStart()

    fun markBlockStart()

    fun markCostStart()

    fun setTemplateUseResult(
        success: Boolean,
        errMsg: String? = null
    )
}
