/*
 * Fetches a single template card by id through the routed media query service and unwraps it from
 * the map of results it returns.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.TemplateFilterType
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.utils.corMap as mapAsync
import app.livedata.Resource
import app.media2.MediaQueryService as ResourceService

class TemplateDetailPrepareViewModel : ViewModel() {

    val resourceService by lazy {
        Router.getService(ResourceService::class.java)
    }

    /**
     * Sends a one-element id list with the all-templates filter. Each Resource is mapped to one
     * that keeps its status, error code and message but holds only the entry for templateId, which
     * is null when data is null or lacks that key.
     */
    fun batchGetTemplateInfoById(templateId: String): LiveData<Resource<TemplateCardEntity>> =
        resourceService.getTemplateCards(listOf(templateId), TemplateFilterType.AllTemplate.number)
            .mapAsync { resource ->
                Resource(
                    resource.status,
                    resource.errorCode,
                    resource.message,
                    resource.data?.get(templateId)
                )
            }
}
