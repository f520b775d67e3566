/*
 * Shows a list of feature flags as checkboxes and reports each user toggle to an optional
 * listener. setItems copies the flags into the adapter's own list and redraws every row. Each
 * holder binds one flag, and its click handler passes the bound flag and the new checked state to
 * the listener. Binding and clicks are also reported to ClickTracker.
 */
package config.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureFlags.FeatureFlag
import app.ui.binding3.ConfigItemBinding
import video.report.api.ClickTracker

/**
 * app功能开关适配器。
 */
internal class ConfigItemAdapter(
    private val context: Context,
    private val listener: ConfigItemViewHolder.OnItemCheckedListener?,
) : RecyclerView.Adapter<ConfigItemAdapter.ConfigItemViewHolder>() {

    private val items = mutableListOf<FeatureFlag>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ConfigItemViewHolder {
        val binding = ConfigItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ConfigItemViewHolder(binding, listener)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ConfigItemViewHolder, position: Int) {
        holder.bind(items[position])
        ClickTracker.getInstance().onItemBound(holder, position, getItemId(position))
    }

    fun setItems(dataSet: List<FeatureFlag>) {
        items.clear()
        items.addAll(dataSet)
        // todo 可以使用 DiffUtil 让列表刷新效果好一些
        notifyDataSetChanged()
    }

    class ConfigItemViewHolder(
        private val binding: ConfigItemBinding,
        private val listener: OnItemCheckedListener?,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until bind runs, so a click before binding reports a null flag.
         */
        var data: FeatureFlag? = null
            private set

        init {
            binding.cbConfigItemState.setOnClickListener { view ->
                val checked = binding.cbConfigItemState.isChecked
                listener?.onItemChecked(data, checked)

                ClickTracker.getInstance().onViewClicked(view)
            }
        }

        fun bind(data: FeatureFlag) {
            this.data = data
            // The box is reset from enabledByDefault on every bind, whatever was clicked before.
            binding.cbConfigItemState.isChecked = data.enabledByDefault
            binding.tvConfigItemName.text = data.description
        }

        interface OnItemCheckedListener {
            fun onItemChecked(data: FeatureFlag?, checked: Boolean)
        }
    }
}
