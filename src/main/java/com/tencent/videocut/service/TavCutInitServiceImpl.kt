/*
 * Sets up the rendering SDK once the user has agreed to privacy terms. init loads the license file
 * at once if it is already on disk, then on an IO coroutine copies it from assets when missing,
 * installs the log bridge, registers reporting and calls initSuspend. initSuspend holds a mutex
 * and returns early once RenderHelper reports it is initialized. Otherwise it seeds the local
 * asset cache, fetches the resource set for the current font format, marks its folder as used and
 * loads the native libraries through isAgreed.
 */
package com.tencent.videocut.service

import android.content.Context
import android.util.Log
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.core.DynamicResManager
import com.tencent.videocut.entity.FileUsedEntity
import com.tencent.videocut.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.device.service.PrivacyInitializer
import app.config2.FontFormatHelper
import g.i.y.cache.CacheService
import com.tencent.videocut.report.TavCutRenderReportHelper as RenderReporter
import app.core.render.RenderHelper
import g.i.t.i.log.LogProxy as IProxy
import g.i.t.i.log.Log2
import org.light.LibraryLoadUtils
import java.io.File

@Service(mode = Service.Mode.LAZY_SINGLETON)
class TavCutInitServiceImpl : PrivacyInitializer {

    /**
     * Looked up on first use, so the router is not queried until initSuspend runs.
     */
    private val cacheService: CacheService by lazy {
        Router.getService(CacheService::class.java)
    }
    /**
     * Serializes initSuspend so that concurrent calls cannot seed assets or load libraries twice.
     */
    private val assetInit = Mutex()

    override fun init(context: Context) {
        val licenceFile =
            context.filesDir.path + File.separator + "light_license.lic"

        // 授权文件已存在则直接加载，后面再做复制授权文件处理
        val hasInitLicence = (FileUtils.exists(licenceFile)).also {
            if (it) {
                RenderHelper.initLicense(
                    context,
                    licenceFile,
                    "lightsdk_vcut",
                    "vcut_main"
                )
            }
        }

        // If the license copy fails, the coroutine ends here, so the logger, reporter and asset
        // setup are all skipped.
        GlobalScope.launch(Dispatchers.IO) {
            // 复制授权文件
            if (!FileUtils.exists(licenceFile) && !FileUtils.copyAsset(context, "light_license.lic", licenceFile)) {
                Logger.e(
                    "TavCutInitServiceImpl",
                    "\n\n拷贝lightsdk license文件失败. 请确认是否有在asset根目录下放置light_license.lic\n\n"
                )
                return@launch
            }
            // Prevents a second license init when the file existed at startup and was already
            // loaded synchronously above.
            if (!hasInitLicence) {
                RenderHelper.initLicense(
                    context,
                    licenceFile,
                    "lightsdk_vcut",
                    "vcut_main"
                )
            }

            initLogger()

            RenderReporter.register()

            initSuspend(context)
        }
    }

    override suspend fun initSuspend(context: Context) {
        assetInit.withLock {
            if (RenderHelper.isInitialized()) {
                return
            }
            val timeStart = System.currentTimeMillis()

            // Only IllegalStateException is caught; any other exception leaves the lock through
            // withLock and reaches the coroutine.
            try {
                LocalAssetManager.initialAssetCache(context)
                val lightAsset = DynamicResManager
                    .downloadRes(FontFormatHelper.getFontFormatName())
                // A null result gives an empty path, which is still marked as used and passed to
                // loadLib.
                val assetsDir = lightAsset?.savePath.orEmpty()
                Logger.d("TavCutInitServiceImpl", "LightAsset存储目录: $assetsDir")
                cacheService.markFilesUsed(listOf(FileUsedEntity("TavCutInitServiceImpl", assetsDir)))
                isAgreed(assetsDir)
                val timeEnd = System.currentTimeMillis()
                Logger.i("TavCutInitServiceImpl", "初始化LightAsset耗时：${timeEnd - timeStart}")
            } catch (e: IllegalStateException) {
                Logger.e("TavCutInitServiceImpl", "预加载LightAsset失败！")
            }
        }
    }

    /**
     * Returns true only if every listed native library loaded; loadLib always runs first with the
     * resource path.
     */
    override fun isAgreed(resPath: String): Boolean {
        RenderHelper.loadLib(resPath)
        return installAllSo(
            listOf(
                "v8jni", "light-sdk"
            )
        )
    }

    fun installAllSo(libs: List<String>): Boolean {
        var finallySuccess = true
        // Kotlin's infix and does not short-circuit, so every library is tried after a failure.
        // Example: v8jni fails and light-sdk loads, giving false, and registerLibs is skipped.
        libs.forEach { lib ->
            finallySuccess = finallySuccess and installSo(lib)
        }

        if (finallySuccess) {
            RenderHelper.registerLibs(emptyList())
        }
        return finallySuccess
    }

    fun installSo(lib: String?): Boolean {
        // A null or empty name counts as a failure without any load attempt.
        if (lib == null || lib.isEmpty()) {
            return false
        }
        // Only SecurityException and UnsatisfiedLinkError become false; any other throwable from
        // loadLibrary propagates.
        return try {
            Logger.i("TavCutInitServiceImpl", "tryInstallSo : $lib")
            LibraryLoadUtils.loadLibrary(lib)
            true
        } catch (e: SecurityException) {
            Logger.e("TavCutInitServiceImpl", "SecurityException:" + e.message)
            false
        } catch (e: UnsatisfiedLinkError) {
            Logger.e("TavCutInitServiceImpl", "UnsatisfiedLinkError:" + e.message)
            false
        }
    }

    fun initLogger() {
        // Limits SDK logging to the ERROR level before messages are routed through the proxy
        // below.
        Log2.setLevel(Log.ERROR)
        Log2.setProxy(LogProxy())
    }

    override fun onCreate() {}

    /**
     * Forwards SDK log calls to the app Logger, adding the "TavCut_" prefix to each tag and
     * turning a null message into an empty string; e has two overloads, with and without a
     * throwable.
     */
    private class LogProxy : IProxy {
        override fun e(tag: String, msg: String?, th: Throwable?) {
            Logger.e(
                "TavCut_$tag",
                msg.orEmpty(),
                th,
            )
        }

        override fun v(tag: String, msg: String?) {
            Logger.v("TavCut_$tag", msg.orEmpty())
        }

        override fun d(tag: String, msg: String?) {
            Logger.d("TavCut_$tag", msg.orEmpty())
        }

        override fun i(tag: String, msg: String?) {
            Logger.i("TavCut_$tag", msg.orEmpty())
        }

        override fun w(tag: String, msg: String?) {
            Logger.w("TavCut_$tag", msg.orEmpty())
        }

        override fun e(tag: String, msg: String?) {
            Logger.e("TavCut_$tag", msg.orEmpty())
        }
    }

}
