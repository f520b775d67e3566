package com.tencent.videocut.lib.share.model

enum class ShareSubType {
    /**
     * Only WX_FRIEND, WX_TIMELINE and WX_COMMON are accepted by WxShareApi.
     */
    WX_FRIEND, //微信好友
    WX_TIMELINE, //微信朋友圈
    QQ_FRIEND, //qq好友
    Q_ZONE, //qq空间
    WX_COMMON, //微信通用
    QQ_COMMON, //qq通用
    JALVOFEN_LOCAL, //微视本地
    // Template share bodies, picked by TemplateCardEntity.getShareBody
    COVER_TOPIC,
    COVER_IMAGE,
    COVER_VIDEO,
    SHARE_ROUTE_CAPTURE,
    SHARE_ROUTE_ORIGIN,
    SHARE_ROUTE_COVER_VIDEO,
}
