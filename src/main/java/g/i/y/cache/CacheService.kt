package g.i.y.cache

import android.content.Context
import com.tencent.tav.router.core.IService
import com.tencent.videocut.entity.FileUsedEntity

/**
 * 缓存服务接口
 * 提供缓存相关的核心功能，包括缓存清理、跟踪目录管理等
 */
interface CacheService : IService {
    
    // ==================== 缓存清理功能 ====================
    
    /**
     * 检查并清理文件缓存
     * @param context Android上下文
     * @param config 自动清理配置
     */
    fun checkAndCleanFileCache(context: Context, config: CacheAutoCleanConfig = CacheAutoCleanConfig())
    
    /**
     * 添加缓存清理监听器
     * @param listener 监听器实现
     */
    fun addCleanListener(listener: CacheCleanListener)
    
    /**
     * 移除缓存清理监听器
     * @param listener 监听器实现
     */
    fun removeCleanListener(listener: CacheCleanListener)
    
    /**
     * 绑定缓存服务
     * @param context Context
     */
    fun bindCacheService(context: Context)
    
    /**
     * 解绑缓存服务
     * @param context Context
     */
    fun unbindCacheService(context: Context)
    
    /**
     * 停止缓存清理任务
     */
    fun stopCleanTask()
    
    /**
     * 请求清理缓存
     *
     * @param context 应用上下文
     */
    fun requestCleanup(context: Context)

    // ==================== 文件删除功能 ====================

    /**
     * 删除缓存文件
     * @param filePath 文件路径
     */
    suspend fun deleteCacheFile(filePath: String)

    // ==================== 路径管理功能 ====================
    
    /**
     * 获取内部缓存路径
     * @param context Android上下文
     * @param subDir 子目录名称
     * @return 内部缓存路径
     */
    fun getInternalCachePath(context: android.content.Context, subDir: String? = null): String

    /** The internal cache path with a trailing separator: the root of animation files. */
    fun getBasePath(context: Context): String = getInternalCachePath(context) + java.io.File.separator

    /**
     * 获取缓存目录（外部存储不可用或空间不足时为 null）
     */
    fun getCacheDir(context: Context, subPath: String? = null): String?
    
    /**
     * 获取外部缓存路径
     * @param context Android上下文
     * @param subDir 子目录名称
     * @return 外部缓存路径
     */
    fun getExternalCachePath(context: android.content.Context, subDir: String? = null): String
    
    // ==================== 文件跟踪目录管理 ====================
    
    /**
     * 标记文件为使用中
     * @param files 文件实体列表
     */
    suspend fun markFilesUsed(files: List<FileUsedEntity>)
    
    /**
     * 取消标记文件使用状态
     * @param files 文件实体列表
     */
    suspend fun unmarkFilesUsed(files: List<FileUsedEntity>)
}
