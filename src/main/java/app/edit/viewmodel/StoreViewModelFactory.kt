package app.edit.viewmodel

import app.edit.state.EditState
import com.tencent.videocut.reduxcore.Store
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 默认的 UI ViewModel 注入器(通过带有 Store 参数的构造函数来创建 ViewModel 实例)
 *
 */
class StoreViewModelFactory(private val store: Store<EditState>) : ViewModelProvider.Factory {
    /**
     * The ViewModel needs a public constructor taking exactly one Store; otherwise getConstructor
     * throws NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.getConstructor(Store::class.java)
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(store) as T
    }
}
