/*
 * Holds one page of material results together with its category and whether it came from a
 * load-more request. The explicit equals, hashCode and toString compare, hash and print all three
 * properties.
 */
package app.sound.pageinfo

import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialPageResult

data class MaterialPageInfo (
    val result:MaterialPageResult?,
    val category: CategoryEntity,
    val isLoadMore:Boolean,
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaterialPageInfo) return false
        return result == other.result && category == other.category && isLoadMore == other.isLoadMore
    }

    override fun hashCode(): Int {
        // A null result hashes to 0; category and isLoadMore (1 or 0) are then folded in with a
        // multiplier of 31.
        var hash = result?.hashCode() ?: 0
        hash = 31 * hash + category.hashCode()
        hash = 31 * hash + if (isLoadMore) 1 else 0
        return hash
    }

    override fun toString(): String {
        return "MaterialPageInfo(result=$result, category=$category, isLoadMore=$isLoadMore)"
    }
}
