package video.cut.sticker.anim.model

/**
 * 动画编辑分类数据
 *
 * @param categoryId 分类ID
 * @param name 分类名称
 */
data class AnimCategory(
    val categoryId: String,
    val name: String
)
