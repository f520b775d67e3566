package app.media2

import androidx.lifecycle.LiveData
import com.tencent.tav.router.core.IService
import com.tencent.videocut.download.DownloadPriority
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo

/**
 * 视频模板下载服务接口
 */
interface TemplateDownloadService : IService {
    /**
     * 开始下载
     * @param card 视频模板卡片实体
     * @param type 下载资源类型
     * @param priority 下载优先级
     */
    fun startDownload(
        card: TemplateCardEntity,
        type: Int = 1,
        priority: DownloadPriority = DownloadPriority.NORMAL
    ): LiveData<TemplateDownloadInfo>

    /**
     * 取消下载
     */
    fun cancelDownload(
        card: TemplateCardEntity
    )
}
