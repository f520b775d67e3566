/*
 * Holds one page of search results with its paging state.
 */
package com.tencent.videocut.entity

data class MaterialSearchResult(
    val materials: List<MaterialEntity>,
    val totalNum: Int,
    val searchId: String,
    val attachInfo: String,
    val currentPageNum: Int,
    val totalPage: Int
) {
    /**
     * Set once at construction, e.g. page 3 of 3 is finished; left out of equals and toString.
     */
    val isFinished = currentPageNum == totalPage
}
