/*
 * Executes a LiveData-returning API method: it sends the request built from the call's arguments
 * and at once returns a LiveData that stays empty until a response arrives.
 */
package app.network.proxy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import com.tencent.videocut.base.network.transfer.proxy.ApiMethod

/**
 * API方法调用的具体实现，对应返回值为LiveData<CmdResponse>的方法。
 */
class LiveDataApiMethod(argumentList: List<ArgumentInfo>) : ApiMethod<LiveData<CmdResponse>>(argumentList) {

    override fun invoke(args: Array<Any?>): LiveData<CmdResponse> {
        val result = MutableLiveData<CmdResponse>()

        val header = findHeaderArgument(args)
        val body = findBodyArgument(args)
        // The inner listener posts into this call's LiveData only; the seqId is ignored and a null
        // response is posted as null.
        val callback = LiveDataCallback(result)
        doSendRequest(body, header, findMapArgument(args), callback)

        return result
    }

    fun postResult(liveData: MutableLiveData<CmdResponse>, rsp: CmdResponse?) {
        // postValue may be called from any thread and delivers on the main thread; several posts
        // before delivery keep only the last.
        liveData.postValue(rsp)
    }

    inner class LiveDataCallback(private val liveData: MutableLiveData<CmdResponse>) :
        CmdResponseListener {
        override fun onResponse(seqId: Long, rsp: CmdResponse?) {
            postResult(liveData, rsp)
        }
    }
}
