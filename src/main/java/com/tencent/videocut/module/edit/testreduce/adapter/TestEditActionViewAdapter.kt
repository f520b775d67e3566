/*
 * Lists recorded actions newest-first and lets the user pick one by tapping a row. The pick is
 * kept as an index into the actions list and read back through selectedAction. setActions swaps in
 * a new list and redraws every row. Each bind turns the row position into a reversed list index,
 * labels the row and colours the selected row differently. The selection is not reset when the
 * list is replaced.
 */
package com.tencent.videocut.module.edit.testreduce.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ClickTracker
import app.edit.core.CommonColorIds
import app.ui.binding4.ReduceEditTextBinding
import app.edit.viewholder.EffectViewHolder
import app.edit.core2.Action
import app.util.ClickThrottleListener
import app.util.TimeUtil2 as TimeUtil

class TestEditActionViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var actions: List<Action> = emptyList<Action>().toMutableList()
    /**
     * Index into actions, not a row position, of the chosen action; it starts at 0, the oldest
     * action.
     */
    private var selectedPosition: Int = 0

    fun setActions(actionList: List<Action>) {
        this.actions = actionList
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException when actions is empty, so callers check itemCount before
     * reading it.
     */
    val selectedAction: Action
        get() = actions[selectedPosition]

    override fun getItemCount(): Int {
        return actions.size
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Newest action is shown at the top
        val reversePosition = actions.size - position - 1
        // With 5 actions, row 0 shows list index 4 and row 4 shows index 0.
        holder as EffectViewHolder
        holder.binding.mainText.text =
            "${reversePosition}、${actions[reversePosition].javaClass.simpleName} ${TimeUtil.long2str(System.currentTimeMillis(), "HH:mm:ss.SSS")}"
        holder.binding.root.setOnClickListener(ClickThrottleListener {
            // The full redraw repaints both the previously highlighted row and the new one.
            selectedPosition = reversePosition
            notifyDataSetChanged()
        })
        if (reversePosition == selectedPosition) {
            // Context.getColor(int) needs API 23; on older devices the background is left
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.binding.root.setBackgroundColor(holder.binding.root.context.getColor(CommonColorIds.red_e1858a))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.binding.root.setBackgroundColor(holder.binding.root.context.getColor(CommonColorIds.white_alpha_03))
            }
        }
        // Tracking gets the adapter row position, not the reversed index, and getItemId returns
        // NO_ID because stable ids are not set up.
        ClickTracker.getInstance().track(
            holder,
            position,
            getItemId(position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ReduceEditTextBinding.inflateWithAttach(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EffectViewHolder(binding)
    }
}
