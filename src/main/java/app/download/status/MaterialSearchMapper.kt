/*
 * Builds a search result from the paging fields of a search response plus a material list the
 * caller has already built.
 */
package app.download.status

import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialSearchResult

/**
 * 将 [materialSearch.SearchMaterialRsp] + 已构建好的 [materialEntityList]
 * 映射为 [MaterialSearchResult]。
 *
 * 本函数是纯数据搬运，不含任何业务逻辑判断。
 */
fun materialSearch.SearchMaterialRsp.toMaterialSearchResult(
    materialEntityList: List<MaterialEntity>,
): MaterialSearchResult {
    // totalCount is copied into totalNum, and the materials come only from the argument, not from
    // the response.
    return MaterialSearchResult(
        materials = materialEntityList,
        totalNum = totalCount,
        searchId = searchId,
        attachInfo = attachInfo,
        currentPageNum = currentPageNum,
        totalPage = totalPage,
    )
}
