/*
 * Adapts a list of DraftItem cards for a RecyclerView, appending one empty placeholder item after
 * the real drafts. submitList diffs the new list against the current items with DraftDiffCallback
 * and either dispatches the changes or refreshes everything. Each bound holder is cached by its
 * position, so setEditMode can animate checkboxes on those holders and bind can reuse a cover
 * drawable as an image placeholder. In normal mode a card tap opens the item; in edit mode taps
 * toggle the item's checked flag. Item, selection and more-button events go to the
 * ItemClickListener given to the constructor.
 */
package com.tencent.videocut.home.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.vcut.R
import lib.common.editor.databinding.ItemDraftBinding
import lib.common.editor.home.diff.DraftDiffCallback
import lib.common.editor.home.model.DraftItem
import lib.common.editor.home.report.ItemExposureReporter
import app.image.ImageLoader2 as ImageLoader
import lib.common.editor.utils.ThrottleClickListener
import lib.common.editor.utils.TimeConverter
import com.tencent.report.sdk.event.collect.ClickReporter

class DraftListAdapter(
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<DraftListAdapter.DraftViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(item: DraftItem?)
        fun onMoreClick(item: DraftItem?, pos: Int)
        fun onSelectionChanged(item: DraftItem?)
    }

    private val items = mutableListOf<DraftItem>()
    /**
     * Keyed by adapter position at the last bind; a later bind at the same position overwrites the
     * entry, and entries are never removed.
     */
    private val holders = mutableMapOf<Int, DraftViewHolder>()
    private var editMode = false
    /**
     * Cloned once from the first item of the first non-empty submission; the same instance is
     * appended on every later submission.
     */
    private var paddingItem: DraftItem? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        val mediaInfo = items[position]
        holder.bind(mediaInfo)
        holders[position] = holder
        ItemExposureReporter.report(holder.itemView, position, mediaInfo.metadata.id) // 曝光上报
        ClickReporter.get().report(holder, position, this@DraftListAdapter.getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftViewHolder {
        return DraftViewHolder(ItemDraftBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun submitList(newData: List<DraftItem>, animate: Boolean = true) {
        val data = newData.toMutableList()
        // An empty submission gets no placeholder, so the adapter ends up with zero items.
        if (data.isNotEmpty()) {
            // Trailing empty placeholder appended after the drafts
            if (paddingItem == null) {
                paddingItem = data[0].copy(isEmpty = true)
            }
            data.add(paddingItem!!)
        }
        val callback = DraftDiffCallback(items, data)
        val ret = DiffUtil.calculateDiff(callback)

        // The diff is computed before items is cleared because the callback was handed this same
        // list as its old data.
        items.clear()
        items.addAll(data)
        if (animate) {
            ret.dispatchUpdatesTo(this)
        } else {
            notifyDataSetChanged()
        }
    }

    fun setEditMode(edit: Boolean) {
        editMode = edit
        // Checks are cleared on every toggle, so entering or leaving edit mode always starts with
        // nothing selected.
        items.forEach {
            it.setChecked(false)
        }
        notifyDataSetChanged()
        // notifyDataSetChanged only schedules rebinds, so cached holders are animated into the new
        // mode right away; this can include holders that are no longer on screen.
        holders.forEach {
            it.value.updateCheckMode(edit)
        }
    }

    /**
     * Drops the placeholder, leaving only real drafts.
     */
    fun getNonEmptyItems() = items.filter { !it.isEmpty() }

    inner class DraftViewHolder(val binding: ItemDraftBinding) : RecyclerView.ViewHolder(binding.root) {

        private var item: DraftItem? = null

        fun bind(i: DraftItem) {
            this.item = i
            // The placeholder shows only the mask, and its other views keep whatever an earlier
            // bind set.
            if (i.isEmpty()) {
                binding.emptyMask.visibility = View.VISIBLE
                return
            } else {
                binding.emptyMask.visibility = View.GONE
            }
            binding.apply {
                tvTitle.text = i.metadata.name
                tvDuration.text = TimeConverter.formatDuration(i.metadata.duration)

                // Because the placeholder is last, a real draft's index among non-empty items
                // equals its adapter position; e.g. the draft at index 2 reads holders[2]'s
                // current cover drawable, possibly from this same holder, and uses it as the
                // placeholder so reloading does not flash.
                val position = getNonEmptyItems().indexOf(i)
                val bitmapDrawable: Drawable? = holders[position]?.binding?.cover?.drawable
                val request = ImageLoader.load(binding.root.context, i.metadata.cover)
                // Keying the image request on updateTime makes a changed draft load a fresh cover
                // instead of a cached one.
                request.signature(i.metadata.updateTime)
                if (bitmapDrawable != null) {
                    cover.setImageDrawable(bitmapDrawable)
                    request.placeholder(bitmapDrawable)
                    request.noAnimate()
                }
                request.into(cover)

                // The item reporting itself last hides its options row and uses a different
                // background.
                if (i.isLast()) {
                    clOptionsContainer.visibility = View.GONE
                    root.setBackgroundResource(R.drawable.three_button_menu_bg)
                } else {
                    clOptionsContainer.visibility = View.VISIBLE
                    root.setBackgroundResource(R.drawable.draft_item_bg)
                }

                if (editMode) {
                    ivMore.visibility = View.GONE
                    cbCheckDraftItem.visibility = View.VISIBLE
                    cbCheckDraftItem.isChecked = i.isChecked()
                } else {
                    ivMore.visibility = View.VISIBLE
                    cbCheckDraftItem.visibility = View.GONE
                }
            }
        }

        init {
            binding.root.setOnClickListener(
                ThrottleClickListener {
                    if (!editMode) {
                        itemClickListener.onItemClick(item)
                    } else {
                        // The checkbox is toggled by hand here, and the item's flag is synced to
                        // match it.
                        val checked = !binding.cbCheckDraftItem.isChecked
                        binding.cbCheckDraftItem.isChecked = checked
                        item?.setChecked(checked)
                        itemClickListener.onSelectionChanged(item)
                    }
                }
            )
            binding.cbCheckDraftItem.setOnClickListener {
                // A direct checkbox tap has already flipped the box, so the item copies its new
                // state.
                item?.setChecked(binding.cbCheckDraftItem.isChecked)
                itemClickListener.onSelectionChanged(item)
                ClickReporter.get().report(it)
            }
            binding.ivMore.setOnClickListener(
                ThrottleClickListener {
                    // layoutPosition is the position in the current layout, which can differ from
                    // the adapter position while updates are pending.
                    itemClickListener.onMoreClick(item, layoutPosition)
                }
            )
        }

        fun updateCheckMode(isEdit: Boolean) {
            if (isEdit) {
                showCheckbox()
            } else {
                hideCheckbox()
            }
        }

        /**
         * The checkbox is set to GONE only when the close animation ends, so the animation stays
         * visible.
         */
        fun hideCheckbox() {
            binding.ivMore.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.draft_item_checkbox_close_animation)
            animation.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        binding.cbCheckDraftItem.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }
                }
            )
            binding.cbCheckDraftItem.startAnimation(animation)
        }

        fun showCheckbox() {
            binding.ivMore.visibility = View.GONE
            val animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.draft_item_checkbox_appear_animation)
            // The box reflects the item's flag before it appears; after setEditMode this is always
            // false.
            binding.cbCheckDraftItem.isChecked = item?.isChecked() ?: false
            binding.cbCheckDraftItem.visibility = View.VISIBLE
            binding.cbCheckDraftItem.startAnimation(animation)
        }
    }
}
