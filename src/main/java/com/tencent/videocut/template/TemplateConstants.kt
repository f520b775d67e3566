/*
 * Holds two string constants, so every user shares one exact spelling.
 */
package com.tencent.videocut.template

object TemplateConstants {
  const val TEMPLATE_CONFIG = "template_config"
  const val TEMPLATE_EXPORT_RESULT = "template_export_result"
}
