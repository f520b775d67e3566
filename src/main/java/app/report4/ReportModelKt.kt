/*
 * Fills string report maps from result and video models, and builds video models by measuring a
 * local file. The append functions use putAll, so they overwrite any same-named keys already in
 * the map. buildCommonModel falls back to the VideoCommonModel defaults when the file is missing.
 */
package app.report4

import app.util.VideoExtractor
import com.tencent.videocut.entity.VideoInfo
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.VideoUtils

/**
 * A null resultModel still writes result_type "0", txm_cost_time "0" and txm_error_code "0".
 * error_type is written only when errorType is non-null; for example, ResultModel("1", 250) yields
 * "1", "250", "0" and no error_type.
 */
fun HashMap<String, String>.appendResultModel(resultModel: ResultModel?) {
    putAll(mapOf(
        "result_type" to (resultModel?.resultType ?: "0"),
        "txm_cost_time" to (resultModel?.costTimeMs ?: 0L).toString(),
        "txm_error_code" to (resultModel?.errorCode ?: 0).toString(),
    ).apply {
        // put 作用于外层的 HashMap，mapOf 的结果只读
        resultModel?.errorType?.let { put("error_type", it.toString()) }
    })
}

fun HashMap<String, String>.appendVideoModel(videoModel: VideoModel) {
    // Business and common fields use distinct keys, so the call order does not change the result.
    appendBusinessVideoModel(videoModel.businessModel)
    appendCommonVideoModel(videoModel.commonModel)
}

fun HashMap<String, String>.appendBusinessVideoModel(videoBusinessModel: VideoBusinessModel) {
    putAll(mapOf(
        "txm_vid" to videoBusinessModel.vid,
        "video_url" to videoBusinessModel.videoUrl,
        "material_type" to videoBusinessModel.materialType.toString(),
    ))
}

fun HashMap<String, String>.appendCommonVideoModel(videoCommonModel: VideoCommonModel) {
    putAll(mapOf(
        "video_size" to videoCommonModel.videoSize.toString(),
        "video_resolution" to videoCommonModel.videoResolution,
        "video_bitrate" to videoCommonModel.videoBitrate.toString(),
        "gop_size" to videoCommonModel.gopSize.toString(),
    ))
}

/**
 * A null vid becomes an empty string, and the url is passed through unchanged.
 */
fun VideoInfo.toVideoModel(type: Int, videoLocalPath: String) : VideoModel {
    return VideoModel(
        businessModel = VideoBusinessModel(
            materialType = type, vid = vid ?: "" , videoUrl = url
        ),
        commonModel = buildCommonModel(videoLocalPath)
    )
}

fun buildCommonModel(videoLocalPath: String) : VideoCommonModel {
    if(!FileUtils.exists(videoLocalPath)) {
        return VideoCommonModel()
    }
    val videoBitrate = VideoUtils.getBitrate(videoLocalPath)
    // Size is in whole kilobytes by integer division, so 1,500,000 bytes gives 1464.
    val videoSize = (FileUtils.getFileSize(videoLocalPath) / 1024).toInt()
    val videoResolution = VideoUtils.getResolution(videoLocalPath).let { it.first.toString() + "x" + it.second.toString() }
    // Only IllegalArgumentException maps to -1; any other failure propagates to the caller.
    val gopSize = try {
        VideoExtractor(videoLocalPath).countVideoFrames()
    } catch (e: IllegalArgumentException) {
        -1
    }
    return VideoCommonModel(
        videoSize = videoSize,
        videoResolution = videoResolution,
        videoBitrate = videoBitrate,
        gopSize = gopSize
    )
}
