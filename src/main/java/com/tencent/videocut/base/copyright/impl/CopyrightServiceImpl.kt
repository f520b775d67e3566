package com.tencent.videocut.base.copyright.impl

import android.os.IBinder
import android.os.IInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.trpcprotocol.tvc.om_platform_logic.om_platform_logic.omPlatformLogic
import com.tencent.videocut.base.copyright.api.CopyrightApi
import com.tencent.videocut.base.copyright.auth.OMAuthorizeManager
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo
import com.tencent.videocut.utils.safeAddSource as bindLiveData
import app.core.base.module.copyright.model.OMResult
import app.core.base.module.copyright.convert.OMAuthorizeConverter
import app.shared.editor.base.copyright.service.CopyrightService
import shared.app.editor.base.login.LoginProvider
import app.device.service.TransferApiProvider as NetworkCacheService
import app.device.service.ConfigService as NetworkSignService
import app.network.ipc.CmdResponse

@Service(mode = Service.Mode.LAZY_SINGLETON)
class CopyrightServiceImpl : CopyrightService {

    companion object {
        private const val TAG = "CopyrightServiceImpl"
    }

    /**
     * Resolved through the router on first use and reused afterwards; the nested observers reach
     * it through their service reference.
     */
    private val copyrightApi: CopyrightApi by lazy {
        Router.getService(NetworkCacheService::class.java).getTransferApi(CopyrightApi::class.java)
    }

    override fun onCreate() {
        // ignore
    }

    /**
     * Emits the fetched info when the account is already bound. Otherwise it emits the outcome of
     * the bind request followed by a fresh fetch, or a failure from whichever step failed first.
     */
    override fun bindOMAccount(): LiveData<OMResult<OMAuthorizeInfo>> {
        val liveData = MediatorLiveData<OMResult<OMAuthorizeInfo>>()
        liveData.bindLiveData(fetchOMAuthorizeInfoFromNet(), BindAccountObserver(this, liveData))
        makeTaskRun(liveData)
        return liveData
    }

    /**
     * Same chain shape as bindOMAccount, but the second request is videoAuthorize, and it is sent
     * only when the fetched accountState is BIND.
     */
    override fun videoAuthorize(): LiveData<OMResult<OMAuthorizeInfo>> {
        val liveData = MediatorLiveData<OMResult<OMAuthorizeInfo>>()
        liveData.bindLiveData(fetchOMAuthorizeInfoFromNet(), VideoAuthorizeObserver(this, liveData))
        makeTaskRun(liveData)
        return liveData
    }

    /**
     * Returns false without touching the sign service when getOpenId gives null. Otherwise it
     * returns what setFlagValue answers for the "material_lib_copyright" group and the per-user
     * key, passing false.
     */
    override fun hasCopyrightSign(): Boolean {
        val bindKey = buildClickBindKey()
        if (bindKey.isBlank()) return false
        val signService = Router.getService(NetworkSignService::class.java)
        return signService.setFlagValue("material_lib_copyright", bindKey, false)
    }

    /**
     * Stores true under the same group and per-user key that hasCopyrightSign uses; does nothing
     * when getOpenId returns null.
     */
    override fun refreshCopyrightSign() {
        val bindKey = buildClickBindKey()
        if (bindKey.isBlank()) return
        val signService = Router.getService(NetworkSignService::class.java)
        signService.setBoolean("material_lib_copyright", bindKey, true)
    }

    /**
     * Sends an empty GetOMAccountAuthorizeInfoReq. AuthorizeInfoObserver parses the reply, caches
     * it and sets the result, so every successful fetch from any flow also refreshes the cache.
     */
    override fun fetchOMAuthorizeInfoFromNet(): LiveData<OMResult<OMAuthorizeInfo>> {
        val liveData = MediatorLiveData<OMResult<OMAuthorizeInfo>>()
        val req = omPlatformLogic.GetOMAccountAuthorizeInfoReq.newBuilder().build()
        liveData.bindLiveData(copyrightApi.getOMAccountAuthorizeInfo(req), AuthorizeInfoObserver(liveData))
        makeTaskRun(liveData)
        return liveData
    }

