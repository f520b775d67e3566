/*
 * Drives a Light engine movie from a RenderModel template and exposes it to a TAVKit composition.
 * loadTemplate parses the template into a LightAsset. createMovieController then builds the engine
 * and binds that asset to a MovieController. createEffectNode wraps the engine in a RenderContext
 * and EffectRenderNode, which buildComposition plugs into a VideoMixEffect. Entity, component and
 * resource edits pause the renderer, then forward JSON to the controller. Time and duration state
 * is refreshed from the controller's timelines and pushed to the registered observers. Teardown
 * runs on the renderer thread through a VideoMixEffect callback.
 */
package com.tencent.tavcut.render.builder.light

import android.opengl.EGLContext
import com.tencent.tav.coremedia.CMTimeRange
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.TextPlaceInfo
import com.tencent.tavcut.performance.SessionEvent
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.tavcut.rendermodel.RenderScene
import com.tencent.tavcut.rendermodel.VoiceEnum
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.tavcut.rendermodel.parser.TemplateParser
import com.tencent.tavkit.composition.TAVClip
import com.tencent.tavkit.composition.TAVComposition
import com.tencent.tavkit.composition.model.TAVAudioConfiguration
import com.tencent.tavkit.composition.resource.TAVEmptyResource
import app.core.render.RenderHelper
import app.tav.cut.chain.LightAssetsLocator
import app.tav.cut.chain.RenderChainManager
import app.tav.cut.chain.VideoMixEffect
import g.i.t.i.font.FontRegistry
import app.tav.cut.chain.helper.light.ClipConverter
import app.tav.cut.chain.helper.light.NativeLibChecker
import app.tav.cut.chain.helper.light.VoiceManager
import g.i.t.i.log.Log2
import app.tav.cut.chain.render.AudioNode
import app.tav.cut.chain.render.EffectRenderNode
import g.i.t.i.render.RenderConfig
import g.i.t.i.render.RenderContext
import g.i.t.i.render.RenderNode
import g.i.t.i.render.RenderNodeRegistry
import app.tav.cut.chain.render.light.LightAudioNode
import app.tav.cut.chain.time.TimeUtils2
import app.tav.cut.performance.PerformanceSession
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.CopyOnWriteArraySet
import org.light.AudioOutputConfig
import org.light.ClipAsset
import org.light.LightAsset
import org.light.LightEngine
import org.light.MovieController
import org.light.RendererConfig
import org.light.TextPlaceHolder
import org.light.TimeLine
import org.light.VideoOutputConfig
import org.light.utils.LightLogUtil

/**
 * Constructing it records a Create event on a PerformanceSession keyed by sessionId and scene, and
 * fails fast when the Light assets path or native libraries are absent.
 */
class LightRenderChainManager(sessionId: String, scene: RenderScene) : RenderChainManager {

    companion object {
        /**
         * Shared across instances. loadTemplateAsync swaps in a new controller here only when the
         * one it replaces was already registered.
         */
        val activeMovieControllers = CopyOnWriteArraySet<MovieController?>()

        /**
         * Copies each placeholder field one to one into a TextPlaceInfo, so callers never hold
         * native TextPlaceHolder objects.
         */
        private fun toTextPlaceInfo(textPlaceHolder: TextPlaceHolder): TextPlaceInfo {
            return TextPlaceInfo.Builder()
                .entityId(textPlaceHolder.entityId)
                .fillColor(textPlaceHolder.fillColor)
                .key(textPlaceHolder.key)
                .text(textPlaceHolder.text)
                .maxLength(textPlaceHolder.maxLength)
                .layerWidth(textPlaceHolder.layerWidth)
                .layerHeight(textPlaceHolder.layerHeight)
                .replaceIndex(textPlaceHolder.replaceIndex)
                .build()
        }

        /**
         * Builds a fresh engine at 30 fps video and mono 44100 Hz audio, rendering with the assets
         * at the locator path that init has already checked.
         */
        fun createEngine(): LightEngine {
            val config = VideoOutputConfig(30.0f, 0)
            val config2 = AudioOutputConfig().apply {
                sampleRate = 44100
                sampleCount = 2646
                channels = 1
            }

            // A null from LightEngine.make becomes an exception, so callers never receive a null
            // engine.
            return LightEngine.make(
                config,
                config2,
                RendererConfig(
                    LightAssetsLocator.Paths.getPath()
                )
            ) ?: throw IllegalStateException("make lightEngine failed ")
        }
    }

