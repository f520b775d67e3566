/*
 * Suspends while a dynamic resource, named by the font format helper, downloads, so it must run in
 * a coroutine. The save path then goes to isAgreed on the service fetched from the router.
 */
package com.tencent.videocut.module.contribute.main

import app.config2.FontFormatHelper
import app.device.service.PrivacyInitializer
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.core.DynamicResManager

/**
 * 下载 LightAsset 资源并把保存路径交给服务
 */
internal suspend fun installLightAsset() {
    val result = DynamicResManager.downloadRes(FontFormatHelper.getFontFormatName())
    // A null result or missing save path still makes the call, passing an empty string.
    Router.getService(PrivacyInitializer::class.java).isAgreed(result?.savePath ?: "")

}
