package app.config

/**
 * All four fields are non-null; equality compares every field.
 */
data class RedBadgeGuideConfig(
    val badgeID: String, // 红点ID
    val badgeLocation: String, // 红点位置
    val categoryID: String, // 指定分类ID
    val thumbURL: String // 缩略图
)
