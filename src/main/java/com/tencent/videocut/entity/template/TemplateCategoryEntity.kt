/*
 * Describes a template category and offers a placeholder entry. defaultPlaceholder builds its
 * entry with the sentinel categoryId, so isPlaceholder returns true for it. The isSame check
 * compares only categoryId.
 */
package com.tencent.videocut.entity.template

data class TemplateCategoryEntity(
    val categoryId: String,
    val parentCategoryId: String,
    val name: String,
    val priority: Int
) {
    fun isPlaceholder(): Boolean {
        return categoryId == CATEGORY_ID_PLACE_HOLDER
    }

    /**
     * Ignores name, parent and priority, so a renamed category still matches.
     */
    fun isSame(other: TemplateCategoryEntity): Boolean {
        return categoryId == other.categoryId
    }

    companion object {
        const val CATEGORY_ID_PLACE_HOLDER = "_category_id_place_holder_"
        const val CATEGORY_ID_PLACE_HOLDER_NAME = "place_holder"
        const val PARENT_CATEGORY_HOLDER_NAME = "parent_place_holder"
        /**
         * The parent field takes PARENT_CATEGORY_HOLDER_NAME, and priority is 0.
         */
        fun defaultPlaceholder(): TemplateCategoryEntity {
            return TemplateCategoryEntity(
                CATEGORY_ID_PLACE_HOLDER,
                PARENT_CATEGORY_HOLDER_NAME,
                CATEGORY_ID_PLACE_HOLDER_NAME,
                0
            )
        }
    }
}
