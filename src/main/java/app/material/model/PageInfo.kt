/*
 * Immutable paging state; totalSize and isFinish default to 0 and false.
 */
package app.material.model

data class PageInfo(
    val pageIndex: Int,  // 页码
    val pageSize: Int,  // 页大小
    val totalSize: Int = 0,
    val isFinish: Boolean = false
)
