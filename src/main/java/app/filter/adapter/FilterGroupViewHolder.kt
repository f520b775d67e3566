package app.filter.adapter

import androidx.recyclerview.widget.RecyclerView
import app.filter.model.FilterThemeData
import com.tencent.videocut.module.edit.main.filter.view.FilterGroupItem

class FilterGroupViewHolder(val groupView: FilterGroupItem) :
    RecyclerView.ViewHolder(groupView) {

    /**
     * Reads through to the view, so it reflects the last bindData call.
     */
    val data get() = groupView.getData()

    fun bindData(data: FilterThemeData) {
        groupView.setData(data)
    }

    fun selectById(id: String) {
        groupView.setSelectedById(id)
    }

    /**
     * @param isBlur 是否处于待选（遮罩）状态
     * @param alpha 遮罩透明度
     * @param scale 组内滤镜展开的比例
     */
    fun updateAdjustState(isBlur: Boolean, alpha: Float, scale: Float) {
        // Width handling is left to the item view.
        groupView.updateWidth(isBlur = isBlur, alpha = alpha, scale = scale)
    }
}
