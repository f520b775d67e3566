/*
 * Builds the header of the material library screen. It inflates its layout into itself, shows a
 * disclaimer whose agreement phrase is clickable, underlined and tinted, and hosts two lists: a
 * two-column grid of recommendations and a horizontal row of clip collections. The owner pushes
 * data through setCollectionModels and setRecommendIpModels, which forward to each adapter's
 * submitList. Click listeners are forwarded to the adapters the same way. The visibility setters
 * toggle a section's list and its title together.
 */
package com.tencent.videocut.picker.txvideo.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.spacing.GridEdgeDecoration
import app.ui.spacing.HorizontalSpacingDecoration
import com.tencent.videocut.picker.R
import app.picker.binding.MaterialHomeHeaderBinding as MaterialHomeHeaderViewBinding
import app.material.model.MaterialClipCollectionModel
import app.material.model.RecommendIpModel
import app.material.ui.MaterialPreviewLauncher
import com.tencent.videocut.picker.txvideo.adapter.MaterialCollectionAdapter
import com.tencent.videocut.picker.txvideo.adapter.RecommendIpAdapter
import app.util.DensityUtils

/**
 * 素材库顶部View
 */
class MaterialHomeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Passing attachToParent = true makes the layout's views children of this ConstraintLayout.
     * The property is declared above the init block because Kotlin runs initializers in
     * declaration order, and setupRecyclerViews needs binding.
     */
    private val binding = MaterialHomeHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both adapters are lazy, but they are first touched inside setupRecyclerViews during
     * construction.
     */
    private val recommendIpAdapter: RecommendIpAdapter by lazy { RecommendIpAdapter() }

    private val materialCollectionAdapter: MaterialCollectionAdapter by lazy { MaterialCollectionAdapter() }

    init {
        setupRecyclerViews(context)
    }

    /**
     * A tap hands a fixed agreement address to MaterialPreviewLauncher.dispatchUrl.
     */
    private class AgreementClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            MaterialPreviewLauncher.dispatchUrl("https://agreement.example/index.html")
        }
    }

    /**
     * 获取协议内容，并将查看协议的文字设置为链接
     */
    private fun getStyledAgreementContent(): SpannableStringBuilder? = context?.let {
        val fullText = it.getString(R.string.ip_material_disclaimer_copy)
        val spannableString = SpannableStringBuilder(fullText)
        val agreementNotice = it.getString(R.string.check_agreement)
        val agreementNoticeColor = ContextCompat.getColor(it, R.color.default_text_color_alpha_45)
        // The spans cover only the first occurrence of the check_agreement text in the disclaimer
        // copy. For "Read terms. View agreement" with the phrase "View agreement", start is 12 and
        // the spans cover 12 to 26.
        val start = fullText.indexOf(agreementNotice)
        // Click, underline and colour spans share the same range. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge outside the spans.
        spannableString.setSpan(
            AgreementClickableSpan(),
            start,
            start + agreementNotice.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        val underlineSpan = UnderlineSpan()
        spannableString.setSpan(
            underlineSpan,
            start,
            start + agreementNotice.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            ForegroundColorSpan(agreementNoticeColor),
            start,
            start + agreementNotice.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString
    }

    fun setCollectionModels(clipCollectionModels: List<MaterialClipCollectionModel>) {
        // The list is forwarded unchanged to the adapter's submitList.
        materialCollectionAdapter.submitList(clipCollectionModels)
    }

    fun setRecommendIpModels(recommendIpModels: List<RecommendIpModel>) {
        recommendIpAdapter.submitList(recommendIpModels)
    }

    /**
     * The collection list and its title are shown or hidden together. The clip section setter
     * below toggles only its title.
     */
    fun setClipCollectionLayoutVisibility(visibility: Int) {
        binding.rvClipCollection.visibility = visibility
        binding.tvCollectionTitle.visibility = visibility
    }

    fun setClipLayoutVisibility(visibility: Int) {
        binding.tvClipTitle.visibility = visibility
    }

    fun setGuessLayoutVisibility(visibility: Int) {
        binding.rvGuess.visibility = visibility
        binding.tvGuessTitle.visibility = visibility
    }

    fun setOnCollectionItemClickListener(onCollectionItemClickListener: MaterialCollectionAdapter.OnItemClickListener) {
        // The listener is stored on the adapter, so it can be set before or after data arrives.
        materialCollectionAdapter.listener = onCollectionItemClickListener
    }

    fun setOnGuessItemClickListener(onIpClickListener: RecommendIpAdapter.OnIpClickListener) {
        recommendIpAdapter.clickListener = onIpClickListener
    }

    private fun setupRecyclerViews(context: Context) = with(binding) {
        tvDisclaimerCopy.text = getStyledAgreementContent()
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        tvDisclaimerCopy.movementMethod = LinkMovementMethod.getInstance()
        // setup recommend ip list
        rvGuess.adapter = recommendIpAdapter
        // Recommended items are laid out in a two-column grid.
        rvGuess.layoutManager = GridLayoutManager(context, 2)
        // setup item append margin
        rvGuess.addItemDecoration(GridEdgeDecoration(DensityUtils.dp2px(11f), DensityUtils.dp2px(10f)))
        // setup material collection list
        rvClipCollection.adapter = materialCollectionAdapter
        // Collections scroll horizontally in a single row that is not reversed.
        rvClipCollection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvClipCollection.addItemDecoration(HorizontalSpacingDecoration(0, 0, DensityUtils.dp2px(8f)))
    }
}
