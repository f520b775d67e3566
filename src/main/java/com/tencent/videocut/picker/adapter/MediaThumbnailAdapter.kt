/*
 * Shows the picker's media as a three-column grid of square thumbnails, a ListAdapter over
 * MediaDataWrapper items diffed by WrapperPathDiffCallback. Each holder loads the image and sets
 * the orientation icon, duration, selection index, "added" label and disable mask from its
 * wrapper, the PickersConfig, and a MediaPickerFilter built over the adapter's selectedPaths set.
 * Taps go to a ThumbnailActionListener that each holder captures when it is created, so
 * setListener must come before any holders exist. A tap on a thumbnail stores its path in
 * lastSelectedId, and the next bind of that selected item plays the index animation once.
 */
package com.tencent.videocut.picker.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.picker.MediaPickerFilter
import app.picker.binding.MediaItemBinding
import app.res4.AnimationIds
import app.res5.ColorRes
import app.edit.core.DimenRes
import lib.video.editor.picker.ThemeAttrs
import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.res4.PickersConfig
import app.util.ClickThrottleListener
import app.util.ThemeUtil
import com.tencent.libui.utils.FontUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.picker.PickersFromScence
import download.switchmap.toVisibility
import media.diff.WrapperPathDiffCallback
import video.report.api.ClickTracker

/**
 * 素材缩略图适配器
 */
