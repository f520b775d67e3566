/*
 * Holds one page of materials, its paging token and whether more pages follow.
 */
package com.tencent.videocut.entity

data class MaterialPageResult(
    val materials: List<MaterialEntity>,
    val attachInfo: String,
    val isFinish: Boolean
) {
    companion object {
        /**
         * Wraps a complete list as one finished page with an empty paging token.
         */
        fun create(materials: List<MaterialEntity>): MaterialPageResult {
            return MaterialPageResult(materials, "", true)
        }
    }
}
