/*
 * Passes the same session and store to every ViewModel this factory creates, so those ViewModels
 * share them.
 */
package app.edit.viewmodel

import app.edit.state.EditState
import app.session.TavSession
import com.tencent.videocut.reduxcore.Store
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 默认的 UI ViewModel 注入器(通过带有 Store 及 TavSession 参数的构造函数来创建 ViewModel 实例)
 *
 */
class SessionStoreViewModelFactory(
    private val session: TavSession,
    private val store: Store<EditState>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Parameters must be ordered (TavSession, Store). A constructor with the reverse order is
        // not found, and getConstructor throws.
        val constructor = modelClass.getConstructor(TavSession::class.java, Store::class.java)

        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(session, store) as T
    }
}
