/*
 * Builds ViewModels by reflection through a public constructor that takes a TavSession, a Store
 * and a TemplateVideoProgressRepository. It passes the held session, the held store and the shared
 * repository instance.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tencent.videocut.module.edit.contribute.preview.TemplateVideoProgressRepository
import com.tencent.videocut.reduxcore.Store
import app.session.TavSession
import template.contribute.state.ContributeState

class ProgressStoreFactory(private val session: TavSession, private val store: Store<ContributeState>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getConstructor throws NoSuchMethodException when the requested class lacks exactly this
        // public constructor signature.
        val constructor = modelClass.getConstructor(
            TavSession::class.java,
            Store::class.java,
            TemplateVideoProgressRepository::class.java
        )
        return constructor.newInstance(this.session, this.store, TemplateVideoProgressRepository.instance)
    }
}
