/*
 * Adapts a clip-list response callback into a simpler one that reports success, the clip count and
 * the code it received.
 */
package com.tencent.videocut.picker.txvideo

import com.tencent.trpcprotocol.tvc.ip_video_cut.ip_video_cut.ipVideoCut

internal class IpClipListCallback(private val callback: (Boolean, Int, Int?) -> Unit) :
        (ipVideoCut.GetClipListByIPRsp?, Int?) -> Unit {
    override fun invoke(rsp: ipVideoCut.GetClipListByIPRsp?, code: Int?) {
        val result = rsp ?: run {
            callback(false, 0, code)
            return
        }
        callback(true, result.ipClipListList.size, code)
    }
}
