/*
 * Shows MaterialClipWrapper items, diffed by model id through MaterialWrapperDiffCallback. Each
 * holder receives itemClickListener once, when it is created. selectListener runs on every bind,
 * and every bind is also reported to ClickTracker.
 */
package app.picker.material.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.tencent.videocut.picker.txvideo.adapter.CommonMaterialViewHolder

import app.picker.binding.MaterialClipItemBinding as ItemMaterialClipBinding
import video.report.api.ClickTracker

/**
 * 素材片段适配器
 */
class MaterialAdapter : ListAdapter<MaterialClipWrapper, CommonMaterialViewHolder>(MaterialWrapperDiffCallback()) {

    /**
     * Read only in onCreateViewHolder, so it must be set before holders are created. Replacing it
     * later does not reach holders that already exist.
     */
    var itemClickListener: CommonMaterialViewHolder.OnItemActionListener? = null

    var selectListener: ((CommonMaterialViewHolder, MaterialClipWrapper) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonMaterialViewHolder {
        val binding = ItemMaterialClipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CommonMaterialViewHolder(binding)
        holder.listener = itemClickListener
        return holder
    }

    override fun onBindViewHolder(holder: CommonMaterialViewHolder, position: Int) {
        //仅反映最新的ItemData，不修改ItemData
        holder.bind(getItem(position))
        // Runs after bind, so the listener sees the holder already showing this item, and it
        // receives that same item.
        selectListener?.invoke(holder, getItem(position))
        ClickTracker.getInstance().track(holder,position,getItemId(position))
    }
}
