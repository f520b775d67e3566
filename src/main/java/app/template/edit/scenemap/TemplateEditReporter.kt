/*
 * Turns template-edit UI events into ElementReporter calls. Each method builds a map of string
 * parameters and forwards it with the view and an element id. The parameters are typically mode_id
 * from the template id, a fixed action_id code and sometimes a one-based num. The object holds no
 * state, so the methods can be called in any order. Only reportMaterialUse sends a view-less
 * event, through reportEvent.
 */
package app.template.edit.scenemap

import android.view.View
import app.network.env.EnvCodeMapper
import app.device.service.NetworkService
import app.report7.ElementReporter
import app.report7.ReportListener
import app.edit.menu.MenuItemInfo
import com.tencent.tav.router.core.Router
import com.tencent.videocut.template.edit.main.TemplateEditScene

object TemplateEditReporter {


    fun reportBack(view: View, templateId: String) {
        ElementReporter.reportElement(
                view, "back", params = mapOf("action_id" to "1000002", "mode_id" to templateId)
        )
    }

    /**
     * Chooses both the element id and the section from whether the menu item has an actionCreator.
     * For example, an item with an actionCreator in the TEXT scene reports eid text_tab with
     * section TEXT, while an item without one reports mode_clip for both.
     */
    fun reportTabClick(
            view: View, templateCateId: String, templateId: String, info: MenuItemInfo
    ) {
        // 有 actionCreator 时按当前场景上报对应的 tab，否则上报 mode_clip
        val eid = if (info.actionCreator != null) {
            // The when is used as an expression over the enum, so adding a scene without a branch
            // here stops compilation.
            when (info.editScene) {
                TemplateEditScene.CLIP -> "clip_tab"
                TemplateEditScene.TEXT -> "text_tab"
                TemplateEditScene.RECORD -> "record_tab"
            }
        } else {
            "mode_clip"
        }
        val section = if (info.actionCreator == null) {
            "mode_clip"
        } else {
            // Uses the enum constant's name, so renaming a TemplateEditScene value changes the
            // reported section string.
            info
                    .editScene
                    .name
        }
        ElementReporter.reportElement(
                view,
                eid,
                section,
                mapOf("mode_id" to templateId, "mode_cate_id" to templateCateId, "action_id" to "1000002")
        )
    }


    /**
     * Forwards the caller's ReportListener as paramProvider together with the given action_id; no
     * mode_id is added here.
     */
    fun reportElementEffectSure(
            view: View, elementId: String, actionId: String, provider: ReportListener
    ) {
        ElementReporter.reportElement(
                view, elementId, params = mapOf("action_id" to actionId), paramProvider = provider
        )
    }

    /**
     * This is the only report without action_id, and it passes needExposure = false.
     */
    fun reportElementClick(view: View, elementId: String, templateId: String) {
        ElementReporter.reportElement(
                view,
                elementId,
                params = mapOf("mode_id" to templateId),
                needExposure = false
        )
    }

    fun reportRecordEffectSure(
            view: View, templateId: String, provider: ReportListener
    ) {
        ElementReporter.reportElement(
                view,
                "mode_record_effect_sure",
                params = mapOf("mode_id" to templateId, "action_id" to "1000001"),
                paramProvider = provider
        )
    }

    fun reportRecordVoiceSure(
            view: View, templateId: String, voiceVolValue: Int, bgVolValue: Int
    ) {
        /**
         * # 声音设置-确定，record_voice_value标注人声的音量大小、bg_voice_value标注背景音的音量大小
         */
        ElementReporter.reportElement(
                view, "mode_record_voice_sure", params = mapOf(
                "mode_id" to templateId,
                "action_id" to "1000001",
                "record_voice_value" to voiceVolValue.toString(),
                "bg_voice_value" to bgVolValue.toString()
        )
        )
    }

    /**
     * num is index + 1, so the card at index 0 reports num "1".
     */
    fun reportEditVoiceSure(view: View, index: Int, templateId: String) {
        /**
         * # 音色选择-确定，num标注当前的模式编辑卡片
         */
        ElementReporter.reportElement(
                view, "mode_edit_voice_sure", params = mapOf(
                "num" to (index + 1).toString(), "mode_id" to templateId, "action_id" to "1000001"
        )
        )
    }

    fun reportRecordEffectId(
            view: View?,
            index: Int,
            identifier: String,
            templateId: String,
            effectId: String
    ) {
        // A null view returns from the method before ElementReporter is called, so nothing is
        // reported.
        ElementReporter.reportElement(
                view ?: return,
                "mode_record_effect_id",
                identifier,
                mapOf(
                        "num" to (index + 1).toString(),
                        "mode_id" to templateId,
                        "action_id" to "1000001",
                        "mode_record_effect_id" to effectId
                )
        )
    }

    /**
     * Passes identifier as the third argument, as reportRecordEffectId does, and numbers the card
     * with index + 1.
     */
    fun reportEditMode(view: View, index: Int, templateId: String, identifier: String) {
        ElementReporter.reportElement(
                view,
                "mode_edit",
                identifier,
                mapOf(
                        "num" to (index + 1).toString(), "mode_id" to templateId, "action_id" to "1000001"
                )
        )
    }

    /**
     * Delegates unchanged to reportModeAction, so both produce identical reports with the same
     * default action_id.
     */
    fun reportElementAction(
            view: View, templateId: String, elementId: String, actionId: String = "1000001"
    ) {
        reportModeAction(view, templateId, elementId, actionId)
    }

    fun reportModeAction(
            view: View, templateId: String, elementId: String, actionId: String = "1000001"
    ) {
        ElementReporter.reportElement(
                view, elementId, params = mapOf("mode_id" to templateId, "action_id" to actionId)
        )
    }

    fun reportMaterialUse(materialId: String) {
        // Looks up NetworkService through Router on every call and converts its environment with
        // EnvCodeMapper into the string environment_type.
        val environmentType = Router
                .getService(NetworkService::class.java)
                .getNetworkEnv()
        ElementReporter.reportEvent(
                "tvc_template_use", mutableMapOf(
                "material_id" to materialId,
                "environment_type" to EnvCodeMapper.toEnvCode(environmentType).toString()
        )
        )
    }


}