    /**
     * Created by createMovieController. It is cleared only inside the release callback posted by
     * releaseAllNodes.
     */
    private var engine: LightEngine? = null
    private var asset: LightAsset? = null
    /**
     * Set by loadTemplate from the model preset. When true, time and duration follow the end of
     * the video-source timelines instead of the controller's full duration.
     */
    private var limitDurationToClipAsset: Boolean = false
    private var movieController: MovieController? =
        null

    private var effectNode: RenderNode? = null
    private var audioNode: AudioNode? = null
    private var renderer: RenderContext? = null
    private val voiceManager: VoiceManager = VoiceManager()
    private val session: PerformanceSession = PerformanceSession(sessionId, scene)
    /**
     * Duration state reported to callers. currentTime is the value last pushed to
     * durationObserver, not a playback position.
     */
    private var currentTime: Long = 0L
    private var totalDuration: Long = 0L
    private var timelineEnd: Long = 0L
    private var videoMixEffect: VideoMixEffect? = null
    /**
     * No-op defaults, so updates made before an observer is set are simply dropped.
     */
    private var durationObserver: (Long) -> Unit = {}
    private var timelineObserver: (List<Timeline>) -> Unit = {}
    /**
     * Tasks queued from other threads and run by drainQueue when VideoMixEffect signals a drain.
     * Each queue is also the lock guarding it.
     */
    private val pendingTasks: Queue<Runnable> = LinkedList()
    private val releaseTasks: Queue<Runnable> = LinkedList()

    init {
        session.record(SessionEvent.Type.Create)
        val path: String = LightAssetsLocator.Paths.getPath()
        // An empty path means the assets were never installed, and the engine cannot be configured
        // without it.
        if (path.isEmpty()) {
            throw IllegalStateException("light_assets still not install, Use TavCut must install light_assets first !!!!")
        }
        if (!NativeLibChecker.isLoaded()) {
            throw IllegalStateException("so still not install, please load V8Jni and lightsdk so first")
        }
        LightLogUtil.init()
        LightLogUtil.setMinPriority(5)
        // Clears the shared font registry so fonts from an earlier manager do not carry over.
        // release clears it again.
        FontRegistry.clear()
    }

    /**
     * Pauses the renderer. The entity, component and resource edits call this before touching the
     * controller. Only prepareRenderer resumes it.
     */
    fun syncRenderer() {
        renderer?.pause()
    }

    fun getMovieController(): MovieController? {
        return movieController
    }

    fun getTimelineObserver(): (List<Timeline>) -> Unit {
        return timelineObserver
    }

    /**
     * 内部创建engine时候使用，调用了LightEngine#setAssetForMovie的方法
     */
    fun createMovieController() {
        // Needs loadTemplate to have set asset first, otherwise setAssetForMovie receives null.
        engine = createEngine()
        // 此处会调用LightEngine的setAssetForMovie方法
        movieController = engine?.setAssetForMovie(asset)
    }

    /**
     * Creates a new LightAudioNode on every call while an engine exists, replacing any node set
     * earlier. Without an engine it returns whatever node is already held.
     */
    fun ensureAudioNode(): AudioNode? {
        engine?.let { lightEngine ->
            audioNode = LightAudioNode(lightEngine)
        }
        return audioNode
    }

    fun drainPendingTasks() {
        drainQueue(pendingTasks)
    }

    fun drainReleaseTasks() {
        drainQueue(releaseTasks)
    }

    /**
     * Registers a callback that holds this manager only weakly, so drain and release signals from
     * the effect reach a manager that is still alive.
     */
    fun setVideoMixEffect(videoMixEffect: VideoMixEffect) {
        this.videoMixEffect = videoMixEffect
        videoMixEffect.setCallback(RenderManagerCallback(this))
    }

