/*
 * Adapts an IconDataModel's list into IconItemHolder rows wrapped around holders made by a
 * HolderFactory, tracking one selected position and per-item horizontal gaps. Binding takes each
 * item, its optional report callback by position and its selected state from the adapter's fields,
 * then applies margins from the gap info. setData and setDataList only replace the model, so the
 * caller must notify the adapter for the list to redraw, whereas setGapManager notifies by itself.
 */
package app.ui.enummap

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.libui.iconlist.IconItemHolder
import com.tencent.libui.iconlist.ItemGapManager
import video.report.api.ClickTracker

/**
 * 支持单选的IconList的适配器
 *
 * notes:
 *  1. [IconDataModel] 列表的数据Model 的dataList 是泛型，adapter只处理data相关
 *  2. 上报回调以list的形式由上一层设置，按位置获取
 */
internal open class IconAdapter<DATA_TYPE, ITEM_TYPE : DataHolder<DATA_TYPE>>(
    private val itemFactory: HolderFactory<ITEM_TYPE>,
    private val callback: ItemClickListener<DATA_TYPE>,
    /**item上是否设置点击监听*/
    private val clickable: Boolean = false,
    /**是否支持选中*/
    private val selectable: Boolean = false,
) : RecyclerView.Adapter<IconItemHolder<DATA_TYPE, ITEM_TYPE>>(), ItemGapListener {

    /**
     * Null until setData or setDataList is called, which makes the item count 0.
     */
    private var data: IconDataModel<DATA_TYPE>? = null
    /**item之间的间隔信息*/
    private var gapManager: ItemGapManager.ItemGapInfo? = null

    /**当前选中的位置*/
    private var selectedPosition = -1

    companion object {
    }

    override fun onBindViewHolder(holder: IconItemHolder<DATA_TYPE, ITEM_TYPE>, position: Int) {
        data?.getDataList()?.also { dataList ->
            if (position < dataList.size) {
                val report = getReportAt(position) // 获取当前位置对应的callback函数
                holder.bind(dataList[position], reportCallback = report)
                holder.setSelectedState(position == selectedPosition)

                //保证item间的间距是 宽度完全一致
                gapManager?.also {
                    // Edges get the full first/last gap, and inner sides get half gaps, so
                    // neighbours add leftHalf + rightHalf between them. A single item hits case 0,
                    // and gets both `first` and `last`.
                    when (position) {
                        // For three items with leftHalf and rightHalf both 4, item 0 gets first
                        // and 4, item 1 gets 4 and 4, and item 2 gets 4 and last, so each inner
                        // gap is 8.
                        0 -> { //第一个的右间隙的宽度
                            holder.setHorizontalMargins(it.first, if (dataList.size == 1) it.last else it.rightHalf)
                        }

                        dataList.size - 1 -> { //最后一个的左间隙的宽度
                            holder.setHorizontalMargins(it.leftHalf, it.last)

                        }

                        else -> {
                            holder.setHorizontalMargins(it.leftHalf, it.rightHalf)
                        }
                    }
                }
            }
        }
        // Runs for every bound position, including ones outside the data list.
        ClickTracker.getInstance().reportBindViewHolder(
            holder,
            position,
            getItemId(position)
        )
    }

    /**
     * 设置某个位置选中
     * @return 当前选中的位置
     */
    open fun setSelectedPosition(position: Int): Int {
        // Clearing first redraws the previously selected item as unselected before the new one is
        // marked and redrawn; -1 stands for no selection.
        clearSelection()
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        return selectedPosition
    }

    /**
     * 取消选中
     */
    open fun clearSelection() {
        val preSelectedPosition = selectedPosition
        selectedPosition = -1
        notifyItemChanged(preSelectedPosition)
    }

    override fun getItemCount(): Int {
        return data?.getDataList()?.size ?: 0
    }

    // 创建了对应的View Holder 及 返回View 但也注意这块保心本质上是 静态 得提前创建 view holder 里面的view
    // 是已经确定了类型的 动态的是 bind view(data) 里面的data
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconItemHolder<DATA_TYPE, ITEM_TYPE> {
        // The factory's result is asserted non-null, so a factory returning null makes this call
        // throw.
        val holder = itemFactory.createHolder(parent.context)
        return IconItemHolder(
            holder!!, callback,
            clickable, selectable
        )
    }

    fun getReportAt(position: Int): ((view: View) -> Unit)? {
        return data?.run {
            // Out-of-range positions yield null, so the report list may be shorter than the data
            // list.
            if (getReportList().size>position && position>=0) {
                getReportList()[position]
            } else {
                null
            }
        }
    }

    override fun setGapManager(gapInfo: ItemGapManager.ItemGapInfo?) {
        gapManager = gapInfo
        // A full refresh is needed because every item's margins depend on the gap info.
        notifyDataSetChanged()
    }

    /**
     * 主要用在静态数据的填充 填充完后 直接 设置model到adapter中
     */
    fun setDataList(list: List<DATA_TYPE>) {
        data = IconDataModelFactory.create(list)
    }

    open fun setData(data: IconDataModel<DATA_TYPE>) {
        this.data = data
    }

    open fun getData(): IconDataModel<DATA_TYPE>? = data
}
