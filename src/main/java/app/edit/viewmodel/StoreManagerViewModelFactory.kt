package app.edit.viewmodel

import app.session.TavSession
import com.tencent.videocut.module.edit.di.StoreManager
import com.tencent.videocut.reduxcore.Store
import f.n.e0
import f.n.h0

class StoreManagerViewModelFactory: h0.b {
    /**
     * Requires a public (TavSession, Store) constructor in that order. The store comes from
     * StoreManager.createEditStore() when the ViewModel is built.
     */
    override fun <T : e0> a(modelClass: Class<T>): T {
        val constructor = modelClass.getConstructor(TavSession::class.java, Store::class.java)

        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(StoreManager.getTavSession(), StoreManager.createEditStore()) as T
    }
}
