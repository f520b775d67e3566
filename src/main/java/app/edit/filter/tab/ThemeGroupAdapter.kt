/*
 * Drives a horizontal strip of filter theme groups. It holds the theme list, the selected lut id
 * and the highlighted theme, and it passes itself to the wrapped FilterGroupAdapter as that
 * adapter's ThemeViewHolderBinder. Attached view holders are kept in a weak map, so highlight
 * changes and scroll targets reach the visible items without a full rebind. A theme switch runs a
 * 300 ms ValueAnimator whose fraction fades the newly selected theme in and the previous one out,
 * and also scales the scroll distance reported through ThemeSelectionCallback. New data arrives
 * through bindData or resetData, and both end any running animation and diff the old list against
 * the new one.
 */
package app.edit.filter.tab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.edit.filter.FilterDiffCallback
import app.filter.adapter.FilterGroupAdapter
import app.filter.adapter.FilterGroupViewHolder
import app.filter.model.FilterThemeData
import app.filter.model.ThemeDataManager
import app.util.ScreenUtils
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.videocut.module.edit.main.filter.view.FilterGroupItem
import com.tencent.videocut.module.edit.main.filter.view.ThemeItemGapCompute
import java.lang.ref.WeakReference
import kotlin.math.pow
import kotlin.math.roundToInt

