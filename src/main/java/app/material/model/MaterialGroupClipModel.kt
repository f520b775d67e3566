/*
 * Pairs one page of group material clips with that page's paging info.
 */
package app.material.model

data class MaterialGroupClipModel(
    val materialClipModels: List<MaterialClipModel>,
    val pageInfo: PageInfo,
)
