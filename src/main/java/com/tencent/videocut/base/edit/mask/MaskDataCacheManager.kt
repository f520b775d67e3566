/*
 * Keeps parsed shader resources in memory, keyed by unzip path. Only non-null results are stored,
 * so a path that failed to parse is parsed again on the next call.
 */
package com.tencent.videocut.base.edit.mask

import com.tencent.videocut.model.EffectShaderRes

object MaskDataCacheManager {

    private val cache = mutableMapOf<String, EffectShaderRes>()

    suspend fun getShaderRes(unzipPath: String): EffectShaderRes? {
        return if (cache.containsKey(unzipPath)) {
            cache[unzipPath]
        } else {
            MaskResDataProvider.parse(unzipPath).also {
                if (it != null) {
                    cache[unzipPath] = it
                }
            }
        }
    }
}
