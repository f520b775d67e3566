/*
 * Shows the media already picked as a ListAdapter of MediaData, diffed by MediaPathDiffCallback.
 * Each holder loads the cover, or the media path when there is no cover, shows a formatted
 * duration, and sends taps on the image or the cancel icon to a SelectedMediaActionListener.
 * editMode hides the duration and cancel icon on bind and picks the corner radius when a holder is
 * created. updateEditMode switches the mode and tells the list which rows to rebind.
 */
package com.tencent.videocut.picker.adapter

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.picker.binding.SelectedMediaItemBinding
import app.res5.ColorRes
import app.res4.MediaData
import app.res4.MediaFileChecker
import app.util.ClickThrottleListener
import app.util.DensityUtils
import com.tencent.libui.utils.FontUtils
import media.diff.MediaPathDiffCallback
import video.report.api.ClickTracker

/**
 * 已选素材适配器
 */
class SelectedMediaAdapter : ListAdapter<MediaData, SelectedMediaAdapter.SelectedMediaViewHolder>(
    MediaPathDiffCallback()
) {
    private var listener: SelectedMediaActionListener? = null
    /**
     * Read in the holder's init for the corner radius and in bind for visibility. A mode change
     * therefore updates visibility on rebind, but the radius only for holders created afterwards.
     */
    private var editMode = false

    fun setListener(listener: SelectedMediaActionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedMediaViewHolder {
        val binding = SelectedMediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.tvSelectedMediaDuration.typeface = FontUtils.loadTypeface(parent.context)
        // The listener is captured here, so setListener must be called before holders are created.
        return SelectedMediaViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SelectedMediaViewHolder, position: Int) {
        holder.bind(getItem(position))
        ClickTracker.getInstance().onBindViewHolder(holder, position, getItemId(position))
    }

    interface SelectedMediaActionListener {
        /**
         * 已选择素材（点击了删除按钮)
         */
        fun onItemRemove(mediaData: MediaData)

        /**
         * 已选择素材（点击了素材图片)
         */
        fun onItemClick(mediaData: MediaData)
    }

    inner class SelectedMediaViewHolder(val binding: SelectedMediaItemBinding, listener: SelectedMediaActionListener?) : 
            RecyclerView.ViewHolder(binding.root) {
        private var currentData: MediaData? = null

        init {
            binding.ivSelectedMediaCancel.setOnClickListener(ClickThrottleListener { view: View? ->
                // 点击效果反馈
                view?.let { v -> MediaFileChecker.applyEffect(v) }
                currentData?.let {
                    listener?.onItemRemove(it)
                }
            }
            )
            binding.ivSelectedMedia.setOnClickListener(ClickThrottleListener {
                    currentData?.let {
                        listener?.onItemClick(it)
                    }
                }
            )
            // 长按不执行任何操作
            binding.ivSelectedMedia.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    // Returning true consumes the long press, so the image's click listener does
                    // not also fire when the finger lifts.
                    return true // 返回true表示已处理此事件，不执行任何操作
                }
            })
            // The radius is fixed per holder when it is created: 6dp if edit mode was on at that
            // moment, 5dp otherwise.
            val radiusPx = if (editMode) {
                DensityUtils.dpToPx(6f)
            } else {
                DensityUtils.dpToPx(5f)
            }
            // 设置圆角
            setRoundCorner(binding.ivSelectedMedia, radiusPx.toFloat())
        }

        fun bind(data: MediaData) {
            currentData = data
            
            // 加载媒体缩略图
            // 优先使用封面图，如果没有则使用媒体路径
            var path = data.coverPath;
            // isNullOrBlank treats null, empty and whitespace-only cover paths alike and falls
            // back to mediaPath.
            if (path.isNullOrBlank()) {
                path = data.mediaPath;
            }
            val request = ImageLoader2.load(binding.ivSelectedMedia.context, path)
            request.centerCrop()
            request.placeholder(ColorRes.black)
            request.into(binding.ivSelectedMedia)
            
            // 设置媒体时长，类型 1 使用默认时长
            var duration = data.duration
            if (data.type == 1) {
                // Type 1 items show the fixed DEFAULT_PHOTO_DURATION instead of their own
                // duration.
                duration = DEFAULT_PHOTO_DURATION
            }
            binding.tvSelectedMediaDuration.text = MediaFileChecker.formatDuration(duration)
            
            // 设置时长和取消按钮是否显示
            val isEdit = editMode
            val visibility = if (isEdit) View.GONE else View.VISIBLE
            
            binding.tvSelectedMediaDuration.visibility = visibility
            binding.ivSelectedMediaCancel.visibility = visibility
        }

        fun setRoundCorner(view: View, radius: Float) {
            view.clipToOutline = true
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The outline is rebuilt from the view's current size whenever it is
                    // requested, so it follows resizes. Only the radius is fixed.
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
        }
    }

    fun updateEditMode(editMode: Boolean, firstChangeIndex: Int) {
        this.editMode = editMode
        
        if (editMode) {
            // Rebinds every row except firstChangeIndex. For example, with 5 items and index 2,
            // rows 0–1 and 3–4 are rebound and row 2 is left alone. When the index is the last
            // row, the second range has count 0.
            notifyItemRangeChanged(0, firstChangeIndex)
            notifyItemRangeChanged(firstChangeIndex + 1, itemCount - firstChangeIndex - 1)
        } else {
            // Leaving edit mode rebinds every row so the duration and cancel icons reappear.
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val DEFAULT_PHOTO_DURATION = 3_000_000L
    }
}
