/*
 * Shows color groups as horizontally swiped pages, one ColorGroupLayout per group, and keeps a
 * single selected group id and color shared by every page. A tap inside a page, or a call to
 * selectColor, stores the new pair and pushes the color to each page still alive through weak
 * references to the created holders. Pages bound later read the same pair in onBindViewHolder. A
 * long press in a page turns off swiping until it is cancelled. setData and the other public
 * methods use the adapter, which is only assigned during init.
 */
package com.tencent.libui.widget

import com.tencent.report.sdk.event.collect.ClickReporter
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.edit.core.DimenRes
import app.ui.binding.HorizontalColorSelectorBinding
import app.loading.model.SingleColorSelectorData
import app.core.ui.widget.color.OnColorSelectedListener
import com.tencent.libui.widget.colorselector.ColorGroupLayout
import com.tencent.libui.widget.colorselector.ColorGroupView
import java.lang.ref.WeakReference

class HorizontalColorSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ColorGroupView.LongPressListener {

    /**
     * Property initializers and the init block run in declaration order, so the binding and
     * viewHolders exist before setupViewPager runs.
     */
    private val binding = HorizontalColorSelectorBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root)
    }
    private var colorSelectedListener: OnColorSelectedListener? = null

    private lateinit var viewPager: ViewPager2

    private lateinit var adapter: ColorAdapter

    // 使用 String 类型存储 groupId
    private var selectedGroupId: String = ""  // 当前选中的组ID
    private var selectedColor: String = ""    // 当前选中的颜色
    /**
     * Reads the shared selectedColor through the adapter, so it is only valid once init has
     * assigned the adapter.
     */
    val currentSelectedColor: String
        get() = adapter.getSelectedColor()

    // 已创建的 ViewHolder 的弱引用，以 hashCode 为键
    private val viewHolders = SparseArray<WeakReference<ViewHolder>>()

    init {
        setupViewPager()
    }

    fun setData(data: List<SingleColorSelectorData>) {
        adapter.setItems(data)
    }


    // 滚动到当前选中组所在的页
    fun scrollToSelectedItem(smoothScroll: Boolean) {
        // indexOfFirst gives -1 when no item has the selected group id, and that value is passed
        // on unchanged.
        val selectedPosition = adapter.getSelectedPosition()
        viewPager.setCurrentItem(selectedPosition, smoothScroll)
    }

    // 更新选中的组和颜色
    fun selectColor(groupId: String, color: String) {
        adapter.selectColor(groupId, color)
    }

    // 监听长按取消事件
    override fun onLongPressCancel() {
        viewPager.isUserInputEnabled = true
    }

    // 当长按时禁用滑动
    override fun onLongPress() {
        viewPager.isUserInputEnabled = false
    }

    private fun setupViewPager() {
        with(binding) {
            // 将 viewPager2 赋值给类变量
            this@HorizontalColorSelectorView.viewPager = binding.viewPager
            viewPager.apply {
                // The first child of ViewPager2 is its internal RecyclerView, so padding it on the
                // right makes each page narrower by that amount. With clipping off, the
                // neighbouring content can draw into that strip.
                val mRecyclerView = getChildAt(0) as RecyclerView
                mRecyclerView.run {
                    setPadding(
                        0, 0, context.resources.getDimensionPixelOffset(
                            DimenRes.d25
                        ), 0
                    )
                    clipToPadding = false
                }
                // Both receivers are written out in full because, inside viewPager.apply, a bare
                // adapter would resolve to ViewPager2's own property.
                this@HorizontalColorSelectorView.adapter = this@HorizontalColorSelectorView.ColorAdapter()
                this.adapter = this@HorizontalColorSelectorView.adapter
            }
        }
    }

    fun setOnColorSelectedListener(listener: OnColorSelectedListener) {
        colorSelectedListener = listener
    }

    // ColorAdapter 和 ViewHolder 实现
    inner class ColorAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // 将颜色数据存储在 Adapter 中
        private val items = mutableListOf<SingleColorSelectorData>()

        fun setItems(data: List<SingleColorSelectorData>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        fun getSelectedColor(): String = selectedColor

        fun getSelectedPosition(): Int {
            return items.indexOfFirst { it.groupId == selectedGroupId }
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context

            val view =
                ColorGroupLayout(context).apply {
                    setLongPressListener(this@HorizontalColorSelectorView)
                    setPadding(0, 0, context.resources.getDimensionPixelOffset(
                        DimenRes.d10), 0)
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setOnColorSelectedListener(object : OnColorSelectedListener {
                        override fun onColorSelected(
                            view: View,
                            index: Int, color: String,
                            groupId: String
                        ) {

                            // The shared state is updated before the other layouts are repainted,
                            // so a page bound afterwards also shows the new choice.
                            selectedGroupId = groupId
                            selectedColor = color
                            applySelectedColorToLayouts(selectedColor)
                            colorSelectedListener?.onColorSelected(view, index, color, groupId)
                        }
                    })
                }
            return ViewHolder(view).also {
                viewHolders.put(it.hashCode(), WeakReference(it))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            // Holders are recycled, so the old selection is cleared first and set again only for
            // the matching group. Otherwise a page could keep a stale highlight.
            if (view is ColorGroupLayout) {
                val item = items[position]
                view.setData(item)
                // 设置选中状态
                view.clearSelection()
                if (item.groupId == selectedGroupId) {
                    view.selectColor(selectedColor)
                }
                item.report?.invoke(view)
            }
            ClickReporter.getInstance().onRecyclerBindViewHolder(holder, position, getItemId(position))
        }

        // 更新选中的组和颜色
        fun selectColor(groupId: String, color: String) {
            // No notify call is made: pages alive now are updated by applySelectedColorToLayouts,
            // and pages bound later are updated in onBindViewHolder.
            selectedGroupId = groupId
            selectedColor = color
            applySelectedColorToLayouts(selectedColor)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun applySelectedColorToLayouts(color: String) {
        var i = 0
        var length: Int = viewHolders.size()
        while (i < length) {
            // A cleared entry is removed and the index is stepped back, so the entry that shifts
            // into its slot is still checked. Example: with 3 entries and the one at index 1
            // cleared, it is removed, i returns to 1 and length drops to 2, and the former third
            // entry is visited next.
            val holder = viewHolders.valueAt(i).get()
            if (holder == null) {
                // 已被回收的 ViewHolder 从表中移除
                viewHolders.removeAt(i)
                i--
                length--
            } else {
                val layout = holder.itemView as? ColorGroupLayout
                layout?.selectColor(color)
            }
            i++
        }
    }
}
