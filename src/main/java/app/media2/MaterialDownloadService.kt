package app.media2

import androidx.lifecycle.LiveData
import com.tencent.tav.router.core.IService
import com.tencent.videocut.download.DownloadPriority
import com.tencent.videocut.download.RelativeDownload
import com.tencent.videocut.entity.MaterialEntity
import download.core.BatchDownloadInfo
import download.core.DownloadConfig
import download.core.DownloadInfo
import download.core.DownloadableRes

/**
 * 物料下载服务接口
 */
interface MaterialDownloadService : IService {
    /**
     * 下载物料
     * @param material 物料实体
     * @param downloadConfig 下载配置
     */
    fun download(
        material: MaterialEntity,
        downloadConfig: DownloadConfig = DownloadConfig(priority = DownloadPriority.HIGH)
    ): LiveData<DownloadInfo<MaterialEntity>>

    /**
     * 以默认配置下载物料
     */
    fun downloadMaterial(material: MaterialEntity): LiveData<DownloadInfo<MaterialEntity>> = download(material)

    /**
     * 下载通用资源
     * @param resource 资源实体
     */
    fun downloadResource(
        resource: DownloadableRes,
        downloadConfig: DownloadConfig = DownloadConfig()
    ): LiveData<DownloadInfo<DownloadableRes>>

    /**
     * 下载有关联的通用资源
     * @param resource 资源实体
     * @param relativeDownload 关联下载
     */
    fun downloadWithRelative(
        resource: DownloadableRes,
        relativeDownload: RelativeDownload,
        downloadConfig: DownloadConfig = DownloadConfig()
    ): LiveData<DownloadInfo<DownloadableRes>>

    /**
     * 批量下载物料
     * @param list 物料实体列表
     * @param downloadConfig 下载配置
     */
    fun downloadMaterialList(
        list: List<MaterialEntity>,
        isSingle: Boolean = true,
        downloadConfig: DownloadConfig = DownloadConfig(priority = DownloadPriority.HIGH)
    ): LiveData<BatchDownloadInfo<MaterialEntity>>

    /**
     * 批量下载通用资源
     * @param list 资源实体列表
     * @param isSingle 是否单个下载
     * @param downloadConfig 下载配置
     */
    fun downloadResList(
        list: List<DownloadableRes>,
        isSingle: Boolean = true,
        downloadConfig: DownloadConfig = DownloadConfig()
    ): LiveData<BatchDownloadInfo<DownloadableRes>>

    /**
     * 取消资源的下载任务
     * @param resource 资源实体
     * @return 是否有进行中的任务被取消
     */
    fun cancel(resource: DownloadableRes): Boolean

    /**
     * 删除已下载的资源
     * @param resource 资源实体
     */
    fun delete(resource: DownloadableRes): LiveData<Result<Boolean>>

    /**
     * 查询多个资源的下载状态
     */
    fun query(list: List<DownloadableRes>): LiveData<List<DownloadInfo<DownloadableRes>>>

    /**
     * 查询物料的下载状态
     */
    fun query(material: MaterialEntity): LiveData<DownloadInfo<MaterialEntity>?>

    /**
     * 查询分类下物料的下载状态
     */
    fun queryByCategory(categoryId: String, subCategoryId: String? = null): LiveData<List<DownloadInfo<MaterialEntity>>>
    
    /**
     * 取消多个物料的下载任务
     * @param list 物料列表
     */
    fun cancelMaterials(list: List<MaterialEntity>)

    /**
     * 获取多个物料的下载状态
     * @param list 物料列表
     */
    fun getResStatusList(list: List<DownloadableRes>): List<DownloadInfo<DownloadableRes>>
}
