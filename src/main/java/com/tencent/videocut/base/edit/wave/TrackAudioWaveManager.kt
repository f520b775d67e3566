/*
 * Keeps an in-memory cache of waveform samples, keyed by audio path and samples per second,
 * together with a list of listeners for each key. registerWaveDataListener answers at once from a
 * finished cache entry. Otherwise it registers the listener and, on an IO coroutine, looks in the
 * MediaQueryService store, and if nothing is stored it decodes through PagDecoder. While decoding,
 * partial data is cached with its flag false and sent to listeners as onWaveData. The final data
 * is cached with its flag true, sent as onCaptureFinished and saved. Finishing or failing removes
 * the key's listener list, so listeners are notified once, and listener changes and notifications
 * are synchronized on the object with copy-on-write lists.
 */
package com.tencent.videocut.base.edit.wave

import app.media2.MediaQueryService
import app.core.render.RenderHelper
import app.core.media.audio.wave.callback.WaveDataListener
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.AudioWaveEntity
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 音频波形图数据管理
 * 相同参数下获取音频波形图时有内存缓存
 */
object TrackAudioWaveManager {
    /**
     * 缓存的波形图数据
     * key：音频路径audioPath 和每秒采样点数perSecondSampleCnt组成的唯一标识，value：Boolean：音频波形图数据是否提取完成，List<Float>：音频波形图数据
     */
    private val waveCache = ConcurrentHashMap<Pair<String, Int>, Pair<Boolean, List<Float>>>()

    /**
     * 注册监听器集合
     * key：音频路径audioPath 和每秒采样点数perSecondSampleCnt组成的唯一标识，value：WaveDataListener：波形图监听回调
     */
    private val listenerMap =
        ConcurrentHashMap<Pair<String, Int>, List<WaveDataListener>>()

    /**
     * 某个音频路径在指定采样率下的波形图是否已经生成完成
     */
    fun isWaveReady(audioPath: String, perSecondSampleCnt: Int): Boolean {
        // A missing key and partial decoded data both give false.
        return waveCache[Pair(audioPath, perSecondSampleCnt)]?.first ?: false
    }

    /**
     * 添加音频波形图监听器
     */
    fun addWaveListener(
        audioPath: String,
        perSecondSampleCnt: Int = 30,
        listener: WaveDataListener
    ) {
        val listenerKey = Pair(audioPath, perSecondSampleCnt)
        addListener(listenerKey, listener)
    }

    @Synchronized
    fun removeListener(
        audioPath: String,
        perSecondSampleCnt: Int = 30,
        listener: WaveDataListener
    ) {
        val listenerKey = Pair(audioPath, perSecondSampleCnt)
        // Edits a copy and then writes it back, so a list that a notification is already going
        // through is never changed.
        val listeners = listenerMap[listenerKey]?.toMutableList()
        listeners?.remove(listener)
        listeners?.let { listenerMap[listenerKey] = it }
    }

    fun registerWaveDataListener(
        audioPath: String,
        perSecondSampleCnt: Int = 30,
        gapDurationUs: Long = 500000,
        listener: WaveDataListener
    ) {
        val cacheValue = waveCache[Pair(audioPath, perSecondSampleCnt)]
        // A finished entry with empty data counts as not cached and starts a new query.
        if (cacheValue != null && cacheValue.first && cacheValue.second.isNotEmpty()) {
            // 如果已经有缓存数据，且数据已经提取完成，直接回调
            listener.onCaptureFinished(cacheValue.second)
        } else {
            // The listener is registered before the launch so it gets the results. Each uncached
            // call launches its own query, and whichever query finishes first takes and clears the
            // key's listener list.
            addWaveListener(audioPath, perSecondSampleCnt, listener)
            val listenerKey = Pair(audioPath, perSecondSampleCnt)
            GlobalScope.launch(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                val mediaQueryService = Router.getService(MediaQueryService::class.java)
                // Null means nothing is stored for this path and sample rate, and it leads to
                // decoding.
                val audioWaveEntity = mediaQueryService.getAudioWave(audioPath, perSecondSampleCnt)
                Logger.i(
                    "TrackAudioWaveManager",
                    "synQueryByPerSecondSample cost time = ${System.currentTimeMillis() - startTime}"
                )
                if (audioWaveEntity != null) {
                    val audioWavePoints = audioWaveEntity.data
                    waveCache[Pair(audioPath, perSecondSampleCnt)] = Pair(true, audioWavePoints)
                    // 缓存中 获取到波形图 就不用再解码了 应该也要回调一下
                    notifyCaptureFinished(listenerKey, audioWavePoints)
                } else {
                    RenderHelper.PagDecoder.getInstance()
                        .decodeWave(
                            audioPath,
                            perSecondSampleCnt,
                            gapDurationUs,
                            object : WaveDataListener {
                                override fun onWaveData(data: List<Float>) {
                                    // Each partial delivery replaces the cached value with the
                                    // flag set to false, so isWaveReady stays false.
                                    waveCache[Pair(audioPath, perSecondSampleCnt)] =
                                        Pair(false, data)
                                    notifyWaveData(listenerKey, data)
                                }

                                override fun onCaptureFinished(allData: List<Float>) {
                                    waveCache[Pair(audioPath, perSecondSampleCnt)] =
                                        Pair(true, allData)
                                    notifyCaptureFinished(listenerKey, allData)
                                    // Runs after the listeners are notified, so they are not held
                                    // up by the save.
                                    persistWaveData(audioPath, perSecondSampleCnt, allData)
                                }

                                override fun onError(errCode: Int, errMsg: String) {
                                    // The cache is left as the last partial data with the flag
                                    // false, so a later register call starts again.
                                    notifyError(listenerKey, errCode, errMsg)
                                }
                            }
                        )
                }
            }
        }
    }

