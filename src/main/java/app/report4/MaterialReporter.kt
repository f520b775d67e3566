/*
 * Sends analytics events for the material page, using ElementReporter for clicks and ViewReporter
 * for exposures, with element ids and string parameter maps. Most click events carry action_id
 * 1000001, while back carries 1000002. Tab and sub-tab events send a 1-based position, and the
 * click variants can flush the reporter right after reporting when asked to.
 */
package app.report4

import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener
import app.normerel.report.ViewReporter
import com.tencent.videocut.picker.txvideo.MyMaterialClipDialog

object MaterialReporter{
    /**
     * 下一步action
     */
    fun reportNext(view: View,
                   provider: ReportListener
    ){
        // Only the element id and the listener are passed here, with no params map and no
        // action_id.
        ElementReporter.report( view, "next",
            listener = provider)
    }

    /**
     * 素材点击
     */
    fun reportMaterialSelect(view: View, materialId: String, subCateId: String, cateId: String){
        // The material id is passed both as the identifier and inside params, along with its
        // category ids and the click action id.
        ElementReporter.report( view, "mode_material_id",
            identifier = materialId,
            params = mapOf("mode_material_id" to materialId, "mode_material_sub_cate_id" to subCateId,
                "mode_material_cate_id" to cateId,
                "action_id" to "1000001"))
    }
    /**
     * 返回素材页
     */
    fun reportBack(view: View) {
        ElementReporter.report(view, "back",params = mapOf("action_id" to "1000002"))
    }

    /**
     * 上报素材页点击事件
     */
    fun reportElementClick(view: View, elementId: String, synchronous: Boolean) {
        ElementReporter.report(view, elementId,params = mapOf("action_id" to "1000001"))
        // When synchronous is true, flush is called right after the report.
        if (synchronous) {
            ElementReporter.flush()
        }
    }

    /**
     * 下一步按钮曝光：参数在上报时从 provider 读取
     */
    fun reportElementExpose(view: View, provider: ReportListener) {
        // Nothing is sent here; the view is only bound to the next element id and to the provider.
        ElementReporter.bindElementId(view, "next")
        ElementReporter.bindParamProvider(view, provider)
    }

    /**
     * 上报素材页展示事件
     */
    fun reportElementExpose(view: View, elementId: String) {
        // Exposures go through ViewReporter.report but share action_id 1000001 with clicks.
        ViewReporter.report(view, elementId,params = mapOf("action_id" to "1000001"))
    }

    /**
     * 上报素材页点击Tab事件
     */
    fun reportTabClick(view: View, cateId: String, index: Int, synchronous: Boolean) {
        // num is 1-based, so tab index 0 is sent as "1" and index 2 as "3".
        ElementReporter.report(view, "mode_material_tab",
            params = mapOf("mode_material_cate_id" to cateId, "num" to "${index + 1}", "action_id" to "1000001"))
        if(synchronous) {
            ElementReporter.flush()
        }
    }

    /**
     * 上报素材页展示Tab事件
     */
    fun reportTabExpose(view: View, cateId: String, index: Int) {
        ViewReporter.report(view, "mode_material_tab",params = mapOf("mode_material_cate_id" to cateId, "num" to "${index + 1}", "action_id" to "1000001"))
    }

    /**
     * 上报素材页点击子类事件
     */
    fun reportSubTabClick(
        view: View,
        subCateId: String,
        cateId: String,
        index: Int,
        synchronous: Boolean
    ) {
        // Sends the same parameters as the tab click plus the sub-category id, with num again
        // shifted to 1-based.
        ElementReporter.report(view, "mode_material_sub_tab",
            params = mapOf(
                "mode_material_cate_id" to cateId,
                "mode_material_sub_cate_id" to subCateId,
                "num" to "${index + 1}",
                "action_id" to "1000001"
            ))
        if(synchronous) {
            ElementReporter.flush()
        }
    }


    /**
     * 上报素材页展示子类事件
     */
    fun reportSubTabExpose(view: View, subCateId: String, cateId: String, index: Int) {
        // Mirrors reportSubTabClick through ViewReporter and has no flush option.
        ViewReporter.report(view, "mode_material_sub_tab", params = mapOf(
            "mode_material_cate_id" to cateId,
            "mode_material_sub_cate_id" to subCateId,
            "num" to "${index + 1}",
            "action_id" to "1000001"
        ))
    }

    /**
     * 上报按钮点击事件
     * @param title 按钮标题
     * @param status 按钮状态
     * @param vid vid
     */
    fun reportButton(
        view: View,
        title: String,
        status: String,
        vid: String
    ) {
        // Unlike the page events above, button reports carry title, status and vid but no
        // action_id.
        ElementReporter.report(view, "button",
        params = mapOf(
            "title" to title,
            "status" to status,
            "vid" to vid
        ))
    }

    /**
     * 记录弹窗后上报选段toast事件
     */
    fun reportChooseToastWithDialog(dialog: MyMaterialClipDialog,view: View, title: String,type: String){
        // The dialog is bound first, and then the same choose_toast report as reportChooseToast is
        // made.
        ElementReporter.bindDialogPage(dialog)
        ElementReporter.report(view, "choose_toast",
            params = mapOf(
                "title" to title,
                "type" to type))
    }

    /**
     * 上报选段toast曝光点击事件
     */
    fun reportChooseToast(view: View, title: String, type: String){
        ElementReporter.report(view, "choose_toast",
            params = mapOf(
                "title" to title,
                "type" to type))
    }


    /**
     * 上报工作流卡片曝光点击事件
     */
    fun reportWorkList(view: View, index: Int,identifier: String, cid: String ){
        // Here num is the index as given, without the +1 shift used for tabs, and identifier is
        // passed separately from cid.
        ElementReporter.report(view, "work_list", identifier = identifier,
            params = mapOf(
                "cid" to cid,
                "num" to index.toString()
            ))
    }
}
