/*
 * Describes one clip collection by cid and lid, with name, thumbnail URL and num.
 */
package app.material.model

data class MaterialClipCollectionModel(
    val cid: String,
    val lid: String,
    val name: String,
    val thumbnailUrl: String,
    val num: Int,
)