    /**
     * Only records the event and clears fonts. The engine, asset and controller are freed
     * separately by releaseAllNodes.
     */
    override fun release() {
        session.record(SessionEvent.Type.Release)
        FontRegistry.clear()
    }

    fun setEffectNode(renderNode: RenderNode) {
        effectNode = renderNode
    }

    fun setAudioNode(node: AudioNode) {
        audioNode = node
    }

    /**
     * Both clips are empty resources of length l, so the rendered content comes only from the
     * effect node and the audio node. createEffectNode must run first, or the non-null assertion
     * below throws.
     */
    fun buildComposition(l: Long): TAVComposition {
        val tAVComposition = TAVComposition(
            listOf(buildVideoClip(l)), listOf(
                buildAudioClip(l)
            )
        )
        val videoMixEffect = VideoMixEffect()
        tAVComposition.videoMixEffect = videoMixEffect
        videoMixEffect.addEffectNode(effectNode!!)
        setVideoMixEffect(videoMixEffect)
        return tAVComposition
    }

    fun buildAudioClip(l: Long): TAVClip {
        // TimeUtils2 turns the Long length into the CMTime that the empty resource requires.
        val tavClip = TAVClip(TAVEmptyResource(TimeUtils2.toCMTime(l)))
        tavClip.audioConfiguration = TAVAudioConfiguration().apply {
            audioProcessorNodes = listOf(audioNode)
        }
        return tavClip
    }

    override fun getCurrentTime(): Long {
        return currentTime
    }

    fun buildVideoClip(l: Long): TAVClip {
        val tavClip = TAVClip(TAVEmptyResource(TimeUtils2.toCMTime(l)))
        return tavClip
    }

    /**
     * 释放掉所有资源
     *
     */
    fun releaseAllNodes() {
        // Runs on the renderer's thread, so the native objects are freed on the thread that uses
        // them. If renderer is already null, nothing is posted and nothing is freed.
        renderer?.postCallback(object : Runnable {
            override fun run() {
                val current = Thread.currentThread()
                Log2.warn(
                    "LightRenderChainManager",
                    "afterAllNodeRelease release thread is ${current.name}"
                )
                // The voices are unbound from the controller before the engine and asset it
                // depends on are released. Then every reference is nulled, and the effect callback
                // is detached so no further drains arrive.
                voiceManager.unbind(movieController)
                engine?.release()
                engine = null
                asset?.nativeFinalize()
                asset = null
                movieController = null
                renderer = null
                effectNode = null
                videoMixEffect?.setCallback(null)
                videoMixEffect = null
            }

        })
    }

    fun getTextureId(): Int {
        return NativeLibChecker.createTexture(
            RenderHelper.PagDecoder.getTextureId(),
            RenderHelper.getWidth(),
            RenderHelper.getHeight(),
            RenderHelper.getFrameRate()
        )
    }

    /**
     * Returns an empty list when there is no controller or it reports no entities, never null.
     */
    override fun getEntityIdsUnderPoint(x: Float, y: Float): ArrayList<Int> {
        return ArrayList(movieController?.getEntitiesUnderPoint(x, y)?.toList() ?: emptyList())
    }

    override fun getEglContext(): EGLContext? {
        // The EGL context is exposed only in the PRE_INIT scene. Every other scene gets null.
        return if (session.getScene() == RenderScene.PRE_INIT) {
            renderer?.getEglContext()
        } else {
            null
        }
    }

    override fun getTextPlaceInfos(entityId: Int): List<TextPlaceInfo>? {
        return movieController?.getTextPlaceHolderByEntityId(entityId)?.map {
            toTextPlaceInfo(it)
        }
    }

    override fun getDuration(): Long {
        return totalDuration
    }

    fun setRendererSize(width: Int, height: Int) {
        renderer?.updateSizeAndRender(width, height)
    }

