package app.core.render

import android.content.Context
import android.view.ViewGroup
import app.export.VideoExporter
import app.session.TavSession
import app.shared.media.processing.audio.extractor.AudioExtractor
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import com.tencent.tavcut.model.LightAssetModel
import com.tencent.tavcut.model.PagEffectData
import com.tencent.tavcut.render.exporter.RenderExporter
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.tavcut.render.player.MoviePlayer
import com.tencent.tavcut.render.renderer.FrameRenderer
import com.tencent.tavcut.rendermodel.RenderModel
import org.light.LibraryLoadUtils
import org.light.LightEngine
import tav.PagDecoder
import sdk.render.ComponentFactory
import sdk.render.EntityFactory
import sdk.render.InputSourceFactory
import sdk.render.RenderFactories
import java.io.File
import org.json.JSONObject

/**
 * The app's entry to the render engine: sessions, players, exporters and render models, and the
 * state of the light SDK (its libraries and its licence).
 */
object RenderHelper {
    /** Timeline type of a main-track clip. */
    const val TYPE_VIDEO_SOURCE = "VideoSource"

    private val aiModels = mutableMapOf<String, String>()
    private var licenceCode = LightEngine.AUTH_NOT_CHECKED
    private var libsRegistered = false
    private val sharedAudioExtractor by lazy { AudioExtractor() }

    fun createSession(): TavSession = TavSession()

    fun createPlayer(container: ViewGroup): IPlayer = MoviePlayer(container)

    fun createExporter(renderModel: RenderModel): VideoExporter = RenderExporter(renderModel)

    /** An off-screen renderer of [renderModel]'s frames at [size]; release it when done. */
    fun render(renderModel: RenderModel, size: Size): FrameRenderer = FrameRenderer(renderModel, size)

    /** The renderer of a cover: [renderModel]'s frames at [size]; release it when done. */
    fun createCoverProvider(renderModel: RenderModel, size: Size): FrameRenderer = render(renderModel, size)

    /** The one extractor of audio from clips, shared by its callers (each task has its own id). */
    fun getAudioExtractor(): AudioExtractor = sharedAudioExtractor

    /** The render SDK's factories of entity components, input sources and entities. */
    fun getComponentFactory(): ComponentFactory = RenderFactories.componentFactory()

    fun getInputSourceFactory(): InputSourceFactory = RenderFactories.inputSourceFactory()

    fun getEntityFactory(): EntityFactory = RenderFactories.entityFactory()

    /** The PAG file at [path] decoded; null when it is not one. */
    fun loadPagEffectData(path: String): PagEffectData? = PagDecoder.decode(path)

    /** The render SDK's decoder (PAG files, audio waves), reached as `RenderHelper.PagDecoder`. */
    val PagDecoder: PagDecoder get() = tav.PagDecoder

    /** A render model of the light template at [templatePath], or an empty one without a template. */
    fun createRenderModel(templatePath: String?): RenderModel? {
        if (templatePath.isNullOrEmpty()) return RenderModel()
        val file = File(templatePath)
        return if (file.isFile) parseRenderModel(file.readText()) else null
    }

    /** The render model of a light template's JSON; null when there is none. */
    fun parseRenderModel(templateJson: String?): RenderModel? {
        if (templateJson.isNullOrBlank()) return null
        return RenderModel(templateJson = templateJson)
    }

    /**
     * The light asset of the template JSON at [jsonPath]: its "movieConfig" (type 0 video, 1 photo, else both;
     * clip counts), "fontAssets" and "bgmMusicIDs"; null when the file can't be read as JSON.
     */
    fun parseLightAssets(jsonPath: String): LightAssetModel? = runCatching {
        val json = JSONObject(File(jsonPath).readText())
        val movie = json.optJSONObject("movieConfig") ?: JSONObject()
        val fonts = json.optJSONArray("fontAssets")
        val music = json.optJSONArray("bgmMusicIDs")
        LightAssetModel(
            fontAssets = (0 until (fonts?.length() ?: 0)).map {
                val font = fonts!!.getJSONObject(it)
                LightAssetModel.FontAsset(font.optString("fontFamily"), font.optString("fontStyle"))
            },
            bgmMusicIDs = (0 until (music?.length() ?: 0)).map { music!!.getString(it) },
            movieConfig = LightAssetModel.MaterialConfig(
                type = when (movie.optInt("type", 2)) {
                    0 -> LightAssetModel.MediaType.VIDEO_ONLY
                    1 -> LightAssetModel.MediaType.PHOTO_ONLY
                    else -> LightAssetModel.MediaType.MULTI_MEDIA
                },
                minClipAssetCount = movie.optInt("minClipAssetCount"),
                maxClipAssetCount = movie.optInt("maxClipAssetCount")
            )
        )
    }.getOrNull()

    /** Those of [keys] (AI model and resource keys) that the template JSON at [jsonPath] names. */
    fun getTemplateResKeys(jsonPath: String, keys: List<String>): List<String> {
        val json = runCatching { File(jsonPath).readText() }.getOrDefault("")
        return keys.filter { json.contains("\"$it\"") }
    }

    fun registerAiModel(agent: String, path: String) {
        aiModels[agent] = path
    }

    /**
     * Puts [clipSources] on the main track of [renderModel], one after another from time 0: each
     * clip gets a "VideoSource" timeline as long as its selected part played at its speed. The
     * template's other timelines are kept after them. Without a template model, an empty one is used.
     */
    fun buildRenderModel(renderModel: RenderModel?, clipSources: List<ClipSource>): RenderModel {
        val template = renderModel ?: RenderModel()
        var start = 0L
        val clipLines = clipSources.mapIndexed { index, clip ->
            val length = clip.playDuration
            Timeline(
                id = index + 1,
                type = TYPE_VIDEO_SOURCE,
                range = TimeRange(start, length),
                sourceTimeRange = TimeRange(clip.startTime, clip.duration)
            ).also { start += length }
        }
        val others = template.timeLines.filter { it.type != TYPE_VIDEO_SOURCE }
        return template.copy(clipsAssets = clipSources, timeLines = clipLines + others)
    }

    /** Hands the licence file to the light SDK; true only when the SDK accepts it. */
    fun initLicense(context: Context, licencePath: String, appId: String, entityId: String): Boolean {
        licenceCode = LightEngine.initAuth(context, licencePath, appId, entityId)
        return isInitialized()
    }

    /** Whether the light SDK accepted its licence. */
    fun isInitialized(): Boolean = licenceCode == LightEngine.AUTH_OK

    /** Loads the light SDK's libraries from [resPath]. */
    fun loadLib(resPath: String) {
        LibraryLoadUtils.setLibraryPath(resPath)
    }

    /** Called once every light SDK library has loaded. */
    fun registerLibs(extraLibs: List<String>) {
        extraLibs.forEach { LibraryLoadUtils.loadLibrary(it) }
        libsRegistered = true
    }

    /** Whether the light SDK's libraries are installed and loaded. */
    fun isLightInstalled(): Boolean = libsRegistered

    fun isReady(): Boolean = libsRegistered

    fun isLightAssetInstalled(): Boolean = libsRegistered
}
