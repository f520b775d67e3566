/*
 * Turns a transfer response into a FontMaterialListener result. On success it parses the body as a
 * batch font material response; otherwise it reports failure with the response's code and message.
 */
package app.font.network

import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetFontMaterialByNameRsp
import app.font.network.FontMaterialRequester.FontMaterialListener
import app.network.ipc.CmdResponse
import app.network.callback2.TransferCallback

class FontMaterialCallback(private val listener: FontMaterialListener) : TransferCallback {

    override fun onResponse(seqId: Long, response: CmdResponse?) {
        if (response != null && response.isSuccess) {
            val rsp = stBatchGetFontMaterialByNameRsp.newBuilder().mergeFrom(response.body).build()
            listener.onResult(
                success = true,
                code = response.localCode,
                message = response.resultMsg,
                response = rsp
            )
        } else {
            // A null response reports code -1 and an empty message, while a failed response keeps
            // its own code and message.
            listener.onResult(
                success = false,
                code = response?.localCode ?: -1,
                message = response?.resultMsg ?: "",
                response = null
            )
        }
    }
}
