/*
 * A RecyclerView list adapter for top-level template text entries, where each row can fold open a
 * nested list of child texts. Binding first decides whether an entry counts as single-child, and
 * that choice controls the trailing icon, what a click selects and whether the nested list may
 * appear. The fold status picks the arrow icon, starts a fold or unfold animation for transitional
 * states, and schedules a delayed reveal of the nested list. Each bind also reports edit mode,
 * text content and click tracking using the template id and the item id.
 */
package com.tencent.videocut.template.edit.main.text.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.anim.AnimRes
import lib.shared.app.base.res.Colors
import app.res.anim.Drawables
import app.res.anim.StringResources
import lib.video.editor.picker.ThemeAttrs
import app.template.ui.binding2.TemplateTextItemBinding
import app.template.diff.ElementItemDiffCallback
import sticker.text.listener.TextEditListener
import app.template.edit.textmap.fold.TemplateEditSubTextModel as SubTextModel
import app.template.edit.textmap.fold.TemplateEditTextModel as TextModel
import app.template.edit.textmap.caption.TextEditReporter
import app.edit.util.StickerTextUtils
import app.util.ClickThrottleListener
import app.util.ThemeUtil
import video.report.api.ClickTracker
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.template.edit.main.text.model.FoldStatus

class TemplateEditTextAdapter(val templateId: String, val listener: TextEditListener?) :
    ListAdapter<TextModel, TemplateEditTextAdapter.TemplateEditTextViewHolder>(ElementItemDiffCallback()) {

    /**
     * Ids come from the model's hashCode, so two equal models get the same id; the same value is
     * sent to the reporter as a string.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateEditTextViewHolder {
        val binding = TemplateTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TemplateEditTextViewHolder(binding, templateId, listener)
    }

    override fun onBindViewHolder(holder: TemplateEditTextViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
        // report
        val captionInfo = item.captionInfo
        TextEditReporter.reportEditMode(holder.itemView, templateId, getItemId(position).toString(), false, captionInfo)
        TextEditReporter.reportTextContent(holder.binding.tvContent, templateId, captionInfo)
        ClickTracker.getInstance().trackClick(holder, position, this.getItemId(position))
    }

    class TemplateEditTextViewHolder(val binding: TemplateTextItemBinding, private val templateId: String, private val listener: TextEditListener?) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both animations are loaded once per holder and reused on every bind.
         */
        private val unfoldAnimation =
            AnimationUtils.loadAnimation(binding.ivFolderOrEdit.context, AnimRes.unflod_anim)

        private val foldAnimation =
            AnimationUtils.loadAnimation(binding.ivFolderOrEdit.context, AnimRes.flod_anim)

        /**
         * One runnable per holder lets bindFoldState cancel a reveal that an earlier bind of this
         * recycled row still has pending.
         */
        private val subTextRevealRunnable = SubTextRevealRunnable(binding)

        /**
         * Created on the first bind and then kept, so later submitList calls diff against the
         * children shown before; it shares this row's listener.
         */
        private val subTextAdapter by lazy {
            TemplateEditSubTextAdapter(listener)
        }

        fun playFoldAnimation() {
            binding.ivFolderOrEdit.startAnimation(foldAnimation)
        }

        fun playUnfoldAnimation() {
            binding.ivFolderOrEdit.startAnimation(unfoldAnimation)
        }

        fun bind(item: TextModel?, position: Int) {
            item ?: return
            // REPLACE_ALL counts as single-child whatever the child count, e.g. three children
            // with REPLACE_ALL still give true.
            val isSingleChild = item.childTexts.size == 1 || item.actionType == StickerModel.ActionType.REPLACE_ALL
            bindFoldState(item, isSingleChild)
            bindClickListener(item, position, isSingleChild)
        }

        private fun bindClickListener(item: TextModel, position: Int, isSingleChild: Boolean) {
            binding.root.setOnClickListener(
                ClickThrottleListener {
                    when {
                        // A previewing single-child entry opens its last child directly, with
                        // position 0 and the parent model passed along.
                        item.isPreviewing && isSingleChild -> listener?.onChildTextSelected(item, item.childTexts.last(), 0)
                        else -> {
                            // Position here is the index captured at bind time, unlike the child
                            // rows, which read their adapter position when clicked.
                            listener?.onTextSelected(item, position)
                            // report
                            TextEditReporter.reportTextEdit(it, templateId)
                        }
                    }
                }
            )
        }

        private fun bindSubTextList(item: TextModel) {
            binding.rvSubTextList.apply {
                (itemAnimator as? DefaultItemAnimator)?.setSupportsChangeAnimations(false)
                adapter = subTextAdapter
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                val subs: List<SubTextModel> = item.childTexts

                subTextAdapter.submitList(subs)
            }
        }

        private fun bindFoldState(item: TextModel, isSingleChild: Boolean) {
            bindText(item, isSingleChild)
            bindSubTextList(item)
            binding.ivTextType.apply {
                binding.ivFolderOrEdit.clearAnimation()
                setImageResource(
                    if (item.captionInfo?.source == StickerModel.CaptionSource.RECORD) {
                        ThemeUtil.getThemeAttrResourceId(ThemeAttrs.icon_stencil_text_recording, itemView.context)
                    } else {
                        Drawables.icon_stencil_text_module
                    }
                )
            }
            // This background can later be replaced by the top-half shape when the reveal runnable
            // runs.
            binding.clParentTextContainer.setBackgroundResource(
                if (item.isPreviewing) {
                    Drawables.bg_template_edit_text_item_preview
                } else {
                    Colors.transparent
                }
            )
            // Single-child entries always show the edit icon; TO_UNFOLD and FOLD show the unfold
            // icon, UNFOLD and TO_FOLD show the receive icon, and any other status falls back to
            // unfold.
            binding.ivFolderOrEdit.setImageResource(
                when {
                    isSingleChild -> ThemeUtil.getThemeAttrResourceId(ThemeAttrs.icon_stencil_text_edit, itemView.context)
                    item.foldStatus == FoldStatus.TO_UNFOLD -> Drawables.icon_stencil_text_unfold
                    item.foldStatus == FoldStatus.UNFOLD -> Drawables.icon_stencil_text_receive
                    item.foldStatus == FoldStatus.TO_FOLD -> Drawables.icon_stencil_text_receive
                    item.foldStatus == FoldStatus.FOLD -> Drawables.icon_stencil_text_unfold
                    else -> Drawables.icon_stencil_text_unfold
                }
            )
            // Only the transitional states animate, and never for single-child entries; the
            // settled states UNFOLD and FOLD just show their icon.
            if (item.foldStatus == FoldStatus.TO_UNFOLD && !isSingleChild) {
                playUnfoldAnimation()
            } else if (item.foldStatus == FoldStatus.TO_FOLD && !isSingleChild) {
                playFoldAnimation()
            }
            // The icon is hidden only for a single-child entry that is not previewing.
            binding.ivFolderOrEdit.visibility = if (isSingleChild && !item.isPreviewing) View.GONE else View.VISIBLE

            // Cancelling first keeps an old pending reveal from showing the list after the row is
            // rebound to a folded state.
            binding.root.removeCallbacks(subTextRevealRunnable)
            // For example, a multi-child entry in UNFOLD is INVISIBLE at bind and visible about
            // 200 ms later with split backgrounds, while FOLD hides the list at once.
            if ((item.foldStatus == FoldStatus.TO_UNFOLD || item.foldStatus == FoldStatus.UNFOLD) && !isSingleChild) {
                // keep the sub text list invisible until the delayed reveal shows it
                binding.rvSubTextList.visibility = View.INVISIBLE
                binding.root.postDelayed(subTextRevealRunnable, 200)
            } else {
                binding.rvSubTextList.visibility = View.GONE
            }
        }

        private fun bindText(item: TextModel, isSingleChild: Boolean) {
            // A null content is treated as empty and so shows the hint.
            val content = item.content ?: ""
            binding.tvContent.text = if (content.isBlank()) binding.tvContent.context.getText(
                StringResources.edit_text_hint_content
            ) else StickerTextUtils.removeLineBreaks(content)
            binding.tvContent.setTextColor(
                ContextCompat.getColor(
                    binding.tvContent.context,
                    when {
                        // While previewing, an entry about to unfold with several children is
                        // dimmed to 20% white, and otherwise full white; entries not previewing
                        // use 65% white.
                        item.isPreviewing -> if (item.foldStatus == FoldStatus.TO_UNFOLD && !isSingleChild) Colors.white_alpha_20 else Colors.white
                        else -> Colors.white_alpha_65
                    }
                )
            )
        }

        /**
         * Gives the parent container and the child list matching top and bottom backgrounds, so
         * the revealed pair reads as one block.
         */
        class SubTextRevealRunnable(private val binding: TemplateTextItemBinding) : Runnable {
            override fun run() {
                binding.rvSubTextList.setBackgroundResource(Drawables.bg_template_edit_text_item_preview_bottom)
                binding.clParentTextContainer.setBackgroundResource(Drawables.bg_template_edit_text_item_preview_top)
                binding.rvSubTextList.visibility = View.VISIBLE
            }
        }
    }
}
