/*
 * Counterpart of TemplateCardViewHolder for VerticalPreviewItemBinding. It binds the title, tag,
 * usage text, cover, rounded outline and loading asset, then toggles between a usage-only state
 * and a video-preview state. groupVideoPreview holds only video_view. The tag and usage views are
 * always switched together through setTagUsageVisibility. Unlike the card holder, the usage text
 * is filled even when the count is zero.
 */
package app.holder

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.template.ui.binding.VerticalPreviewItemBinding
import app.util.ThemeUtil
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.template.R
import com.tencent.videocut.template.TemplateUIConfig

class TemplateUsageViewHolder(val binding: VerticalPreviewItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.groupVideoPreview.referencedIds = intArrayOf(R.id.video_view)
    }

    fun bindMaterial(item: MaterialEntity) {
        binding.tvTitle.text = item.name
        binding.tvTag.text = item.extra.vecCategory
        // The usage text is written here and again by bindUsageOnly and showVideoPreview, so any
        // of the three leaves it up to date.
        binding.tvUsageTitle.text =
            itemView.context.resources.getString(R.string.template_usage, item.extra.useCount.toString())

        ImageLoader2.with(itemView)
            .load(item.icon)
            .into(binding.imageCover)

        // Same rounded clipping as the card holder, with the radius read from the theme on each
        // outline request.
        itemView.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: View, outline: android.graphics.Outline) {
                val rect = Rect(0, 0, view.width, view.height)
                val radius = view.resources.getDimensionPixelSize(
                    ThemeUtil.getThemeAttrResourceId(
                        R.attr.te_template_templateCard_radium,
                        itemView.context
                    )
                )
                outline.setRoundRect(rect, radius.toFloat())
            }
        }

        itemView.clipToOutline = true

        val typedValue = TypedValue()
        // The resolved string of the theme attribute, with references followed, becomes the
        // loading view's asset path.
        itemView.context.theme.resolveAttribute(
            R.attr.te_template_templateCard_loadingIcon_pag,
            typedValue,
            true
        )
        val resourceId = typedValue.string.toString()
        binding.loadingView.setAssetsPath(resourceId)
    }

    fun bindUsageOnly(item: MaterialEntity) {
        binding.groupVideoPreview.visibility = View.INVISIBLE
        binding.btnCtrl.visibility = View.GONE
        binding.tvUsageTitle.text =
            itemView.context.resources.getString(R.string.template_usage, item.extra.useCount.toString())

        // When hidden, the views are set to GONE rather than INVISIBLE, so they give up their
        // space in the layout.
        if (TemplateUIConfig.hideTagAndUsage) {
            this.setTagUsageVisibility(View.GONE)
        } else {
            this.setTagUsageVisibility(View.VISIBLE)
        }
    }

    /**
     * Shows only video_view from the preview group, hides btn_ctrl, and refreshes the usage text
     * from the given entity.
     */
    fun showVideoPreview(templateEntity: MaterialEntity?) {
        setTagUsageVisibility(View.VISIBLE)
        binding.groupVideoPreview.visibility = View.VISIBLE
        binding.tvUsageTitle.text = itemView.context.resources.getString(R.string.template_usage,
            templateEntity?.extra?.useCount.toString())
        binding.btnCtrl.visibility = View.GONE

        // This config check runs last, so it decides the final tag and usage visibility.
        if (TemplateUIConfig.hideTagAndUsage) {
            setTagUsageVisibility(View.GONE)
        }else {
            setTagUsageVisibility(View.VISIBLE)
        }
    }

    /**
     * Applies one visibility value to both tvTag and tvUsageTitle so they never differ.
     */
    fun setTagUsageVisibility(visible: Int) {
        binding.tvTag.visibility = visible
        binding.tvUsageTitle.visibility = visible
    }
}
