package g.i.y.cache

/**
 * 缓存清理监听器接口
 */
interface CacheCleanListener {
    /**
     * 缓存清理开始时回调
     */
    fun onCleanStart()
    
    /**
     * 缓存清理进度更新回调
     * @param cleanedSize 已清理的大小（字节）
     */
    fun onCleanProgress(cleanedSize: Long)
    
    /**
     * 缓存清理成功完成时回调
     */
    fun onCleanSuccess()
    
    /**
     * 缓存清理失败时回调
     */
    fun onCleanFailure()
}
