/*
 * Shows a list of voice tones. Tapping one selects it alone, marks it LOADING, tells the listener
 * and asks TtsDubbingManager for audio of the current content in that tone. A ToneRequestCallback
 * per tap drops results if that tone is no longer selected. Otherwise it posts to the main thread,
 * which either stores the first audio info and reports success, or reports an error and refreshes.
 * submitItems replaces the list and animates the change with DiffUtil.
 */
package com.tencent.videocut.module.edit.main.audio.tts.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.edit.tts.TtsDownloadListener
import app.editor.diff.DiffCallback
import app.switchmap.tts.ToneViewHolder
import app.switchmap.tts.TtsToneData
import app.thread.MainThreadDispatcher
import app.tts.model.TtsAudioInfo
import app.tts.model.TtsTextInfo
import app.util.ClickThrottleListener
import com.tencent.libui.widget.VoiceKindView
import com.tencent.videocut.module.edit.main.audio.tts.TtsDubbingManager
import video.cut.audio.voice.AudioReporter
import video.report.api.ClickTracker
import android.view.ViewGroup

class TtsToneAdapter : RecyclerView.Adapter<ToneViewHolder>() {

    private val items = mutableListOf<TtsToneData>()
    /**
     * Text spoken for every tone; it stays empty until setContent is called.
     */
    private var content: String = ""
    private var listener: OnToneActionListener? = null
    private var source = ""

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToneViewHolder {
        return ToneViewHolder(VoiceKindView(parent.context))
    }

    override fun onBindViewHolder(holder: ToneViewHolder, position: Int) {

        val liveData = items[position]

        holder.bind(liveData)

        // Runs on every bind, so the full refreshes after a tap report each visible item again.
        AudioReporter.reportTtsRead(holder.itemView, liveData.id, source)

        holder.itemView.setOnClickListener(ClickThrottleListener {
            // The position is read at click time rather than captured at bind, since items may
            // have moved. NO_POSITION means the holder is no longer attached to a valid item.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@ClickThrottleListener
            val tempData = items[currentPosition]
            items.forEach {
                // Identity comparison selects only the tapped object, even if another entry is
                // equal to it.
                it.isSelected = it === tempData
                // Every item goes back to NORMAL, including a previous tap that is still loading.
                // That tap's callback later sees it deselected and does nothing.
                it.status = TtsToneItemStatue.NORMAL //把全发正常的状态
            }
            val textInfo = TtsTextInfo(tempData.id, content)
            tempData.status = TtsToneItemStatue.LOADING
            listener?.onLoadStart(tempData, currentPosition)
            requestAudio(textInfo, tempData, currentPosition)
            notifyDataSetChanged()
        })
        // Unlike the click handler, this uses the position from bind time.
        ClickTracker.instance.bindItem(holder, position,getItemId(position))
    }


    /**
     * Clears only the status of the selected item; the selection itself is kept.
     */
    fun resetStatus(){
        items.forEach {
            if(it.isSelected){
                it.status = TtsToneItemStatue.NORMAL
            }
        }
        notifyDataSetChanged()
    }

    private fun requestAudio(
        textInfo: TtsTextInfo,
        tempData: TtsToneData,
        position: Int
    ) {
        TtsDubbingManager.requestTtsAudio(listOf(textInfo), ToneRequestCallback(tempData, position))
    }

    fun submitItems(ttsToneDatum: List<TtsToneData>) {
        // calculateDiff runs synchronously against the current items, so it has to finish before
        // the list is cleared below.
        val result = DiffUtil.calculateDiff(
            DiffCallback(items, ttsToneDatum)
        )
        items.clear()
        items.addAll(ttsToneDatum)
        // Updates are dispatched after the contents are replaced, so the notified positions match
        // the new data.
        result.dispatchUpdatesTo(this)
    }

    fun setListener(listener: OnToneActionListener) {
        this.listener = listener
    }

    fun setSource(from:String){
        source = from
    }

    fun setContent(content: String) {
        this.content = content
    }

    /**
     * position is the one read at tap time and is passed unchanged to every listener call.
     */
    inner class ToneRequestCallback(
        private val tempData: TtsToneData,
        private val position: Int
    ) : TtsDownloadListener {
        override fun onSuccess(ttsAudioInfoList: List<TtsAudioInfo>) {
            // This check runs on the thread that calls the listener, before anything is posted to
            // the main thread.
            if (!tempData.isSelected) {
                return
            }
            MainThreadDispatcher.runOnMainThread(SuccessRunnable(ttsAudioInfoList))
        }

        override fun onFailure(errCode: Int, errMsg: String) {
            if (!tempData.isSelected) {
                return
            }
            // Status changes to FAILED on the callback thread; the refresh that shows it happens
            // in FailureRunnable.
            tempData.status = TtsToneItemStatue.FAILED
            MainThreadDispatcher.runOnMainThread(FailureRunnable())
        }

        inner class SuccessRunnable(private val ttsAudioInfoList: List<TtsAudioInfo>) : Runnable {
            override fun run() {
                // Only the first entry is used, since a tap requests a single text. An empty list
                // is reported as an error, with no refresh.
                val audioInfo = ttsAudioInfoList.firstOrNull()
                if (audioInfo == null) {
                    listener?.onLoadError(tempData, position)
                    return
                }
                tempData.ttsAudioInfo = audioInfo
                notifyDataSetChanged()
                listener?.onLoadSuccess(tempData, position)

            }
        }

        inner class FailureRunnable : Runnable {
            override fun run() {
                listener?.onLoadError(tempData, position)
                notifyDataSetChanged()
            }
        }
    }

    interface OnToneActionListener {

        fun onLoadStart(tempData: TtsToneData, position: Int)

        fun onLoadSuccess(tempData: TtsToneData, position: Int)

        fun onLoadError(tempData: TtsToneData, position: Int)

    }
}
