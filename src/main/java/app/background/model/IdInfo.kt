/*
 * Pairs a category id with a resource id as one value, with equality by both fields.
 */
package app.background.model

data class CategoryIdInfo(
    val categoryId: String,
    val resourceId: String
)
