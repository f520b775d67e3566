/*
 * Builds an IconDataModel from a list, with a fresh empty divider array and, unless given, no
 * report callbacks.
 */
package app.ui.enummap

import android.util.SparseIntArray
import android.view.View

/**
 * 根据data列表构建出一个 IconDataModel，分割线位置默认为空
 */
object IconDataModelFactory {
    fun <T> create(
        arr: List<T>,
        reportList: List<(view: View) -> Unit> = emptyList(),
    ): IconDataModel<T> {
        return IconDataModel(
            dataList = arr,
            dividerPositionArray = SparseIntArray(),
            reportList = reportList
        )
    }
}
