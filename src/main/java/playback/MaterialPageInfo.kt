/*
 * Pairs a possibly null page result with its category and a load-more flag.
 */
package playback

import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialPageResult

data class MaterialPageInfo(
    val result: MaterialPageResult?,
    val category: CategoryEntity,
    val isLoadMore: Boolean
)
