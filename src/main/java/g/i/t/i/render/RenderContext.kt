/*
 * Drives a LightEngine's video output in one of two modes. In sync mode the engine works directly
 * on the caller's thread and context. In async mode, chosen when the scene is PRE_INIT or a seek
 * tolerance is set, the work runs on a dedicated HandlerThread that owns its own EGL context.
 * initRenderContext starts that thread and blocks until the engine's texture and the
 * TextureRenderer framebuffer exist. Each renderFrame then either sends a seek and waits, or waits
 * for an already read frame to be drawn and asks for the next one. Each lock pairs a caller-side
 * wait with a notifyAll from the render thread, and postCallback ends the cycle by tearing down GL
 * objects and the thread.
 */
package g.i.t.i.render

import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.GLES30
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.editor.cut.engine.time.TimeUtils2
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.rendermodel.RenderScene
import app.editor.cut.engine.gl.EglHelper
import app.editor.cut.engine.gl.GlUtils
import app.editor.cut.engine.config.MovieConfigHelper
import g.i.t.i.log.Log2
import java.lang.ref.WeakReference
import org.light.LightSurface
import org.light.MovieConfig
import org.light.VideoOutput

class RenderContext(private val config: RenderConfig) {
    /**
     * frameLock, initLock, seekLock and contextLock each guard one caller-waits,
     * render-thread-notifies handshake; the caller sends its message while holding the lock, so
     * the notify cannot happen before the wait has released it.
     */
    private val frameLock = Object()
    private val initLock = Object()
    private val seekLock = Object()
    private val contextLock = Object()

    private var eglHelper: EglHelper? = null
    private var textureId = 0
    private var renderer: TextureRenderer? = null
    private var eglContext: EGLContext? = null
    private var handler: RenderHandler? = null
    private var renderThread: HandlerThread? = null
    /**
     * True when the previous renderFrame stayed inside the tolerance window and queued a
     * read-ahead; seekFrame and teardown set it back to false.
     */
    private var inRange = false
    /**
     * Reference time for the tolerance check: the last seek time, or the time of the frame read
     * ahead.
     */
    private var lastFrameTime: Long = 0
    private val asyncRender =
        config.scene == RenderScene.PRE_INIT || config.seekTolerance > 0

    private var movieConfig: MovieConfig? = null
    private var paused = false
    var renderSize: Size
        private set
    private var videoOutput: VideoOutput? = null
    private var lightSurface: LightSurface? = null
    /**
     * Read-ahead times above this wrap to 0; with the default 0, any positive next-frame time
     * wraps until setMaxFrameTime is called.
     */
    private var maxFrameTime = 0L

