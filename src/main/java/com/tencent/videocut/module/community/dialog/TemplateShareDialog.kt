/*
 * Presents share targets as a four-column grid in a full-screen bottom sheet with a transparent
 * background. A tap passes the target's operation type to a listener, and share clicks are logged
 * together with the current template id. The grid is filled with default share data during
 * construction; showShare then displays the dialog and replaces the list with data chosen by its
 * oneByOne flag. The template id and the listener live on the adapter and are read only when a
 * click is reported or handled, so they can be set before or after rows are bound.
 */
package com.tencent.videocut.module.community.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.videocut.module.community.model.ShareOperationType
import com.tencent.videocut.module.community.model.TemplateShareData

import app.ui.spacing.GridEdgeDecoration
import com.app.videocut.module.community.R
import app.template.databinding.TemplateShareDialogContentViewBinding
import app.template.databinding.TemplateShareItemBinding
import app.community.sharemap.ShareItem
import app.share.switchmap.toActionId
import app.analytics.TemplateReporter
import com.tencent.videocut.report.core.ReportParamProvider
import app.util.ClickThrottleListener
import com.tencent.report.sdk.event.collect.ClickReporter as EventCollector

class TemplateShareDialog(context: Context) : BottomSheetDialog(context) {

    private val shareAdapter by lazy { ShareAdapter(this.context) }

    /**
     * The init block reads this property, and Kotlin runs initializers in source order, so this
     * declaration has to stay above init.
     */
    private val binding = TemplateShareDialogContentViewBinding.inflate(layoutInflater)

    init {
        val view = binding.root
        setContentView(view)
        initView(binding)
    }

    private fun initView(binding: TemplateShareDialogContentViewBinding) {
        binding.shareList.layoutManager = GridLayoutManager(binding.shareList.context, 4, RecyclerView.VERTICAL, false)
        binding.shareList.addItemDecoration(GridEdgeDecoration(binding.shareList.resources.getDimensionPixelSize(R.dimen.d25), 0, Rect()))
        binding.shareList.adapter = shareAdapter
        shareAdapter.setItems(TemplateShareData.getShareData())

        binding.cancelText.setOnClickListener(ClickThrottleListener {
            // Closes the dialog by moving the sheet to STATE_HIDDEN instead of calling cancel()
            // directly, so dismissal goes through the sheet's hide transition.
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        })
    }

    fun setTemplateId(templateId: String) {
        shareAdapter.setTemplateId(templateId)
    }

    fun getRoot(): View {
        return binding.root
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Clear the bottom sheet's default background and let the window fill the screen
        delegate.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        window?.setLayout(-1, -1)
    }

    fun showShare(oneByOne: Boolean) {
        super.show()
        // Replaces the default list loaded in initView; each call swaps the whole list again
        // through setItems.
        shareAdapter.setItems(TemplateShareData.getShareData(oneByOne))
    }

    fun setShareListener(shareListener: ShareListener) {
        shareAdapter.listener = shareListener
    }

    inner class ShareAdapter(
        private val context: Context
    ) : RecyclerView.Adapter<ShareAdapter.ShareItemViewHolder>() {

        private var items = listOf<ShareItem>()
        var listener: ShareListener? = null
        /**
         * The param provider in shareItem reads this field each time it is queried rather than
         * capturing it at bind time, so a later setTemplateId still reaches reports for rows that
         * are already bound.
         */
        private var templateId = ""

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareItemViewHolder {
            val inflater = LayoutInflater.from(context)
            val binding = TemplateShareItemBinding.inflate(inflater)
            return ShareItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item)
            // Runs on every bind, so a recycled view is passed again together with the item it now
            // shows.
            shareItem(holder.itemView, item)
            EventCollector.getInstance().onRecyclerBindViewHolder(holder, position, getItemId(position))
        }

        fun setItems(shareData: List<ShareItem>) {
            items = shareData
            notifyDataSetChanged()
        }

        private fun shareItem(view: View, item: ShareItem) {
            // The operation type's string form and its action id identify the target, and the
            // provider object returns mode_id from the adapter's templateId whenever getParam is
            // called.
            TemplateReporter.reportShareClick(view, item.operationType.toString(), item.toActionId(), object : ReportParamProvider {
                override fun getParam(): Map<String, Any> {
                    return mapOf("mode_id" to templateId)
                }
            })
        }

        fun setTemplateId(templateId: String) {
            this.templateId = templateId
        }

        inner class ShareItemViewHolder(val binding: TemplateShareItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: ShareItem) {
                binding.templateCardImage.setImageResource(item.iconResId)
                binding.templateCardName.setText(item.textResId)
                // The listener is looked up when the row is tapped, so a setShareListener call
                // made after binding still takes effect.
                binding.root.setOnClickListener(ClickThrottleListener {
                    listener?.onShareOperation(item.operationType)
                })
            }
        }
    }

    interface ShareListener {
        fun onShareOperation(operationType: ShareOperationType)
    }

    companion object {
    }
}
