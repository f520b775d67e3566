/*
 * Router interceptor at priority 2 that sends edit and template/picker routes to the prepare page
 * when what they need is not ready yet. For edit it asks PreloadService for the music or material
 * download state and retargets the route to prepare unless that state is COMPLETE. For
 * template/picker it retargets when the template_card_entity extra is missing. Every path calls
 * onContinue exactly once, with the route possibly retargeted.
 */
package com.tencent.videocut.scheme.interceptor

import com.tencent.tav.router.annotation.Interceptor
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.SchemeDebugLogPrinter
import com.tencent.tav.router.core.intercept.IInterceptor
import com.tencent.tav.router.core.intercept.InterceptorCallback
import com.tencent.videocut.download.DownloadStatus

import lib.app.core.service.PreloadService

@Interceptor(priority = 2)
class PrepareInterceptor : IInterceptor {
    /**
     * The service is looked up from the router on first use only.
     */
    private val preloadService by lazy { Router.getService(PreloadService::class.java) }

    override fun process(routeMeta: RouteMeta, callback: InterceptorCallback) {
        val hostAndPath = routeMeta.hostAndPath
        when (hostAndPath) {
            "edit" -> {
                // When has_done_prepare is true, or material_id is missing or empty, the edit
                // route is passed on unchanged.
                val hasPrepared = routeMeta.readOnlyExtras.getBoolean("has_done_prepare", false)
                val materialId = routeMeta.readOnlyExtras.getString("material_id", "")
                if (!hasPrepared && materialId.isNotEmpty()) {
                    val panelId = routeMeta.getStringByExtras("panel_id")
                    // A null value, or any status other than COMPLETE, counts as not ready and
                    // sends the route to prepare.
                    if (panelId == "tvc_music_only"
                        && preloadService.preloadMusic(materialId).value?.status != DownloadStatus.COMPLETE
                    ) {
                        routeMeta.mappingTargetHost(hostAndPath, "prepare")
                        callback.onContinue(routeMeta)
                        // Return after continuing so the shared onContinue at the end is not
                        // called twice.
                        return
                    }
                    // Non-music panels check the material download instead, and this redirect
                    // falls through to the single onContinue below.
                    if (panelId != "tvc_music_only"
                        && preloadService.preloadMaterial(materialId).value?.status != DownloadStatus.COMPLETE
                    ) {
                        routeMeta.mappingTargetHost(hostAndPath, "prepare")
                    }
                }
            }
            "template/picker" -> {
                // 如果缺失必要的参数（内容包），跳转到prepare界面
                if (!routeMeta.readOnlyExtras.containsKey("template_card_entity")) {
                    SchemeDebugLogPrinter.printLog("need go to prepareActivity ,change host:${hostAndPath} to prepare")
                    routeMeta.mappingTargetHost(hostAndPath, "prepare")
                }
            }
        }
        // Every route other than the music redirect continues from here, whether or not its target
        // was changed above.
        callback.onContinue(routeMeta)
    }
}
