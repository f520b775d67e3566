package com.tencent.videocut.module.contribute.quaverio

/**
 * 封面来源
 */
enum class CoverSourceType {
    VIDEO_FRAME, //视频帧
    ALBUM_IMPORT, //相册导入
}
