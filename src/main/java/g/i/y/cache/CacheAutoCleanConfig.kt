package g.i.y.cache

/**
 * 缓存自动清理配置类
 */
data class CacheAutoCleanConfig(
    val maxCacheSize: Long = 800L * 1024 * 1024, // 最大缓存大小，默认800MB
    val maxCachePercent: Float = 0.1f, // 最大缓存百分比，默认10%
    val outDateTimeMs: Long = 15L * 24 * 60 * 60 * 1000 // 过期时间，默认15天
)
