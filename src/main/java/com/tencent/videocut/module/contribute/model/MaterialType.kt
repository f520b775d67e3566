package com.tencent.videocut.module.contribute.model

enum class MaterialType {
    VIDEO,//视频
    TEXT,//文字
    PIP,//画中画
    AUDIO,//音频
    PICTURE,//图片

    /**
     * Like TEXT and AUDIO, this falls into the text branch when the lock state is toggled.
     */
    UNDEFINED//未定义
}
