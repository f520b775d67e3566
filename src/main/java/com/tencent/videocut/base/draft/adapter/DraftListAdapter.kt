/*
 * Feeds a RecyclerView of drafts, inflating one of two holder layouts depending on scene, and lets
 * the user open a draft, press its more button or multi-select drafts. Data enters through
 * updateData, which appends a blank padding item and diffs against the current list.
 * onBindViewHolder then fills a holder and records it in viewHolders and shownDrafts, so a later
 * bind can reuse a cover that is already drawn. Select mode is adapter-wide state: setSelectMode
 * clears every selection flag, rebinds, and animates checkboxes on remembered holders, while
 * holder clicks read it to choose between opening and toggling.
 */
package com.tencent.videocut.base.draft.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ClickTracker
import app.core.video.base.draft.R
import app.draft.binding.DraftItemBinding as ItemDraftBinding
import app.draft.binding.TemplateDraftItemBinding as ItemTemplateDraftBinding
import draft.diff.DraftDiffCallback
import draft.model.DraftDataWrapper
import app.image.ImageLoader2 as ImageLoader
import app.util.ClickThrottleListener
import app.util.TimeUtil2
import com.tencent.libui.iconlist.RoundImageView

/**
 * clickListener receives every item action from both holder kinds; any scene other than
 * "video_edit" yields the template layout.
 */
