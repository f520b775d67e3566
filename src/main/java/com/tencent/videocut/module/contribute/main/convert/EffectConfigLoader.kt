/*
 * Suspending helper that parses a special-effect config for editing from the root path in one
 * reference and stores the result in the other.
 */
package com.tencent.videocut.module.contribute.main.convert

import com.tencent.videocut.base.edit.utils.SpecialEffectConfig
import kotlin.jvm.internal.Ref

internal suspend fun loadEffectConfig(
    config: Ref.ObjectRef<SpecialEffectConfig?>,
    rootPath: Ref.ObjectRef<String?>
) {
    config.element = SpecialEffectConfig.parse(forEdit = true, root = rootPath.element)
}
