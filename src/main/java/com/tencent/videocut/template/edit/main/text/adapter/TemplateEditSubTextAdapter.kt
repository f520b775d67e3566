/*
 * A RecyclerView list adapter for the child texts of one template text entry. Each row shows the
 * child's content with line breaks removed, or a hint string when the content is blank. A
 * throttled click on a row passes that child model to the shared TextEditListener. Rows are diffed
 * with ModelItemDiffCallback, and every bind also reports the row to ClickTracker.
 */
package com.tencent.videocut.template.edit.main.text.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.anim.StringResources
import app.template.ui.binding2.TemplateSubTextItemBinding
import app.template.diff.ModelItemDiffCallback
import sticker.text.listener.TextEditListener
import app.template.edit.textmap.fold.TemplateEditSubTextModel as SubTextModel
import app.edit.util.StickerTextUtils
import app.util.ClickThrottleListener
import video.report.api.ClickTracker

/**
 * The listener is only read when a view holder is created, so reassigning it affects only holders
 * made afterwards.
 */
class TemplateEditSubTextAdapter(var itemListener: TextEditListener?) :
    ListAdapter<SubTextModel, TemplateEditSubTextAdapter.TemplateEditSubTextViewHolder>(ModelItemDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateEditSubTextViewHolder {
        val binding = TemplateSubTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TemplateEditSubTextViewHolder(binding, itemListener)
    }

    override fun onBindViewHolder(holder: TemplateEditSubTextViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
        // getItemId is not overridden here, so the id reported is the adapter default rather than
        // a per-item value.
        ClickTracker.getInstance().trackClick(holder, position, this.getItemId(position))
    }

    class TemplateEditSubTextViewHolder(val binding: TemplateSubTextItemBinding, private val listener: TextEditListener?) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: SubTextModel?, position: Int) {
            // A null item returns early and leaves the row as it was last bound.
            item ?: return
            val content = item.content
            // Blank means empty or whitespace only, so "  " also shows the hint.
            binding.content.text = if (content.isBlank()) binding.content.context.getText(
                StringResources.edit_text_hint_content
            ) else StickerTextUtils.removeLineBreaks(content)
            binding.root.setOnClickListener(
                ClickThrottleListener {
                    // The parent is passed as null; position is the row's current adapter index,
                    // read at click time.
                    listener?.onChildTextSelected(null, item, adapterPosition)
                }
            )
        }
    }
}
