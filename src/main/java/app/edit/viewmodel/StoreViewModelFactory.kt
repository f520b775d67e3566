package app.edit.viewmodel

import app.edit.state.EditState
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.reduxcore.Store
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 默认的 UI ViewModel 注入器(通过带有 Store 参数的构造函数来创建 ViewModel 实例)
 *
 */
class StoreViewModelFactory(private val store: Store<EditState>) : ViewModelProvider.Factory {
    /**
     * Uses a public constructor taking exactly one Store, or else a public (Store,
     * PlayerProgressRepository) one, which gets the shared repository.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val single = modelClass.constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(Store::class.java)) }
        @Suppress("UNCHECKED_CAST")
        return (single?.newInstance(store) ?: modelClass.getConstructor(Store::class.java, PlayerProgressRepository::class.java)
            .newInstance(store, PlayerProgressRepository.getInstance())) as T
    }
}
