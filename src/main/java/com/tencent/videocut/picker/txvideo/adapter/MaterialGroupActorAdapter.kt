/*
 * Shows actor avatars sized for five per screen width, from MaterialGroupActorWrapper items diffed
 * by ActorDiffCallback. Each bind sizes the avatar and its selected overlay, toggles the overlay
 * from isSelected, loads a circular avatar with a default drawable and sets the name. It then
 * installs a throttled click that calls onActorSelectedClick for a selected actor and onActorClick
 * otherwise.
 */
package com.tencent.videocut.picker.txvideo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ClickTracker
import app.image.ImageLoader2
import app.res4.DrawableRes
import app.picker.binding.ActorGroupItemBinding as ItemMaterialGroupActorBinding
import app.picker.material.adapter.ActorDiffCallback
import app.picker.material.adapter.MaterialGroupActorWrapper
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.ScreenUtils

class MaterialGroupActorAdapter : ListAdapter<MaterialGroupActorWrapper, MaterialGroupActorAdapter.ViewHolder>(ActorDiffCallback()) {

    class ViewHolder(
        val viewBinding: ItemMaterialGroupActorBinding,
        private val listener: OnActorClickListener?
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Avatar side in px is the screen width less 8 dp at both edges and 8 dp on each side of
         * five items, divided by five. At 1080 px and density 3 this is (1080 - 48 - 240) / 5,
         * about 158.
         */
        val itemSize = (ScreenUtils.screenWidth() - DensityUtils.DpConverter.dpToPx(8F) * 2 - DensityUtils.DpConverter.dpToPx(8F) * 5 * 2) / 5

        fun bind(data: MaterialGroupActorWrapper, position: Int) {
            setThumbSize(itemSize, itemSize)

            // The overlay visibility is reset on every bind, so a recycled holder never keeps the
            // previous item's selection.
            updateSelectedState(data)
            ImageLoader2.loadCircle(
                viewBinding.root.context,
                data.actor.avatar,
                viewBinding.ivThumbnail,
                DrawableRes.bg_iv_material_group_actor_list_item_default
            )
            viewBinding.tvTitle.text = data.actor.name
            bindClicks(data, position)
        }

        fun updateSelectedState(data: MaterialGroupActorWrapper) {
            viewBinding.ivThumbnailSelected.isVisible = data.isSelected
        }

        /**
         * Gives the avatar and the selection overlay the same size so that the overlay matches the
         * avatar. The existing layout params are changed in place.
         */
        fun setThumbSize(width: Int, height: Int) {
            viewBinding.ivThumbnail.layoutParams.apply {
                this.width = width
                this.height = height
            }

            viewBinding.ivThumbnailSelected.layoutParams.apply {
                this.width = width
                this.height = height
            }
        }

        /**
         * The position is the holder's current adapter position at click time, or the one passed at
         * the last bind when none is available. The selected state is read at click time from that
         * bound data.
         */
        fun bindClicks(data: MaterialGroupActorWrapper, position: Int) {
            viewBinding.root.setOnClickListener(ClickThrottleListener(clickAction = {
                val currentPosition = adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: position
                if (data.isSelected) {
                    listener?.onActorSelectedClick(data, currentPosition)
                } else {
                    listener?.onActorClick(data, currentPosition)
                }
            }))
        }
    }

    /**
     * Read only in onCreateViewHolder, which hands it to each new holder. A listener assigned
     * later reaches only holders created after that, so it should be set before the list is first
     * shown.
     */
    var listener: OnActorClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
        ClickTracker.getInstance().onBindViewHolder(holder, position, getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMaterialGroupActorBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }

    interface OnActorClickListener {
        fun onActorClick(data: MaterialGroupActorWrapper, position: Int)
        fun onActorSelectedClick(data: MaterialGroupActorWrapper, position: Int)
    }

    companion object
}
