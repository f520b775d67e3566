/*
 * Shows a list of strings as text rows, diffed by TextTemplateDiffCallback so list updates only
 * rebind changed rows. Each bound row displays its string through TextDecorator, forwards
 * debounced clicks with the row's current index to the listener from setOnItemClickListener, and
 * reports the bind to ClickReporter.
 */
package com.tencent.videocut.module.edit.main.textsticker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.editor.base.edit.text.TextDecorator
import com.tencent.videocut.utils.DebounceClickListener
import app.core.editor.module.edit.databinding.LayoutTemplateTextItemBinding
import app.core.editor.module.edit.main.texttemplate.diff.TextTemplateDiffCallback
import app.core.editor.module.edit.main.texttemplate.listener.TextTemplateEditListener
import com.tencent.report.sdk.event.collect.ClickReporter

class TextTemplateEditTextListAdapter : ListAdapter<String, TextTemplateEditTextListAdapter.TextViewHolder>(
    TextTemplateDiffCallback()
) {

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener(DebounceClickListener {
            // The listener is read at click time, so one set after binding still gets clicks; the
            // index passed is the holder's current adapter position.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener?.onClick(currentPosition)
            }
        })
        // This reports the position captured at bind time, which can go stale after items move,
        // unlike the click path that reads adapterPosition when clicked.
        ClickReporter.getInstance().reportLayoutClickViewData(holder, position, getItemId(position))
    }
    
    /**
     * While this is null, clicks are swallowed.
     */
    private var listener:TextTemplateEditListener? = null

    fun setOnItemClickListener(listener: TextTemplateEditListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val binding = LayoutTemplateTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    class TextViewHolder(val binding: LayoutTemplateTextItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String?) {
            // A null item returns without updating the row, so the views keep whatever they were
            // showing before.
            text ?: return
            // A blank string such as "  " clears the text instead of decorating it.
            binding.stv.text = text.ifBlank { null }?.let { TextDecorator.decorate(it) }
        }
    }
}
