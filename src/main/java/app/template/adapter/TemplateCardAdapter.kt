/*
 * Fills a two-column grid with empty placeholder cards sized to the screen. The card width is
 * fixed once, at construction, from the screen width and the margins. resetItems then fills the
 * list with enough placeholders to cover the screen height. Each bind only resizes and rounds the
 * image area and reports the bind to the click tracker, since the placeholders carry no data.
 */
package app.template.adapter

import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import app.template.R
import app.template.databinding.TemplateCardBinding
import app.util.DensityUtils
import app.util.ScreenUtils
import video.report.api.ClickTracker

class TemplateCardAdapter(
    private val context: Context
) : RecyclerView.Adapter<TemplateCardAdapter.CardViewHolder>() {

    private val items: ArrayList<CardPlaceholder> = arrayListOf()
    /**
     * Example: a 1080 px screen with a 40 px bound and a 20 px column gap gives (1080 - 80 - 20) /
     * 2 = 490 px; integer division drops any remainder.
     */
    private val cardWidth: Int

    init {
        val containerWidth = ScreenUtils.getScreenWidth(context)
        val boundDistance = context.resources.getDimensionPixelSize(R.dimen.template_card_bound_distance)
        val itemDistance = context.resources.getDimensionPixelSize(R.dimen.template_card_col_distance)
        cardWidth = (containerWidth - boundDistance * 2 - itemDistance * (COL - 1)) / COL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(TemplateCardBinding.inflate(LayoutInflater.from(context)))
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.applySize(cardWidth)
        // 适配埋点
        ClickTracker.getInstance().trackBind(holder, position, this.getItemId(position))
    }

    override fun getItemViewType(position: Int): Int {
        return REGULAR_TYPE
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 需要设定一个初始值来支持占满一屏，根据cardWidth计算后后设来的
     */
    fun resetItems(columnCount: Int) {
        // Replaces every placeholder, so the previous count never carries over, and the full-set
        // notify redraws every card.
        val itemCount = computeItemCount(columnCount)
        items.clear()
        for (i in 0 until itemCount) {
            items.add(CardPlaceholder())
        }
        notifyDataSetChanged()
    }

    private fun computeItemCount(columnCount: Int): Int {
        val rowDistance = context.resources.getDimensionPixelSize(R.dimen.template_card_row_distance)
        // Cards are taller than wide because the ratio is below 1, so a 490 px card is about 861
        // px high; this value is a Float, so the loop below adds up fractional heights.
        val itemHeight = cardWidth / CARD_RATIO
        var totalHeight = itemHeight + context.resources.getDimensionPixelSize(R.dimen.template_card_bound_distance)
        val containerHeight = ScreenUtils.getScreenHeight(context)
        var init = columnCount
        // Adds rows until the running height passes the screen, so the row that crosses the bottom
        // edge is counted too. Example: with a 2340 px screen, an 861 px card, a 40 px bound and a
        // 20 px row gap, the height goes 901, 1782, 2663, and two columns give 6.
        while (totalHeight <= containerHeight) {
            totalHeight += rowDistance + itemHeight
            init += columnCount
        }
        return init
    }

    class CardViewHolder(val binding: TemplateCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun applySize(width: Int) {
            // The outline clips the image area to the shared corner radius, and the height is cut
            // to an Int after dividing by the ratio.
            binding.templateImagePlace.outlineProvider = RoundOutlineProvider(getCornerRadius())
            binding.templateImagePlace.clipToOutline = true
            binding.templateImagePlace.layoutParams.width = width
            binding.templateImagePlace.layoutParams.height = (width / CARD_RATIO).toInt()
            // Assigning the same params object back is what makes the view request a new layout
            // with the changed size.
            binding.templateImagePlace.layoutParams = binding.templateImagePlace.layoutParams
        }
    }

    class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // With a null view or outline nothing is set; otherwise the rounded rect spans the
            // whole view.
            view?.run {
                outline?.setRoundRect(0, 0, width, height, radius)
            }
        }
    }

    class CardPlaceholder



    companion object {
        private const val COL = 2
        private const val CARD_RATIO = 0.56902355F
        private const val REGULAR_TYPE = 7788
        /**
         * Converted once, when the companion is initialised, so all cards share one pixel radius.
         */
        private val cornerRadius = DensityUtils.DpConverter.dp2px(6F)
        fun getCornerRadius(): Float = cornerRadius.toFloat()
    }
}
