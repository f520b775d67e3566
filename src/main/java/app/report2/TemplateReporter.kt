/*
 * Sends template-page analytics through ElementReporter. Each method builds a string map keyed by
 * the private ReportConst names and reports it against a view and an element id. The card show,
 * use and play reports share reportCardParam and use categoryId concatenated with id as the
 * identifier; the expose report builds the same keys inline. Only show, use and play call flush
 * after reporting.
 */
package app.report2

import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener
import com.tencent.videocut.entity.MaterialEntity

object TemplateReporter {

    /**
     * 模板卡片曝光
     */
    fun reportCardExpose(contentView: View, itemInfo: MaterialEntity, pos: Int) {
        // The identifier is plain string concatenation, for example categoryId "c1" and id "t9"
        // give "c1t9", so different pairs can produce the same text.
        ElementReporter.report(
            view = contentView,
            element = ReportConst.ElementId.TEMPLATE_CARD,
            identifier = itemInfo.categoryId + itemInfo.id,
            params = mapOf(
                ReportConst.PositionId.NUM to (pos + 1).toString(),
                ReportConst.PositionId.TEMPLATE_ID to itemInfo.id,
                ReportConst.PositionId.TEMPLATE_NAME to itemInfo.name,
                ReportConst.PositionId.CATEGORY_ID to itemInfo.categoryId,
                ReportConst.PositionId.CARD_ID to itemInfo.cardId,
                ReportConst.PositionId.ACTION_ID to ReportConst.ActionId.EXPOSE
            )
        )
    }

    /**
     * 模板卡片曝光
     */
    fun reportCardShow(contentView: View, item: MaterialEntity, pos: Int) {
        val param: HashMap<String, String> = HashMap()
        // Show uses the SHOW_PAGE action, while use and play send EXPOSE and are told apart only
        // by their element id.
        param[ReportConst.PositionId.ACTION_ID] = ReportConst.ActionId.SHOW_PAGE
        // reportCardParam writes only the template keys, so the action id set above is kept.
        reportCardParam(item, pos, param)

        ElementReporter.report(
            view = contentView,
            element = ReportConst.ElementId.TEMPLATE_CARD,
            identifier = item.categoryId+item.id,
            params = param
        )
        ElementReporter.flush()
    }

    /**
     * 使用模板点击
     */
    fun reportCardUse(contentView: View, item: MaterialEntity, pos: Int) {
        val param: HashMap<String, String> = HashMap()
        param[ReportConst.PositionId.ACTION_ID] = ReportConst.ActionId.EXPOSE
        reportCardParam(item, pos, param)

        ElementReporter.report(
            view = contentView,
            element = ReportConst.ElementId.TEMPLATE_CARD_USE,
            identifier = item.categoryId + item.id,
            params = param,
            isClick = true
        )
        ElementReporter.flush()
    }

    /**
     * 模板卡片播放
     */
    fun reportCardPlay(contentView: View, item: MaterialEntity, pos: Int) {
        val param: HashMap<String, String> = HashMap()
        param[ReportConst.PositionId.ACTION_ID] = ReportConst.ActionId.EXPOSE
        reportCardParam(item, pos, param)

        ElementReporter.report(
            view = contentView,
            element = ReportConst.ElementId.TEMPLATE_CARD_PLAY,
            identifier = item.categoryId + item.id,
            params = param
        )
        ElementReporter.flush()
    }

    /**
     * 后退点击
     */
    fun reportBackClick(contentView: View) {
        val param: HashMap<String, String> = HashMap()
        // The back report carries only the action id and no identifier.
        param[ReportConst.PositionId.ACTION_ID] = ReportConst.ActionId.CLICK_ACTION

        ElementReporter.report(
            view = contentView,
            element = ReportConst.ElementId.BACK,
            params = param
        )
    }

    /**
     * 通用元素点击上报
     */
    fun reportElementClick(
        contentView: View,
        elementId: String,
        actionId: String,
        isClick: Boolean = true,
        reportListener: ReportListener? = null
    ) {
        // Passes the caller's element and action ids straight through; isClick defaults to true
        // and the listener is optional.
        ElementReporter.report(
            view = contentView,
            element = elementId,
            params = mapOf(ReportConst.PositionId.ACTION_ID to actionId),
            isClick = isClick,
            listener = reportListener
        )
    }

    /**
     * Fills the map in place and overwrites any existing values for these five keys; the caller
     * supplies the action id.
     */
    fun reportCardParam(item: MaterialEntity, pos: Int, param: HashMap<String, String>) {
        param[ReportConst.PositionId.TEMPLATE_ID] = item.id
        param[ReportConst.PositionId.CARD_ID] = item.cardId
        param[ReportConst.PositionId.TEMPLATE_NAME] = item.name
        param[ReportConst.PositionId.NUM] = (pos + 1).toString()
        param[ReportConst.PositionId.CATEGORY_ID] = item.categoryId
    }

    /**
     * 取消渲染
     */
    fun reportRenderCancel(contentView: View, categoryPos: Int) {
        val param: HashMap<String, String> = HashMap()
        param[ReportConst.PositionId.ACTION_ID] = ReportConst.ActionId.EXPOSE
        // Unlike NUM, DEGREE carries the category position as given, not shifted to 1-based.
        param[ReportConst.PositionId.DEGREE] = categoryPos.toString()
        ElementReporter.report(
            view = contentView,
            element = ReportConst.ElementId.CANCEL_RENDER,
            params = param
        )
    }

    /**
     * These strings are the element, action and parameter names sent in the reports, so changing
     * one changes the reported data.
     */
    private object ReportConst {
        object ElementId {
            /**卡片曝光**/
            const val TEMPLATE_CARD = "template_card"

            /**使用模板**/
            const val TEMPLATE_CARD_USE = "template_card_use"

            /**卡片播放**/
            const val TEMPLATE_CARD_PLAY = "template_card_play"

            /**返回上一页**/
            const val BACK = "back"

            /**取消渲染**/
            const val CANCEL_RENDER = "cancel_render"
        }

        /**
         * Action ids are numeric codes carried as strings, matching the map's String values.
         */
        object ActionId {
            /**曝光数据**/
            const val EXPOSE = "1000001"

            /**page show**/
            const val SHOW_PAGE = "1007001"

            /**点击**/
            const val CLICK_ACTION = "1000002"
        }

        /**
         * Parameter keys shared by the map-building methods above.
         */
        object PositionId {

            /**取消渲染情况**/
            const val DEGREE = "degree"

            /** 模板ID**/
            const val TEMPLATE_ID = "template_id"

            /** 一级分类ID**/
            const val CATEGORY_ID = "category_id"

            /** 卡片ID**/
            const val CARD_ID = "card_id"

            /** 序号**/
            const val NUM = "num"

            /** 模板名称**/
            const val TEMPLATE_NAME = "template_name"

            /** 行为入口**/
            const val ACTION_ID = "action_id"
        }
    }
}
