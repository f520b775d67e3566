/*
 * Paging request for one category; isLoadMore and isNewUser have no defaults and must always be
 * passed.
 */
package com.tencent.videocut.entity.template

data class TemplateInfoParams(
    val categoryId: String,
    val attachInfo: String = "",
    val pageSize: Int = 20,
    val loadFromNet: Boolean = true,
    /** 如果是下一页，则携带 true */
    val isLoadMore: Boolean,
    val isNewUser: Int
)
