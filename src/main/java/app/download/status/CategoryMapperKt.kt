/*
 * Flattens a category-list response into one list in which each top-level category is followed
 * directly by its subcategories.
 */
package app.download.status

import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CateInfo
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateCateListRsp
import com.tencent.videocut.entity.template.TemplateCategoryEntity

/**
 * 转换为资源分类
 */
fun GetTemplateCateListRsp.toTemplateCategoryList(): List<TemplateCategoryEntity> {
    val categoryList = mutableListOf<TemplateCategoryEntity>()
    // The top-level index becomes the priority, so subcategories share their parent's priority;
    // for example, the second category and all of its children get priority 1.
    cateListList.forEachIndexed { index, cateInfo ->
        categoryList.add(cateInfo.toTemplateCategoryEntity(index))
        if (cateInfo.subcatesList.isNotEmpty()) {
            cateInfo.subcatesList.forEach {
                // Subcategories carry the parent's id, while top-level entries get the default
                // empty parent id.
                categoryList.add(it.toTemplateCategoryEntity(index, cateInfo.id))
            }
        }
    }

    return categoryList
}

/**
 * 一个info对应一个entity
 */
private fun CateInfo.toTemplateCategoryEntity(priority: Int, pid: String = ""): TemplateCategoryEntity {
    return TemplateCategoryEntity(
        categoryId = id,
        parentCategoryId = pid,
        name = name,
        priority = priority
    )
}