class DraftListAdapter(
    private val clickListener: ItemActionListener,
    private val scene: String
) : RecyclerView.Adapter<DraftListAdapter.DraftItemViewHolder>() {
    /**
     * The list as shown, including the trailing padding item whenever the last update was
     * non-empty; updateData replaces it wholesale.
     */
    private val items = mutableListOf<DraftDataWrapper>()
    private var bindListener: BindListener? = null
    /**
     * Holder last bound at each position; entries are overwritten on rebind and never removed
     * here, so setSelectMode also reaches holders that were recycled since.
     */
    private val viewHolders = mutableMapOf<Int, DraftItemViewHolder>()
    // The draft each holder was last bound to, so a cover is only reused for the same draft.
    private val shownDrafts = mutableMapOf<DraftItemViewHolder, DraftDataWrapper>()
    /**
     * Read by bind and by the click handlers of both holder kinds, so change it only through
     * setSelectMode to keep visible checkboxes in step.
     */
    private var selectMode: Boolean = false

    /**
     * Drafts without the padding item; for example, three drafts give items of size 4 and a result
     * of size 3, and bind looks up indexes in this list.
     */
    fun getValidItems() = items.filter { !it.isEmptyData }
    /**
     * Built from the first non-empty update and kept, so every later update appends the same
     * object as padding.
     */
    private var paddingItem: DraftDataWrapper? = null


    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftItemViewHolder {
        // The layout depends only on scene, so viewType is ignored and every position gets the
        // same holder kind.
        return if (scene != "video_edit") {
            TemplateDraftViewHolder(
                ItemTemplateDraftBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            DraftViewHolder(
                ItemDraftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * Two drafts a and b become [a, b, padding]; an empty newData leaves items empty with no
     * padding at all. With dispatchDiff false the whole list is redrawn instead of animated per
     * change.
     */
    fun updateData(newData: List<DraftDataWrapper>, dispatchDiff: Boolean = true) {
        val finalData =newData.toMutableList()
        if (finalData.isNotEmpty()) {
            // A trailing empty item is shown as a blank mask at the end of the list
            if (paddingItem == null) {
                // A copy of the first draft, so it carries that draft's metadata and differs only
                // by the empty flag.
                paddingItem = finalData[0].copy(isEmptyData = true)
            }
            finalData.add(paddingItem!!)
        }
        // Must run before items is cleared, since the callback is handed the live items list as
        // the old state.
        val diffResult = DiffUtil.calculateDiff(DraftDiffCallback(items, finalData))
        items.clear()
        items.addAll(finalData)
        if (dispatchDiff) {
            diffResult.dispatchUpdatesTo(this)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * bind runs before the two maps are updated, so during bind they still describe the previous
     * binding, which the cover reuse relies on.
     */
    override fun onBindViewHolder(holder: DraftItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        viewHolders[position] = holder
        shownDrafts[holder] = item

        bindListener?.onItemBound(holder, position, item)
        // getItemId is not overridden here, so the base adapter's value is what the tracker
        // receives.
        ClickTracker.get().track(holder, position, getItemId(position))
    }

    fun setBindListener(listener: BindListener) {
        this.bindListener = listener
    }


    /**
     * Selection is cleared on entering and on leaving, so each select session starts empty.
     * notifyDataSetChanged rebinds attached holders with the new mode, and the loop then plays the
     * show or hide animation on each remembered holder.
     */
    fun setSelectMode(set: Boolean) {
        this.selectMode = set
        items.forEach { it.isItemSelected = false }
        notifyDataSetChanged()
        viewHolders.forEach { (_, holder) ->
            holder.setCheckMode(set)
        }
    }


    /**
     * Common shape that lets the adapter toggle checkboxes and reach the cover and more button
     * without knowing which layout a holder uses; being inner, it reads the adapter's state
     * directly.
     */
    abstract inner class DraftItemViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        abstract fun showCheckbox()

        abstract fun hideCheckbox()
        fun setCheckMode(check: Boolean) {
            when (check) {
                true -> showCheckbox()
                else -> hideCheckbox()
            }
        }

        abstract fun bind(draftItem: DraftDataWrapper)
        abstract val coverView: RoundImageView
        abstract val moreButton: ImageView
    }

    inner class DraftViewHolder(private val binding: ItemDraftBinding) :
        DraftItemViewHolder(binding.root) {
        /**
         * Set at each bind and read by the click handlers attached once in init; before the first
         * bind it is null and is forwarded as null.
         */
        private var boundItem: DraftDataWrapper? = null

        init {
            // In select mode a tap flips the checkbox and copies the new state into the draft, so
            // the draft's flag follows the view; otherwise the draft is opened.
            binding.root.setOnClickListener(ClickThrottleListener(isGlobal = true) {
                if (!selectMode) {
                    clickListener.onItemClick(boundItem)
                } else {
                    val selected = !binding.cbCheckDraftItem.isSelected
                    binding.cbCheckDraftItem.isSelected = selected
                    boundItem?.isItemSelected = selected
                    clickListener.onSelectionChanged(boundItem)
                }
            })
            // A direct tap on the checkbox toggles the same way without checking selectMode.
            binding.cbCheckDraftItem.setOnClickListener(ClickThrottleListener(isGlobal = true) {
                binding.cbCheckDraftItem.isSelected = !binding.cbCheckDraftItem.isSelected
                boundItem?.isItemSelected = binding.cbCheckDraftItem.isSelected
                clickListener.onSelectionChanged(boundItem)

            })
            binding.ivMore.setOnClickListener(ClickThrottleListener(isGlobal = true) {
                // layoutPosition is the position as last laid out, which can differ from the
                // adapter position while an update is pending.
                clickListener.onMoreClick(boundItem, layoutPosition)
            })
        }

        /**
         * The checkbox state is restored from the draft before it animates in, because the view
         * may still hold a state from another draft.
         */
        override fun showCheckbox() {
            binding.ivMore.visibility = View.GONE
            val animation = AnimationUtils.loadAnimation(
                binding.root.context,
                R.anim.draft_item_checkbox_appear_animation
            )
            binding.cbCheckDraftItem.isSelected = boundItem?.isItemSelected ?: false
            binding.cbCheckDraftItem.visibility = View.VISIBLE
            binding.cbCheckDraftItem.startAnimation(animation)
        }

        override fun bind(draftItem: DraftDataWrapper) {
            boundItem = draftItem
            // The padding item only shows the mask and returns, leaving title, cover and the other
            // views as they were last set underneath it.
            if (draftItem.isEmptyData) {
                binding.emptyMask.visibility = View.VISIBLE
                return
            } else {
                binding.emptyMask.visibility = View.GONE
            }
            binding.tvTitle.text = draftItem.metadata.name
            binding.tvDuration.text = TimeUtil2.formatDuration(draftItem.metadata.duration)
            // Takes the cover already drawn by the holder at this draft's position, when that
            // holder still shows this draft. It is used as
            // the placeholder with no fade, so rebinding does not flash a blank cover. indexOf
            // gives -1 when the draft is absent, and then no holder is found.
            val original = viewHolders[getValidItems().indexOf(draftItem)]
                ?.takeIf { shownDrafts[it]?.metadata?.id == draftItem.metadata.id }?.coverView?.drawable
            val request = ImageLoader.load(binding.root.context, draftItem.metadata.cover)
            request.signature(draftItem.metadata.updateTime)
            if (original != null) {
                binding.cover.setImageDrawable(original)
                request.placeholderDrawable(original)
                request.noAnimation()
            }
            request.into(binding.cover)
            if (draftItem.isEditing) {
                binding.clOptionsContainer.visibility = View.GONE
                binding.root.setBackgroundResource(R.drawable.three_button_menu_bg)
            } else {
                binding.clOptionsContainer.visibility = View.VISIBLE
                binding.root.setBackgroundResource(R.drawable.draft_item_bg)
            }
            // Sets the checkbox with no animation, since bind also runs for holders created or
            // rebound while already in select mode; the animated paths are those started by
            // setSelectMode.
            if (this@DraftListAdapter.selectMode) {
                binding.ivMore.visibility = View.GONE
                binding.cbCheckDraftItem.visibility = View.VISIBLE
                binding.cbCheckDraftItem.isSelected = draftItem.isItemSelected
            } else {
                binding.ivMore.visibility = View.VISIBLE
                binding.cbCheckDraftItem.visibility = View.GONE
            }
        }

        /**
         * The more button returns at once, but the checkbox becomes GONE only when the close
         * animation ends, so the animation can be seen.
         */
        override fun hideCheckbox() {
            binding.ivMore.visibility = View.VISIBLE
            var animation = AnimationUtils.loadAnimation(
                binding.root.context,
                R.anim.draft_item_checkbox_close_animation
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.cbCheckDraftItem.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            })
            binding.cbCheckDraftItem.startAnimation(animation)
        }

        override val coverView: RoundImageView
            get() = binding.cover
        override val moreButton: ImageView
            get() = binding.ivMore
    }

    /**
     * Same behavior as DraftViewHolder on the template binding; a change to one holder usually has
     * to be repeated in the other.
     */
    inner class TemplateDraftViewHolder(private val binding: ItemTemplateDraftBinding) :
        DraftItemViewHolder(binding.root) {
        private var boundItem: DraftDataWrapper? = null

        init {
            binding.root.setOnClickListener(ClickThrottleListener(isGlobal = true) {
                if (!selectMode) {
                    clickListener.onItemClick(boundItem)
                } else {
                    val selected = !binding.cbCheckDraftItem.isSelected
                    binding.cbCheckDraftItem.isSelected = selected
                    boundItem?.isItemSelected = selected
                    clickListener.onSelectionChanged(boundItem)
                }
            })
            binding.cbCheckDraftItem.setOnClickListener(ClickThrottleListener(isGlobal = true) {
                binding.cbCheckDraftItem.isSelected = !binding.cbCheckDraftItem.isSelected
                boundItem?.isItemSelected = binding.cbCheckDraftItem.isSelected
                clickListener.onSelectionChanged(boundItem)
            })
            binding.ivMore.setOnClickListener(ClickThrottleListener(isGlobal = true) {
                clickListener.onMoreClick(boundItem, layoutPosition)
            })
        }

        override fun showCheckbox() {
            binding.ivMore.visibility = View.GONE
            val animation = AnimationUtils.loadAnimation(
                binding.root.context,
                R.anim.draft_item_checkbox_appear_animation
            )
            binding.cbCheckDraftItem.isSelected = boundItem?.isItemSelected ?: false
            binding.cbCheckDraftItem.visibility = View.VISIBLE
            binding.cbCheckDraftItem.startAnimation(animation)
        }

        /**
         * Same steps as the video edit holder's bind, including the cover reuse through
         * viewHolders and shownDrafts.
         */
        override fun bind(draftItem: DraftDataWrapper) {
            boundItem = draftItem
            if (draftItem.isEmptyData) {
                binding.emptyMask.visibility = View.VISIBLE
                return
            } else {
                binding.emptyMask.visibility = View.GONE
            }
            binding.tvTitle.text = draftItem.metadata.name
            binding.tvDuration.text = TimeUtil2.formatDuration(draftItem.metadata.duration)
            val original = viewHolders[getValidItems().indexOf(draftItem)]
                ?.takeIf { shownDrafts[it]?.metadata?.id == draftItem.metadata.id }?.coverView?.drawable
            val request = ImageLoader.load(binding.root.context, draftItem.metadata.cover)
            request.signature(draftItem.metadata.updateTime)
            if (original != null) {
                binding.cover.setImageDrawable(original)
                request.placeholderDrawable(original)
                request.noAnimation()
            }
            request.into(binding.cover)
            if (draftItem.isEditing) {
                binding.clOptionsContainer.visibility = View.GONE
                binding.root.setBackgroundResource(R.drawable.three_button_menu_bg)
            } else {
                binding.clOptionsContainer.visibility = View.VISIBLE
                binding.root.setBackgroundResource(R.drawable.draft_item_bg)
            }
            if (this@DraftListAdapter.selectMode) {
                binding.ivMore.visibility = View.GONE
                binding.cbCheckDraftItem.visibility = View.VISIBLE
                binding.cbCheckDraftItem.isSelected = draftItem.isItemSelected
            } else {
                binding.ivMore.visibility = View.VISIBLE
                binding.cbCheckDraftItem.visibility = View.GONE
            }

        }

        override fun hideCheckbox() {
            binding.ivMore.visibility = View.VISIBLE
            var animation = AnimationUtils.loadAnimation(
                binding.root.context,
                R.anim.draft_item_checkbox_close_animation
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.cbCheckDraftItem.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            })
            binding.cbCheckDraftItem.startAnimation(animation)
        }

        override val coverView: RoundImageView
            get() = binding.cover
        override val moreButton: ImageView
            get() = binding.ivMore
    }

    /**
     * Called after each bind, once viewHolders and shownDrafts already hold the new entry;
     * adapterPosition is the position just bound.
     */
    interface BindListener {
        fun onItemBound(holder: DraftItemViewHolder, adapterPosition: Int, draftItem: DraftDataWrapper)
    }

    /**
     * Items are nullable because handlers forward the holder's boundItem, which is null before its
     * first bind; onSelectionChanged fires after the draft's isItemSelected has been updated.
     */
    interface ItemActionListener {
        fun onItemClick(draftItem: DraftDataWrapper?)
        fun onMoreClick(draftItem: DraftDataWrapper?, position: Int)
        fun onSelectionChanged(draftItem: DraftDataWrapper?)
    }
}