    /**
     * 查询当前企鹅号授权信息
     * @param fetchIfAbsent 如果缓存不存在，是否从远端拉取
     */
    override fun getOMAuthorizeInfo(fetchIfAbsent: Boolean): LiveData<OMResult<OMAuthorizeInfo>> {
        // Example: with cached info the network is never called; with no cache and fetchIfAbsent
        // false, a failure is returned without any request.
        val liveData = MediatorLiveData<OMResult<OMAuthorizeInfo>>()
        val currentInfo = OMAuthorizeManager.getCurrentInfo()
        when {
            // 如果缓存存在，直接使用缓存的信息
            currentInfo != null -> {
                // Uses postValue rather than setValue, so this may be called off the main thread.
                // The value arrives on a later main-thread pass, after makeTaskRun has attached
                // its observer.
                liveData.postValue(OMResult.success(currentInfo))
            }
            // 缓存不存在，调用网络接口拉取
            fetchIfAbsent -> {
                val liveDataFromNet = fetchOMAuthorizeInfoFromNet()
                // Forwards each network result unchanged; this callback runs on the main thread,
                // so setting value directly is allowed.
                liveData.bindLiveData(liveDataFromNet, Observer {
                    liveData.value = it
                })
            }
            // 缓存不存在且不拉取，返回失败
            else -> {
                liveData.postValue(OMResult.failure())
                Logger.e(
                    TAG,
                    "getOMAuthorizeInfoFromCache：获取企鹅号信息失败，当前没有企鹅号授权缓存"
                )
            }
        }
        makeTaskRun(liveData)
        return liveData
    }

    /**
     * 查询当前企鹅号授权信息的LiveData，数据变化时会回调
     */
    override fun observeAuthorizeInfo(): LiveData<OMAuthorizeInfo> {
        return OMAuthorizeManager.getCurrentInfoLiveData()
    }

    /**
     * 清除企鹅号授权信息
     */
    override fun clearAuthorizeInfo() {
        OMAuthorizeManager.clearAuthorizeInfo()
    }

    // 注册一个常驻观察者，首次回调后自动移除
    private fun <T> makeTaskRun(livedata: LiveData<T>) {
        // Starts as a no-op and is replaced before observeForever, so the observer can remove
        // itself even if observeForever delivers an existing value at once. A MediatorLiveData
        // only listens to its sources while it has an active observer, so without this a caller
        // that never observes would never trigger the request. Only the first value is kept alive
        // this way; later emissions need an observer from the caller.
        var clearTask: () -> Unit = {}
        val observer = Observer<T> { clearTask() }
        clearTask = { livedata.removeObserver(observer) }
        livedata.observeForever(observer)
    }

    /**
     * Example: open id "123" gives "click_bind123". A null open id gives a blank key, so both sign
     * methods return early.
     */
    private fun buildClickBindKey(): String {
        val openId = Router.getService(LoginProvider::class.java).getOpenId()
        return if (openId != null) {
            "click_bind$openId"
        } else {
            ""
        }
    }

    /**
     * First observer of bindOMAccount. It keeps the service and the outer liveData so its nested
     * observers can issue follow-up requests and write the final result into the same LiveData.
     */
    private class BindAccountObserver(
        private val service: CopyrightServiceImpl,
        private val liveData: MediatorLiveData<OMResult<OMAuthorizeInfo>>,
    ) : Observer<OMResult<OMAuthorizeInfo>> {
        /**
         * A success with null data is treated as a failure and forwards the original code and
         * message.
         */
        override fun onChanged(result: OMResult<OMAuthorizeInfo>) {
            val info = result.data
            if (result.isSuccess && info != null) {
                // 获取成功，如果当前已经处于绑定状态，直接通知结果
                if (info.isBind) {
                    liveData.value = OMResult.success(info)
                } else {
                    // 当前未绑定，走绑定流程
                    val req = omPlatformLogic.BindOMAccountReq.newBuilder().setOmId(info.omId).build()
                    // No value is set here. The outer liveData stays silent until the bind
                    // response arrives, so makeTaskRun keeps its observer until then.
                    liveData.bindLiveData(
                        service.copyrightApi.bindOMAccount(req),
                        BindResultObserver(this)
                    )
                }
            } else {
                liveData.value = OMResult.failure(result.code, result.message)
                Logger.e(TAG, "bindOMAccount：拉取账号信息失败，不能继续进行账号绑定，code: ${result.code}, msg: ${result.message}")
            }
        }

        /**
         * Handles the bind response. A failed or null response becomes a failure carrying the
         * response's code and message, both null when the response itself is null.
         */
        private class BindResultObserver(
            private val accountObserver: BindAccountObserver
        ) : Observer<CmdResponse> {
            override fun onChanged(cmdRsp: CmdResponse?) {
                // On success the info is fetched again instead of reusing the old copy, so the
                // result reflects the new bound state and the cache is updated.
                if (cmdRsp != null && cmdRsp.isSuccess) {
                    // 绑定成功，更新信息
                    accountObserver.liveData.bindLiveData(
                        accountObserver.service.fetchOMAuthorizeInfoFromNet(),
                        BindRetryObserver(this)
                    )
                } else {
                    accountObserver.liveData.value = OMResult.failure(cmdRsp?.resultCode(), cmdRsp?.resultMsg)
                    Logger.e(TAG, "bindOMAccount：绑定企鹅号失败，code: ${cmdRsp?.resultCode()}, msg: ${cmdRsp?.resultMsg}")
                }
            }

            /**
             * Copies each re-fetched result, including null, straight into the outer liveData.
             */
            private class BindRetryObserver(
                private val resultObserver: BindResultObserver
            ) : Observer<OMResult<OMAuthorizeInfo>> {
                override fun onChanged(result: OMResult<OMAuthorizeInfo>?) {
                    resultObserver.accountObserver.liveData.value = result
                }
            }
        }
    }

