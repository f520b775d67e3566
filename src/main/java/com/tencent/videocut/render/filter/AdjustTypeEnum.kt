package com.tencent.videocut.render.filter

/**
 * Adding a constant needs a matching entry in AdjustFilterConstant.adjustParamsRangeData.
 */
enum class AdjustTypeEnum {


    BRIGHTNESS,
    CONTRAST,
    SATURATION,
    HIGHLIGHT, //高亮
    SHADOW,//阴影
    COLOUR_TEMPERATURE,//色温
    HUE, //色彩
    SHARPEN,// 锐化
    VIGNETTE,//渐晕
    GRAIN,
    VIBRANCE,//鲜艳度
    CLARITY,
}
