/*
 * One background category: its display name, its id and its material list.
 */
package app.background.model

data class BackgroundCategoryData(
    val name: String,
    val categoryId: String,
    val materials: List<String>
)
