/*
 * Shows MediaSource entries as tags, where each tag's text and selected state come from the model.
 * Clicks pass the tag's bindingAdapterPosition to the listener, read at click time so a listener
 * assigned after binding still receives it. An optional bind callback runs before each bind, and
 * each bound holder is then recorded with ClickReporter.
 */
package com.tencent.videocut.picker.txvideo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.editor.picker.databinding.ItemTagBinding
import app.core.editor.picker.recommend.data.TagDiffCallback
import app.core.editor.picker.recommend.view.card.MediaSource
import com.tencent.videocut.utils.DebounceClickListener
import com.tencent.report.sdk.event.collect.ClickReporter

internal class MaterialTagAdapter :
    ListAdapter<MediaSource, MaterialTagAdapter.ViewHolder>(TagDiffCallback()) {

    interface TagClickListener {
        fun onTagClick(position: Int)
    }

    var listener: TagClickListener? = null

    private var bindListener: ((holder: ViewHolder, position: Int) -> Unit)? = null

    fun setOnItemBindListener(listener: ((holder: ViewHolder, position: Int) -> Unit)?) {
        bindListener = listener
    }

    inner class ViewHolder(val viewBinding: ItemTagBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bindData(tagModel: MediaSource) {
            viewBinding.tagView.text = tagModel.name
            // Selection mirrors the model only, so a changed selection appears on screen only
            // after that item is bound again.
            viewBinding.tagView.isSelected = tagModel.selected
            viewBinding.tagView.setOnClickListener(DebounceClickListener {
                // listener is the adapter's public property, read on each click rather than
                // captured at bind time.
                listener?.onTagClick(bindingAdapterPosition)
            })
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindListener?.invoke(holder, position)
        val data = getItem(position)
        holder.bindData(data)
        ClickReporter.getInstance().report(holder, position, getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }
}