    /**
     * First observer of videoAuthorize. It mirrors BindAccountObserver but gates on accountState
     * rather than isBind.
     */
    private class VideoAuthorizeObserver(
        private val service: CopyrightServiceImpl,
        private val liveData: MediatorLiveData<OMResult<OMAuthorizeInfo>>,
    ) : Observer<OMResult<OMAuthorizeInfo>> {
        override fun onChanged(result: OMResult<OMAuthorizeInfo>) {
            val info = result.data
            if (result.isSuccess && info != null) {
                // 获取账号信息成功，判断账号是否处于绑定状态
                if (info.accountState == OMAuthorizeInfo.AccountState.BIND) {
                    val ipVideoClipApi = service.copyrightApi
                    val req = ipVideoClip.VideoAuthorizeReq.newBuilder().build()
                    liveData.bindLiveData(
                        ipVideoClipApi.videoAuthorize(req), VideoAuthorizeResultObserver(this)
                    )
                } else {
                    // 账号未绑定或异常，不调繁花授权接口
                    liveData.value = OMResult.failure(-101)
                    // Any accountState other than BIND ends here with code -101, and
                    // videoAuthorize is never sent.
                    Logger.e(
                        TAG,
                        "videoAuthorize：账号未绑定或状态异常，不能继续进行繁花授权，isBind: ${info.isBind}, 账号是否正常: ${info.accountState}"
                    )
                }
            } else {
                liveData.value = OMResult.failure(result.code, result.message)
                Logger.e(TAG, "videoAuthorize：拉取账号信息失败，不能继续进行繁花授权，code: ${result.code}, msg: ${result.message}")
            }
        }

        /**
         * Handles the videoAuthorize response the same way BindResultObserver handles the bind
         * response: it re-fetches on success and reports code and message on failure.
         */
        private class VideoAuthorizeResultObserver(
            private val videoObserver: VideoAuthorizeObserver
        ) : Observer<CmdResponse> {
            override fun onChanged(cmdRsp: CmdResponse?) {
                if (cmdRsp != null && cmdRsp.isSuccess) {
                    // 授权成功，更新信息
                    videoObserver.liveData.bindLiveData(
                        videoObserver.service.fetchOMAuthorizeInfoFromNet(),
                        VideoAuthorizeRetryObserver(this)
                    )
                } else {
                    videoObserver.liveData.value = OMResult.failure(cmdRsp?.resultCode(), cmdRsp?.resultMsg)
                    Logger.e(TAG, "videoAuthorize：繁花授权失败，code: ${cmdRsp?.resultCode()}, msg: ${cmdRsp?.resultMsg}")
                }
            }

            /**
             * Forwards the re-fetched info, including null, to the outer liveData.
             */
            private class VideoAuthorizeRetryObserver(
                private val resultObserver: VideoAuthorizeResultObserver
            ) : Observer<OMResult<OMAuthorizeInfo>> {
                override fun onChanged(result: OMResult<OMAuthorizeInfo>?) {
                    resultObserver.videoObserver.liveData.value = result
                }
            }
        }
    }

    /**
     * Turns the raw info response into an OMResult. It is the only place in this class that saves
     * into OMAuthorizeManager.
     */
    private class AuthorizeInfoObserver(
        private val liveData: MediatorLiveData<OMResult<OMAuthorizeInfo>>,
    ) : Observer<CmdResponse> {
        override fun onChanged(cmdRsp: CmdResponse?) {
            if (cmdRsp != null && cmdRsp.isSuccess) {
                val rsp = omPlatformLogic.GetOMAccountAuthorizeInfoRsp.newBuilder()
                    .mergeFrom(cmdRsp.body)
                    .build()
                val info = OMAuthorizeConverter.convert(rsp)
                // Only successful responses are parsed. The converted info is saved before the
                // value is set, so anything reacting to the result already finds it in the cache.
                OMAuthorizeManager.saveAuthorizeInfo(info)
                liveData.value = OMResult.success(info)
                Logger.i(TAG, "getOMAuthorizeInfoFromNet：success info=$info")
            } else {
                liveData.value = OMResult.failure(cmdRsp?.resultCode(), cmdRsp?.resultMsg)
                Logger.e(
                    TAG,
                    "getOMAuthorizeInfoFromNet：获取企鹅号信息失败，code: ${cmdRsp?.resultCode()}, msg: ${cmdRsp?.resultMsg}"
                )
            }
        }
    }
}
