/*
 * Declares five ipVideoCut requests: listing person IPs, listing clips for an IP, and then
 * starting, authorizing and retrying a video cut. Each takes one request message and a
 * CmdResponseListener and returns nothing, so results arrive only through that listener.
 */
package com.tencent.videocut.picker.txvideo.network

import app.net.callback.CmdResponseListener
import app.network.callback.param.CallbackParam
import app.network.callback.param.RequestParam
import com.tencent.trpcprotocol.tvc.ip_video_cut.ip_video_cut.ipVideoCut
import com.tencent.videocut.base.network.interfaces.TransferApi

interface MaterialCutApi : TransferApi {

    fun getPersonIPList(@RequestParam req: ipVideoCut.GetPersonIPListReq, @CallbackParam cb: CmdResponseListener)

    fun getClipListByIP(@RequestParam req: ipVideoCut.GetClipListByIPReq, @CallbackParam cb: CmdResponseListener)

    fun startVideoCut(@RequestParam req: ipVideoCut.VideoCutReq, @CallbackParam cb: CmdResponseListener)

    fun videoCutAuth(@RequestParam req: ipVideoCut.VideoCutAuthReq, @CallbackParam cb: CmdResponseListener)

    fun videoCutRetry(@RequestParam req: ipVideoCut.VideoCutRetryReq, @CallbackParam cb: CmdResponseListener)

}
