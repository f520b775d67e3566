/*
 * Shows a list of strings as clickable rows, each inflated from the cover template text item
 * layout. TextTemplateEditTextDiffCallback decides how list updates are diffed. Each row puts the
 * decorated string into its text view. A tap reports the row's current position to a listener,
 * which must first be set through setListener. Every bind also reports the holder, position and
 * item id to ClickReporter.
 */
package com.tencent.videocut.module.cover.text.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.ListAdapter

import base.framework.app.editor.helper.text.TextDecorator
import com.tencent.videocut.utils.DebounceClickListener
import com.tencent.videocut.module.cover.databinding.CoverLayoutTemplateTextItemBinding
import base.framework.app.module.cover.text.adapter.TextTemplateEditTextDiffCallback
import base.framework.app.module.cover.text.adapter.TextTemplateEditTextListener
import com.tencent.report.sdk.event.collect.ClickReporter

class TextTemplateEditTextListAdapter :
    ListAdapter<String, TextTemplateEditTextListAdapter.EditTextViewHolder>(TextTemplateEditTextDiffCallback()) {

    /**
     * Stays null until setListener is called, so taps before that do nothing.
     */
    private var listener: TextTemplateEditTextListener? = null

    override fun onBindViewHolder(holder: EditTextViewHolder, position: Int) {
        holder.bindText(getItem(position))
        holder.itemView.setOnClickListener(DebounceClickListener {
            // Reads the position when the tap happens, not when the row was bound, so a row that
            // has moved reports where it is now; NO_POSITION, for a row with no position in the
            // adapter, is dropped.
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener?.onItemClick(it) }
        })
        ClickReporter.getInstance().report(holder, position, getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditTextViewHolder {
        return EditTextViewHolder(
            CoverLayoutTemplateTextItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setListener(listener: TextTemplateEditTextListener) {
        this.listener = listener
    }

    class EditTextViewHolder(val binding: CoverLayoutTemplateTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindText(text: String?) {
            if (text == null) {
                return
            }
            // Blank text such as "  " clears the view instead of being decorated; null returns
            // early and leaves the view as it is.
            binding.textName.text = if (text.isBlank()) null else TextDecorator.decorate(text)
        }
    }
}
