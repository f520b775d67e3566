/*
 * Builds cache paths for an animation's files: an .aclp file under aclpFile and a flow script
 * under flowJs, both named by the uuid and placed under the cache service's base path.
 */
package com.tencent.videocut.render.animation

import android.content.Context
import com.tencent.tav.router.core.Router
import g.i.y.cache.CacheService
import java.io.File

/**
 * 动效关联文件获取工具
 */
object AnimationFileHelper {

    /**
     * The service is looked up through the router on first use, not when the object loads.
     */
    private val cacheService: CacheService by lazy { Router.getService(CacheService::class.java) }

    fun getAclpFilePath(context: Context, uuid: String): String {
        return cacheService.getBasePath(context) + "aclpFile" + File.separator + uuid + ".aclp"
    }

    //js
    fun getFlowJsPath(context: Context, uuid: String): String {
        return cacheService.getBasePath(context) + "flowJs" + File.separator + uuid + "-flow.flow.js"
    }

}
