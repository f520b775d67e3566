package com.tencent.videocut.module.contribute.quaverio

enum class PublishStatus {
    PUBLISH_PRE,//初始态
    PUBLISHING,//投稿发布中
    PUBLISH_FAIL,//发布失败
    PUBLISH_SUCCESS,//发布成功
    PUBLISH_CANCEL,//发布取消

}
