package com.tencent.videocut.base.copyright.api

import androidx.lifecycle.LiveData

import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.trpcprotocol.tvc.om_platform_logic.om_platform_logic.omPlatformLogic
import com.tencent.videocut.base.network.interfaces.TransferApi

import app.network.ipc.CmdResponse as NetworkResult
import app.network.callback.param.RequestParam

interface CopyrightApi : TransferApi {
    fun getOMAccountProfiles(@RequestParam req: omPlatformLogic.GetOMAccountProfilesReq): LiveData<NetworkResult>
    fun getOMAccountAuthorizeInfo(@RequestParam req: omPlatformLogic.GetOMAccountAuthorizeInfoReq): LiveData<NetworkResult>
    fun bindOMAccount(@RequestParam req: omPlatformLogic.BindOMAccountReq): LiveData<NetworkResult>
    /**
     * Unlike the other three calls, this one takes an ipVideoClip request rather than an
     * omPlatformLogic one.
     */
    fun videoAuthorize(@RequestParam req: ipVideoClip.VideoAuthorizeReq): LiveData<NetworkResult>
}
