/*
 * Holds one process-wide mutable flag, false by default.
 */
package com.tencent.videocut.template

object TemplateUIConfig {
    var hideTagAndUsage = false
}
