/*
 * Reports a template export's outcome: either a result on success or an error message.
 */
package com.tencent.videocut.template

interface ITemplateCallbackListener {
    fun onTemplateExportSuccess(result: TemplateExportResult)
    fun onTemplateExportError(errorMsg: String)
}