    fun loadTemplate(templatePath: String, renderModel: RenderModel) {
        // Finalizes the previous asset natively before replacing it. The model is serialised to
        // JSON and loaded together with templatePath.
        asset?.nativeFinalize()
        asset = LightAsset.LoadFromString(
            templatePath,
            TemplateParser.dumpJson(renderModel),
            0
        ) ?: throw IllegalStateException("load lightAsset failed")
        // Only the exact string "true" turns the limit on. A missing key or any other value leaves
        // it off.
        limitDurationToClipAsset = renderModel.preset["KEY_LIMIT_DURATION_TO_CLIP_ASSET_MAX_DURATION"] == "true"
    }


    override fun updateCurrentTime(time: Long) {
        // When the limit is off, the time is clamped to at least timelineEnd. For example, with
        // timelineEnd 7000, an input of 500 gives 7000 and an input of 9000 gives 9000. When the
        // limit is on, the result is always timelineEnd.
        val nextTime = if (limitDurationToClipAsset) timelineEnd else time.coerceAtLeast(timelineEnd)
        // Skipping unchanged values keeps the observer from firing repeatedly with the same
        // number.
        if (nextTime == currentTime) {
            return
        }
        currentTime = nextTime
        durationObserver(nextTime)
    }

    override fun prepareRenderer() {
        renderer?.resume()
    }

    fun createEffectNode(textureId: Int, size: Size): RenderNode? {
        // Returns null until createMovieController has built an engine. On success it keeps both
        // the context and the node, for pause/resume and for buildComposition.
        val engineSnapshot = engine ?: return null
        val context = RenderContext(
            RenderConfig(
                engineSnapshot,
                outputFrameRate = 30f,
                scene = session.getScene(),
                virtualTextureId = textureId,
                compositionSize = size
            )
        )
        renderer = context
        val node = EffectRenderNode(session, context).also { effectNode = it }
        return node
    }

    override fun setTimelineObserver(observer: (List<Timeline>) -> Unit) {
        timelineObserver = observer
    }

    override fun getTimelineEnd(): Long {
        return timelineEnd
    }

    override fun setDurationObserver(observer: (Long) -> Unit) {
        durationObserver = observer
    }


    override fun applyRenderModel(renderModel: RenderModel) {
        // Falls back to a 720 by 1280 render size when the painting has no size.
        val width = renderModel.painting.renderSize?.width ?: 720
        val height = renderModel.painting.renderSize?.height ?: 1280
        renderer?.updateRenderSize(width, height)
        setClipAssets(
            ClipConverter.toClipAssets(renderModel.clipsAssets),
            renderModel.painting.pagPath,
            renderModel.modifyClipsDuration
        )
    }

    fun updateTimelines(timelines: Array<TimeLine>) {
        totalDuration = movieController?.duration() ?: 0
        // Takes the latest end among VideoSource timelines only. For example, ranges starting at 0
        // and 2000 with durations 3000 and 5000 give an end of 7000. No video source gives 0.
        timelineEnd = timelines.filter { it.type == "VideoSource" }.maxOfOrNull {
            it.range.startTime + it.range.duration
        } ?: 0
        // Uses the same choice as updateCurrentTime, but assigns the value directly without the
        // clamp, so a shorter new template can lower currentTime.
        val nextEnd = if (limitDurationToClipAsset) timelineEnd else totalDuration
        if (currentTime != nextEnd) {
            currentTime = nextEnd
            durationObserver(nextEnd)
        }
        // The renderer's last frame time is always capped at the full controller duration, even
        // when the limit is on.
        renderer?.setMaxFrameTime(totalDuration)
    }

    fun setClipAssets(clipAssets: List<ClipAsset>, pagPath: String?, clipToModifiedMaxDuration: Boolean) {
        movieController?.setClipAssets(clipAssets.toTypedArray(), pagPath, clipToModifiedMaxDuration)
    }

    override fun updateComponent(entityId: Int, component: IdentifyComponent) {
        syncRenderer()
        val json = TemplateParser.dumpJson(component)
        // An empty serialisation is treated as nothing to update, and the controller is not
        // called.
        if (json.isEmpty()) {
            return
        }
        movieController?.updateComponent(entityId, json)
    }

    override fun addEntity(layerId: Int, entityId: Int, entity: Entity) {
        syncRenderer()
        movieController?.addEntity(layerId, entityId, TemplateParser.dumpJson(entity))
    }

