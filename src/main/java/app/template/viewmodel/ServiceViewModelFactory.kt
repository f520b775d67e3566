/*
 * Creates ViewModels reflectively from StoreManager's session and a new template edit store per
 * call.
 */
package app.template.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.session.TavSession
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.di.StoreManager

class ServiceViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The class needs a public (TavSession, Store) constructor, or getConstructor throws.
        return modelClass.getConstructor(TavSession::class.java, Store::class.java).newInstance(
            StoreManager.tavSession,
            StoreManager.createTemplateEditStore()
        )
    }

}