class MediaThumbnailAdapter(
    private var pickersConfig: PickersConfig?,
    scence: PickersFromScence
) : ListAdapter<MediaDataWrapper, MediaThumbnailAdapter.ThumbnailViewHolder>(WrapperPathDiffCallback()) {
    companion object {
        private const val SPAN_COUNT = 3 // 每行显示的列数
    }
    
    /**
     * Handed to each holder in onCreateViewHolder, so replacing it later does not reach holders
     * that already exist.
     */
    private var listener: ThumbnailActionListener? = null
    
    // 记录上一次点击的素材路径，用于控制选中序号的动画
    private var lastSelectedId: String? = null
    
    // 当前已选择的图片path集合，用于更新UI状态
    private val selectedPaths: MutableSet<String> = mutableSetOf()

    fun setListener(listener: ThumbnailActionListener?) {
        this.listener = listener
    }

    fun updatePickersConfig(pickersConfig: PickersConfig?) {
        this.pickersConfig = pickersConfig
    }

    /**
     * Clears and refills the same set instead of replacing it, because filter was built over this
     * instance. No notify call is made here, so rows only show the new paths when they are
     * rebound.
     */
    fun updateSelectedPaths(selectedPaths: List<String>) {
        this.selectedPaths.clear()
        this.selectedPaths.addAll(selectedPaths)
    }

    // 集中管理item展示过滤逻辑
    private val filter = MediaPickerFilter(scence, selectedPaths)
    
    // 缩略图边长：屏幕宽度减去四份间距后按列数平分
    private val itemSize: Int = run {
        // Computed once when the adapter is constructed. For example, a 1080px-wide screen with
        // d03 at 8px gives spacing 32, then (1080 - 32) / 3 = 349px. With no app context both
        // parts fall back to 0, giving size 0.
        val context = Router.getAppContext()
        val spacing = context?.resources?.getDimension(DimenRes.d03)?.times(4) ?: 0f
        
        // Subtracting the Float spacing makes a Float, and toInt truncates it before the integer
        // division by SPAN_COUNT.
        val screenWidth = (context?.resources?.displayMetrics?.widthPixels?.minus(spacing))?.toInt() ?: 0
        screenWidth / SPAN_COUNT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val binding = MediaItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The typeface is set once per created view, not on every bind.
        setViewTypeFace(binding, parent.context)
        return ThumbnailViewHolder(binding, listener)
    }

    fun setViewTypeFace(binding: MediaItemBinding, context: Context) {
        val typeface: Typeface = FontUtils.loadTypeface(context)
        binding.durationText.typeface = typeface
        binding.selectedIndexText.typeface = typeface
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val wrapper = getItem(position)
        holder.bind(wrapper)
        ClickTracker.getInstance().onBindViewHolder(holder, position, getItemId(position))
    }

    interface ThumbnailActionListener {
        /**
         * 点击事件
         */
        fun onItemClick(mediaData: MediaData)
        /**
         * 选择事件
         */
        fun onItemSelect(mediaData: MediaData)
        /**
         * 预览事件
         */
        fun onPreviewClick(mediaData: MediaData)
    }

    inner class ThumbnailViewHolder(private val binding: MediaItemBinding, listener: ThumbnailActionListener?) : 
            RecyclerView.ViewHolder(binding.root) {
        private var currentWrapper: MediaDataWrapper? = null

        /**
         * The root's layout params come from inflating against the parent, so they exist here.
         * Reassigning them applies the square itemSize.
         */
        init {
            val layoutParams = binding.root.layoutParams
            layoutParams.width = itemSize
            layoutParams.height = itemSize
            binding.root.layoutParams = layoutParams
            binding.thumbnailView.setOnClickListener(
                ClickThrottleListener { view: View? ->
                    currentWrapper?.let {
                        // Recorded before the listener runs, so the rebind that follows a
                        // selection can match this path and animate the index.
                        lastSelectedId = it.data.mediaPath
                        
                        // 点击效果反馈
                        view?.let { v -> MediaFileChecker.applyEffect(v) }
                        listener?.onItemClick(it.data)
                    }
                }
            )
            binding.goPreviewButton.setOnClickListener(
                ClickThrottleListener {
                    currentWrapper?.let {
                        listener?.onPreviewClick(it.data)
                    }
                }
            )
            // The mask is visible only for items that are not selectable. For example, with
            // maxTotalNum 9 and selectTotalNumber 9 a tap is passed on as onItemClick. With 4 of 9
            // selected, or with no config, it goes to onItemSelect.
            binding.disableMask.setOnClickListener(
                ClickThrottleListener {
                    currentWrapper?.let { wrapper ->
                        val config = pickersConfig
                        if (config != null && config.selectTotalNumber == config.maxTotalNum) {
                            // 已达到最大选中数量时按点击处理
                            listener?.onItemClick(wrapper.data)
                        } else {
                            listener?.onItemSelect(wrapper.data)
                        }
                    }
                }
            )
        }

        fun bind(wrapper: MediaDataWrapper) {
            // Kept so the click handlers set up in init act on the item currently bound.
            currentWrapper = wrapper
            updateViews(wrapper)
        }

        fun updateViews(wrapper: MediaDataWrapper) {
            val data: MediaData = wrapper.data
            
            val mediaPath = data.mediaPath
            
            // 加载缩略图
            binding.thumbnailView.layoutParams.width = itemSize
            binding.thumbnailView.layoutParams.height = itemSize
            // The image is loaded from mediaPath, with a translucent white placeholder while it
            // loads.
            val request = ImageLoader2.load(binding.root.context,  mediaPath)
            request.placeholder(ColorRes.white_alpha_04)
            request.into(binding.thumbnailView)
            
            // 根据宽高比设置方向图标
            val orientationIcon = binding.orientationIcon
            
            // A square item, where width equals height, gets the horizontal icon.
            if (data.width >= data.height) {
                orientationIcon.setImageResource(
                    ThemeUtil.getThemeAttrResourceId(
                        ThemeAttrs.te_picker_album_item_horizontal_icon_image
                    , orientationIcon.context)
                )
            } else {
                orientationIcon.setImageResource(
                    ThemeUtil.getThemeAttrResourceId(
                        ThemeAttrs.te_picker_album_item_vertical_icon_image
                    , orientationIcon.context)
                )
            }
            
            // 设置视频时长显示，类型 1 不显示时长
            if (data.type == 1) {
                // For other types, formatDuration turns data.duration into the label text.
                binding.durationText.visibility = View.GONE
            } else {
                binding.durationText.visibility = View.VISIBLE
                binding.durationText.text = MediaFileChecker.formatDuration(data.duration)
            }
            
            // 处理预览按钮显示状态
            binding.goPreviewButton.visibility = filter.isOutsideReplaceScene().toVisibility()
            
            // 处理选中状态
            if (wrapper.isSelected) {
                // selectText is the order label the wrapper carries. This adapter only displays
                // it.
                binding.selectedMask.visibility = View.VISIBLE
                binding.selectedIndexText.visibility = View.VISIBLE
                binding.selectedIndexText.text = wrapper.selectText
                
                // 添加动画效果: 如果item是选中刚插入的, 添加动画效果
                if (lastSelectedId == data.mediaPath) {
                    // Plays only when the selected item is the last tapped one and has a label.
                    // lastSelectedId is then cleared so later rebinds do not replay the animation.
                    // If the label is empty, the id is kept for a later bind.
                    if (wrapper.selectText.isNotEmpty()) {
                        val animation = AnimationUtils.loadAnimation(
                            itemView.context,
                            AnimationIds.index_appear_animation
                        )
                        binding.selectedIndexText.startAnimation(animation)
                        lastSelectedId = ""
                    }
                }
            } else {
                binding.selectedMask.visibility = View.GONE
                binding.selectedIndexText.visibility = View.GONE
            }
            
            // 处理已添加状态
            val isAdded = filter.matchesAddedMedia(data)
            // Separate from selection: the filter decides whether this media counts as already
            // added.
            binding.addedText.visibility = isAdded.toVisibility()
            
            // 处理禁用状态
            binding.disableMask.visibility = (!wrapper.isSelectable).toVisibility()
        }
    }
}
