/*
 * Shows template cards sized for two columns, with each thumbnail's height taken from the
 * template's thumbnail ratio. The adapter keeps its own list: setTemplates replaces it,
 * appendTemplates extends it and updateTemplates diffs it. Each bind fills a
 * TemplateCardViewHolder, reports a cover exposure with TemplateParamProvider's parameters and
 * registers the holder with ClickTracker. Holders round their image corners through
 * RoundRectOutlineProvider and drop their click listener and image when recycled.
 */
package com.tencent.videocut.module.community.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.player.preload.VideoPreload
import com.tencent.tav.router.core.Router
import app.ui.spacing.HorizontalSpacingDecoration
import video.report.api.ClickTracker
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.ScreenUtils
import app.util.TimeUtil2
import app.device.service.PermissionService
import com.tencent.videocut.entity.template.TemplateCardEntity
import app.image.ImageLoader2
import com.tencent.videocut.module.community.R
import app.template.databinding.TemplateCardItemBinding
import app.template.diff2.TemplateCardDiffCallback
import app.share.switchmap.getFixThumbResolutionRatio
import app.share.switchmap.getReplaceableImageVideoSlotNumber
import app.share.switchmap.getVideoDurationUS
import app.share.switchmap.getVideoUrl
import app.share.switchmap.hasAudioSlot
import app.analytics.TemplateReporter
import app.template.adapter.TemplateTagAdapter
import app.report7.ReportListener

