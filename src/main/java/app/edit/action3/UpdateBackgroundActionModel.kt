/*
 * Holds background update data: color, id, category, PAG resources and picture resources.
 */
package app.edit.action3

import com.tencent.videocut.model.BackgroundResPack

/**
 * This is not an action. Color and backgroundId are required but nullable, and a default
 * BackgroundResPack is created anew for each construction.
 */
data class UpdateBackgroundActionModel(
    val color: String?, // 颜色
    val backgroundId: String?, // 背景id
    val categoryId: String = "", //背景分类id
    val pagRes: BackgroundResPack = BackgroundResPack(), // pag资源
    val picRes: String? = null // 图片资源
)
