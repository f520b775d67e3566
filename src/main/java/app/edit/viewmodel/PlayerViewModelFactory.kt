/*
 * Builds ViewModels by reflection through a public constructor taking TavSession, Store and
 * PlayerProgressRepository. It passes the factory's session and store and the repository from
 * getInstance().
 */
package app.edit.viewmodel

import app.edit.state.EditState
import app.session.TavSession
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.reduxcore.Store
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PlayerViewModelFactory(
    private val session: TavSession,
    private val store: Store<EditState>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getConstructor matches these exact types in this order. A class without such a public
        // constructor throws NoSuchMethodException.
        val constructor = modelClass.getConstructor(
            TavSession::class.java, Store::class.java, PlayerProgressRepository::class.java
        )

        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(
            session, store, PlayerProgressRepository.getInstance()
        ) as T
    }
}
