package app.filter.model

/**
 * 滤镜主题分类数据
 * @property name 分类名称
 * @property parentId 父级分类id
 * @property parentSubId 父级分类subId
 * @property id 分类id
 * @property cover 封面
 * @property blurCover 模糊封面
 * @property materials 下级分类对应的素材id
 */
data class FilterCategoryData(
    val name: String,
    val parentId: String,
    val parentSubId: String,
    val id: String,
    val cover: String,
    val blurCover: String,
    val materials: List<String>
)
