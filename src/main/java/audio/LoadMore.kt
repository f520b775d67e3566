/*
 * Treats any search page other than page one as a load-more request.
 */
package audio

import com.tencent.videocut.entity.MaterialSearchParams

fun MaterialSearchParams.isLoadMore(): Boolean {
    return this.pageNum != 1
}
