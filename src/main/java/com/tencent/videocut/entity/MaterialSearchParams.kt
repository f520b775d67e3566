/*
 * Describes one material search request; paging defaults to ten items starting at page one.
 */
package com.tencent.videocut.entity

data class MaterialSearchParams(
    val searchId: String = "",
    val strSearch: String,
    val pageSize: Int = 10,
    val pageNum: Int = FIRST_PAGE,
    val attachInfo: String = "",
    val sceneId: MaterialSearchScene = MaterialSearchScene.UNKNOW,
    val categoryId: String
) {
    companion object {
        /**
         * Page numbers start at one, not zero.
         */
        const val FIRST_PAGE = 1
    }
}
