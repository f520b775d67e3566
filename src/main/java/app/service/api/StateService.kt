/*
 * A routed service contract that registers command response listeners and exposes a Boolean
 * LiveData for each state key.
 */
package app.service.api

import androidx.lifecycle.LiveData
import app.net.callback.CmdResponseListener
import com.tencent.tav.router.core.IService

interface StateService : IService {
    fun registerListener(listener: CmdResponseListener)
    fun observeState(key: String): LiveData<Boolean>
}
