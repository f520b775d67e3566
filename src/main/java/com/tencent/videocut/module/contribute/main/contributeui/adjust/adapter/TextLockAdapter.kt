/*
 * Shows a list of text materials as rows with a start time, the text and a lock icon, preceded by
 * one synthetic header row. submitMaterials prepends a header entry with id "-1", diffs the result
 * against the current list with MaterialDiffCallback, replaces the contents and dispatches the
 * changes. Each view holder checks that id to show either the header view or the text info block,
 * and forwards debounced lock and text taps to the listener. A holder takes the listener when it
 * is created, so setListener must run before holders are created for them to report taps.
 */
package com.tencent.videocut.module.contribute.main.contributeui.adjust.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.editor.module.contribute.R
import videocut.contribute.binding.TextLockItemBinding
import app.common.editor.module.contribute.model.TemplateMaterialModel
import app.common.editor.module.contribute.ui.adjust.TextAdjustListener
import app.common.editor.module.contribute.ui.diff.MaterialDiffCallback
import com.tencent.videocut.utils.DebounceClickListener
import app.util.DensityUtils
import app.common.editor.utils.TimeConverter

class TextLockAdapter : RecyclerView.Adapter<TextLockAdapter.TextAdjustableViewHolder>() {
    private val materials = mutableListOf<TemplateMaterialModel>()
    private var listener: TextAdjustListener? = null

    override fun onBindViewHolder(holder: TextAdjustableViewHolder, position: Int) {
        // With a header plus two materials, itemCount is 3, so only position 2 gets the larger
        // bottom margin.
        val isLast = position == itemCount - 1
        holder.bind(materials[position], isLast)
        h.i.n.a.a.p.b.a().a(holder, position, getItemId(position))
    }

    fun setListener(listener: TextAdjustListener?) {
        this.listener = listener
    }

    fun submitMaterials(data: List<TemplateMaterialModel>) {
        val newData = mutableListOf<TemplateMaterialModel>().apply {
            add(TemplateMaterialModel(id = "-1"))
            addAll(data)
        }
        // The diff must be computed before materials is cleared, because the callback is handed
        // this same list as its old data.
        val result = DiffUtil.calculateDiff(MaterialDiffCallback(this.materials, newData))
        materials.clear()
        materials.addAll(newData)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = materials.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextAdjustableViewHolder(
        viewBinding = TextLockItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        listener = listener
    )

    class TextAdjustableViewHolder(
        private val viewBinding: TextLockItemBinding,
        private val listener: TextAdjustListener?,
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(model: TemplateMaterialModel, isLast: Boolean) {
            updateContent(model, isLast)
            initListener(model)
        }

        private fun updateContent(model: TemplateMaterialModel, isLast: Boolean) {
            // A header row shows only tvHeader and returns early, so text, lock, background and
            // margin are never set for it.
            val isHeader = model.id == HEADER_ID
            viewBinding.tvHeader.visibility = if (isHeader) View.VISIBLE else View.GONE
            viewBinding.clTextInfo.visibility = if (isHeader) View.GONE else View.VISIBLE

            if (isHeader) return

            viewBinding.tvStartTime.text = TimeConverter.format(model.startTime)

            viewBinding.tvText.apply {
                text = model.text
                // Locked items use the white_alpha_30 colour and unlocked items use
                // white_alpha_75.
                setTextColor(ContextCompat.getColor(context, if (model.isLocked) R.color.white_alpha_30 else R.color.white_alpha_75))
            }

            viewBinding.ivLock.setImageResource(if (model.isLocked) R.drawable.icon_contribute_locked else R.drawable.icon_contribute_unlocked)
            viewBinding.clTextInfo.setBackgroundResource(if (model.isPreview) R.drawable.bg_text_adjustable_preview else R.color.main_color_c3)

            // Margins are given in dp and converted with DensityUtils.toPx. If the params are not
            // FrameLayout params, the margin is left as it was. Assigning them back to the view
            // requests a new layout.
            val layoutParams = viewBinding.clTextInfo.layoutParams
            (layoutParams as? FrameLayout.LayoutParams)?.apply {
                bottomMargin = DensityUtils.toPx(if (isLast) BOTTOM_MARGIN_LAST else BOTTOM_MARGIN_NORMAL)
            }
            viewBinding.clTextInfo.layoutParams = layoutParams
        }

        private fun initListener(model: TemplateMaterialModel) {
            // Listeners are set again on every bind, so a recycled holder reports the model it
            // currently shows and not an earlier one.
            viewBinding.ivLock.setOnClickListener(DebounceClickListener { listener?.onLockClick(model) })
            viewBinding.clTextInfo.setOnClickListener(DebounceClickListener { listener?.onTextClick(model) })
        }

        companion object {
            private const val BOTTOM_MARGIN_NORMAL = 15f
            private const val BOTTOM_MARGIN_LAST = 35f
        }
    }

    companion object {
        private const val HEADER_ID = "-1"
    }
}
