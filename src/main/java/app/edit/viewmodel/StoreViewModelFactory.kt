package app.edit.viewmodel

import app.edit.state.EditState
import com.tencent.videocut.reduxcore.Store
import f.n.e0
import f.n.h0

/**
 * 默认的 UI ViewModel 注入器(通过带有 Store 参数的构造函数来创建 ViewModel 实例)
 *
 */
class StoreViewModelFactory(private val store: Store<EditState>) : h0.b {
    /**
     * The ViewModel needs a public constructor taking exactly one Store; otherwise getConstructor
     * throws NoSuchMethodException.
     */
    override fun <T : e0> a(modelClass: Class<T>): T {
        val constructor = modelClass.getConstructor(Store::class.java)
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(store) as T
    }
}
