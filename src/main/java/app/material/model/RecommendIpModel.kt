package app.material.model

/**
 * 推荐IP列表数据结构
 */
data class RecommendIpModel(
    val cid: String,
    val lid: String,
    val name: String,  // IP的名字
)
