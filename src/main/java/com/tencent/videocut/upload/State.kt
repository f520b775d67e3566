package com.tencent.videocut.upload

/**
 * 请求状态
 */
enum class State {
    /** 未开始申请 **/
    NONE,

    /** 申请中（申请上传或申请下载） **/
    APPLY,

    /** 上传或下载中 **/
    LOADING,

    /** 失败 **/
    FAILED,

    /** 成功 **/
    SUCCESS,
}
