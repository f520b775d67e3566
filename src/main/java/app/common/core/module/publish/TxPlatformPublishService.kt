package app.common.core.module.publish

import androidx.lifecycle.LiveData
import app.core.base.module.copyright.model.OMResult as ResultData
import com.tencent.tav.router.core.IService

/**
 * Publishing a video as an article on the creator (OM) platform.
 */
interface TxPlatformPublishService : IService {
    /** Data: whether the account has used up today's publish quota. */
    fun startArticlePublishPreCheck(): LiveData<ResultData<Boolean>>

    /** Data: the published article's id. */
    fun startArticlePublish(params: ArticlePublishParams): LiveData<ResultData<String>>
}
