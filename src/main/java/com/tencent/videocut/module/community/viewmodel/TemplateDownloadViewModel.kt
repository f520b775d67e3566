/*
 * Starts template downloads through the routed TemplateDownloadService and remembers each
 * requested template, so that all of them can be cancelled together. download records the entity
 * before returning the service's LiveData. cancelDownload either cancels one template or cancels
 * every recorded one and then empties the set.
 */
package com.tencent.videocut.module.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import app.media2.TemplateDownloadService

/**
 * 模板下载视图模型
 * 管理模板的下载状态和操作
 * 处理模板下载相关的业务逻辑
 */
class TemplateDownloadViewModel : ViewModel() {

    private val templateDownloadService by lazy {
        Router.getService(TemplateDownloadService::class.java)
    }

    /**
     * Being a set, a template passed to download twice is tracked once; cancelling a single
     * template leaves its entry in place.
     */
    private val downloadingTemplate by lazy { mutableSetOf<TemplateCardEntity>() }

    /**
     * 下载模板
     * @param template 模板数据
     * @return 下载结果的LiveData
     */
    fun download(template: TemplateCardEntity): LiveData<TemplateDownloadInfo> {
        downloadingTemplate.add(template)
        return templateDownloadService.startDownload(template, 1)
    }

    /**
     * 取消下载
     * @param template 要取消下载的模板，如果为null则取消所有下载
     */
    fun cancelDownload(template: TemplateCardEntity? = null) {
        if (template != null) templateDownloadService.cancelDownload(template)
        else {
            downloadingTemplate.forEach {
                templateDownloadService.cancelDownload(it)
            }
            downloadingTemplate.clear()
        }
    }

}
