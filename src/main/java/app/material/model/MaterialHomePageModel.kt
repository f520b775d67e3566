/*
 * Holds the home page data: the recommended IP entries and the hot clip collections.
 */
package app.material.model

data class MaterialHomePageModel(
    val recommendIpModels: List<RecommendIpModel>,
    val hotMaterialClipCollections: List<MaterialClipCollectionModel>,
)
