package app.loading.model

import com.tencent.libui.model.LoadingItemType

/**
 * 封装了加载组件的item数据
 *
 * @property id 数据Id
 * @property name 名称
 * @property coverUrl 封面Url
 * @property defaultCoverId 封面资源id；默认为-1
 * @property customMaterialData 自定义素材数据，可自定义类型
 * @property businessData 业务数据，可自定义类型
 * @property filePath 文件路径
 * @property type 数据类型；为[LoadingItemType]枚举之一，默认为[LoadingItemType.REMOTE]
 */
data class LoadingItemData(
    var id: String = "",
    var name: String = "",
    var coverUrl: String = "",
    var defaultCoverId: Int = -1,
    var customMaterialData: Any? = null,
    var businessData: Any? = null,
    var filePath: String = "",
    var type: LoadingItemType = LoadingItemType.REMOTE,
)
