/*
 * Persists a single draft in an MMKV instance with ID "temp" under the given directory, splitting
 * DraftContent into four keys: an int type and byte arrays for the media, template and
 * light-template models. The media key alone decides whether a draft exists, and loadDraft
 * rebuilds a DraftContent from whatever keys are present, always leaving extra unset. When the
 * MMKV instance is null, saving and clearing do nothing and loading reports no draft.
 */
package app.draft.db

import com.tencent.mmkv.MMKV
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.LightTemplateModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.TemplateModel

/**
 * 草稿存储
 */
class DraftMmkvStore(private val dir: String) {

    private val store: MMKV? = MMKV.mmkvWithID(
        "temp",
        dir
    )

    /**
     * Removes the same four keys that saveDraft writes, so hasSavedDraft returns false afterwards.
     */
    fun clearDraft() {
        store?.let {
            it.remove(KEY_DRAFT_TYPE)
            it.remove(KEY_MEDIA_MODEL)
            it.remove(KEY_TEMPLATE_MODEL)
            it.remove(KEY_LIGHT_TEMPLATE_MODEL)
            it.apply()
        }
    }

    /**
     * 存储草稿
     *
     * @param model 要存储的草稿内容
     */
    fun saveDraft(model: DraftContent) {
        store?.run {
            encode(KEY_DRAFT_TYPE, model.type.value)
        }
        store?.run {
            encode(KEY_MEDIA_MODEL, model.mediaModel.encode())
        }
        // Templates are written only when present and non-empty; otherwise the key keeps any
        // earlier value, which loadDraft reads back unless clearDraft ran first.
        model.templateModel?.encode()?.takeIf { it.isNotEmpty() }?.let { templateModelBytes ->
            store?.encode(KEY_TEMPLATE_MODEL, templateModelBytes)
        }
        model.lightTemplateModel?.encode()?.takeIf { it.isNotEmpty() }?.let { lightTemplateModelBytes ->
            store?.encode(KEY_LIGHT_TEMPLATE_MODEL, lightTemplateModelBytes)
        }
    }

    /**
     * 检查是否存在已保存的草稿
     *
     * @return 如果存在草稿返回true，否则返回false
     */
    fun hasSavedDraft(): Boolean {
        return if (store != null) {
            store.containsKey(KEY_MEDIA_MODEL)
        } else {
            false
        }
    }

    /**
     * 加载草稿
     *
     * @return 加载的草稿内容，如果不存在草稿则返回null
     */
    fun loadDraft(): DraftContent? {
        if (!hasSavedDraft()) {
            return null
        }
        // A missing type key decodes as MMKV's default int 0 before fromValue maps it.
        val type = DraftType.fromValue(
            if (store != null) {
                store.decodeInt(KEY_DRAFT_TYPE)
            } else {
                DraftType.TYPE_VIDEO_EDIT.value
            }
        )
        val mediaModel = MediaModel.ADAPTER.decode(
            store?.decodeBytes(KEY_MEDIA_MODEL) ?: byteArrayOf()
        )
        // Empty stored bytes count as no template, matching how saveDraft skips empty encodings.
        val templateModel = store?.let {
            it.decodeBytes(KEY_TEMPLATE_MODEL)
                ?.takeIf { bytes -> bytes.isNotEmpty() }
                ?.let { templateModelBytes ->
                    TemplateModel.ADAPTER.decode(templateModelBytes)
                }
        }
        val lightTemplateModel = store?.let {
            it.decodeBytes(KEY_LIGHT_TEMPLATE_MODEL)
                ?.takeIf { bytes -> bytes.isNotEmpty() }
                ?.let { templateModelBytes ->
                    LightTemplateModel.ADAPTER.decode(templateModelBytes)
                }
        }

        return DraftContent(
            type = type,
            mediaModel = mediaModel,
            templateModel = templateModel,
            lightTemplateModel = lightTemplateModel
        )
    }

    companion object {

        private const val KEY_DRAFT_TYPE = "key_draft_type"

        private const val KEY_MEDIA_MODEL = "key_media_model"

        private const val KEY_TEMPLATE_MODEL = "key_template_model"

        private const val KEY_LIGHT_TEMPLATE_MODEL = "key_light_template_model"
    }
}