    override fun removeEntity(entityId: Int) {
        syncRenderer()
        movieController?.removeEntity(entityId)
    }

    override fun updateResource(inputSource: InputSource) {
        syncRenderer()
        val json = TemplateParser.dumpInputSource(inputSource)
        movieController?.updateResource(json)
    }

    /**
     * Shares the lock with drainQueue, so additions made while a drain is running wait until that
     * drain finishes.
     */
    override fun enqueueRunnable(runnable: Runnable) {
        synchronized(pendingTasks) {
            pendingTasks.add(runnable)
        }
    }

    override fun getEditableTextUnderPoint(x: Float, y: Float): TextPlaceInfo? {
        return movieController?.getEditableTextUnderPoint(x, y)?.let {
            toTextPlaceInfo(it)
        }
    }

    override fun setVoices(voices: Map<String, VoiceEnum>) {
        voiceManager.bind(movieController, voices)
    }

    override fun setTimeRange(timeRange: CMTimeRange) {
        videoMixEffect?.timeRange = timeRange
    }

    override fun addEffectNode(renderNode: RenderNode) {
        RenderNodeRegistry.register(renderNode::class.java)
        videoMixEffect?.addEffectNode(renderNode)
    }

    /**
     * 在渲染线程上重新加载模板，并刷新movieController、素材和时间线
     */
    override fun loadTemplateAsync(templateDir: String, renderModel: RenderModel, callback: () -> Unit) {
        syncRenderer()
        renderer?.postRunnable(object : Runnable {
            override fun run() {
                loadTemplate(templateDir, renderModel)
                // The new controller takes over the old one's place in activeMovieControllers only
                // if the old one was registered.
                val wasRegistered = activeMovieControllers.remove(movieController)
                movieController = engine?.setAssetForMovie(asset)
                // The preset map is passed to the new controller as asset data before the clip
                // assets are applied.
                movieController?.setAssetData(renderModel.preset)
                if (wasRegistered) {
                    activeMovieControllers.add(movieController)
                }
                setClipAssets(
                    ClipConverter.toClipAssets(renderModel.clipsAssets),
                    renderModel.painting.pagPath,
                    renderModel.modifyClipsDuration
                )
                // Timelines are read after setClipAssets, so the duration and end values reflect
                // the new clips. The callback runs last, after the observers have fired.
                val timeLines = movieController?.timeLines ?: emptyArray()
                updateTimelines(timeLines)
                timelineObserver.invoke(ClipConverter.toTimelines(timeLines))
                callback()
            }
        })
    }

    /**
     * Replaces the controller without touching activeMovieControllers or the voice bindings.
     */
    fun setMovieController(controller: MovieController?) {
        movieController = controller
    }

    override fun setRendererEnabled(enabled: Boolean) {
        renderer?.setSyncMode(enabled)
    }

    override fun seekAudio(time: Long) {
        audioNode?.seek(time)
    }

    override fun setAssetData(tag: String, data: String) {
        movieController?.setAssetData(hashMapOf(tag to data))
    }

    class RenderManagerCallback(renderManager: LightRenderChainManager) :
        VideoMixEffect.Callback {
        /**
         * A weak reference, so the effect's callback does not keep the manager alive. Once the
         * manager is collected, every signal becomes a no-op.
         */
        private val managerRef = WeakReference<LightRenderChainManager>(renderManager)

        override fun onReleaseDrained() {
            val manager = managerRef.get()
            manager?.drainReleaseTasks()
        }

        override fun onPendingDrained() {
            val manager = managerRef.get()
            manager?.drainPendingTasks()
        }

        override fun onAllNodesReleased() {
            val manager = managerRef.get()
            manager?.releaseAllNodes()
        }
    }

    fun drainQueue(queue: Queue<Runnable>) {
        // This emptiness check runs without the lock. The loop below re-checks under the lock, so
        // it also runs tasks added in the meantime.
        if (queue.isEmpty()) {
            return
        }
        synchronized(queue) {
            while (!queue.isEmpty()) {
                // A task that throws stops the loop and leaves the remaining tasks queued for the
                // next drain.
                queue.poll().run()
            }
        }
    }
}
