/*
 * Wraps the material cut API: each public method builds a protobuf request, sends it through
 * cutApi, parses the body on success and reports through a callback. Failures set the shared
 * errorCode field, and the two list calls also set errorMessage, so these fields hold the last
 * failure. Cut-permission results are cached per access token and per cid/lid key. Once a
 * successful check for the same account and IP is stored, checkVideoCutAuth answers from memory.
 */
package app.material.model

import app.device.service.TransferApiProvider
import app.net.callback.CmdResponseListener
import app.network.ipc.CmdResponse
import app.picker.material.LoginTicketHelper
import app.res4.VideoCutAuthInfo
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.trpcprotocol.tvc.ip_video_cut.ip_video_cut.ipVideoCut
import com.tencent.videocut.picker.txvideo.network.MaterialCutApi

class MaterialRepository {

    // 剪辑权限缓存：账号 -> (IP key -> 权限信息)
    private val authCache = mutableMapOf<String, MutableMap<String, VideoCutAuthInfo>>()
    /**
     * Resolved once at construction through the router; every request in this class goes through
     * this API instance.
     */
    private val cutApi = Router.getService(TransferApiProvider::class.java)
        .getTransferApi(MaterialCutApi::class.java)

    /**
     * Answers from the per-account cache when possible. Otherwise it asks the server and caches a
     * successful answer only if the access token did not change while the request was in flight,
     * so a result fetched for one account is not stored under another.
     */
    fun checkVideoCutAuth(
        cid: String,
        lid: String,
        callback: (isSuccess: Boolean, videoCutAuthInfo: VideoCutAuthInfo?, resultCode: Int?) -> Unit
    ) {
        val key = buildCacheKey(cid, lid)
        // Captured before the request so the callback can tell whether the user switched accounts
        // meanwhile.
        val requestToken = LoginTicketHelper.getAccessToken()
        val cache = getCachedAuth(key)
        cache?.let {
            // Cache hits report result code 0 and skip the network.
            callback(true, it, 0)
            return
        }

        val req = ipVideoCut.VideoCutAuthReq.newBuilder()
            .setCid(cid)
            .setLid(lid)
            .setUserInfo(LoginTicketHelper.buildTicketInfo())
            .build()
        cutApi.videoCutAuth(req, object : CmdResponseListener {
            override fun onResponse(timeStamp: Long, cmdResponse: CmdResponse?) {
                if (cmdResponse?.isSuccess == true) {
                    val rsp = ipVideoCut.VideoCutAuthRsp.newBuilder().mergeFrom(cmdResponse.body).build()
                    val videoCutAuthInfo = buildAuthInfo(rsp)
                    // The callback runs before caching, so a check started from inside it still
                    // misses the cache.
                    callback(cmdResponse.isSuccess, videoCutAuthInfo, cmdResponse.resultCode())
                    if (LoginTicketHelper.getAccessToken() == requestToken) {
                        cacheAuth(key, videoCutAuthInfo)
                    }
                } else {
                    // On failure the callback gets localCode, while success and getClipListByIP
                    // report resultCode.
                    errorCode = errorCodeOf(cmdResponse)
                    callback(false, null, cmdResponse?.localCode)
                    Logger.b("MyMaterialRepository", "checkVideoCutAuth errorCode:${cmdResponse?.resultCode()},errorMsg:${cmdResponse?.resultMsg}")
                }
            }
        })
    }

    fun getPersonIPList(pageInfo: ipVideoClip.PageInfo, callback: (ipVideoCut.GetPersonIPListRsp?) -> Unit) {
        val req = ipVideoCut.GetPersonIPListReq.newBuilder()
            .setUserInfo(LoginTicketHelper.buildTicketInfo())
            .setPageInfo(pageInfo)
            .build()
        cutApi.getPersonIPList(req, object : CmdResponseListener {
            override fun onResponse(timeStamp: Long, cmdResponse: CmdResponse?) {
                if (cmdResponse?.isSuccess == true) {
                    val rsp = ipVideoCut.GetPersonIPListRsp.newBuilder().mergeFrom(cmdResponse.body).build()
                    callback(rsp)
                } else {
                    errorCode = errorCodeOf(cmdResponse)
                    if (cmdResponse != null) {
                        // Message followed by the code on a new line, e.g. "busy\n(1001)"; set
                        // only when a response object exists.
                        errorMessage = "${cmdResponse.resultMsg}\n(${cmdResponse.resultCode()})"
                    }
                    Logger.b("MyMaterialRepository", "GetPersonIPListRsp errorCode:${cmdResponse?.resultCode()},errorMsg:${cmdResponse?.resultMsg}")
                    callback(null)
                }
            }
        })
    }

