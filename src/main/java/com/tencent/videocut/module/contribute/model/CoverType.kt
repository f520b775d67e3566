package com.tencent.videocut.module.contribute.model

/**
 * 封面类型
 * VIDEO 视频封面
 * PICTURE 图片封面
 */
enum class CoverType {
    /**
     * Only two cover kinds exist; the source of a cover is tracked separately in CoverSourceType.
     */
    VIDEO, //视频封面
    PICTURE,//图片封面
}
