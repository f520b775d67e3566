/*
 * Turns the template being edited into a new video-edit draft and dispatches navigation to the cut
 * page. Text stickers with blank content are removed, and the media gets a random uuid. Navigation
 * waits for an asynchronous query of existing drafts, which picks a unique name. After that,
 * prepareTemplateMedia sets the name, gives recordings fresh uuids and drops disabled stickers
 * before the bundle is built.
 */
package com.tencent.videocut.template.edit.main.menu

import android.os.Bundle
import androidx.lifecycle.Observer
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.DraftMetadata
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.observeOnce
import app.draft.db.DraftService
import app.edit.action.OpenVideoCutAction
import app.base.module.arch.viewmodel.BaseViewModel
import app.editor.state.Arguments
import app.editor.state.TemplateEditState
import java.util.UUID

/**
 * 1. 处理入剪裁界面的逻辑
 */
class MenuViewModel(store: Store<TemplateEditState>) : BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store) {

    fun gotoVideoCut(templateCategoryId: String, templateId: String) {
        // 0. 找到值为空的文字贴纸.
        val emptyTexts = select { it.textEditState.textList }.filter { text ->
            val content: String? = text.content
            // Whitespace-only content counts as empty too, so such a text sticker is removed.
            content.isNullOrBlank()
        }
        val emptyTextUUids: List<String?> = emptyTexts.map { it.uuid }
        // 1. 准备媒体文件和模板参数
        val mediaModel = select {
            it.mediaModel
        }
        // 2. 组装数据, 准备唯一名称跳转页面
        val modelResId = UUID.randomUUID().toString() // 模板转视频草稿唯一id
        val mTempStickers: MutableList<StickerModel> = mutableListOf()
        mediaModel.stickers.forEach { sticker ->
            if (!(sticker.type == StickerModel.Type.TEXT && emptyTextUUids.contains(sticker.uuid))) {
                mTempStickers.add(sticker)
            }
        }
        // The random id keeps the new draft from reusing the template media's id.
        val media = mediaModel.copy(uuid = modelResId, stickers = mTempStickers)

        // The store is read before this call, but the bundle and the OpenVideoCutAction are only
        // built once the draft list arrives in the callback.
        queryUniqueDraftName(media.name) { draftName ->
            val intent = Bundle().apply {
                putParcelable("extra_media_model", media.prepareTemplateMedia(draftName))
                putInt("extra_draft_type", DraftType.TYPE_TEMPLATE_TO_VIDEO_EDIT.value)
                putString("extra_clip_page_from", "mode_clip")
                putString("extra_template_id", templateId)
                putString("extra_template_category_id", templateCategoryId)
                putString("page_from", "template_edit_export")
            }
            dispatch(OpenVideoCutAction(Arguments(schema = "edit", bundle = intent, reqCode = 9)))
        }
    }

    /**
     * 准备视频草稿数据
     * 1. 替换模板媒体中录音的uuid
     * 2. 模板媒体中去掉被禁用的贴纸
     */
    private fun MediaModel.prepareTemplateMedia(name: String): MediaModel {
        val tmpAudios = audios.toMutableList()
        tmpAudios.forEachIndexed { index, audioModel ->
            if (audioModel.type == AudioModel.Type.RECORD && audioModel.voiceMaterialId.isNotEmpty()) { // 仅替换录音的uuid
                tmpAudios[index] = audioModel.copy(uuid = UUID.randomUUID().toString())
            }
        }

        // 模板的媒体中去掉被禁用的贴纸
        val stickers = stickers.filter {
            !it.disabled
        }

        return copy(name = name, audios = tmpAudios, stickers = stickers)
    }

    // 获取唯一草稿命名
    private fun queryUniqueDraftName(name: String, callback: (String) -> Unit) {
        // Both template-derived and plain video-edit drafts are searched, so the chosen name is
        // unique across both kinds.
        val draftLiveData = (Router.getService(DraftService::class.java)).observeDraftsByTypes(listOf(DraftType.TYPE_TEMPLATE_TO_VIDEO_EDIT, DraftType.TYPE_VIDEO_EDIT))
        draftLiveData.observeOnce(DraftNameObserver(name, callback))
    }

    class DraftNameObserver(private val name: String, private val callback: (String) -> Unit) : Observer<List<DraftMetadata>> {
        override fun onChanged(draftList: List<DraftMetadata>) {
            // This is a prefix match, so for the name "Trip" a draft named "Trips" is counted as
            // well.
            val sameNameDrafts = draftList.filter { draft ->
                draft.name.startsWith(name)
            }
            // 取同名草稿中 "-" 之后的序号, 无法解析时记为 0
            val maxIndex = sameNameDrafts.maxOfOrNull { draft ->
                val suffix = if (draft.name.length > name.length) draft.name.substring(name.length) else ""
                val separatorIndex = suffix.indexOf("-")
                val numberStart = separatorIndex + 1
                if (separatorIndex >= 0 && numberStart < suffix.length) {
                    suffix.substring(numberStart).toIntOrNull() ?: 0
                } else {
                    0
                }
            }
            // maxIndex is null only when no draft shares the prefix, and then the name is used
            // unchanged. A lone exact match gives 0, so the result becomes "Trip-1".
            val draftSuffix = maxIndex?.let { number ->
                "-${number + 1}"
            } ?: ""
            val newDraftName = "$name$draftSuffix"
            callback(newDraftName)
        }
    }
}
