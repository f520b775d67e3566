/*
 * Query parameters for fetching one page of a user's items.
 */
package com.tencent.videocut.entity.template

data class UserInfoParams(
    /** 用户或创作者的ID */
    val userId: String,
    /** 分页标识符 */
    val attachInfo: String,
    /** 每页数量 */
    val pageSize: Int,
)
