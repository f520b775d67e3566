/*
 * Declares three transfer calls for turning text into video: parsing a URL into text, starting a
 * text-to-video job and polling its task state, each returning LiveData of the raw response.
 */
package com.tencent.videocut.picker.txvideo.network

import androidx.lifecycle.LiveData

import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo
import com.tencent.videocut.base.network.interfaces.TransferApi

import app.network.ipc.CmdResponse as TransferResponse
import app.network.callback.param.RequestParam as Body

interface TextInputApi : TransferApi {
    fun parseUrlToText(@Body req: textToVideo.ParseURLToTextReq): LiveData<TransferResponse>

    fun textToVideo(@Body req: textToVideo.TextToVideoReq): LiveData<TransferResponse>

    fun getTextToVideoTaskState(@Body req: textToVideo.GetTextToVideoTaskStateReq): LiveData<TransferResponse>
}
