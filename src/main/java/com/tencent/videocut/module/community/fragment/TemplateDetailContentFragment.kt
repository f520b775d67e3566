/*
 * Fills a template detail panel from the activity-scoped view model's templateInfo, but only when
 * the result status is 0: title, description, formatted duration, replaceable slot count,
 * audio-slot icon and text, and author name. The description is ellipsized to collapsedMaxLines by
 * TextEllipsizer, using the text view's width and the author view's right edge. Tapping it toggles
 * the expanded state. Layout-change listeners on both views redo the ellipsizing whenever those
 * measurements change. Expanding or collapsing by tap animates the view's height over 100 ms, and
 * a runnable swaps in the collapsed text once the shrink ends.
 */
package com.tencent.videocut.module.community.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.progress.DrawableIds
import app.progress.Layout2
import app.progress.StringRes
import app.template.databinding.ContentInfoBinding as FragmentTemplateDetailContentBinding
import app.share.switchmap.getReplaceableImageVideoSlotNumber
import app.share.switchmap.getVideoDurationUS
import app.share.switchmap.getVideoResolutionRatio
import app.share.switchmap.hasAudioSlot
import app.template.ui.TextEllipsizer
import app.util.TimeUtil2
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.module.community.viewmodel.TemplateDetailViewModel

class TemplateDetailContentFragment : BaseFragment(Layout2.fragment_template_detail_content) {
    /**
     * Scoped to the activity, so every fragment of that activity using this factory shares the
     * same templateInfo data.
     */
    private val viewModel: TemplateDetailViewModel by viewModels({ requireActivity() })
    private lateinit var binding: FragmentTemplateDetailContentBinding

    /**
     * Line limit for the collapsed description; bindTemplate sets it to 8 or 3, and
     * SetDescRunnable reads it only when it runs.
     */
    private var collapsedMaxLines = 3
    /**
     * Current toggle state; it is passed into applyDesc on each tap and each layout change.
     */
    private var expanded = false

    companion object

