/*
 * Shows a full-window bottom sheet whose RecyclerView lists the strings given to setMessageList. A
 * tap on a row reports its position to the OnItemClickListener, and the close button cancels the
 * dialog. Construction inflates the layout and wires the list and close button. Each start expands
 * the sheet.
 */
package com.tencent.videocut.module.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import lib.core.app.module.web.WebDrawables
import lib.core.app.module.web.databinding.WebSaveImageDialogContentBinding
import lib.core.app.module.web.databinding.WebSaveImageItemBinding
import com.tencent.videocut.utils.DebounceClickListener
import com.tencent.report.sdk.event.collect.ClickReporter
import app.edit.core.ViewIds

class SaveImageDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * Created during init by initView, so later calls to setMessageList and setItemClickListener
     * reach the same adapter the list shows.
     */
    private val reportAdapter by lazy {
        MessageItemAdapter(this.context)
    }

    init {
        // setContentView here runs the override below, which clears the sheet background and sizes
        // the window.
        val reportContentBinding = WebSaveImageDialogContentBinding.inflate(layoutInflater)
        setContentView(reportContentBinding.root)
        initView(reportContentBinding)
    }

    fun initView(binding: WebSaveImageDialogContentBinding) {
        binding.messageRecyclerView.apply {
            // 设置RecyclerView的布局管理器和适配器
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = reportAdapter
        }

        // Debounced so rapid repeated taps do not call cancel repeatedly.
        binding.closeButton.setOnClickListener(DebounceClickListener {
            // 点击关闭按钮
            cancel()
        })

        // 设置behavior
        behavior.run {
            // A downward drag from expanded hides the sheet instead of stopping at the collapsed
            // state.
            skipCollapsed = true
        }
    }

    override fun onStart() {
        super.onStart()
        behavior.run {
            // Runs on every start, so the sheet always opens fully expanded.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Runs after super, once the bottom sheet container exists. Its background is cleared and
        // the window is stretched to match the parent in both directions.
        delegate.findViewById<View>(ViewIds.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    }

    fun setItemClickListener(callBackListener: OnItemClickListener) {
        // The listener is read when a row is clicked, so setting it after rows are bound still
        // takes effect.
        reportAdapter.itemClickListener = callBackListener
    }

    fun setMessageList(messageList: List<String>) {
        // Replaces the list and refreshes every row.
        reportAdapter.setMessages(messageList)
    }

    class MessageItemAdapter(private val context: Context) : RecyclerView.Adapter<MessageItemAdapter.MessageItemViewHolder>() {
        private var messages: List<String> = emptyList()
        var itemClickListener: OnItemClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageItemViewHolder {
            // Inflated without a parent, so the next line must set layout params for rows to fill
            // the list's width.
            val binding = WebSaveImageItemBinding.inflate(LayoutInflater.from(context))
            binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return MessageItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return messages.size
        }

        override fun onBindViewHolder(holder: MessageItemViewHolder, position: Int) {
            holder.bind(messages[position], position)
            // Passes each bound holder and position to the shared click reporter.
            ClickReporter.getInstance().reportBindViewHolder(holder, position, getItemId(position))
        }

        fun setMessages(messageData: List<String>) {
            this.messages = messageData
            notifyDataSetChanged()
        }

        inner class MessageItemViewHolder(private val binding: WebSaveImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(message: String?, position: Int) {
                binding.apply {
                    // Only the first row gets the rounded background selector.
                    if (position == 0) {
                        messageItem.setBackgroundResource(WebDrawables.web_save_image_round_item_bg_selector)
                    } else {
                        messageItem.setBackgroundResource(WebDrawables.web_save_image_item_bg_selector)
                    }
                    messageItem.text = message
                    messageItem.setOnClickListener(DebounceClickListener {
                        // Reports the position captured at bind time. Clicks do nothing while no
                        // listener is set.
                        itemClickListener?.onItemClick(position)
                    })
                }
            }
        }
    }

    /**
     * Receives an index into the list last passed to setMessageList.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