    /**
     * 存储音频波形图数据
     * 会存到缓存Map中
     */
    fun storeWaveData(audioPath: String, perSecondSampleCnt: Int = 30, waveData: List<Float>) {
        // Marks the data finished but calls only onWaveData, so the registered listeners stay in
        // place.
        waveCache[Pair(audioPath, perSecondSampleCnt)] = Pair(true, waveData)
        notifyWaveData(Pair(audioPath, perSecondSampleCnt), waveData)
    }

    /**
     * 持久化音频波形图数据到数据库中
     */
    private fun persistWaveData(
        audioPath: String,
        perSecondSampleCnt: Int,
        waveData: List<Float>
    ) {
        val startTime = System.currentTimeMillis()
        Router.getService(MediaQueryService::class.java)
            .saveAudioWave(AudioWaveEntity(audioPath, perSecondSampleCnt, waveData))
        Logger.i(
            "TrackAudioWaveManager",
            "insertOrUpdateWaveData cost time = ${System.currentTimeMillis() - startTime}" +
                    "     audioPath = $audioPath  perSecondSampleCnt = $perSecondSampleCnt"
        )
    }

    /**
     * 获取缓存中已有的音频波形图数据
     */
    fun getWaveData(audioPath: String, perSecondSampleCnt: Int = 30): List<Float>? {
        // May give partial data, so check isWaveReady to tell partial from finished.
        return waveCache[Pair(audioPath, perSecondSampleCnt)]?.second
    }

    @Synchronized
    private fun addListener(
        listenerKey: Pair<String, Int>,
        listener: WaveDataListener
    ) {
        // Builds a new list and replaces the stored one, in the same copy-on-write way as
        // removeListener.
        val list = listenerMap[listenerKey]?.toMutableList() ?: mutableListOf()
        list.add(listener)
        Logger.i("TrackAudioWaveManager", "addListener listenerKey list size = ${list.size}")
        listenerMap[listenerKey] = list
    }

    @Synchronized
    private fun notifyWaveData(
        listenerKey: Pair<String, Int>,
        data: List<Float>
    ) {
        // Does not remove any listeners, because more data or a finish may follow.
        listenerMap[listenerKey]?.forEach { listeners ->
            listeners.onWaveData(data)
        }
    }

    @Synchronized
    private fun notifyCaptureFinished(
        listenerKey: Pair<String, Int>,
        data: List<Float>
    ) {
        Logger.i(
            "TrackAudioWaveManager",
            "notifyCaptureFinished listenerKey = $listenerKey  listenerMap = $listenerMap"
        )
        // Removing before notifying means each listener gets at most one finish or error for a
        // key.
        val listenerList = listenerMap.remove(listenerKey)
        listenerList?.forEach { listener ->
            listener.onCaptureFinished(data)
        }
    }

    @Synchronized
    private fun notifyError(listenerKey: Pair<String, Int>, errCode: Int, errMsg: String) {
        val listenerList = listenerMap.remove(listenerKey)
        listenerList?.forEach { listener ->
            listener.onError(errCode, errMsg)
        }
    }
}
