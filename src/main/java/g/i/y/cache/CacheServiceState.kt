package g.i.y.cache

/**
 * 缓存服务状态
 * @param isCleanServiceAvailable 缓存清理服务是否可用
 * @param isSizeServiceAvailable 缓存大小服务是否可用
 */
data class CacheServiceState(
    val isCleanServiceAvailable: Boolean,
    val isSizeServiceAvailable: Boolean
)
