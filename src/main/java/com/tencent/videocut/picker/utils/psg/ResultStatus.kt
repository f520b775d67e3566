/*
 * Lifecycle states of a download run, shared by both downloaders.
 */
package com.tencent.videocut.picker.utils.psg

enum class ResultStatus {
    SUCCESS,
    FAIL,      //单次下载任务彻底失败
    PROCESSING,
    CANCELED   //单次下载任务取消
}
