package app.edit.viewmodel

import app.edit.state.EditState
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.reduxcore.Store
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 通过带有 Store 及 PlayerProgressRepository 参数的构造函数来创建 ViewModel 实例
 */
class ReducerViewModelFactory(private val store: Store<EditState>) : ViewModelProvider.Factory {
    /**
     * Uses a public (Store, PlayerProgressRepository) constructor, or else a public (Store) one.
     * The repository passed is always the shared getInstance() one.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // 获取ViewModel类型对应的构造器 即ViewModel类的构造方法
        val withRepo = modelClass.constructors.any {
            it.parameterTypes.toList() == listOf(Store::class.java, PlayerProgressRepository::class.java)
        }
        if (!withRepo) return modelClass.getConstructor(Store::class.java).newInstance(store)
        val constructor = modelClass.getConstructor(Store::class.java, PlayerProgressRepository::class.java)

        // 利用构造器创建ViewModel实例
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(store, PlayerProgressRepository.getInstance()) as T
    }
}
