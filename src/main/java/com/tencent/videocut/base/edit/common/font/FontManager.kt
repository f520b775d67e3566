/*
 * Resolves font materials in two ways: a remote lookup by family and style, with results cached in
 * memory under the key "<family>_<style>", and a name search over a locally observed font-category
 * list. loadMaterials must run before findFontPath can find anything, because only the observer it
 * registers fills materialList. Until the first emission arrives, findFontPath returns null.
 * fetchMaterial wraps the callback-based fetcher in a suspend call.
 */
package com.tencent.videocut.base.edit.common.font

import androidx.lifecycle.Observer
import app.livedata.Resource
import app.download.stretch.getSavePath
import app.download.stretch.toMaterialEntity
import app.font.network.FontMaterialRequester as FontMaterialFetcher
import app.core.editor.material.category.TextCategory
import app.media2.MediaQueryService
import app.media2.MaterialDownloadService
import com.tencent.videocut.utils.thread.ThreadUtils.runOnMainThread
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.Interface.FontInfo
import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetFontMaterialByNameRsp
import com.tencent.videocut.entity.MaterialEntity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object FontManager {
    private val resService: MediaQueryService by lazy {
        Router.getService(MediaQueryService::class.java)
    }

    private val downloadService: MaterialDownloadService by lazy {
        Router.getService(MaterialDownloadService::class.java)
    }

    private val materialList = mutableListOf<MaterialEntity>()

    // Keyed by "<fontFamily>_<fontStyle>"
    private val entityCache = mutableMapOf<String, MaterialEntity>()

    /**
     * Suspends until the fetcher's onResult fires and returns null when the request fails or the
     * response has no material. For example, family "Hei" with style "Bold" is cached under
     * "Hei_Bold". Each resume is guarded by isActive, so a continuation that is cancelled or
     * already resumed is not resumed again.
     */
    suspend fun fetchMaterial(fontFamily: String, fontStyle: String): MaterialEntity? {
        return suspendCancellableCoroutine { cont ->
            val cacheKey = "${fontFamily}_$fontStyle"
            entityCache[cacheKey]?.let { existEntity ->
                if (cont.isActive) cont.resume(existEntity)
            }

            var result: MaterialEntity? = null
            val fontInfo = FontInfo.newBuilder()
                .setFontFamily(fontFamily)
                .setFontStyle(fontStyle)
                .build()
            FontMaterialFetcher.fetchFontMaterials(listOf(fontInfo), object : FontMaterialFetcher.FontMaterialListener {
                override fun onResult(
                    result1: Boolean,
                    code: Int,
                    errMsg: String,
                    rsp: stBatchGetFontMaterialByNameRsp?
                ) {
                    if (result1) {
                        // Only one FontInfo is sent, so only the first returned material is used.
                        rsp?.fontMaterialsList?.firstOrNull()?.let {
                            result = it.material.toMaterialEntity()
                        }
                        if (result != null) {
                            entityCache["${fontFamily}_$fontStyle"] = result!!
                        } else {
                            showErrorMsg("根据名称拉取字体失败，返回空entity，字体名称：${fontFamily}_$fontStyle")
                        }
                    } else {
                        showErrorMsg("拉取字体失败，字体名称：${fontFamily}_$fontStyle\n$code, errMsg: $errMsg")
                    }

                    if (cont.isActive) cont.resume(result)
                }
            })
        }
    }

    /**
     * Returns the save path of the first entity whose name contains fontFamily as a substring, so
     * "Hei" also matches "HeiBold". Returns null when nothing matches.
     */
    fun findFontPath(fontFamily: String): String? {
        return if (materialList.any { it.name.contains(fontFamily) }) {
            val entity = materialList.find { it.name.contains(fontFamily) }!!
            entity.getSavePath()
        } else {
            null
        }
    }

    fun loadMaterials() {
        val businessMap = resService.getCategoryMaterials(
            TextCategory.fontTypeId(),
            TextCategory.fontCategoryId()
        )

        // observeForever registers the observer without a lifecycle owner, so it stays attached to
        // this LiveData.
        businessMap.observeForever(MaterialListObserver)
    }

    private object MaterialListObserver : Observer<Resource<List<MaterialEntity>>> {
        override fun onChanged(it: Resource<List<MaterialEntity>>) {
            val list = it.data
            // Each emission replaces the whole list, and null data leaves it empty.
            materialList.clear()
            materialList.addAll(list ?: emptyList())
        }
    }

    private fun showErrorMsg(msg: String) {
        Logger.e("FontManager", msg)
        runOnMainThread { msg }
    }

}
