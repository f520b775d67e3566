/*
 * Router interceptor at priority 1 that, for picker and edit routes carrying a material_id, queues
 * background downloads of the music, the material or a filter category. It reads all parameters
 * from the route extras and hands each download to ThreadUtils.execute. It never changes the route
 * and calls onContinue exactly once on every path, so navigation is never held up waiting for a
 * download.
 */
package com.tencent.videocut.scheme.interceptor

import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Interceptor
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.intercept.IInterceptor
import com.tencent.tav.router.core.intercept.InterceptorCallback

import app.core.editor.material.category.TextCategory
import lib.app.core.service.PreloadService
import com.tencent.videocut.utils.thread.ThreadUtils

@Interceptor(priority = 1)
class MaterialPreloadInterceptor : IInterceptor {
    /**
     * Only the panel id tvc_filter counts as a filter panel.
     */
    private fun isTvcFilter(panelId: String) = panelId == "tvc_filter"
    /**
     * Within process, categoryOf is only called after isTvcFilter has passed, so the empty-string
     * branch is not reached there.
     */
    private fun categoryOf(panelId: String) = if (isTvcFilter(panelId)) TextCategory.filterCategoryId() else ""
    /**
     * The service is looked up from the router on first use, so routes that never preload skip the
     * lookup.
     */
    private val preloadService by lazy { Router.getService(PreloadService::class.java) }

    override fun process(routeMeta: RouteMeta, callback: InterceptorCallback) {
        when (routeMeta.hostAndPath) {
            "picker", "edit" -> {
                val materialId = routeMeta.getStringByExtras("material_id")
                // With no material id nothing is preloaded; return right after continuing so
                // onContinue is not called a second time at the end.
                if (materialId.isEmpty()) {
                    callback.onContinue(routeMeta)
                    return
                }
                val panelId = routeMeta.getStringByExtras("panel_id")
                val secondCategoryId = routeMeta.getStringByExtras("second_category_id")
                val thirdCategoryId = routeMeta.getStringByExtras("third_category_id")
                // The log call is wrapped in a lambda so both branches below print the same
                // message after queuing their download.
                val logParams = {
                    Logger.d(
                        TAG,
                        "预加载参数：panelId:$panelId, secondCategoryId:$secondCategoryId, thirdCategoryId:$thirdCategoryId, materialId:$materialId"
                    )
                }
                // A tvc_music_only panel preloads the id as music; every other panel id, including
                // an empty one, preloads it as a material.
                if (panelId == "tvc_music_only") {
                    materialId.takeIf { it.isNotEmpty() }?.let {
                        ThreadUtils.execute { preloadService.preloadMusic(it) }
                    }
                    logParams()
                } else {
                    materialId.takeIf { it.isNotEmpty() }?.let {
                        ThreadUtils.execute { preloadService.preloadMaterial(it) }
                    }
                    logParams()
                }
                // Needs both a non-empty third category id and the tvc_filter panel. For example,
                // panel_id=tvc_filter with third_category_id=x queues preloadCategory(filter
                // category id, second id, x), while the same ids on another panel queue nothing.
                // The second category id is passed even when empty.
                if (thirdCategoryId.isNotEmpty() && isTvcFilter(panelId)) {
                    ThreadUtils.execute {
                        preloadService.preloadCategory(categoryOf(panelId), secondCategoryId, thirdCategoryId)
                    }
                }
            }
        }
        // Reached by every other route and after the downloads are queued, so the route continues
        // while they run in the background.
        callback.onContinue(routeMeta)
    }

    companion object {
        private const val TAG = "MaterialPreloadInterceptor"
    }
}
