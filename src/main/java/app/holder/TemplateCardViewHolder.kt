/*
 * Binds a template card's title, tag, cover image, rounded outline and loading asset. It then
 * switches the card between an info state and a video-preview state by setting the visibility of
 * view groups. The init block fixes which views each group controls, so bindUsageState and
 * showVideoPreview change whole sets of views with one call. tv_tag is referenced by both
 * groupBaseInfo and groupTagUsage, so both of those settings reach it.
 */
package app.holder

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.template.ui.binding.TemplatePreviewItemBinding
import app.util.ThemeUtil
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.template.R
import com.tencent.videocut.template.TemplateUIConfig

class TemplateCardViewHolder(val binding: TemplatePreviewItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * These membership lists must match the ids in the layout; a view left out of a group keeps
     * its own visibility when the group changes.
     */
    init {
        binding.groupBaseInfo.referencedIds = intArrayOf(R.id.tv_title, R.id.tv_tag)
        binding.groupVideoPreview.referencedIds = intArrayOf(R.id.btn_use, R.id.video_view)
        binding.groupTagUsage.referencedIds = intArrayOf(R.id.tv_tag, R.id.tv_usage)
    }

    fun bindMaterial(item: MaterialEntity) {
        binding.tvTitle.text = item.name
        binding.tvTag.text = item.extra.vecCategory

        ImageLoader2.with(itemView)
            .load(item.icon)
            .into(binding.imageCover)

        // The outline is built from the view's current size each time it is requested, and the
        // radius comes from a theme attribute, so the corner size follows the active theme.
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

        // Without this flag the outline would only shape the shadow; with it the cover and the
        // other content are clipped to the rounded rect.
        itemView.clipToOutline = true

        val typedValue = TypedValue()
        // The attribute is resolved with resolveRefs set to true, so a reference is followed to
        // its final value before its string is used as the asset path.
        itemView.context.theme.resolveAttribute(
            R.attr.te_template_templateCard_loadingIcon_pag,
            typedValue,
            true
        )
        val resourceId = typedValue.string.toString()
        binding.loadingView.setAssetsPath(resourceId)
    }

    fun bindUsageState(item: MaterialEntity) {
        binding.groupBaseInfo.setVisibility(View.VISIBLE)
        binding.groupVideoPreview.setVisibility(View.INVISIBLE)
        binding.btnCtrl.setVisibility(View.GONE)

        // A positive count is formatted into the usage text, for example 12 gives the template
        // string filled with "12". A zero or negative count clears the text and hides it as
        // INVISIBLE, which keeps its space in the layout.
        if (item.extra.useCount > 0) {
            binding.tvUsage.visibility = View.VISIBLE
            binding.tvUsage.text =
                itemView.context.resources.getString(R.string.template_usage, item.extra.useCount.toString())
        } else {
            binding.tvUsage.visibility = View.INVISIBLE
            binding.tvUsage.text = ""
        }

        // The global config decides the tag and usage visibility last, after the usage text has
        // been set.
        if (TemplateUIConfig.hideTagAndUsage) {
            binding.groupTagUsage.visibility = View.INVISIBLE
        } else {
            binding.groupTagUsage.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the info and tag groups and shows btn_use and video_view; bindUsageState restores the
     * info state.
     */
    fun showVideoPreview() {
        binding.groupTagUsage.visibility = View.INVISIBLE
        binding.groupBaseInfo.visibility = View.INVISIBLE
        binding.groupVideoPreview.visibility = View.VISIBLE
        binding.btnCtrl.visibility = View.GONE
    }
}
