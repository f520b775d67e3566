package app.shared.editor.picker.media.psg

import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.picker.txvideo.data.ErrorInfo
import com.tencent.videocut.picker.utils.psg.ResultStatus

/** Progress (0..1) of turning a generation result into a MediaModel, with the model once SUCCESS. */
data class PsgResult(
    val status: ResultStatus,
    val progress: Float = 0f,
    val error: ErrorInfo? = null,
    val mediaModel: MediaModel? = null
)
