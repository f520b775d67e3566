/*
 * Creates ViewModels through a public constructor that takes a TavSession and a Store. It passes
 * the results of StoreManager.getConfig() and StoreManager.createPicEditStore(), and both are
 * called on every create.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tencent.videocut.module.contribute.di.StoreManager
import com.tencent.videocut.reduxcore.Store
import app.session.TavSession

class SessionStoreFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.getConstructor(
            TavSession::class.java,
            Store::class.java
        )

        return constructor.newInstance(
            StoreManager.getConfig(),
            StoreManager.createPicEditStore()
        )
    }
}