    init {
        // Falls back to 720x1280 when the config gives no size.
        renderSize = config.renderSize ?: Size(720, 1280);
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    /**
     * Returns null in sync mode. In async mode it blocks on contextLock until initEglContext
     * stores the render thread's context. If the wait is interrupted, the error is logged and the
     * current value, possibly still null, is returned.
     */
    fun getEglContext(): EGLContext? {
        if (!asyncRender) {
            return null
        }
        if (eglContext == null) {
            synchronized(contextLock) {
                if (eglContext == null) {
                    try {
                        contextLock.wait()
                    } catch (e: InterruptedException) {
                        Log2.errorWithCause(TAV_RENDER_CONTEXT, e.message, e)
                    }
                }
            }
        }
        return eglContext
    }

    fun isReady(): Boolean {
        // In async mode, ready means the renderer's framebuffer exists; in sync mode, it means
        // setupSurface has produced a videoOutput.
        return if (asyncRender) renderer?.isFramebufferReady() ?: false else videoOutput != null
    }

    /**
     * Runs on the render thread for MSG_AWAIT_RENDER. It draws the frame and then wakes the caller
     * blocked in waitForFrameRender.
     */
    private fun releaseFrameLock() {
        synchronized(frameLock) {
            renderCurrentFrame()
            frameLock.notifyAll()
        }
    }

    /**
     * 用于第一次初始化
     */
    fun initRenderContext(texture: Int, width: Int, height: Int) {
        if (!asyncRender) {
            setupSurface(texture, width, height)
            return
        }
        if (handler == null) {
            // The caller's current context is handed to the render thread as the share context for
            // EglHelper.create.
            val eglContext = EGL14.eglGetCurrentContext()
            startRenderThread(eglContext, width, height)
        }
        // Handler messages run in order, so the EGL init is processed before this surface message.
        createRenderSurfaceAndWait(texture)
    }

    /**
     * 用纹理创建 LightSurface 并配置 LightEngine
     */
    fun setupSurface(texture: Int, width: Int, height: Int) {
        // In async mode this runs on the render thread with the texture that initEglContext
        // creates there. The engine gets its config and surface before videoOutput is fetched.
        lightSurface = LightSurface.makeFromTexture(texture, width, height, true)
        movieConfig = MovieConfig.make()
        config.lightEngine.setConfig(movieConfig)
        config.lightEngine.setSurface(lightSurface)
        movieConfig?.let {
            MovieConfigHelper.configure(it)
        }
        videoOutput = config.lightEngine.videoOutput()
    }

    /**
     * 更新渲染尺寸
     */
    fun updateRenderSize(width: Int, height: Int) {
        // Only the LightSurface is resized; the TextureRenderer keeps the size it was built with.
        lightSurface?.updateSize(width, height)
        renderSize = Size(width, height)
    }

    /**
     * 以新尺寸重新启动渲染线程并渲染第 0 帧
     */
    fun updateSizeAndRender(width: Int, height: Int) {
        if (asyncRender) {
            val oldThread = renderThread
            val oldEglHelper = eglHelper
            // The old EGL helper is destroyed and the old thread quit by a runnable on the old
            // handler, so this runs after that thread's pending messages.
            handler?.post {
                oldEglHelper?.destroy()
                oldThread?.quitSafely()
            }
            // The new thread gets no share context.
            startRenderThread(null, width, height)
            renderFrame(0)
        }
    }

    fun setSyncMode(isSyncMode: Boolean) {
        movieConfig?.let {
            it.setSyncMode(isSyncMode)
        }
    }


    /**
     * 同步渲染函数
     */
    fun renderFrame(time: Long) {
        if (!isReady()) {
            return
        }
        if (!asyncRender) {
            videoOutput?.run {
                readSample(time)
            }
            return
        }
        // 如果有进度容错时间，那么在容错范围内，就不做 seek
        val seekToFrames =
            config.seekTolerance != 0L && !paused
        // With zero tolerance or while paused, every call becomes a blocking seek.
        if (!seekToFrames) {
            waitForSeek(time)
            return
        }
        var isInSeekRange: Boolean
        val frameRate = config.frameRate
        val seekRange = TimeUtils2.toFrames(config.seekTolerance, frameRate)
        val lastFrames = TimeUtils2.toFrames(lastFrameTime, frameRate)
        val nowFrames = TimeUtils2.toFrames(time, frameRate)
        // Example with a tolerance worth 3 frames and lastFrames 10: when inRange, frames 7..13
        // count as no seek. Otherwise the window shifts one frame forward to 8..14.
        val isSeek = if (inRange) {
            nowFrames > lastFrames + seekRange || nowFrames < lastFrames - seekRange
        } else {
            nowFrames > lastFrames + seekRange + 1 || nowFrames < lastFrames - seekRange + 1
        }
        // After a seek (inRange false), the call always seeks again. isSeek is still judged
        // against the old lastFrames, so frame 12 seeks, reads ahead frame 13 and sets inRange. A
        // next call at frame 13 then only waits for the draw.
        if (!inRange) {
            waitForSeek(time)
        } else {
            if (nowFrames > lastFrames + seekRange || nowFrames < lastFrames - seekRange) {
                waitForSeek(time)
            } else {
                waitForFrameRender()
            }
        }

        // Reads the next frame ahead on the render thread, so a following call inside the window
        // only has to draw it.
        if (!isSeek) {
            lastFrameTime = TimeUtils2.toTime(nowFrames + 1, frameRate)
            if (lastFrameTime > maxFrameTime) {
                lastFrameTime = 0
            }
            postSeekMessage(lastFrameTime)
        }
        // This overwrites the inRange=false that seekFrame set on the render thread during
        // waitForSeek.
        isInSeekRange = !isSeek
        inRange = isInSeekRange
    }

    fun postRunnable(runnable: Runnable) {
        // In sync mode the runnable runs inline; in async mode it is queued behind pending
        // messages without clearing them.
        if (!asyncRender) {
            runnable.run()
        } else {
            handler?.postRunnable(runnable)
        }
    }

    fun postCallback(callback: Runnable) {
        if (!asyncRender) {
            callback.run()
            return
        }
        handler?.run {
            // Pending seeks, reads and runnables are dropped so the callback runs next. After
            // teardown the handler is null and later sends do nothing.
            removeCallbacksAndMessages(null)
            sendMessageToHandler(RenderHandler.MSG_CALL_BACK, callback)
        }
    }

    fun setMaxFrameTime(duration: Long) {
        maxFrameTime = duration
    }

    /**
     * 渲染开始
     */
    private fun startRenderThread(sharedContext: EGLContext?, width: Int, height: Int) {
        // Every call makes a new thread and handler and overwrites the references to the previous
        // ones.
        renderThread = HandlerThread(TAV_ASYNC_RENDER_THREAD)
        renderThread?.start()
        handler = RenderHandler(renderThread?.looper, this)
        handler?.run {
            // Width and height travel in arg1 and arg2; the share context, possibly null, travels
            // in obj.
            val message = obtainMessage(RenderHandler.MSG_INIT_EGL_CONTEXT, width, height, sharedContext)
            sendMessage(message)
        }
    }

    /**
     * 等待渲染管线创建完毕
     */
    private fun createRenderSurfaceAndWait(texture: Int) {
        synchronized(initLock) {
            sendMessageToHandler(RenderHandler.MSG_CREATE_SURFACE, texture)
            try {
                // There is no condition loop, so an interrupt only logs and returns, possibly
                // before the pipeline exists.
                initLock.wait()
            } catch (e: InterruptedException) {
                Log2.errorWithCause(TAV_RENDER_CONTEXT, e.message, e)
            }
        }
    }


    /**
     * 发送 seek 消息
     */
    private fun waitForSeek(seekTime: Long) {
        synchronized(seekLock) {
            handler?.let {
                // Drops queued read-aheads and runnables so the seek is the next message handled.
                it.removeCallbacksAndMessages(null)
                it.sendMessage(it.obtainMessage(RenderHandler.MSG_SEEK, seekTime))
            }
            try {
                seekLock.wait()
            } catch (e: InterruptedException) {
                Log2.errorWithCause(TAV_RENDER_CONTEXT, e.message, e)
            }
        }
    }

    /**
     * 发送读帧消息
     */
    private fun postSeekMessage(seekTime: Long) {
        sendMessageToHandler(RenderHandler.MSG_READ_FRAME, seekTime)
    }

    /**
     * 等待某一帧渲染
     */
    private fun waitForFrameRender() {
        // If nothing is ready, it returns without blocking, since no draw would follow.
        if (!isReady()) {
            return
        }
        synchronized(frameLock) {
            handler?.run {
                sendMessage(obtainMessage(RenderHandler.MSG_AWAIT_RENDER))
            }
            try {
                frameLock.wait()
            } catch (e: InterruptedException) {
                Log2.errorWithCause(TAV_RENDER_CONTEXT, e.message, e)
            }
        }
    }

    private fun sendMessageToHandler(what: Int, obj: Any) {
        // Does nothing before startRenderThread or after teardown, when handler is null.
        handler?.let {
            it.sendMessage(it.obtainMessage(what, obj))
        }
    }

    /**
     * 初始化渲染 Pipeline
     */
    private fun initRenderPipeline(texture: Int) {
        // Runs on the render thread. It builds the renderer at the EGL surface's size around the
        // caller's texture, and notifies even when eglHelper is null, so the caller is never left
        // waiting.
        synchronized(initLock) {
            eglHelper?.run {
                makeCurrent()
                renderer = TextureRenderer(width, height)
                renderer?.run {
                    createFramebuffer(texture)
                }
            }
            initLock.notifyAll()
        }
    }

    /**
     * 初始化 EGL 环境
     */
    private fun initEglContext(shareContext: EGLContext?, width: Int, height: Int) {
        // Creates the render thread's EGL and a texture it owns, then points the LightEngine at
        // that texture through setupSurface. Only after that is eglContext published and waiters
        // woken.
        synchronized(contextLock) {
            eglHelper = EglHelper.create(shareContext, width, height)
            eglHelper?.let {
                it.makeCurrent()
            }
            textureId = GlUtils.createTexture()
            setupSurface(textureId, width, height)
            eglContext = EGL14.eglGetCurrentContext()
            contextLock.notifyAll()
        }
    }

    private fun seekFrame(seekTime: Long) {
        // Reads and draws the sample at seekTime, then resets the window reference and inRange
        // before releasing the caller.
        synchronized(seekLock) {
            lastFrameTime = seekTime
            videoOutput?.run {
                readSample(seekTime)
            }
            renderCurrentFrame()
            inRange = false
            seekLock.notifyAll()
        }
    }

    private fun readSample(time: Long) {
        // A read only: the frame is drawn later, when MSG_AWAIT_RENDER arrives.
        videoOutput?.run {
            readSample(time)
        }
    }

    private fun renderCurrentFrame() {
        if (!isReady()) {
            return
        }
        eglHelper?.let {
            it.makeCurrent()
            // Copies the engine's texture into the renderer's framebuffer before the buffer swap.
            renderer?.drawTexture(textureId)
            it.swapBuffers()
        }
    }

    private fun runOnRenderThread(runnable: Runnable) {
        // The callback runs first, while the texture, renderer and EGL context still exist.
        // Teardown follows in this order: texture, renderer, message queue, looper, then EGL.
        runnable.run()
        eglHelper?.makeCurrent()
        if (textureId != 0) {
            val textureIdArray = IntArray(1)
            textureIdArray[0] = textureId
            GLES30.glDeleteTextures(1, textureIdArray, 0)
            textureId = 0
        }
        renderer?.release()
        handler?.removeCallbacksAndMessages(null)
        renderThread?.quitSafely()
        eglHelper?.destroy()
        eglHelper = null
        handler = null
        inRange = false
    }

    /**
     * The looper is force-unwrapped, so a thread that failed to start throws here. The
     * WeakReference means queued messages for a collected context are dropped; MSG_POST_RUNNABLE
     * runs regardless.
     */
    private class RenderHandler(
        looper: Looper?,
        render: RenderContext
    ) : Handler(looper!!) {

        private val renderRef = WeakReference(render)
        fun postRunnable(runnable:Runnable) {
            sendMessage(Message.obtain(this,MSG_POST_RUNNABLE,runnable))
        }

        override fun handleMessage(message: Message) {
            when (message.what) {
                MSG_AWAIT_RENDER -> renderRef.get()?.run {
                    releaseFrameLock()
                }
                MSG_INIT_EGL_CONTEXT -> renderRef.get()?.run {
                    initEglContext(
                        message.obj as? EGLContext,
                        message.arg1,
                        message.arg2
                    )
                }

                MSG_CREATE_SURFACE -> renderRef.get()?.run {
                    initRenderPipeline(message.obj as Int)
                }

                MSG_SEEK -> renderRef.get()?.run {
                    seekFrame(message.obj as Long)
                }
                MSG_READ_FRAME -> renderRef.get()?.run {
                    readSample(message.obj as Long)
                }
                MSG_POST_RUNNABLE -> {
                    (message.obj as Runnable).run()
                }
                MSG_CALL_BACK -> {
                    renderRef.get()?.run {
                        runOnRenderThread(message.obj as Runnable)
                    }
                }
            }
        }

        companion object {
            const val MSG_INIT_EGL_CONTEXT = 0
            const val MSG_CREATE_SURFACE = 1
            const val MSG_SEEK = 2
            const val MSG_AWAIT_RENDER = 3
            const val MSG_READ_FRAME = 4
            const val MSG_POST_RUNNABLE = 5
            const val MSG_CALL_BACK = 6
        }

    }

    companion object {
        private const val TAV_ASYNC_RENDER_THREAD = "AsyncRenderThread"
        private const val TAV_RENDER_CONTEXT = "NormeRelContext"
    }


}
