/*
 * Holds a video's id and URL, and derives a file id by joining the id with a quality suffix.
 */
package com.tencent.videocut.entity

import app.device.service.DeviceInfoService
import app.util.PathUtils
import com.tencent.tav.router.core.Router

data class VideoInfo(val vid: String?, val url: String) {
    var savePath: String? = null
    var bakUrls: List<String> = emptyList()

    /**
     * With a vid, the suffix is ".fhd" only when getStorageMb() returns exactly 5, otherwise
     * ".shd". Without one, the id comes from the URL, or is empty, plus ".hd".
     */
    val fileId: String get() {
        val screenSize = if (vid != null) {
            if (Router.getService(DeviceInfoService::class.java).getStorageMb() == 5) ".fhd" else ".shd"
        } else ".hd"
        return "${vid ?: PathUtils.getIdFromUrl(url) ?: ""}$screenSize"
    }
}
