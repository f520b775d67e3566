/*
 * Turns a MediaModel into a render model plus audio data, and pushes the result into the session.
 * buildRenderData gets the render model from getRenderModel, which parses the template JSON
 * (falling back to a newly created model), registers the AI models, and attaches the clips
 * converted to clip sources. It also builds one audio entry per audio in the model. releaseData
 * then sets the render model and adds each audio's input source and entity to the session, and
 * release sends new data down the same path.
 */
package app.render

import android.util.ArrayMap
import app.clip.convert.AudioDurationUtils
import app.clip.convert.toClipSource
import app.core.render.RenderHelper
import app.session.TavSession
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.model.MediaModel

/**
 * 功能描述: 媒体渲染适配器, 将媒体模型转换为渲染模型
 */
internal class MediaRenderAdapter(private val session: TavSession) :
    BaseRender<MediaModel, MediaRenderAdapter.MediaRenderData>() {
    private val renderModels: ArrayMap<String, RenderModel> = ArrayMap()

    override fun prepare(model: MediaModel): MediaModel {
        return model
    }

    override fun uuidOf(data: MediaModel?): String? {
        return data?.uuid
    }

    override fun buildRenderData(model: MediaModel): MediaRenderData {
        return MediaRenderData(
            renderModel = getRenderModel(model),
            musics = model.audios.map { AudioDurationUtils.buildAudioRenderData(it) }
        )
    }

    override fun onRemoved(count: Int) {}

    /**
     * Only newData is used: the render model is set only when present, and each music adds its
     * input source before its audio entity.
     */
    override fun releaseData(position: Int, oldData: MediaRenderData?, newData: MediaRenderData?) {
        newData?.renderModel?.let { session.setRenderModel(it) }
        newData?.musics?.forEach {
            session.addInputSource(it.inputSource)
            session.addAudioEntity(it.audioEntity)
        }
    }

    /**
     * Passes the data as newData, so releasing pushes it into the session instead of taking it
     * out.
     */
    override fun release(data: MediaRenderData?): Int {
        releaseData(0, null, data)
        return -1
    }

    private fun getRenderModel(mediaModel: MediaModel): RenderModel? {
        val templateJson = mediaModel.lightTemplateJson
        // The key joins the JSON with the string forms of the clip and AI-model lists, so any
        // change in their toString output misses the cache.
        val cacheKey = templateJson + mediaModel.mediaClips.toString() + mediaModel.aiModels.toString()
        // Render models are cached by template JSON, media clips and AI models. A hit skips
        // parsing, AI model registration and clip building.
        return if (renderModels[cacheKey] != null) {
            renderModels[cacheKey]
        } else {
            var renderModel = RenderHelper.parseRenderModel(templateJson)
            // If parsing yields null, a fresh model is created so clips still get a model to build
            // on.
            if (renderModel == null) {
                renderModel = RenderHelper.createRenderModel(null)
            }
            mediaModel.aiModels.forEach {
                RenderHelper.registerAiModel(it.agent, it.path)
            }
            renderModel = RenderHelper.buildRenderModel(renderModel, mediaModel.mediaClips.mapNotNull { it.toClipSource() })
            // An empty template or a null build result is returned but not stored, so it is
            // rebuilt on the next call.
            if (templateJson.isNotEmpty() && renderModel != null) {
                renderModels.put(cacheKey, renderModel)
            }
            renderModel
        }
    }


    class MediaRenderData(
        val renderModel: RenderModel?,
        val musics: List<AudioRenderData>,
    )
}
