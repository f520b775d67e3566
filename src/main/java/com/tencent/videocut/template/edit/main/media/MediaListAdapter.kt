/*
 * Shows a list of slot media items, each with a thumbnail frame taken at its selected start, a
 * 1-based index and a duration label. The adapter keeps three pieces of state: one selected
 * position, a list of playing positions and an edit-mode flag. Callers change this state through
 * selectSlotMedia, updatePlayingSlots, setEditMode and clearSelection, and each of these redraws
 * only the affected rows via notifyItemChanged. onBindViewHolder reads the state and hands it to
 * the view holder, whose updateSelectionState chooses which overlays to show. Clicks and bind
 * events go to the optional ItemClickListener.
 */
package com.tencent.videocut.template.edit.main.media

import android.content.Context
import android.graphics.Outline
import android.media.MediaMetadataRetriever
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ClickTracker
import app.config2.AppContextHolder
import app.image.ImageLoader2
import com.app.video.template.edit.R
import app.template.ui.binding2.MediaListItemBinding
import app.edit.slot.SlotDiffCallback
import app.edit.slot.SlotMediaData
import app.util.ClickThrottleListener
import app.util.TimeUtil2
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.tencent.libui.utils.FontUtils

class MediaListAdapter : ListAdapter<SlotMediaData, MediaListAdapter.MediaListViewHolder>(SlotDiffCallback()) {
    private var clickListener: ItemClickListener? = null
    /**
     * A value of -1 means nothing is selected, and refreshItem ignores negative positions, so -1
     * never triggers a redraw.
     */
    private var selectedPosition: Int = -1
    /**
     * Adapter positions rather than slot IDs, resolved against currentList when updatePlayingSlots
     * runs.
     */
    private val playingPositions: MutableList<Int> = mutableListOf()
    private var editMode: Boolean = false

    fun setClickListener(listener: ItemClickListener?) {
        this.clickListener = listener
    }

