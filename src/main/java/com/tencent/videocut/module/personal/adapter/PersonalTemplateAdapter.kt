/*
 * Shows the user's own templates as two-column cards. Each card gets a picture sized from its
 * aspect ratio, a review-state overlay, a material count, a name, a duration and audio markers.
 * The adapter keeps one backing list, which setTemplates diffs and replaceTemplates overwrites.
 * Each view holder reads the adapter's editMode, itemWidth and templateListener each time it binds
 * or is clicked. setEditMode only stores the flag, so a caller must rebind the items before a
 * change shows.
 */
package com.tencent.videocut.module.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppContextHolder
import app.image.ImageLoader2
import app.resources.drawable.StringResources
import app.personal.binding.TemplateItemBinding as PersonalTemplateItemBinding
import template.card.list.TemplateDiffCallback
import app.share.switchmap.getFixThumbResolutionRatio
import app.share.switchmap.getReplaceableImageVideoSlotNumber
import app.share.switchmap.getVideoDurationUS
import app.share.switchmap.hasAudioSlot
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.ScreenUtils
import app.util.TimeUtil2
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.report.sdk.event.collect.ClickReporter

class PersonalTemplateAdapter : RecyclerView.Adapter<PersonalTemplateAdapter.PersonalTemplateViewHolder>() {

    private val templates = mutableListOf<TemplateCardEntity>()

    /**
     * Computed once, when the adapter is built: screen width minus 15dp on each side and one 8dp
     * gap, halved. On a 1080px screen at density 3 this is (1080 - 90 - 24) / 2 = 483px.
     */
    private val itemWidth = (ScreenUtils.getScreenWidth(AppContextHolder.appContext) - DensityUtils.dp2px(15f) * 2 - DensityUtils.dp2px(8f) * 1) / 2

    private var templateListener: TemplateListener? = null
    private var editMode: Boolean = false

    override fun getItemCount(): Int {
        return templates.size
    }

    override fun onBindViewHolder(holder: PersonalTemplateViewHolder, position: Int) {
        holder.bindTemplate(templates[position])
        // getItemId is not overridden here, so RecyclerView returns NO_ID for every position.
        ClickReporter.getInstance().onRecyclerBindViewHolder(holder, position, getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalTemplateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passes false for attach because RecyclerView attaches the item view itself.
        val templateItemBinding = PersonalTemplateItemBinding.inflate(inflater, parent, false)
        return PersonalTemplateViewHolder(templateItemBinding)
    }

    /**
     * Returns the live backing list, not a copy, so later setTemplates or replaceTemplates calls
     * change what a caller already holds.
     */
    fun getTemplates(): List<TemplateCardEntity> {
        return templates
    }

    fun setTemplates(data: List<TemplateCardEntity>) {
        // The callback receives the same mutable list that is cleared next, so the diff must run
        // before the clear; otherwise it would compare against an empty list.
        val result = DiffUtil.calculateDiff(TemplateDiffCallback(templates, data))
        templates.clear()
        templates.addAll(data)
        // Dispatched only after the backing list holds the new data, so the notified positions
        // match what onBindViewHolder reads.
        result.dispatchUpdatesTo(this)
    }

    /**
     * Swaps in itemList wholesale and reports only a changed range, never insertions or removals;
     * where the range starts depends on whether the old size reached count.
     */
    fun replaceTemplates(itemList: List<TemplateCardEntity>, count: Int) {
        val orignSize = templates.size
        templates.clear()
        templates.addAll(itemList)
        if (orignSize >= count) {
            notifyItemRangeChanged(orignSize - count, itemList.size + count)
        } else {
            notifyItemRangeChanged(0, itemList.size + orignSize)
        }
    }

    /**
     * Stores the flag without notifying, so visible cards keep their overlay until they are
     * rebound.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    fun setTemplateListener(listener: TemplateListener) {
        this.templateListener = listener
    }

    companion object {
    }

    /**
     * Receives clicks from each card; the template argument is null when a click comes before the
     * holder's first bind.
     */
    interface TemplateListener {
        fun onContainerClick(holder: PersonalTemplateViewHolder, template: TemplateCardEntity?)
        fun onPictureClick(holder: PersonalTemplateViewHolder, template: TemplateCardEntity?)
        fun onRejectIconClick()
    }

    /**
     * Inner class, so it reads the adapter's editMode, itemWidth and listener at bind or click
     * time.
     */
    inner class PersonalTemplateViewHolder (val binding: PersonalTemplateItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private var template: TemplateCardEntity? = null

        /**
         * Listeners are set once per holder and read the template field when clicked, so a reused
         * holder reports whatever template it was bound to last.
         */
        init {
            binding.checkStateContainer.setOnClickListener(ClickThrottleListener {
                templateListener?.onContainerClick(this, template)
            })
            binding.templatePicture.setOnClickListener(ClickThrottleListener {
                templateListener?.onPictureClick(this, template)
            })
        }

        internal fun setPictureSize(entity: TemplateCardEntity) {
            val imgView: ImageView = binding.templatePicture
            val layoutParams: ViewGroup.LayoutParams = imgView.layoutParams
            val ratio = entity.getFixThumbResolutionRatio()
            layoutParams.width = itemWidth
            // Height is the column width divided by the template's ratio, truncated; a ratio of
            // 0.75 on a 483px column gives 644px.
            layoutParams.height = (itemWidth / ratio).toInt()
        }

        internal fun bindCheckState(entity: TemplateCardEntity) {
            // The overlay is hidden in edit mode and for templates that passed review; otherwise
            // auditState picks the text and whether the reject icon shows.
            if (editMode || entity.isAuditStatePass()) {
                binding.checkStateContainer.visibility = View.GONE
            } else {
                val context = binding.root.context
                val container = binding.checkStateContainer
                container.visibility = View.VISIBLE
                // -1: rejected, 0: still being checked
                when (entity.auditState) {
                    -1 -> {
                        binding.checkRejectIcon.visibility = View.VISIBLE
                        // Set again on every bind of a rejected template; the click itself carries
                        // no template.
                        binding.checkRejectIcon.setOnClickListener(ClickThrottleListener {
                            templateListener?.onRejectIconClick()
                        })
                        binding.checkState.text = context.getString(StringResources.template_is_reject)
                    }
                    0 -> {
                        binding.checkRejectIcon.visibility = View.GONE
                        binding.checkState.text = context.getString(StringResources.template_is_checking)
                    }
                }
            }

        }

        fun bindTemplate(template: TemplateCardEntity) {
            this.template = template
            setPictureSize(template)
            bindCheckState(template)

            val context = binding.root.context
            ImageLoader2.load(context, template.templateInfo.thumbUrl).into(binding.templatePicture)
            binding.templateSnippet.text = context.getString(StringResources.template_material_number, template.getReplaceableImageVideoSlotNumber())
            binding.templateName.text = template.templateInfo.name
            binding.duration.text = TimeUtil2.formatDuration(template.getVideoDurationUS())
            // The audio icon and its label always share one visibility, taken from whether the
            // template has an audio slot.
            val status = if (template.hasAudioSlot()) View.VISIBLE else View.GONE
            binding.recordAudioIcon.visibility = status
            binding.recordAudio.visibility = status
        }
    }
}
