/*
 * Caches audio waveform samples in memory, keyed by audio path and samples per second, and passes
 * results to registered WaveDataListener callbacks. registerWaveDataListener answers at once when
 * a complete cached result exists. Otherwise it queues the listener and, on an IO coroutine,
 * queries AudioWaveService first, then falls back to capturing through AudioWaveFacade. Partial
 * and final data are stored in waveDataCache as they arrive. A completion or error removes the
 * whole listener list for a key, so every queued listener hears the final outcome once. Listener
 * lists are swapped for copies under the object's lock, never edited in place.
 */
package com.tencent.videocut.module.edit.wave

import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.AudioWaveEntity
import app.core.data.repository.AudioWaveService
import app.core.media.api.AudioWaveFacade
import app.core.media.internal.audio.wave.WaveDataListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object TrackAudioWaveManager {

    /**
     * The first value in each entry records whether the data is complete. Progress callbacks keep
     * overwriting the entry with false until onComplete, a database hit or saveWaveData writes
     * true.
     */
    private val waveDataCache = ConcurrentHashMap<Pair<String, Int>, Pair<Boolean, List<Float>>>()

    private val listenerMap = ConcurrentHashMap<Pair<String, Int>, List<WaveDataListener>>()

    //是否捕获到了完整的数据
    fun hasCompleteWaveData(audioPath: String, perSecondSampleCnt: Int): Boolean {
        val pair = waveDataCache[Pair(audioPath, perSecondSampleCnt)]
        // A missing entry and a partial entry both give false.
        return pair?.first == true
    }

    fun getWaveData(audioPath: String, perSecondSampleCnt: Int = 30): List<Float>? {
        val pair = waveDataCache[Pair(audioPath, perSecondSampleCnt)]
        return pair?.second
    }

    fun registerListener(
        audioPath: String,
        perSecondSampleCnt: Int = 30,
        listener: WaveDataListener
    ) {
        val listenerKey = Pair(audioPath, perSecondSampleCnt)
        addListener(listenerKey, listener)
    }

    @Synchronized
    private fun addListener(
        listenerKey: Pair<String, Int>,
        listener: WaveDataListener
    ) {
        // Adding the same listener twice leaves two entries, so that listener is notified twice.
        val list = (listenerMap[listenerKey] ?: emptyList()).toMutableList()
        list.add(listener)
        Logger.i("TrackAudioWaveManager", "addListener listenerKey list size = ${list.size}")
        listenerMap[listenerKey] = list
    }

    private fun putWaveData(
        audioPath: String,
        perSecondSampleCnt: Int,
        isComplete: Boolean,
        waveData: List<Float>
    ) {
        waveDataCache[Pair(audioPath, perSecondSampleCnt)] = Pair(isComplete, waveData)
    }

    //注册音频波形
    fun registerWaveDataListener(
        audioPath: String,
        perSecondSampleCnt: Int = 30,
        gapDurationUs: Long = 500_000,
        listener: WaveDataListener
    ) {
        val pair = waveDataCache[Pair(audioPath, perSecondSampleCnt)]
        // Only a complete, non-empty entry short-circuits. Partial progress data, or a complete
        // but empty list (for example one stored through saveWaveData), still goes through the
        // database query and capture path.
        val cacheData = pair?.takeIf { (isComplete, data) -> isComplete && data.isNotEmpty() }
        cacheData?.let {
            //已经解析完的。只需要执行一次绘制的数据回调
            listener.onComplete(it.second)
            return
        }

        val listenerKey = Pair(audioPath, perSecondSampleCnt)
        addListener(listenerKey, listener)

        // Every registration that misses the cache launches its own query and possibly its own
        // capture, even when one is already running for the same key.
        GlobalScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val cacheWaveEntity =
                Router.getService(AudioWaveService::class.java).synQueryByPerSecondSample(
                    audioPath,
                    perSecondSampleCnt
                )

            Logger.i("TrackAudioWaveManager", "synQueryByPerSecondSample cost time = ${System.currentTimeMillis() - startTime}")

            // A database hit is stored as complete and delivered as onComplete to all queued
            // listeners. It is not written back to the database.
            cacheWaveEntity?.let {
                putWaveData(
                    audioPath,
                    perSecondSampleCnt,
                    true,
                    it.data
                )
                //在缓存中找到数据。只需要执行一次绘制的数据回调
                notifyCaptureFinished(
                    listenerKey,
                    it.data
                )
                return@launch
            }

            //未缓存
            AudioWaveFacade.getAudioWaveProvider().captureWaveData(
                audioPath,
                perSecondSampleCnt,
                gapDurationUs,
                object : WaveDataListener {
                    override fun onProgress(data: List<Float>) {
                        // Each progress chunk replaces the cached samples with isComplete false,
                        // so getWaveData can return partial data while capture runs.
                        putWaveData(
                            audioPath,
                            perSecondSampleCnt,
                            isComplete = false,
                            data
                        )
                        notifyWaveData(listenerKey, data)
                    }

                    override fun onComplete(allData: List<Float>) {
                        putWaveData(
                            audioPath,
                            perSecondSampleCnt,
                            isComplete = true,
                            allData
                        )
                        //所有监听回调都会执行一次
                        notifyCaptureFinished(listenerKey, allData)
                        // The database write happens after listeners are notified and removed, on
                        // whatever thread the provider delivers onComplete from.
                        insertOrUpdateWaveData(audioPath, perSecondSampleCnt, allData)//缓存到数据库
                    }

                    override fun onError(errorCode: Int, errMsg: String) {
                        // On error the cache keeps any partial data, so hasCompleteWaveData stays
                        // false and a later registration starts over.
                        notifyCaptureError(listenerKey, errorCode, errMsg)
                    }
                })
        }
    }

    private fun insertOrUpdateWaveData(
        audioPath: String,
        perSecondSampleCnt: Int,
        waveData: List<Float>
    ) {
        val startTime = System.currentTimeMillis()
        Router.getService(AudioWaveService::class.java).insertOrUpdate(
            AudioWaveEntity(
                audioPath,
                perSecondSampleCnt,
                waveData
            )
        )
        Logger.i("TrackAudioWaveManager", "insertOrUpdateWaveData cost time = ${System.currentTimeMillis() - startTime}     audioPath = $audioPath  perSecondSampleCnt = $perSecondSampleCnt")
    }

    @Synchronized
    fun unregisterWaveDataListener(
        audioPath: String,
        perSecondSampleCnt: Int = 30,
        listener: WaveDataListener
    ) {
        val listenerKey = Pair(audioPath, perSecondSampleCnt)
        // If the key has no list, for example because completion already removed it, this does
        // nothing.
        listenerMap[listenerKey]?.let {
            val list = it.toMutableList()
            list.remove(listener)
            listenerMap[listenerKey] = list
        }
    }

    @Synchronized
    private fun notifyCaptureFinished(
        listenerKey: Pair<String, Int>,
        waveData: List<Float>
    ) {
        Logger.i("TrackAudioWaveManager", "notifyCaptureFinished listenerKey = $listenerKey  listenerMap = $listenerMap")
        // Once removed, later registrations for the same key start a new list. A second finish for
        // the same key finds nothing and returns without calling anyone.
        val list = listenerMap.remove(listenerKey) ?: return
        list.forEach {
            it.onComplete(waveData)
        }
    }

    @Synchronized
    private fun notifyCaptureError(
        listenerKey: Pair<String, Int>,
        errorCode: Int,
        errorMsg: String
    ) {
        val list = listenerMap.remove(listenerKey) ?: return
        list.forEach {
            it.onError(errorCode, errorMsg)
        }
    }

    @Synchronized
    private fun notifyWaveData(
        listenerKey: Pair<String, Int>,
        waveData: List<Float>
    ) {
        // Unlike finish and error, progress keeps the list, so the same listeners also receive the
        // final result.
        val list = listenerMap[listenerKey] ?: return
        list.forEach {
            it.onProgress(waveData)
        }
    }

    fun saveWaveData(
        audioPath: String,
        perSecondSampleCnt: Int = 30,
        waveData: List<Float>
    ) {
        // The data is marked complete only in memory and is never persisted. Current listeners
        // receive it through onProgress, not onComplete, and keep their registrations.
        putWaveData(audioPath, perSecondSampleCnt, true, waveData)
        notifyWaveData(Pair(audioPath, perSecondSampleCnt), waveData)
    }
}
