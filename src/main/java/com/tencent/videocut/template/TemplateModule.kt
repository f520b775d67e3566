/*
 * Registers this package as the router module named "template" through the annotation on an empty
 * object.
 */
package com.tencent.videocut.template

import com.tencent.tav.router.annotation.Module

@Module("template")
internal object TemplateModule
