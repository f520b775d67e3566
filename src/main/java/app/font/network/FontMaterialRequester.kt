/*
 * Sends one batch request for font materials by name through a routed transfer API, built from all
 * the given font infos. It wraps the caller's listener in a FontMaterialCallback, which decodes
 * the reply and passes it on.
 */
package app.font.network

import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.Interface.FontInfo
import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetFontMaterialByNameReq
import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetFontMaterialByNameRsp
import com.tencent.videocut.base.edit.common.font.FontNetworkApi
import app.device.service.TransferApiProvider

/**
 * 字体素材请求器，封装字体素材拉取请求发送实现
 * 需结合[FontMaterialListener]使用
 */
object FontMaterialRequester {

    /**
     * Looked up through the router once, when this object is first initialized, and shared by
     * every fetch.
     */
    private val fontNetworkApi = Router.getService(TransferApiProvider::class.java)
        .getTransferApi(FontNetworkApi::class.java)

    fun fetchFontMaterials(fontInfoList: List<FontInfo>, listener: FontMaterialListener) {
        val req = stBatchGetFontMaterialByNameReq.newBuilder()
            .addAllFontInfos(fontInfoList)
            .build()
        fontNetworkApi.getFontMaterialByName(req, FontMaterialCallback(listener))
    }

    /**
     * 字体素材拉取请求回调
     */
    interface FontMaterialListener {
        /**
         * A failure arrives with success false and a null response, and code -1 means no response
         * came back.
         */
        fun onResult(
            success: Boolean,
            code: Int,
            message: String,
            response: stBatchGetFontMaterialByNameRsp?
        )
    }
}