    fun getClipListByIP(cid: String, lid: String, callback: (ipVideoCut.GetClipListByIPRsp?, errorCode: Int?) -> Unit) {
        val req = ipVideoCut.GetClipListByIPReq.newBuilder()
            .setCid(cid)
            .setLid(lid)
            .setUserInfo(LoginTicketHelper.buildTicketInfo())
            .build()
        cutApi.getClipListByIP(req, object : CmdResponseListener {
            override fun onResponse(timeStamp: Long, cmdResponse: CmdResponse?) {
                if (cmdResponse?.isSuccess == true) {
                    val rsp = ipVideoCut.GetClipListByIPRsp.newBuilder().mergeFrom(cmdResponse.body).build()
                    callback(rsp, null)
                } else {
                    errorCode = errorCodeOf(cmdResponse)
                    Logger.b("MyMaterialRepository", "GetClipListByIPRsp errorCode:${cmdResponse?.resultCode()},errorMsg:${cmdResponse?.resultMsg}")
                    if (cmdResponse != null) {
                        errorMessage = "${cmdResponse.resultMsg}\n(${cmdResponse.resultCode()})"
                    }
                    callback(null, cmdResponse?.resultCode())
                }
            }
        })
    }

    fun videoCutRetry(taskId: String, callback: (ipVideoCut.VideoCutRetryRsp?) -> Unit) {
        // Only the task id is sent; no user ticket is attached, unlike the other requests.
        val req = ipVideoCut.VideoCutRetryReq.newBuilder()
            .setTaskId(taskId)
            .build()
        cutApi.videoCutRetry(req, object : CmdResponseListener {
            override fun onResponse(timeStamp: Long, cmdResponse: CmdResponse?) {
                if (cmdResponse?.isSuccess == true) {
                    val rsp = ipVideoCut.VideoCutRetryRsp.newBuilder().mergeFrom(cmdResponse.body).build()
                    callback(rsp)
                } else {
                    errorCode = errorCodeOf(cmdResponse)
                    Logger.b("MyMaterialRepository", "VideoCutRetryRsp errorCode:${cmdResponse?.resultCode()},errorMsg:${cmdResponse?.resultMsg}")
                    callback(null)
                }
            }
        })
    }

    private fun getCachedAuth(key: String): VideoCutAuthInfo? {
        // Looks up under the current token, so after a login change earlier entries are ignored
        // rather than removed.
        return authCache[LoginTicketHelper.getAccessToken()]?.get(key)
    }

    private fun cacheAuth(key: String, videoCutAuthInfo: VideoCutAuthInfo) {
        // checkVideoCutAuth calls this only while the requesting account is still logged in.
        val accessToken = LoginTicketHelper.getAccessToken()
        // Creates the inner map on the first entry for this token; later entries for the same
        // token are added to it.
        if (authCache[accessToken] == null) {
            authCache[accessToken] = mutableMapOf()
        }
        authCache[accessToken]?.put(key, videoCutAuthInfo)
    }

    /**
     * A non-blank cid wins over lid: cid "abc" gives "cid_abc" whatever lid is, while a blank cid
     * with lid "7" gives "lid_7".
     */
    private fun buildCacheKey(cid: String, lid: String): String =
        if (cid.isNotBlank()) "cid_$cid" else "lid_$lid"

    /**
     * A missing response maps to 0, the same value as the field's initial state.
     */
    private fun errorCodeOf(response: CmdResponse?): Int {
        return response?.resultCode() ?: 0
    }

    private fun buildAuthInfo(
        rsp: ipVideoCut.VideoCutAuthRsp
    ): VideoCutAuthInfo {
        // allowCut is an integer flag; only the value 1 counts as permitted, and the cut limits
        // come from videoCutCfg.
        return VideoCutAuthInfo(
            allowCut = rsp.allowCut == 1,
            resolutionList = rsp.videoCutCfg.resolutionsList,
            maxCutTimeSecond = rsp.videoCutCfg.maxTime,
            minCutTimeSecond = rsp.videoCutCfg.minTime
        )
    }

    /**
     * Last failure code from any request; a later success does not reset it.
     */
    var errorCode: Int = 0
    var errorMessage: String? = null

    companion object
}
