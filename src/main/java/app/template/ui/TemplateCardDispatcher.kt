/*
 * Publishes template card updates and deletions by setting the base class's two LiveData values.
 * Because LiveData.setValue is used, these calls must run on the main thread.
 */
package app.template.ui

import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.module.community.utils.BaseDataDispatcher

/**
 * 模板卡片分发
 */
class TemplateCardDispatcher : BaseDataDispatcher<TemplateCardEntity>() {

    /**
     * 分发更新
     */
    override fun dispatchUpdate(data: TemplateCardEntity) {
        getDispatchLiveData().value = data
    }

    /**
     * 分发删除
     */
    override fun dispatchDelete(data: TemplateCardEntity) {
        getDeleteLiveData().value = data
    }
}