    private fun observeViewModel() {
        // Results with any other status are ignored here, and bindTemplate returns early when the
        // data is null.
        viewModel.templateInfo.observe(viewLifecycleOwner) { result ->
            if (result.status == 0) {
                bindTemplate(result.data)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTemplateDetailContentBinding.bind(view)
        // binding must be assigned before observing, because the observer callback dereferences
        // it.
        observeViewModel()
    }

    private fun setupDescView(desc: String) {
        binding.templateDesc.let { tv ->
            tv.setOnClickListener {
                // The state is flipped before applyDesc runs, so the animation goes toward the new
                // state.
                expanded = !expanded
                applyDesc(desc, expanded, animate = true)
                ClickTracker.getInstance().onViewClicked(it)
            }
            // A width change reflows the text into a different number of lines, so the ellipsized
            // string must be recomputed; a change in height alone is ignored.
            tv.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                if ((right - left) != (oldRight - oldLeft)) {
                    applyDesc(desc, expanded)
                }
            }
            // With width 0 the view is not measured yet, so the first layout pass (old width 0,
            // new width nonzero) triggers applyDesc through the listener above.
            if (tv.width != 0) {
                applyDesc(desc, expanded)
            }
            // The author view's right edge is an input to ellipsize, so moving it changes where
            // the collapsed text must be cut.
            binding.textAuthor.addOnLayoutChangeListener { _, _, _, right, _, _, _, oldRight, _ ->
                if (right != oldRight) {
                    applyDesc(desc, expanded)
                }
            }
        }
    }

    private fun bindTemplate(entity: TemplateCardEntity?) {
        entity ?: return

        binding.templateTitle.text = entity.templateInfo.name
        setupDescView(entity.templateInfo.desc)

        // Wide or square videos get more collapsed lines, for example a ratio of 1.78 gives 8 and
        // a ratio of 0.56 gives 3.
        val line = if (entity.getVideoResolutionRatio() >= 1) 8 else 3
        collapsedMaxLines = line

        binding.textDuration.text = TimeUtil2.formatDuration(
            entity.getVideoDurationUS()
        )
        binding.textSnippet.text =
            getString(StringRes.template_material_number, entity.getReplaceableImageVideoSlotNumber())

        if (entity.hasAudioSlot()) {
            binding.imageRecord.setImageResource(DrawableIds.icon_details_audio)
            binding.textRecord.setText(StringRes.template_detail_audio)
        } else {
            binding.imageRecord.setImageResource(DrawableIds.icon_details_audio_no)
            binding.textRecord.setText(StringRes.template_detail_audio_no)
        }

        binding.textAuthor.text =
            resources.getString(StringRes.template_detail_author_name, entity.authorInfo.nick)
    }

    /**
     * In both branches, applyDesc leaves maxLines unbounded whenever the full text is shown. The
     * expanded branch writes the full text, and the collapsed branch writes either the full text
     * or an ellipsized version limited to collapsedMaxLines.
     */
    private fun applyDesc(desc: String, expanded: Boolean, animate: Boolean = false) {
        binding.templateDesc.let { textView ->
            when (expanded) {
                true -> {
                    // Skips repeated layout callbacks once the full text is shown, so the expand
                    // animation is not restarted.
                    if (textView.text != desc) {
                        textView.text = desc
                        textView.maxLines = Int.MAX_VALUE

                        if (animate) {
                            // The text is already full here, so the height animates from the old
                            // collapsed height to the measured full height.
                            animateDescHeight(desc)
                        }
                    }
                }

                false -> {
                    // A right edge of 0 means the author view has no layout yet, so no cut
                    // position can be computed.
                    val ellipsized = if (binding.textAuthor.right == 0) {
                        // Author view not laid out yet, keep the full text
                        desc
                    } else {
                        TextEllipsizer.ellipsize(
                            requireContext(),
                            desc,
                            collapsedMaxLines,
                            textView.width,
                            binding.textAuthor.right,
                            textView.paint
                        )
                    }

                    if (ellipsized == desc) {
                        // Text fits without ellipsizing, so no line limit is needed
                        textView.maxLines = Int.MAX_VALUE
                        textView.text = ellipsized
                    } else {
                        if (animate) {
                            // The full text stays visible while the height shrinks, and the
                            // runnable puts in the ellipsized text and line limit only after the
                            // animation ends.
                            animateDescHeight(ellipsized, SetDescRunnable(binding, ellipsized, this, expanded, desc, animate))
                        } else {
                            // Without animation, the line limit and the shortened text are applied
                            // at once.
                            textView.maxLines = collapsedMaxLines
                            textView.text = ellipsized
                        }
                    }
                }
            }
        }
    }

    /**
     * Animates the description view's height from its current value to the measured height of
     * desc, then runs the optional runnable when the animation ends.
     */
    private fun animateDescHeight(desc: CharSequence, runnable: Runnable? = null) {
        binding.templateDesc.let { tv ->
            // Target height: measured text height plus vertical padding
            val descFinalHeight = TextEllipsizer.measureHeight(
                requireContext(),
                desc,
                binding.templateDesc.width,
                binding.templateDesc.paint
            ).let { it + tv.paddingTop + tv.paddingBottom }

            // Because the start value is the current height, a tap during a running animation
            // starts from wherever the view currently is.
            val heightValueAnim = ValueAnimator.ofInt(tv.height, descFinalHeight)
                .apply {
                    duration = 100L
                }

            heightValueAnim.addUpdateListener(HeightUpdateListener(binding, descFinalHeight))
            heightValueAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    runnable?.run()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })

            heightValueAnim.start()
        }
    }

    private class HeightUpdateListener(
        private val binding: FragmentTemplateDetailContentBinding,
        private val fullHeight: Int
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val nowHeight = animation.animatedValue as Int
            val lp = binding.templateDesc.layoutParams
            // The last frame equals the target, for example 96 when shrinking from 240 to 96;
            // height returns to WRAP_CONTENT so later text changes resize the view naturally.
            if (fullHeight == nowHeight) {
                // Target reached, return to wrap_content
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.templateDesc.layoutParams = lp
            } else {
                lp.height = nowHeight
                binding.templateDesc.layoutParams = lp
            }
        }
    }

    /**
     * Completes an animated collapse by applying the fragment's current line limit and the
     * ellipsized text.
     */
    private class SetDescRunnable(
        private val binding: FragmentTemplateDetailContentBinding,
        private val ellipsized: CharSequence,
        private val fragment: TemplateDetailContentFragment,
        expanded: Boolean,
        desc: String,
        animate: Boolean
    ) : Runnable {
        override fun run() {
            binding.templateDesc.let { textView ->
                textView.maxLines = fragment.collapsedMaxLines

                textView.text = ellipsized
            }
        }
    }
}
