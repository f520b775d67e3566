/*
 * Shows a full-screen bottom sheet with a transparent background that lists report reasons and
 * passes the chosen one to a listener the caller supplies. Construction inflates the content
 * binding and installs it through the overridden setContentView. It then wires a vertical list
 * whose adapter is filled from ReportReasons.reasons. The adapter holds the listener, and each row
 * reads it only when clicked, so setReportListener can be called at any time before a tap. onStart
 * opens the sheet fully.
 */
package com.tencent.videocut.module.community.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.app.videocut.module.community.R
import app.template.databinding.TemplateReportDialogContentViewBinding
import app.template.databinding.TemplateReportItemBinding
import app.community.sharemap.ReportItem
import app.community.sharemap.ReportReasons
import app.util.ClickThrottleListener
import com.tencent.report.sdk.event.collect.ClickReporter as EventCollector

class TemplateReportDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * Created on first use inside initView during construction, so it exists before any caller can
     * reach setReportListener.
     */
    private val reportAdapter by lazy { ReportAdapter(this.context) }

    init {
        val binding = TemplateReportDialogContentViewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initView(binding)
    }

    fun initView(binding: TemplateReportDialogContentViewBinding) {
        binding.reportList.layoutManager = LinearLayoutManager(binding.reportList.context, RecyclerView.VERTICAL, false)
        binding.reportList.adapter = reportAdapter

        binding.cancelText.setOnClickListener(ClickThrottleListener { cancel() })
        reportAdapter.setItems(ReportReasons.reasons)
        // Without this, a swipe down would first settle in the collapsed state; with it the sheet
        // goes straight from expanded to hidden.
        behavior.skipCollapsed = true
    }

    override fun onStart() {
        super.onStart()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Clear the bottom sheet's default background and let the window fill the screen
        delegate.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        // -1 is MATCH_PARENT, so the window fills the screen in both width and height.
        window?.setLayout(-1, -1)
    }

    fun setReportListener(reportListener: ReportListener) {
        reportAdapter.listener = reportListener
    }

    class ReportAdapter(
        private val context: Context
    ) : RecyclerView.Adapter<ReportAdapter.ReportItemViewHolder>() {

        private var items = listOf<ReportItem>()
        var listener: ReportListener? = null

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ReportItemViewHolder, position: Int) {
            holder.bind(items[position], position)
            // getItemId is not overridden, so it returns RecyclerView.NO_ID for every row and the
            // collector can only use the holder and position to tell rows apart.
            EventCollector.getInstance().onRecyclerBindViewHolder(holder, position, getItemId(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportItemViewHolder {
            val inflater = LayoutInflater.from(context)
            val binding = TemplateReportItemBinding.inflate(inflater)
            // Inflating without a parent leaves the root with no layout params, so a full width
            // and a wrap-content height (-1, -2) are set here by hand.
            binding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
            return ReportItemViewHolder(binding)
        }

        fun setItems(reportData: List<ReportItem>) {
            items = reportData
            notifyDataSetChanged()
        }

        inner class ReportItemViewHolder(val binding: TemplateReportItemBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Both branches below set a background because holders are recycled; without the else
             * branch, a holder first bound at position 0 and later reused at position 3 would keep
             * the rounded drawable.
             */
            fun bind(item: ReportItem, position: Int) {
                // The first item uses the background with rounded corners
                if (position == 0) {
                    binding.reportItem.setBackgroundResource(R.drawable.template_report_round_item_bg_selector)
                } else {
                    binding.reportItem.setBackgroundResource(R.drawable.template_report_item_bg_selector)
                }
                binding.reportItem.text = item.message
                binding.reportItem.setOnClickListener(ClickThrottleListener {
                    listener?.onReportSelected(item)
                })
            }
        }
    }

    interface ReportListener {
        fun onReportSelected(item: ReportItem)
    }
}
