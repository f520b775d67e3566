/*
 * Shows a list of tag strings, each bound to one text view. Updates arrive by list submission and
 * are diffed with TagDiffCallback, and each bind is reported to the click tracker.
 */
package app.template.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.template.databinding.TemplateTagItemLayoutBinding
import video.report.api.ClickTracker

class TemplateTagAdapter : ListAdapter<String, TemplateTagAdapter.TagViewHolder>(
    TagDiffCallback()
) {

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = getItem(position)
        holder.bindTag(tag)
        ClickTracker.getInstance().trackBind(holder, position, this.getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        // The layout is inflated without attaching it to the parent, using only the parent's
        // context.
        return TagViewHolder(TemplateTagItemLayoutBinding.inflate(LayoutInflater.from(parent.context)))
    }

    inner class TagViewHolder(val binding: TemplateTagItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTag(tag: String) {
            binding.tagText.text = tag
        }
    }
}
