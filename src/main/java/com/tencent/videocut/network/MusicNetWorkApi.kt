/*
 * Declares music requests as TransferApi interface methods, each taking one request object marked
 * with RequestParam. The category, info, search and category-tree calls return a LiveData of the
 * CmdResponse. Only asyncGetMusicInfo instead passes its response to a listener marked
 * CallbackParam.
 */
package com.tencent.videocut.network

import androidx.lifecycle.LiveData
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import app.network.callback.param.RequestParam as ParamOptionA
import app.network.callback.param.CallbackParam as ParamOptionB
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.GetCategoryTreeReq
import com.tencent.trpcprotocol.dalvora.common.Interface.stWSGetQQMusicInfoReq
import com.tencent.trpcprotocol.dalvora.common.Interface.stWSSearchMusicReq
import com.tencent.trpcprotocol.dalvora.common.Music.DalvoraMusic as WeishiMusic
import com.tencent.videocut.base.network.interfaces.TransferApi

interface MusicNetWorkApi : TransferApi {

    fun getCategoryMusicInfoList(@ParamOptionA req: WeishiMusic.stGetMusicCategoryInfoReq): LiveData<CmdResponse>

    fun getMusicInfo(@ParamOptionA req: stWSGetQQMusicInfoReq): LiveData<CmdResponse>

    fun asyncGetMusicInfo(@ParamOptionA req: stWSGetQQMusicInfoReq, @ParamOptionB listener: CmdResponseListener)

    fun searchMusic(@ParamOptionA req: stWSSearchMusicReq): LiveData<CmdResponse>

    /**
     * Takes a musicBase GetCategoryTreeReq, unlike getCategoryMusicInfoList, which takes a
     * WeishiMusic category request.
     */
    fun getMusicCategoryList(@ParamOptionA req: GetCategoryTreeReq): LiveData<CmdResponse>

}
