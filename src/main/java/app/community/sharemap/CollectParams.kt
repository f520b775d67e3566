package app.community.sharemap

/**
 * 收藏相关参数
 */
data class CollectParams(
    val materialId: String,
)
