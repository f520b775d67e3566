/*
 * Shows the user's current media selection as a horizontal strip or a five-column grid and keeps
 * it in step with the shared selection view model. Each emission of selectMediaLiveData goes
 * through selectedObserver to the total-time label, the adapter, the pull container visibility and
 * the picker's media type. SelectedMediaTouchCallback drives drag reordering and calls back into
 * onItemMoved and onMediaSwapFinished. When a swap finishes, the selection observer is removed on
 * success and added again on failure. The go-next button hands a selection to the picker only when
 * the picker accepts it as valid, and the button's exposure report is built from the selection at
 * that moment.
 */
package com.tencent.videocut.picker.fragment

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.res4.MediaSwapListener
import com.tencent.videocut.picker.R
import app.res4.SelectedMediaTouchCallback
import com.tencent.videocut.picker.adapter.SelectedMediaAdapter
import app.picker.binding.PullPanelBinding as SelectedFragmentBinding
import com.tencent.videocut.picker.material.model.MaterialViewModel
import app.report4.MaterialReporter
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.picker.viewmodel.TemplateViewModel
import app.report7.ReportListener
import app.util.ClickThrottleListener
import app.util.TimeUtil2
import app.thread.MainThreadDispatcher
import java.lang.ref.WeakReference

/**
 * The fragment is its own MediaSwapListener, and the touch callback holds it only through a
 * WeakReference so the callback does not keep it reachable.
 */
open class SelectedMediaFragment : SelectedFragment(R.layout.selected_fragment), MediaSwapListener {

    lateinit var binding: SelectedFragmentBinding

    private val pickerViewModel: MediaPickerViewModel by activityViewModels()
    protected val selectViewModel: MediaSelectViewModel by activityViewModels()
    private val materialViewModel: MaterialViewModel by activityViewModels()
    private val templateViewModel: TemplateViewModel by activityViewModels()

    /**
     * Lazy, so context is first read inside setupRecyclerView during onViewCreated; the single
     * instance lets the code compare layout managers by identity.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(context, 5)
    }

    /**
     * Stays null until setupRecyclerView runs, so the observer and swap callbacks use safe calls
     * on it.
     */
    private var adapter: SelectedMediaAdapter? = null

    /**
     * Selection counts as enabled exactly when updatePullContainerVisibility has left the pull
     * container visible.
     */
    override fun isSelectionEnabled(): Boolean = binding.llPullContainer.visibility == View.VISIBLE

