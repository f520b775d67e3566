package com.tencent.videocut.base.core

/**
 * 导出完成后，关闭当前导出流程的方式。
 */
enum class ExportCompletionBehavior {
    /** 不自动关闭 */
    DO_NOTHING,

    /** 结束当前 Activity。 */
    FINISH_ACTIVITY,

    /** 关闭导出页面。 */
    CLOSE_EXPORT_PAGE;
}