class CommunityTemplateListAdapter(
    private val context: Context,
    private val listener: OnItemClickListener?
) : RecyclerView.Adapter<CommunityTemplateListAdapter.TemplateCardViewHolder>() {

    private val templates = mutableListOf<TemplateCardEntity>()
    /**
     * Screen width minus both outer bounds and one gap between columns, halved for two columns;
     * e.g. 1080 px, bounds of 30 and a gap of 20 give (1080 - 60 - 20) / 2 = 500.
     */
    private var itemWidth = (ScreenUtils.getWidth(context) -
            context.resources.getDimensionPixelSize(R.dimen.template_card_bound_distance) * 2 -
            context.resources.getDimensionPixelSize(R.dimen.template_card_col_distance) * 1) / 2

    companion object {
        /**
         * Shared by every card: the image corner radius, the inset on each side of the image and
         * the gap between tags, each converted from dp once.
         */
        val cornerRadius = DensityUtils.dpToPx(6f).toFloat()
        val itemMargin = DensityUtils.dpToPx(1f)
        val itemSpacing = DensityUtils.dpToPx(7f)
    }

    interface OnItemClickListener {
        fun onItemClick(holder: TemplateCardViewHolder, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateCardViewHolder {
        return TemplateCardViewHolder(TemplateCardItemBinding.inflate(LayoutInflater.from(context)))
    }

    override fun onBindViewHolder(holder: TemplateCardViewHolder, position: Int) {
        val template = templates[position]
        // Binding comes first, then the exposure report keyed as "categoryId-templateId" and the
        // click tracking registration for this position.
        holder.bind(template, position, itemWidth, listener)
        // 上报
        TemplateReporter.reportCoverExpose(
            holder.itemView,
            "${template.categoryId}-${template.templateId}",
            TemplateParamProvider(template)
        )
        ClickTracker.getInstance().onViewHolderBind(holder, position, getItemId(position))

    }

    override fun onViewRecycled(holder: TemplateCardViewHolder) {
        // Removes the click listener and clears the image request on the thumbnail view, so a
        // reused holder starts without the old card's handler or image.
        holder.recycle()
    }

    fun setTemplates(templates: List<TemplateCardEntity>) {
        this.templates.clear()
        this.templates.addAll(templates)
        // Replaces the whole list, so every visible card is rebound.
        notifyDataSetChanged()
    }

    fun appendTemplates(templates: List<TemplateCardEntity>) {
        val previousSize = this.templates.size
        this.templates.addAll(templates)

        // Rebinds the last two old items, one row of two columns, and announces the new ones as
        // inserted. With 10 old items and 4 appended, positions 8 and 9 are changed and 10 to 13
        // inserted. With fewer than two old items, the changed range starts at 0.
        if (previousSize >= 2) {
            notifyItemRangeChanged(previousSize - 2, 2)
        } else {
            notifyItemRangeChanged(0, previousSize)
        }
        notifyItemRangeInserted(previousSize, templates.size)
    }

    fun updateTemplates(templates: List<TemplateCardEntity>) {
        // The diff must be computed before the list is cleared, because the callback is given
        // this.templates itself; clearing first would compare the new list against the replaced
        // contents.
        val diffResult = DiffUtil.calculateDiff(TemplateCardDiffCallback(this.templates, templates))
        this.templates.clear()
        this.templates.addAll(templates)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = templates.size

    class TemplateCardViewHolder(val binding: TemplateCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val tagAdapter = TemplateTagAdapter()
        /**
         * Read once per holder; when it is off, the tag list stays hidden and bind never submits
         * tags.
         */
        private val tagEnabled = Router.getService(PermissionService::class.java).hasFlag("enable_community_template_tag")

        init {
            binding.tagList.let {
                // No item animator, so tag changes on reused cards appear without animation.
                it.itemAnimator = null
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = tagAdapter
                it.addItemDecoration(HorizontalSpacingDecoration(0, 0, itemSpacing))
                it.visibility = if (!tagEnabled) View.GONE else View.VISIBLE
            }
        }

        fun recycle() {
            binding.root.setOnClickListener(null)
            ImageLoader2.with(binding.templateCardImage).clear(binding.templateCardImage)
        }

        fun bind(
            template: TemplateCardEntity,
            position: Int,
            itemWidth: Int,
            listener: OnItemClickListener?
        ) {
            val context = binding.templateCardImage.context
            // A card whose activity is destroyed or finishing is left as it is, with no image load
            // or other binding.
            if (context is Activity) {
                if (context.isDestroyed) {
                    return
                }
                if (context.isFinishing) {
                    return
                }
            }

            binding.templateCardImage.outlineProvider = RoundRectOutlineProvider(cornerRadius)
            binding.templateCardImage.clipToOutline = true

            val fixedRatio = template.getFixThumbResolutionRatio()
            // Image width leaves itemMargin on both sides, but height uses the full itemWidth;
            // e.g. itemWidth 500 and ratio 0.75 give a height of 666.
            binding.templateCardImage.layoutParams.width = itemWidth - itemMargin * 2
            binding.templateCardImage.layoutParams.height = (itemWidth / fixedRatio).toInt()
            // Assigning the params back makes the view pick up its new size.
            binding.templateCardImage.layoutParams = binding.templateCardImage.layoutParams
            // Restores full opacity on every bind.
            binding.templateCardImage.alpha = 1f
            ImageLoader2.load(binding.templateCardImage.context, template.templateInfo.thumbUrl).into(binding.templateCardImage)
            binding.templateTextDuration.text = TimeUtil2.formatDuration(template.getVideoDurationUS())
            binding.templateCardName.text = template.templateInfo.name
            binding.templateCardNumber.text = binding.templateCardNumber.resources.getString(R.string.template_material_number, template.getReplaceableImageVideoSlotNumber())
            //预下载视频
            val videoUrl = template.getVideoUrl()
            VideoPreload.preload(videoUrl)
            // The audio text and icon are always shown or hidden together.
            if (template.hasAudioSlot()) {
                binding.templateTextAudio.visibility = View.VISIBLE
                binding.templateImageAudio.visibility = View.VISIBLE
            } else {
                binding.templateTextAudio.visibility = View.GONE
                binding.templateImageAudio.visibility = View.GONE
            }
            // The listener reports the position captured at this bind, not the holder's current
            // adapter position.
            binding.root.setOnClickListener(ClickThrottleListener(isGlobal = true) {
                listener?.onItemClick(this, position)
            })

            if(tagEnabled){
                tagAdapter.submitList(template.templateInfo.vecSubcategory)
            }
        }
    }

    class RoundRectOutlineProvider(private val cornerRadius: Float) : ViewOutlineProvider() {
        /**
         * Does nothing if either argument is null; otherwise rounds the whole view bounds with the
         * given radius.
         */
        override fun getOutline(view: View?, outline: Outline?) {
            if (view != null && outline != null) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
    }

    class TemplateParamProvider(private val templateCardEntity: TemplateCardEntity) :
        ReportListener {
        /**
         * Exposure report parameters: the card's category id and template id.
         */
        override fun getParam(): Map<String, Any> {
            return mutableMapOf<String, Any>(
                "mode_cate_id" to templateCardEntity.categoryId,
                "mode_id" to templateCardEntity.templateId
            )
        }
    }
}
