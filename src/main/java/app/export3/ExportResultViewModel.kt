/*
 * Turns command responses from the routed StateService into a LiveData pair of a success flag and
 * an optional string resource id for the failure text. Nothing is posted until registerListener
 * has been called, and each non-null response posts a new pair while null responses are dropped.
 */
package app.export3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.R
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import app.service.api.StateService
import com.tencent.tav.router.core.Router

class ExportResultViewModel : ViewModel() {

    private val result = MutableLiveData<Pair<Boolean/*是否成功*/, Int?/* 失败信息 */>>()

    fun registerListener() {
        Router.getService(StateService::class.java).registerListener(object : CmdResponseListener {
            override fun onResponse(operationId: Long, response: CmdResponse?) {
                response?.let { handleResult(it) }
            }
        })
    }

    fun getResult(): MutableLiveData<Pair<Boolean, Int?>> {
        return result
    }

    /**
     * Success posts (true, null). Failures post false with a resource picked by localCode.
     * postValue lets the listener callback run on a background thread.
     */
    private fun handleResult(response: CmdResponse) {
        if (response.isSuccess) {
            // 成功
            result.postValue(Pair(true, null))
        } else {
            // 失败
            if (response.localCode == 10602004){
                result.postValue(Pair(false, R.string.tavcut_cancel_black_list))
            } else {
                result.postValue(Pair(false, R.string.tavcut_cancel_error))
            }
        }
    }
}