    /**
     * True only after onViewCreated assigns binding; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    override fun isViewInit(): Boolean = ::binding.isInitialized

    /**
     * Held in a field so that the same instance can be removed and registered again around drag
     * swaps.
     */
    private val selectedObserver = object : Observer<List<MediaDataWrapper>> {
        override fun onChanged(value: List<MediaDataWrapper>) {
            updateTotalTime()
            // Example: three selected items in linear layout hide the pull container and call
            // updateMediaType(3).
            adapter?.submitList(value.map { it.data })
            updatePullContainerVisibility(value.size)
            pickerViewModel.updateMediaType(value.size)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding has to be assigned first, because setupRecyclerView, initUI and the observers
        // all read it.
        binding = SelectedFragmentBinding.bind(view)
        setupRecyclerView()
        initUI()
        // Observers are registered after the adapter exists, so the first list delivered reaches
        // it.
        observeViewModels()
        bindGoNextReport()
    }

    private fun observeViewModels() {
        pickerViewModel.run {
            // Each page index from the picker scrolls the selected list to the same position.
            pageIndexLiveData.observe(viewLifecycleOwner, object : Observer<Int> {
                override fun onChanged(index: Int) {
                    scrollToPosition(index)
                }
            })
        }
        observeSelectedMedia()
    }

    /**
     * 监听选中列表的变化，拖拽交换期间会暂停监听
     */
    private fun observeSelectedMedia() {
        // 页面 View 已销毁时不再监听
        view ?: return
        // Reading viewLifecycleOwner with no view throws IllegalStateException, and the check
        // above prevents that when onMediaSwapFinished subscribes again late.
        selectViewModel.selectMediaLiveData.observe(viewLifecycleOwner, selectedObserver)
    }

    private fun unobserveSelectedMedia() {
        // Until observeSelectedMedia runs again, selection changes no longer update the adapter,
        // total time or pull container.
        selectViewModel.selectMediaLiveData.removeObserver(selectedObserver)
    }

    private fun setupRecyclerView() {
        binding.rvSelectedMediaList.layoutManager = linearLayoutManager
        adapter = SelectedMediaAdapter()
        binding.rvSelectedMediaList.adapter = adapter
        // Custom view animations run alongside the default remove and add animations; with
        // addDuration at zero the default add finishes at once.
        val selectedMediaAnimator = object : DefaultItemAnimator() {
            override fun animateRemove(viewHolder: RecyclerView.ViewHolder?): Boolean {
                val customAnimation = AnimationUtils.loadAnimation(context, R.anim.selected_item_hide_animation)
                customAnimation.interpolator = LinearInterpolator()
                // 应用自定义动画到移除的 item 上
                viewHolder?.itemView?.startAnimation(customAnimation)
                return super.animateRemove(viewHolder)
            }

            override fun animateAdd(viewHolder: RecyclerView.ViewHolder?): Boolean {
                val customAnimation = AnimationUtils.loadAnimation(context, R.anim.selected_item_appear_animation)
                customAnimation.interpolator = LinearInterpolator()
                // 应用自定义动画到添加的 item 上
                viewHolder?.itemView?.startAnimation(customAnimation)
                return super.animateAdd(viewHolder)
            }
        }.apply {
            addDuration = 0L
        }
        binding.rvSelectedMediaList.itemAnimator = selectedMediaAnimator
        // The callback gets this fragment as its MediaSwapListener, and drags report back through
        // onItemMoved and onMediaSwapFinished.
        ItemTouchHelper(
            SelectedMediaTouchCallback(WeakReference(this))
        ).run {
            attachToRecyclerView(binding.rvSelectedMediaList)
        }
        adapter?.setListener(object : SelectedMediaAdapter.SelectedMediaActionListener {
            override fun onItemClick(media: MediaData) {
                // The whole current selection is passed to postShowData together with the clicked
                // item.
                val selectedMediaList = selectViewModel.getSelectedList().map { it.data }
                pickerViewModel.postShowData(selectedMediaList, media)
            }

            override fun onItemRemove(media: MediaData) {
                // Removal goes through the same selectMedia call used for selecting.
                selectViewModel.selectMedia(media)
            }
        })
    }

    private fun updateTotalTime() {
        // A fixed text from the picker config takes priority; otherwise the string resource is
        // filled with the formatted total duration.
        if (pickerViewModel.pickersConfig.totalTimeText.isNotEmpty()) {
            binding.tvTotalTime.text = pickerViewModel.pickersConfig.totalTimeText
        } else {
            val formatDuration = context?.getString(R.string.temp_selected_time) ?: ""
            val text = String.format(formatDuration, MediaFileChecker.formatDuration(selectViewModel.getTotalDuration()))
            binding.tvTotalTime.text = text
        }
    }

    protected open fun initUI() {
        updateTotalTime()
        // The selection reaches onMediaSelected only when isSelectionValid accepts it.
        binding.tvGoNext.setOnClickListener(ClickThrottleListener { view ->
            val selectedList = selectViewModel.getSelectedList().map { it.data }
            if (pickerViewModel.isSelectionValid(selectedList)) {
                pickerViewModel.onMediaSelected(selectedList)
            }
        })
    }

    private fun bindGoNextReport() {
        MaterialReporter.reportElementExpose(binding.tvGoNext, object : ReportListener {
            // Built each time the report asks for parameters, so it reflects the selection at that
            // moment. Items of any type other than 0 or 1 fall into neither count, and blank
            // material ids are dropped before serialising.
            override fun getParam(): Map<String, Any> {
                val selectedList = selectViewModel.getSelectedList()
                // 类型 0 为视频，1 为图片
                val videoNum = selectedList.count { it.data.type == 0 }
                val picNum = selectedList.count { it.data.type == 1 }
                val materialIds = selectedList.map { it.data.materialId }.filter { it.isNotBlank() }
                val modeIds = templateViewModel.templateId
                return mapOf(
                    "action_id" to "1000002",
                    "video_num" to videoNum.toString(),
                    "pic_num" to picNum.toString(),
                    "total_video_length" to TimeUtil2.nanosToMicros(selectViewModel.getTotalDuration()).toString(),
                    "mode_id" to modeIds,
                    "mode_material_ids" to materialViewModel.materialsToJson(materialIds)
                )
            }
        })
    }

    private fun scrollToPosition(index: Int) {
        // The scroll is posted to the main thread, so it runs after the current observer call
        // returns.
        MainThreadDispatcher.postToMainThread {
            binding.rvSelectedMediaList.scrollToPosition(index)
        }
    }

    private fun updatePullContainerVisibility(listSize: Int) {
        // 横滑且数量不超过 5 时隐藏
        val shouldHide = listSize <= 5 && binding.rvSelectedMediaList.layoutManager == linearLayoutManager
        binding.llPullContainer.visibility = if (shouldHide) View.GONE else View.VISIBLE
    }

    override fun setLayoutType(type: ListLayoutType) {
        // Any type other than Linear selects the grid.
        binding.rvSelectedMediaList.layoutManager = if (type == ListLayoutType.Linear) {
            linearLayoutManager
        } else {
            gridLayoutManager
        }
        // Only a switch to linear checks visibility again; switching to grid leaves the container
        // as it was.
        if (binding.rvSelectedMediaList.layoutManager == linearLayoutManager) {
            updatePullContainerVisibility(selectViewModel.getSelectedList().size)
        }
    }

    override fun onMediaSwapFinished(isSuccess: Boolean, position: Int) {
        // A successful swap stops listening to the selection; a failed one listens again and
        // applies the list effect.
        if (isSuccess) {
            unobserveSelectedMedia()
        } else {
            observeSelectedMedia()
            MediaFileChecker.applyEffect(binding.rvSelectedMediaList)
        }
        // Deferred with post so that the adapter's edit mode changes after the work currently
        // running on the main thread.
        binding.rvSelectedMediaList.post {
            adapter?.updateEditMode(isSuccess, position)
        }
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        MediaFileChecker.applyEffect(binding.rvSelectedMediaList)
        val selectedList = selectViewModel.getSelectedList()
        // Example: [A,B,C] moved 0→2 becomes [B,C,A], and each item is wrapped again with flag
        // true and labels "1", "2", "3".
        val updatedList = selectedList.swapMedia(fromPosition, toPosition).mapIndexed { index, mediaDataWrapper ->
            MediaDataWrapper(mediaDataWrapper.data, true, (index + 1).toString())
        }
        // The reordered list is stored in the view model and also submitted straight to the
        // adapter.
        selectViewModel.setSelectedList(updatedList)
        adapter?.submitList(updatedList.map { it.data })
    }

    /**
     * 提供快捷操作 list 的扩展方法
     */
    private fun <T> List<T>.swapMedia(from: Int, to: Int): List<T> {
        // Works on a copy, so the receiver list is never changed.
        val newList = this.toMutableList()
        fun checkRange(index: Int) = index in 0 until this.size
        // If either index is out of range, an unchanged copy is returned; after removeAt, `to`
        // indexes the shortened list, so a `to` equal to the last index appends at the end.
        if (checkRange(from) && checkRange(to)) {
            val element = newList.removeAt(from)
            newList.add(to, element)
        }
        return newList
    }
}
