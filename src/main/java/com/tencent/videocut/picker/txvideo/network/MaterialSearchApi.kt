/*
 * Declares three search requests, each answered through a CmdResponseListener. Associative search
 * words and search results use ipVideoClip messages, while getCommonMaterialSearchResult uses the
 * materialSearch protocol's SearchMaterialReq. Nothing is returned, so callers read results only
 * in the listener.
 */
package com.tencent.videocut.picker.txvideo.network

import app.net.callback.CmdResponseListener
import app.network.callback.param.CallbackParam
import app.network.callback.param.RequestParam
import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.base.network.interfaces.TransferApi

interface MaterialSearchApi : TransferApi {

    fun getSearchWord(@RequestParam req: ipVideoClip.VideoSearchAssociativeWordReq, @CallbackParam cb: CmdResponseListener)

    fun getSearchResult(@RequestParam req: ipVideoClip.VideoSearchReq, @CallbackParam cb: CmdResponseListener)

    fun getCommonMaterialSearchResult(
        @RequestParam req: materialSearch.SearchMaterialReq,
        @CallbackParam cb: CmdResponseListener
    )
}
