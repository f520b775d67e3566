/*
 * Pairs one page of hot material clips with that page's paging info.
 */
package app.material.model

data class HotMaterialClipModel(
    val materialClipModels: List<MaterialClipModel>,
    val pageInfo: PageInfo,
)
