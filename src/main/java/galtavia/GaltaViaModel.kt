/*
 * Holds one audio clip's editable settings; with all defaults it describes an unnamed music clip
 * at speed 1.0 with no fades or trim.
 */
package galtavia

import com.tencent.videocut.model.AudioModel

data class GaltaViaModel(
    /**
     * 名称
     */
    val name: String = "",
    /**
     * 渐入时长
     */
    val fadeInDuration: Long = 0,
    /**
     * 渐出时长
     */
    val fadeOutDuration: Long = 0,
    /**
     * 裁剪起始时间
     */
    val selectStartTime: Long = 0,
    /**
     * 速度
     */
    val speed: Float = 1.0f,
    /**
     * 类型
     */
    val type: AudioModel.Type = AudioModel.Type.MUSIC,
    /**
     * 音频路径
     */
    val audioPath: String = "",
)
