package app.filter.adapter

import androidx.recyclerview.widget.RecyclerView
import app.filter.model.FilterThemeData
import com.tencent.videocut.module.edit.main.filter.view.FilterGroupItem

class FilterGroupViewHolder(val groupView: FilterGroupItem) :
    RecyclerView.ViewHolder(groupView) {

    /**
     * Reads through to the view, so it reflects the last bindData call.
     */
    val data get() = groupView.data

    fun bindData(data: FilterThemeData) {
        groupView.data = data
    }

    fun selectById(id: String) {
        groupView.setSelectedById(id)
    }

    /**
     * @param show 是否是调节界面
     * @param fromWidth 当前宽度
     * @param targetWidth 目标宽度
     */
    fun updateAdjustState(show: Boolean, fromWidth: Float, targetWidth: Float) {
        // Width handling is left to the item view; show tells it whether the adjust panel is open.
        groupView.updateWidth(show = show, fromWidth = fromWidth, targetWidth = targetWidth)
    }
}
