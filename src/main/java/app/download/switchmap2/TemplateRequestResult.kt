/*
 * Pairs a page request's parameters with its resource result; isLoadMore is read live from the
 * parameters, and isUpdate defaults to false.
 */
package app.download.switchmap2

import app.livedata.Resource as Resource2
import com.tencent.videocut.entity.template.TemplateInfoParams
import com.tencent.videocut.entity.template.TemplatePageResult

data class TemplateRequestResult(
    val pageParams: TemplateInfoParams, // 用于区分是否是刷新还是加载更多
    val result: Resource2<TemplatePageResult>,
    val isUpdate: Boolean = false, // 是否是刷新
) {
    val isLoadMore: Boolean
        get() = pageParams.isLoadMore
}
