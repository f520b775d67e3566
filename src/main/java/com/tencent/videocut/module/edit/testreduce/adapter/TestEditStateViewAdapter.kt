/*
 * Lists recorded state entries newest-first and keeps two of them selected for comparison. Each
 * entry holds the action, a tag marking before or after, and the resulting state. Rows show the
 * action's class name, a prefix derived from the tag, and the state's hash code. Taps alternate
 * which of the two selected slots they overwrite, and selectedPair returns both chosen entries.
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
import app.edit.state.EditState
import app.edit.viewholder.EffectViewHolder
import app.edit.core2.Action
import app.util.ClickThrottleListener
import app.util.TimeUtil2 as TimeUtil

class TestEditStateViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setStates is first called; getItemCount reports 0 then, so no row is bound.
     */
    private var states: List<Triple<Action?, String, EditState?>>? = null

    // first and second are the two selected positions; third tells which one the next click replaces
    private var selection = Triple(0, 0, 0)

    fun setStates(stateList: List<Triple<Action?, String, EditState?>>) {
        this.states = stateList
        notifyDataSetChanged()
    }

    /**
     * Gives (null, null) while states is null, and throws when either stored index is past the end
     * of the current list.
     */
    val selectedPair: Pair<Triple<Action?, String, EditState?>?, Triple<Action?, String, EditState?>?>
        get() = Pair(states?.get(selection.first), states?.get(selection.second))

    override fun getItemCount(): Int {
        return states?.size ?: 0
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        states?.let { stateList ->
            // Newest state is shown at the top
            val reversePosition = stateList.size - position - 1
            holder as EffectViewHolder
            // Any tag other than "00" or "01" gets no prefix.
            val pre = when (stateList[reversePosition].second) {
                "00" -> " Before "
                "01" -> " After "
                else -> ""
            }
            holder.binding.mainText.text =
                "${reversePosition}、${stateList[reversePosition].first?.javaClass?.simpleName} : $pre${stateList[reversePosition].third.hashCode()} ${
                    TimeUtil.long2str(
                        System.currentTimeMillis(),
                        "HH:mm:ss.SSS"
                    )
                }"
            holder.binding.root.setOnClickListener(ClickThrottleListener {
                // Starting from (0,0,0), tapping index 3 gives (0,3,1), then index 5 gives
                // (5,3,0), then index 2 gives (5,2,1). Only 0 and 1 are ever stored in third.
                when (selection.third) {
                    0 -> selection = Triple(selection.first, reversePosition, 1)
                    1 -> selection = Triple(reversePosition, selection.second, 0)
                }
                notifyDataSetChanged()
            })
            // If both slots hold the same index, only one row is highlighted.
            if (reversePosition == selection.first || reversePosition == selection.second) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.binding.root.setBackgroundColor(holder.binding.root.context.getColor(CommonColorIds.red_e1858a))
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.binding.root.setBackgroundColor(holder.binding.root.context.getColor(CommonColorIds.white_alpha_03))
                }
            }
        }
        // Uses the row position, not the reversed index.
        ClickTracker.getInstance().track(
            holder,
            position,
            getItemId(position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ReduceEditTextBinding.inflateWithAttach(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EffectViewHolder(binding)
    }
}
