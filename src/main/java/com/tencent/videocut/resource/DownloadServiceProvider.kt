/*
 * Supplies the MaterialDownloadService registered with Router, looking it up again on each call.
 */
package com.tencent.videocut.resource

import app.media2.MaterialDownloadService
import com.tencent.tav.router.core.Router

internal object DownloadServiceProvider : () -> MaterialDownloadService {
    override fun invoke(): MaterialDownloadService {
        return Router.getService(MaterialDownloadService::class.java)
    }
}
