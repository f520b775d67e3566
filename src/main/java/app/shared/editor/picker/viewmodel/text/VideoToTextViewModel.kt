package app.shared.editor.picker.viewmodel.text

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.res4.MediaData
import asr.model.TextWithTs
import com.tencent.videocut.picker.txvideo.VideoToTextProcessor

/**
 * State of video to text, shared by the picker page, its selected panel and the text page:
 * the picked videos are recognised by VideoToTextProcessor; on success the text is kept and
 * textChanged turns true (the picker then shows the text page), on failure recognizeResult is false.
 */
class VideoToTextViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val recognizeResult = MutableLiveData<Boolean>()
    val textChanged = MutableLiveData<Boolean>()

    /** The recognised sentences, each video's in order, one line per video. */
    var recognizedText: String = ""
        private set

    private var processor: VideoToTextProcessor? = null

    fun submitMediaList(mediaList: List<MediaData>) {
        processor?.stop()
        loading.value = true
        processor = VideoToTextProcessor(viewModelScope, mediaList, object : VideoToTextProcessor.ResultCallback {
            override fun onResult(resultList: Array<List<TextWithTs>>) {
                recognizedText = resultList.joinToString("\n") { sentences -> sentences.joinToString("") { it.text } }
                loading.postValue(false)
                recognizeResult.postValue(true)
                textChanged.postValue(true)
            }

            override fun onFailed(errorCode: Int, errMsg: String) {
                loading.postValue(false)
                recognizeResult.postValue(false)
            }
        }).also { it.start() }
    }

    fun cancelRecognize() {
        processor?.stop()
        processor = null
        loading.value = false
    }

    override fun onCleared() {
        processor?.stop()
    }
}
