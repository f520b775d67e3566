/*
 * Lists template materials as rounded thumbnails with their description text and forwards taps to
 * an ItemChangeListener. setItems diffs the incoming data against the held list through
 * ClipDiffCallback, then replaces the contents and dispatches the changes. onCreateViewHolder
 * passes the current listener to each new holder, and onBindViewHolder binds the model and reports
 * it to ClickTracker. Each holder draws the frame at the material's start time and shows the mask
 * only while the material is previewing. It falls back to a dimmed placeholder when the
 * description is null or blank. A tap on the description container reports onItemRemoved, and a
 * tap on the thumbnail reports onItemUpdated.
 */
package com.tencent.videocut.module.contribute.main.contributeui.description

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import app.config2.AppContextHolder
import app.res.anim2.ColorResources
import app.draft.switchmap2.StringResources
import videocut.contribute.binding.DescriptionSettingItemBinding
import app.diff.ClipDiffCallback
import video.export.listener.ItemChangeListener
import app.contribute.model.TemplateMaterialModel
import app.util.ClickThrottleListener
import app.util.DensityUtils
import video.report.api.ClickTracker
import app.ui.OutlineHelper

class DescriptionSettingAdapter : RecyclerView.Adapter<DescriptionSettingAdapter.DescriptionSettingViewHolder>() {

    /**
     * Changed in place by setItems; the reference is never replaced.
     */
    private var items: MutableList<TemplateMaterialModel> = mutableListOf()
    private var listener: ItemChangeListener? = null

    fun setListener(listener: ItemChangeListener?) {
        this.listener = listener
    }

    fun setItems(data: List<TemplateMaterialModel>) {
        // Calculated while items still holds the old entries. Clearing first would leave
        // ClipDiffCallback comparing the new data with itself, and no update would be dispatched.
        val diff = DiffUtil.calculateDiff(
            ClipDiffCallback(
                items,
                data,
            ),
        )
        items.clear()
        items.addAll(data)
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionSettingViewHolder {
        // Each holder keeps the listener present when it is created, so setListener must come
        // before the list is first shown for every holder to get it.
        return DescriptionSettingViewHolder(
            binding = DescriptionSettingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = listener,
        )
    }

    override fun onBindViewHolder(holder: DescriptionSettingViewHolder, position: Int) {
        holder.bind(items[position])
        // getItemId is not overridden, so RecyclerView's default NO_ID is reported.
        ClickTracker.getInstance().onBindViewHolder(
            holder,
            position,
            getItemId(position),
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class DescriptionSettingViewHolder(
        private val binding: DescriptionSettingItemBinding,
        private val listener: ItemChangeListener?,
    ) :
        RecyclerView.ViewHolder(binding.rootView) {

        fun bind(materialModel: TemplateMaterialModel) {
            bindContent(materialModel, binding)
            initListener(materialModel, binding)
        }

        private fun initListener(materialModel: TemplateMaterialModel, binding: DescriptionSettingItemBinding) {
            // Set again on every bind so the recycled holder's lambdas capture the model it now
            // shows.
            binding.llDescriptionContainer.setOnClickListener(ClickThrottleListener {
                listener?.onItemRemoved(materialModel)
            })

            binding.ivVideoThumbnail.setOnClickListener(ClickThrottleListener {
                listener?.onItemUpdated(materialModel)
            })
        }

        private fun bindContent(materialModel: TemplateMaterialModel, binding: DescriptionSettingItemBinding) {
            OutlineHelper.setRoundedOutline(
                binding.ivVideoThumbnail,
                DensityUtils.DpConverter.dpToPx(5f).toFloat(),
            )

            // A null content is passed to getFrame as an empty string.
            binding.ivVideoThumbnail.setImageBitmap(
                ThumbnailProviderManager.getFrame(
                    materialModel.startTimeInPath,
                    "TemplateThumbnail",
                    materialModel.content.orEmpty(),
                ),
            )

            // Unlike the mask in VideoLockAdapter, this mask depends only on isPreviewing; lock
            // state is not shown here.
            binding.viewVideoThumbnailMask.visibility = if (materialModel.isPreviewing) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            // Without a description the placeholder text is shown in a dimmed color
            val description = materialModel.desc
            // Blank means empty or whitespace only, so a description made of spaces also gets the
            // dimmed color.
            val color = if (description.isNullOrBlank()) {
                ContextCompat.getColor(
                    AppContextHolder.appContext,
                    ColorResources.white_alpha_50,
                )
            } else {
                ContextCompat.getColor(
                    AppContextHolder.appContext,
                    ColorResources.white,
                )
            }
            binding.tvDescription.setTextColor(color)

            // The same blank check picks the text, so text and color always match: the
            // input_material_type placeholder in white_alpha_50, or the description itself in
            // white.
            val displayText = if (description.isNullOrBlank()) {
                AppContextHolder.appContext.resources.getString(StringResources.input_material_type)
            } else {
                description
            }
            binding.tvDescription.text = displayText
        }
    }
}
