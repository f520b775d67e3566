/*
 * Lists the slots of a template, each with its chosen media (or none), its 1-based index, a
 * description and its required duration. As a ListAdapter, it diffs submitted lists with
 * SlotDiffCallback. Each holder is created with the listener and a square thumbnail size. bind
 * then fills the views and wires preview and remove clicks only for slots that hold media.
 * findEmptySlot looks through a given list for the first unfilled slot.
 */
package app.picker.adapter

import android.content.Context
import android.graphics.Outline
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.picker.binding.TemplateSelectedMediaListItemBinding
import app.edit.core.DimenRes
import app.res4.MediaData
import app.res4.MediaFileChecker
import app.res4.SlotMediaDataWrapper
import app.res4.StringResources
import app.util.DensityUtils
import app.util.TimeUtil2
import com.tencent.libui.utils.FontUtils
import com.tencent.videocut.entity.template.SlotDetail
import com.tencent.videocut.picker.fragment.TemplateMediaPickerFragment
import kotlin.math.round
import media.diff.SlotDiffCallback
import video.report.api.ClickTracker

class TemplateMediaAdapter(context: Context)
    : ListAdapter<SlotMediaDataWrapper, TemplateMediaAdapter.TemplateMediaViewHolder>(
        SlotDiffCallback()
) {
    private var listener: TemplateMediaActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateMediaViewHolder {
        val binding = TemplateSelectedMediaListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        // The typeface is loaded again for every new holder and is applied only to the index and
        // seconds texts.
        applyTypeface(binding, parent.context)
        // The listener and TemplateMediaPickerFragment.picSize are read once here. A holder
        // keeps the values it was created with.
        return TemplateMediaViewHolder(
                binding,
                listener,
                TemplateMediaPickerFragment.picSize
        )
    }

    override fun onBindViewHolder(holder: TemplateMediaViewHolder, position: Int) {
        // The position drives the index label and is captured in the remove callback for this
        // bind.
        holder.bind(getItem(position), position)
        ClickTracker.getInstance().onViewHolderBound(holder, position, this.getItemId(position))
    }

    fun setListener(listener: TemplateMediaActionListener?) {
        this.listener = listener
    }

    private fun applyTypeface(
            binding: TemplateSelectedMediaListItemBinding, context: Context
    ) {
        val typeface = FontUtils.loadTypeface(context)
        binding.ivIndex.typeface = typeface
        binding.ivSeconds.typeface = typeface
    }

    interface TemplateMediaActionListener {
        /**
         * 点击要预览的媒体文件
         * @param mediaData 要预览的媒体文件
         */
        fun onMediaPreview(mediaData: MediaData)

        /**
         * 点击要移除的媒体文件
         * @param mediaData 要移除的媒体文件
         * @param position mediaData所代表的媒体位置
         */
        fun onMediaRemove(mediaData: MediaData, position: Int)
    }

    /**
     * parentWidth is a pixel size used for both sides of the thumbnail.
     */
    class TemplateMediaViewHolder(
            val binding: TemplateSelectedMediaListItemBinding,
            val listener: TemplateMediaActionListener?,
            parentWidth: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Both sides get the same value, so picSize 200 gives a 200×200 px square; assigning
            // layoutParams back applies the change.
            val layoutParams = binding.ivSelectedMedia.layoutParams
            layoutParams.width = parentWidth
            layoutParams.height = parentWidth
            binding.ivSelectedMedia.layoutParams = layoutParams

            // 设置圆角
            setRoundCorners(binding.ivSelectedMedia, DensityUtils.dpToPxFloat(5f))
        }

        /**
         * 设置View的圆角
         */
        private fun setRoundCorners(view: View, radius: Float) {
            // Without clipToOutline the outline would only shape shadows; with it, the image's
            // drawing is cut to the rounded rect.
            view.clipToOutline = true
            view.outlineProvider = RoundOutlineProvider(radius)
        }

        /**
         * 自定义的ViewOutlineProvider来实现圆角效果
         */
        private class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rect is rebuilt from the view's current size each time the outline is
                // queried, so it follows later size changes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }

        fun bind(wrapper: SlotMediaDataWrapper, position: Int) {
            val mediaData = wrapper.mediaData
            val path = mediaData?.mediaPath

            ImageLoader2.load(binding.root.context, path).apply {
                centerCrop()
                into(binding.ivSelectedMedia)
            }

            // 拼装时长文案
            val seconds = round(TimeUtil2.microsToSecondsF(wrapper.slotDetail.durationUs.toFloat())).toInt()
            val secondsTotalTip = binding.root.context.getString(StringResources.slot_duration, seconds)

            // 使得单位字的字号和数字不一样
            val spannableString = SpannableString(secondsTotalTip)
            // Only the final character of the formatted text gets the smaller size; for a text
            // such as "3s", just "s" is resized.
            spannableString.setSpan(AbsoluteSizeSpan(binding.root.context.resources.getDimensionPixelSize(DimenRes.media_select_duration_unit_font_size)),
                    spannableString.length - 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.ivSeconds.text = spannableString

            // The label is 1-based: adapter position 0 shows "1".
            binding.ivIndex.text = (position + 1).toString()
            binding.ivDesc.text = wrapper.slotDetail.desc
            // An empty slot hides the cancel button and drops both click handlers, so a recycled
            // holder keeps no callbacks for media from an earlier bind.
            if (mediaData == null) {
                binding.ivSelectedMediaCancel.isVisible = false
                binding.ivSelectedMediaCancel.setOnClickListener(null)
                binding.ivSelectedMedia.setOnClickListener(null)
            } else {
                // Each bind installs new lambdas that capture this bind's mediaData and position,
                // replacing the ones from the previous bind.
                binding.ivSelectedMediaCancel.setOnClickListener {
                    MediaFileChecker.applyEffect(it)
                    listener?.onMediaRemove(mediaData, position)
                    ClickTracker.getInstance().onViewClicked(it)
                }
                binding.ivSelectedMedia.setOnClickListener {
                    listener?.onMediaPreview(mediaData)
                    ClickTracker.getInstance().onViewClicked(it)
                }
                binding.ivSelectedMediaCancel.isVisible = true
            }
        }
    }

    /**
     * Scans only the list passed in, not the adapter's current list, and returns the slotDetail of
     * the first wrapper without media. For [filled, empty A, empty B] it returns A's slot; it
     * returns null when the list is empty or every slot is filled.
     */
    fun findEmptySlot(wrapper: List<SlotMediaDataWrapper>): SlotDetail? {
        wrapper.forEachIndexed { _, slotMediaDataWrapper ->
            if (slotMediaDataWrapper.mediaData == null) {
                return slotMediaDataWrapper.slotDetail
            }
        }
        return null
    }
}
