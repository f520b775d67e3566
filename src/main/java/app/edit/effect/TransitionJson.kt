package app.edit.effect

import com.google.gson.annotations.SerializedName
import com.tencent.videocut.base.edit.utils.SpecialEffectConfig

/**
 * 转场配置文件
 */
data class TransitionJson(
    /**
     * 版本号
     */
    @SerializedName("version")
    var version: String? = null,

    /**
     * 转场时长
     */
    @SerializedName("duration")
    var duration: Long = 0L,

    /**
     * 转场开始时间
     */
    @SerializedName("start")
    var start: Long = 0L,

    /**
     * 转场结束时间
     */
    @SerializedName("end")
    var end: Long = 0L,

    @SerializedName("framework")
    var framework: SpecialEffectConfig.Framework? = null,

    /**
     * 转场 shader
     */
    @SerializedName("shader")
    var shader: SpecialEffectConfig.Shader2? = null
)
