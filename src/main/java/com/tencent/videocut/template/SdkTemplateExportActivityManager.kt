package com.tencent.videocut.template

/**
 * What a caller of the template export pages (picker, preview) hands in: the listener told of the
 * export's outcome, and whether the preview closes itself once the export succeeds.
 */
object SdkTemplateExportActivityManager {
    /** Marks the pages of the template export flow. */
    interface IRecordPage

    var sdkOperationCallback: ITemplateCallbackListener? = null

    var autoFinishActivity: Boolean = true
}
