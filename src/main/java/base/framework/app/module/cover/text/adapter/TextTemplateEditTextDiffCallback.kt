package base.framework.app.module.cover.text.adapter

import androidx.recyclerview.widget.DiffUtil

/** Rows of a text template's text list are their texts. */
class TextTemplateEditTextDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
