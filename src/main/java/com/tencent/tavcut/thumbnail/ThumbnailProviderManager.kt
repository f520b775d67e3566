package com.tencent.tavcut.thumbnail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import app.video.render.thumbnail.ThumbnailParams
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Thumbnails of the media on the timeline: a frame is decoded once per (resource, time) in the
 * background, kept in memory, and announced to the listeners when it is ready.
 */
object ThumbnailProviderManager {
    private const val THUMB_WIDTH = 160
    private const val MAX_CACHED = 300

    private val listeners = CopyOnWriteArrayList<ThumbnailListener>()
    private val cache = object : LinkedHashMap<String, Bitmap>(64, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Bitmap>?) = size > MAX_CACHED
    }
    private val loading = mutableSetOf<String>()
    private val decoder = Executors.newSingleThreadExecutor { Thread(it, "thumbnail-decoder").apply { isDaemon = true } }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val blank by lazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }

    /** The cover of the edited work, once one has been made. */
    @JvmStatic
    var cover: Bitmap? = null

    fun addListener(listener: ThumbnailListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ThumbnailListener) {
        listeners.remove(listener)
    }

    fun getEmptyBitmap(): Bitmap = blank

    /**
     * The frame of [path] at [timestamp] (microseconds) if it is decoded already; otherwise null, and
     * the listeners hear of it once decoded.
     */
    fun getFrame(timestamp: Long, resourceId: Any?, path: String): Bitmap? {
        val key = keyOf(resourceId, path, timestamp)
        synchronized(cache) {
            cache[key]?.let { return it }
            if (!loading.add(key)) return null
        }
        decoder.execute {
            val bitmap = decode(path, timestamp)
            synchronized(cache) {
                loading.remove(key)
                if (bitmap != null) cache[key] = bitmap
            }
            mainHandler.post { listeners.forEach { it.onThumbnailLoaded(resourceId, timestamp, bitmap) } }
        }
        return null
    }

    /**
     * Starts decoding the first frame of each media of [params] (a media file, or each clip of a
     * render model from where its used part starts) under [tag], which [release] drops.
     */
    fun prepare(params: List<ThumbnailParams>, tag: String) {
        params.forEach { param ->
            val clips = param.renderModel?.clipsAssets
            if (clips == null) {
                if (param.path.isNotEmpty()) getFrame(0L, tag, param.path)
            } else {
                clips.filter { it.path.isNotEmpty() }.forEach { getFrame(it.startTime, tag, it.path) }
            }
        }
    }

    /** Drops the thumbnails cached for [resourceId]. */
    fun release(resourceId: Any?) {
        val prefix = "$resourceId|"
        synchronized(cache) { cache.keys.removeAll { it.startsWith(prefix) } }
    }

    private fun keyOf(resourceId: Any?, path: String, timestamp: Long) = "$resourceId|$path|$timestamp"

    private fun decode(path: String, timestamp: Long): Bitmap? {
        val frame = BitmapFactory.decodeFile(path) ?: videoFrame(path, timestamp) ?: return null
        if (frame.width <= THUMB_WIDTH) return frame
        val height = (frame.height * THUMB_WIDTH.toFloat() / frame.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(frame, THUMB_WIDTH, height, true)
    }

    private fun videoFrame(path: String, timestamp: Long): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.getFrameAtTime(timestamp, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }
}
