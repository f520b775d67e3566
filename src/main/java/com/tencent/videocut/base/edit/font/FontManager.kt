/*
 * Resolves a font family and style to a MaterialEntity inside a suspending call, bridging
 * FontMaterialRequester's callback into a cancellable coroutine. fetchMaterial first looks in an
 * in-memory map keyed as "family_style" and resumes at once on a hit. It then still sends a
 * network request. FontMaterialCallback converts the first returned material, stores successful
 * results in that map, logs and shows an error message on failure, and resumes the continuation if
 * it is still active. The continuation's result is null whenever the request fails or returns no
 * material.
 */
package com.tencent.videocut.base.edit.font

import app.ui.requireMessage
import app.font.network.FontMaterialRequester
import app.core.video.base.edit.material.toMaterialEntity
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.dalvora.common.Interface.FontInfo
import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetFontMaterialByNameRsp
import com.tencent.videocut.entity.MaterialEntity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

object FontManager {
    /**
     * Cache keyed as "family_style". Only non-null results from a successful request are put here,
     * and nothing is ever removed.
     */
    private val entries = mutableMapOf<String, MaterialEntity>()

    private fun showErrorMsg(msg: String) {
        Logger.e("FontManager", msg)
        requireMessage {
            msg
        }
    }

    suspend fun fetchMaterial(fontFamily: String, fontStyle: String): MaterialEntity? = suspendCancellableCoroutine { continuation ->
        val fontName = "${fontFamily}_$fontStyle"
        val material = entries[fontName]
        if (material != null) {
            if (continuation.isActive) {
                continuation.resume(material)
            }
        }

        // Holder shared with the callback, which fills it before resuming.
        val material2 = Ref.ObjectRef<MaterialEntity?>()
        val fontInfo = FontInfo.newBuilder().setFontFamily(fontFamily).setFontStyle(fontStyle).build()
        FontMaterialRequester.fetchFontMaterials(listOf(fontInfo), FontMaterialCallback(material2, continuation, fontFamily, fontStyle))
    }

    /**
     * Receives the request result and finishes the suspended fetchMaterial call. The isActive
     * check keeps it from resuming a continuation that the cache hit already resumed or that was
     * cancelled.
     */
    private class FontMaterialCallback(
        private val material: Ref.ObjectRef<MaterialEntity?>,
        private val continuation: CancellableContinuation<MaterialEntity?>,
        private val fontFamily: String,
        private val fontStyle: String
    ) : FontMaterialRequester.FontMaterialListener {
        override fun onResult(
            result: Boolean,
            errorCode: Int,
            errMsg: String,
            response: stBatchGetFontMaterialByNameRsp?
        ) {
            if (result) {
                // Only the first entry of fontMaterialsList is used; a null response or an empty
                // list leaves the element null.
                material.element = response?.fontMaterialsList?.firstOrNull()?.let {
                    toMaterialEntity(it.material)
                }
                if (material.element == null) {
                    FontManager.showErrorMsg("根据名称拉取字体失败，返回空entity，字体名称：${fontFamily}_$fontStyle")
                } else {
                    FontManager.entries["${fontFamily}_$fontStyle"] = material.element!!
                }
            } else {
                FontManager.showErrorMsg("拉取字体失败，字体名称：${fontFamily}_$fontStyle\n$errorCode, errMsg: $errMsg")
            }

            // Runs on success and on failure, so the caller always gets a value (possibly null)
            // unless the coroutine is no longer active.
            if (continuation.isActive) {
                continuation.resume(material.element)
            }
        }
    }
}
