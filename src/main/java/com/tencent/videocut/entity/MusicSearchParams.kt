/*
 * Describes one music search request; paging defaults to page 1 with 10 results per page.
 */
package com.tencent.videocut.entity

data class MusicSearchParams(

    val attachInfo: String,

    val strSearch: String,  //  搜索关键字

    val type: MusicSearchType,

    //第几页
    val iPage: Int = 1,

    //每页数量
    val perPageNumber: Int = 10
)
