/*
 * Holds an item list, a divider position array and per-position report callbacks; only the list
 * and callbacks have getters.
 */
package app.ui.enummap

import android.util.SparseIntArray
import android.view.View

data class IconDataModel<DATA_TYPE>(
    private val dataList: List<DATA_TYPE>,
    private val dividerPositionArray: SparseIntArray,
    private val reportList: List<(view: View) -> Unit>,
) {
    fun getDataList(): List<DATA_TYPE> {
        return dataList
    }

    fun getReportList(): List<(view: View) -> Unit> = reportList


}
