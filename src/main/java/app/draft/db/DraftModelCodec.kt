/*
 * Converts draft parts to and from their stored forms: media, template and light-template models
 * become byte arrays through encode() and are read back through their ADAPTER.decode, while
 * DraftType maps to and from its int value. Each method is a stateless one-line pass-through.
 */
package app.draft.db

import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.LightTemplateModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.TemplateModel

internal class DraftModelCodec {
    fun encodeMediaModel(mediaModel: MediaModel): ByteArray {
        return mediaModel.encode()
    }

    fun decodeMediaModel(data: ByteArray): MediaModel {
        return MediaModel.ADAPTER.decode(data)
    }

    fun encodeTemplateModel(model: TemplateModel?): ByteArray? {
        return model?.encode()
    }

    /**
     * Null bytes give null, but an empty array is still handed to the adapter.
     */
    fun decodeTemplateModel(bs: ByteArray?): TemplateModel? {
        return bs?.let { TemplateModel.ADAPTER.decode(bs) }
    }

    fun draftTypeToValue(type: DraftType): Int {
        return type.value
    }

    fun draftTypeFromValue(value: Int): DraftType {
        return DraftType.fromValue(value)
    }

    /**
     * 编码轻模板模型
     */
    fun encodeLightTemplateModel(model: LightTemplateModel?): ByteArray? {
        return model?.encode()
    }

    /**
     * 解码轻模板模型
     */
    fun decodeLightTemplateModel(bs: ByteArray?): LightTemplateModel? {
        return bs?.let { LightTemplateModel.ADAPTER.decode(it) }
    }
}
