/*
 * Router service interface with a LiveData status string and a start call taking a Context.
 */
package app.login.account

import android.content.Context
import androidx.lifecycle.LiveData
import com.tencent.tav.router.core.IService

interface AccountService : IService {
    fun getStatusLiveData(): LiveData<String>
    fun start(context: Context, isService: Boolean)
}