    interface ItemClickListener {
        fun onItemClick(slotMediaData: SlotMediaData)
        fun onItemBound(itemView: View, position: Int, data: SlotMediaData)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getPlayingPositions(): List<Int> {
        // The backing list itself is returned, so the caller sees later updates made to it.
        return playingPositions
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    fun clearSelection() {
        // The old row is notified before the field is reset. Its rebind runs later and sees -1, so
        // it drops the selected overlay.
        refreshItem(selectedPosition)
        selectedPosition = -1
    }

    fun refreshItem(position: Int) {
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    fun applyTypeface(binding: MediaListItemBinding, context: Context) {
        val typeface = FontUtils.loadTypeface(context)
        binding.index.typeface = typeface
        binding.seconds.typeface = typeface
    }

    fun updatePlayingSlots(playingList: List<String>) {
        // Slot IDs that are not in currentList give -1, which takeIf turns into null and
        // mapNotNull drops.
        val indexList = playingList.mapNotNull { slotId ->
            currentList.indexOfFirst { it.slotDetail.slotID == slotId }.takeIf { it >= 0 }
        }
        // 旧的和新的播放位置都需要刷新，去重后逐个刷新
        val needRefreshPositions: MutableSet<Int> = mutableSetOf()

        // Example: the old positions are [1, 3] and the new ones resolve to [3, 4], so the refresh
        // set is {1, 3, 4}. Row 1 loses its playing look, and row 3 is refreshed only once.
        needRefreshPositions.addAll(playingPositions)
        playingPositions.clear()
        playingPositions.addAll(indexList)
        needRefreshPositions.addAll(playingPositions)
        needRefreshPositions.forEach {
            refreshItem(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaListViewHolder {
        val binding = MediaListItemBinding.inflate(LayoutInflater.from(parent.context))
        val context = parent.context
        applyTypeface(binding, context)
        return MediaListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MediaListViewHolder, position: Int) {
        val itemData = getItem(position)
        val isSelected = selectedPosition == position
        val isPlaying = playingPositions.contains(position)
        holder.bind(itemData, position, clickListener, isSelected, isPlaying, editMode)
        // This is called on every bind, including the rebinds caused by notifyItemChanged, not
        // only the first bind.
        clickListener?.onItemBound(holder.itemView, position, itemData)
        ClickTracker.instance.trackItemBound(holder, position, getItemId(position))
    }

    class MediaListViewHolder(val binding: MediaListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            slotMediaData: SlotMediaData,
            position: Int,
            clickListener: ItemClickListener?,
            isSelected: Boolean,
            isPlaying: Boolean,
            editMode: Boolean
        ) {
            binding.index.text = "${position + 1}"
            binding.desc.text = slotMediaData.slotDetail.desc
            val context = binding.root.context
            val request = ImageLoader2.load(context, slotMediaData.mediaPath)
            request.centerCrop()
            // RequestOptions.frameOf takes a time in microseconds. OPTION_CLOSEST asks the
            // retriever for the frame nearest that time rather than the nearest sync frame.
            request.apply(
                RequestOptions.frameOf(slotMediaData.selectStart)
                    .set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST))
            request.into(binding.selectedMedia)
            setRoundOutline(binding.selectedMedia, imageRadius.toFloat())
            // This produces text such as "2.5s". String.format uses the default locale, so the
            // decimal separator can differ between locales.
            val duration =
                java.lang.String.format("%.1fs", TimeUtil2.microsToSecondsF(slotMediaData.slotDetail.durationUs.toFloat()))
            val spannableDuration = SpannableString(duration)
            val durationLength = spannableDuration.length
            val secondUnitSize = context.resources.getDimensionPixelSize(R.dimen.media_seconds_unit_text_size)
            // The span covers only the last character, the "s" unit, and draws it at the smaller
            // unit size.
            spannableDuration.setSpan(AbsoluteSizeSpan(secondUnitSize), durationLength - 1, durationLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.seconds.text = spannableDuration
            // The data captured here is the item from the latest bind, so a recycled holder
            // reports its current item.
            binding.root.setOnClickListener(ClickThrottleListener {
                clickListener?.onItemClick(slotMediaData)
            })
            // 设置选择状态
            updateSelectionState(isSelected, isPlaying, editMode)
        }

        fun setRoundOutline(iconView: View, radius: Float) {
            iconView.clipToOutline = true
            iconView.outlineProvider = RoundOutlineProvider(radius)
        }

        class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // 使用视图本身的宽高
                val width = view.width
                val height = view.height
                // 设置圆角矩形轮廓
                outline.setRoundRect(0, 0, width, height, radius)
            }
        }

        /**
         * Every branch sets all four view properties, because recycled holders would otherwise
         * keep state from an earlier item. If the row is selected, the cover shows and the
         * duration hides, the edit layout shows only outside edit mode, and the index highlight
         * follows isPlaying. If the row is only playing, the index is highlighted.
         */
        fun updateSelectionState(isSelected: Boolean, isPlaying: Boolean, editMode: Boolean) {
            if (isSelected) {
                if (editMode) {
                    binding.editLayout.visibility = View.GONE
                } else {
                    binding.editLayout.visibility = View.VISIBLE
                }
                binding.selectedMediaCover.visibility = View.VISIBLE
                binding.index.isSelected = isPlaying
                binding.seconds.visibility = View.GONE
            } else if (isPlaying) {
                binding.editLayout.visibility = View.GONE
                binding.selectedMediaCover.visibility = View.GONE
                binding.index.isSelected = true
                binding.seconds.visibility = View.VISIBLE
            } else {
                binding.editLayout.visibility = View.GONE
                binding.selectedMediaCover.visibility = View.GONE
                binding.index.isSelected = false
                binding.seconds.visibility = View.VISIBLE
            }
        }
    }

    fun selectSlotMedia(slotMediaData: SlotMediaData) {
        // If no slot ID matches, the index is -1. The new row is then not refreshed and the
        // selection is effectively cleared.
        val index = currentList.indexOfFirst { item ->
            item.slotDetail.slotID == slotMediaData.slotDetail.slotID
        }
        // 刷新上一个选中的素材
        refreshItem(selectedPosition)
        refreshItem(index)
        this.selectedPosition = index
    }

    fun setEditMode(isEdit: Boolean) {
        this.editMode = isEdit
        // editMode only affects the selected branch of updateSelectionState, so only the selected
        // row needs a redraw.
        refreshItem(selectedPosition)
    }

    companion object {
        /**
         * This is read once, in pixels from the app context's resources, when the companion object
         * is first initialized.
         */
        val imageRadius = AppContextHolder.getAppContext().resources.getDimensionPixelOffset(R.dimen.media_image_radius)
    }
}