class ThemeGroupAdapter(
    context: Context,
    itemClickListener: LutSelectListener,
    private val callback: ThemeSelectionCallback
) : ThemeViewHolderBinder<FilterGroupViewHolder> {

    /**
     * The count comes from the current ThemeDataManager, which setThemeData replaces before it
     * dispatches the diff.
     */
    override fun getItemCount(): Int = themeData.listData.size

    override fun onViewAttached(viewHolder: FilterGroupViewHolder) {
        // Collected references are gathered first and removed in a second pass, because removing
        // entries while walking the SparseArray by index would shift the later entries and skip
        // some of them.
        val keysToRemove = mutableListOf<Int>()
        for (i in 0 until holders.size()) {
            val key = holders.keyAt(i)
            if (holders[key].get() == null) {
                keysToRemove.add(key)
            }
        }
        keysToRemove.forEach { holders.remove(it) }

        // put viewHolder in
        holders.put(viewHolder.hashCode(), WeakReference(viewHolder))
    }

    /**
     * requestRefresh sets this flag and the next bindData consumes it, scrolling to the selected
     * theme and lut once the new list is in place.
     */
    private var hasPendingRefresh = false
    /**
     * Entries whose holder has been collected are skipped by the lookups and pruned on the next
     * attach.
     */
    private val holders = SparseArray<WeakReference<FilterGroupViewHolder>>()
    private val gapCompute: ThemeItemGapCompute
    /**
     * Id of the selected lut, not of a theme; it is empty when no lut is selected.
     */
    private var currentId: String = ""
    private var selectedThemeId: String = ""
    /**
     * The theme fading out during an animation; it is cleared when the animation ends.
     */
    private var previousThemeId: String = ""
    /**
     * The last animation fraction. onBindViewHolder reuses it, so a holder bound mid-animation
     * gets the same alpha as the holders already on screen.
     */
    private var progress: Float = 1f
    private val animator = ValueAnimator() // 选中+动画器
    private var themeData = ThemeDataManager(emptyList())
    private val adapter: FilterGroupAdapter

    /**
     * The owner applies these indexes and pixel offsets to its list scroll. onItemSelected
     * receives the rounded deltaX from alignItemView or scrollToStart.
     */
    interface ThemeSelectionCallback {
        fun onItemSelected(position: Int)
        fun onItemScrolled(position: Int, offset: Int)
        fun onItemChanged(position: Int, offset: Int)
    }

    companion object {}

    // ------------------------------------ 初始化数据 ------------------------------------

    init {
        gapCompute = ThemeItemGapCompute(context)
        adapter = FilterGroupAdapter(itemClickListener, this)
        initAnimator()
    }


    // ------------------------------------ 以下是遮罩展示来 ------------------------------------

    fun initAnimator() {
        animator.apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Forcing progress 1 on end means that a call to end() from setThemeData or
                    // selectThemeAnimated leaves the holders in their final state before
                    // previousThemeId is cleared.
                    applyTransition(1f)
                    previousThemeId = ""
                }
            })
            addUpdateListener { animation ->
                progress = animation.animatedFraction
                applyTransition(progress)
            }
        }
    }

    fun applyTransition(progress: Float) {
       // The selected theme goes in as from and the fading theme as to. At progress 0.3 the
       // selected holder gets alpha 0.3 and the previous holder gets 0.7.
       transition(selectedThemeId, previousThemeId, progress)
    }

    /**
     * from is made active with alpha equal to progress, and to is put on standby with alpha 1 -
     * progress. The scroll position then follows the same progress.
     */
    fun transition(from: String, to: String, progress: Float) {
        // 遮罩展示
        updateHolderState(from, false, progress, progress)
        // 遮罩隐藏
        updateHolderState(to, true, progress, 1f - progress)

        // 更新整体的位置
        updateTheme(from, to, progress)
    }

    /**
     * true fades the selected theme out and clears the selection, and it does nothing while an
     * animation is running. false ends any animation and applies the cleared state at once.
     */
    fun setCurrentActive(active: Boolean) {
        if (active) {
            if (animator.isRunning) return
            if (selectedThemeId.isNotEmpty()) {
                previousThemeId = selectedThemeId
                selectedThemeId = ""
                animator.apply {
                    setFloatValues(1f, 0f) // 淡出动画
                    start()
                }
            }
        } else {
            if (animator.isRunning) animator.end()// 直接结束动画
            if (selectedThemeId.isNotEmpty()) {
                // Puts the selected theme straight into standby at alpha 0 before the ids are
                // cleared.
                transition(from = "", to = selectedThemeId, progress = 1f)
                selectedThemeId = ""
                previousThemeId = ""
            }
        }
    }

    fun selectThemeAnimated(
        themeId: String, enableAnimator: Boolean
    ) {
        if (themeId.isEmpty()) return
        if (enableAnimator) {
            // An animated request that arrives while an animation runs is dropped, not queued.
            if (animator.isRunning) return
            if (themeId != selectedThemeId) { // 需要切换
                previousThemeId = selectedThemeId
                selectedThemeId = themeId
                animator.apply {
                    setFloatValues(0f, 1f) // 淡入动画
                    start()
                }
            }
        } else {
            // 处理非动画情况
            if (animator.isRunning) animator.end()
            if (themeId != selectedThemeId) {
                // The new theme becomes active at alpha 1 and the old one goes to standby at alpha
                // 0 in one step.
                transition(themeId, selectedThemeId, 1f)
                selectedThemeId = themeId
                previousThemeId = ""
            }
        }
    }

    /**
     * 根据进度更新主题列表的滚动位置
     *
     * @param from 优先定位的主题ID
     * @param to 需要居中的主题ID
     * @param progress 进度值
     */
    fun updateTheme(from: String, to: String, progress: Float) {
        val fromIndex = themeData.indexOfTheme(from)
        val fromData = themeData.listData.getOrNull(fromIndex)
        val fromChildIndex = themeData.indexOfLutInTheme(fromData, currentId)

        // Both of the first two branches scroll the from theme's visible view to the start. The
        // centering branch below runs only when from is not a known theme.
        if (fromIndex > -1 && fromChildIndex > -1) { // 选中的元素，直接定位到前面
            val view = findShownItem(from)
            view?.let {
                scrollToStart(it, progress)
            }
            return
        }

        if (fromIndex > -1 && fromChildIndex < 0) {
            // 取消选中，需要定位到最起始位置
            val view = findShownItem(from)
            view?.let {
                scrollToStart(it, progress)
            }
            return
        }

        val toIndex = themeData.indexOfTheme(to)
        if (toIndex > -1) {
            // Centering is skipped when all themes fit on the screen.
            if (!isOverflowing()) {
                return
            }
            // 居中
            val view = findShownItem(to)
            view?.let {
                // An index of -1 makes alignItemView measure from the item's own left edge.
                alignItemView(it, -1, progress)
            }
        }
    }

    // ----------------- 以下是主题和Item的消息通知 -----------------

    fun scrollToThemeWithId(themeId: String, lutId: String) {
        if (themeId.isEmpty()) return

        val themeIdx = themeData.indexOfTheme(themeId)
        if (themeIdx <= -1) return

        // The lut index is looked up over the whole data, not within the theme. Both indexes go to
        // gapCompute, and its offset is passed to onItemScrolled.
        val lutIndex = themeData.indexOfLut(lutId)
        val percent =
            gapCompute.getItemOffset(themeIdx, lutIndex)

        callback.onItemScrolled(themeIdx, percent)
    }

    // 根据lut的id刷新其所在的主题，返回主题位置
    fun notifyItemChangedById(id: String): Int {
        // Notifying the theme's position makes the group rebind and redraw its lut highlight.
        val themeIndex = themeData.indexOfThemeByLut(id)
        adapter.notifyItemChanged(themeIndex)
        return themeIndex
    }

    fun alignItemView(targetView: View, index: Int, percent: Float) {
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        val screenCenter = ScreenUtils.getScreenWidth() / 2f
        // Distance from the screen center to the center of the slot index+1 item widths to the
        // right of the view. Example: view at x=100, item width 200, screen 1080 gives 100 + 0 +
        // 100 - 540 = -340.
        var deltaX = location[0] + (index + 1) * gapCompute.defaultThemeItemWidth +
                gapCompute.defaultThemeItemWidth / 2f - screenCenter
        // Squaring the progress eases the movement: at 0.5 only a quarter of the distance, -85, is
        // reported.
        deltaX *= percent.pow(2f)
        callback.onItemSelected(deltaX.roundToInt())
    }

    // 将左侧的item，滚到到起始
    fun scrollToStart(targetView: View, percent: Float) {
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        // The target left edge is two half gaps from the screen edge. A view at x=300 with
        // gapHalfSize 20 gives 260, and at progress 0.5 it gives 65.
        val startOffset = gapCompute.gapHalfSize * 2
        var deltaX = location[0].toFloat() - startOffset
        deltaX *= percent.pow(2f)
        callback.onItemSelected(deltaX.roundToInt())
    }

    fun notifyItemChanged() {
        val themeIndex = themeData.indexOfTheme(selectedThemeId)
        val theme = themeData.listData.getOrNull(themeIndex)
        val lutIndex = themeData.indexOfLutInTheme(theme, currentId)
        // Reports the position only when the selected theme exists and contains the current lut.
        if (themeIndex > -1 && lutIndex > -1) {
            callback.onItemChanged(themeIndex, lutIndex)
        }
    }

    fun updateDownloadState(themeId: String, state: StickerEntry.DownloadState) {
        val themeIndex = themeData.indexOfTheme(themeId)
        val theme = themeData.listData.getOrNull(themeIndex)
        // The theme object inside the list is changed in place. An unknown id finds no entry, so
        // nothing is notified.
        theme?.let {
            it.downloadState = state
            adapter.notifyItemChanged(themeIndex)
        }
    }

    fun bindData(owner: LifecycleOwner?, data: List<FilterThemeData>) {
        adapter.lifecycleOwner = owner
        setThemeData(ThemeDataManager(data))
        // 数据更新之后，立即更新UI
        if (hasPendingRefresh) {
            scrollToThemeWithId(
                selectedThemeId,
                currentId,
            )
            hasPendingRefresh = false
        }
    }

    fun dispatchDiff(
        oldData: ThemeDataManager, newData: ThemeDataManager
    ) {
        // calculateDiff runs on the calling thread. dispatchUpdatesTo then sends the insert,
        // remove, move and change notifications to the wrapped adapter.
        val diffResult = DiffUtil.calculateDiff(
            FilterDiffCallback(
                oldData, newData
            )
        )
        diffResult.dispatchUpdatesTo(adapter)

    }

    // ------------------------------------ 滑动控制 ------------------------------------
    // 更新指定主题的遮罩状态
    fun updateHolderState(
        targetId: String, standby: Boolean, progress: Float, alpha: Float
    ) {
        // Every live holder whose data id matches is updated, so a theme bound in two holders gets
        // both of them changed.
        for (i in 0 until holders.size()) {
            val key = holders.keyAt(i)
            val holder = holders[key].get() ?: continue
            val data = holder.data
            if (data?.id == targetId) {
                holder.updateAdjustState(standby, progress, alpha)
            }
        }
    }

    // 找到当前展示的item
    fun findShownItem(targetId: String): FilterGroupItem? {
        // Returns the first matching holder whose group view isShown. A null result makes the
        // callers skip the scroll.
        for (i in 0 until holders.size()) {
            val key = holders.keyAt(i)
            val holder = holders[key].get() ?: continue
            val data = holder.data
            if (data?.id == targetId) {
                val item = holder.groupView
                if (item.isShown) {
                    return item
                }
            }
        }
        return null
    }

    fun resetData() {
        setThemeData(ThemeDataManager(emptyList()))
        // setThemeData has already dispatched a diff. This call then rebinds whatever remains.
        adapter.notifyDataSetChanged()
    }

    val AdapterRef: RecyclerView.Adapter<FilterGroupViewHolder>
        get() = adapter



    val ThemeId: String
        get() = selectedThemeId

    fun selectTheme(lutId: String): String? {
        // The old id is cleared before its theme rebinds, so its lut loses the highlight. The new
        // id is then set and its theme rebound. The result is null when the returned index is
        // outside the list.
        resetCurrentId()
        currentId = lutId
        val themeIndex = notifyItemChangedById(lutId)
        val theme = themeData.listData.getOrNull(themeIndex)
        return theme?.id
    }

    fun requestRefresh() {
        hasPendingRefresh = true
    }

    /** 供 RecyclerView 使用的分组 adapter */
    fun recyclerAdapter(): RecyclerView.Adapter<*> = adapter

    fun getSelectedThemeId(): String = selectedThemeId

    /** 滚动到当前选中的主题及其中选中的滤镜 */
    fun scrollToCurrent() {
        scrollToThemeWithId(selectedThemeId, currentId)
    }

    fun isOverflowing(): Boolean {
        // Example: 5 themes, item width 200 and firstGapSize 30 give 4 * 230 = 920. That is not
        // wider than a 1080 screen, so updateTheme skips centering.
        val totalThemeWidth =
            (themeData.listData.size - 1) * (gapCompute.defaultThemeItemWidth + gapCompute.firstGapSize)
        return totalThemeWidth > ScreenUtils.getScreenWidth()
    }

    fun resetCurrentId() {
        val previousId = currentId
        currentId = ""
        // The refresh happens after currentId is cleared, so the old theme rebinds with no lut
        // selected.
        notifyItemChangedById(previousId)
    }

    fun setThemeData(newData: ThemeDataManager) {
        // Ending the animation first settles the old holders at progress 1. themeData is replaced
        // before the diff, so rebinding reads the new list.
        if (animator.isRunning) animator.end()
        val oldData = themeData
        themeData = newData
        dispatchDiff(oldData, newData)
    }

    override fun onBindViewHolder(
        holder: FilterGroupViewHolder,
        position: Int
    ) {
        val groupData = themeData.listData.getOrNull(position)
        groupData?.let {
            holder.bindData(groupData)
            holder.selectById(currentId)

            val itemView = holder.itemView
            applyMargins(itemView, position)

            val itemId = groupData.id
            // when takes the first match. The selected theme is active at alpha progress, the
            // previous theme is in standby at 1 - progress, and every other theme is in standby at
            // alpha 0.
            when (itemId) {
                selectedThemeId -> holder.updateAdjustState(false, progress, progress)
                previousThemeId -> holder.updateAdjustState(
                    true,
                    progress,
                    1 - progress
                )

                else -> holder.updateAdjustState(true, 1f, 0f)
            }
        }
    }

    fun applyMargins(view: View, position: Int) {
        // Existing RecyclerView params are reused; otherwise wrap-content params are created.
        val params = view.layoutParams as? RecyclerView.LayoutParams
            ?: RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        // With a single theme, position 0 matches first, so it gets firstGapSize on the left and
        // gapHalfSize on the right. Middle items sit 2 * gapHalfSize apart.
        when (position) {
            0 -> { // 第一个赋值比较大的间距
                params.leftMargin = gapCompute.firstGapSize
                params.rightMargin = gapCompute.gapHalfSize
            }

            themeData.listData.size - 1 -> { // 最后一个同样赋值较大
                params.leftMargin = gapCompute.gapHalfSize
                params.rightMargin = gapCompute.firstGapSize
            }
            // 其他的使用默认间距即可
            else -> { // 普通的按照 对称的处理
                params.leftMargin = gapCompute.gapHalfSize
                params.rightMargin = gapCompute.gapHalfSize
            }
        }

        view.layoutParams = params
    }
}
