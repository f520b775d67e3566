/*
 * Holds one page of template cards for a category, together with the paging state needed to
 * request the next page.
 */
package com.tencent.videocut.entity.template

/**
 * 单页返回的模板列表
 */
data class TemplatePageResult(
    /** 分类ID */
    val categoryId: String,
    /** 列表 */
    val templateCardList: List<TemplateCardEntity>
) {
    /** 分页标识符，下一页查询值为本结构中的该值 */
    var attachInfo: String = ""
    /* 是否加载完 */
    var isFinish: Boolean = true


    /** 拷贝，并保留attachInfo & isFinish, 必须在创建后赋值 */
    fun fullCopy(templateCardList: List<TemplateCardEntity> = this.templateCardList): TemplatePageResult {
        // copy() only carries constructor properties, so attachInfo and isFinish would drop back
        // to "" and true unless they are set again here.
        return this.copy(templateCardList = templateCardList).also {
            it.attachInfo = this.attachInfo
            it.isFinish = this.isFinish
        }
    }
}
