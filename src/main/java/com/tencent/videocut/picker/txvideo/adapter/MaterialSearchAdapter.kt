/*
 * Feeds a RecyclerView with mixed search rows: IP group entries, an optional total-count entry,
 * and clip rows built as MaterialClipWrapper objects. updateSearch either rebuilds the list from a
 * VideoSearchRsp or, when autoScroll is set, appends only that response's clips. addItems loads
 * ready-made wrappers and drops the stored response. getItemViewType maps each element's runtime
 * type to a view type, and the create and bind methods pick the matching holder. The total row
 * reads its count from the stored searchResult, so that field has to match what populateItems
 * used.
 */
package com.tencent.videocut.picker.txvideo.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.res4.PickersConfig
import app.core.module.picker.R
import app.picker.binding.MaterialClipItemBinding as ItemMaterialClipBinding
import app.picker.binding.SearchGroupItemBinding as ItemMaterialSearchGroupBinding
import app.picker.binding.ItemTotalMaterialSearchGroupBinding
import app.picker.material.adapter.MaterialClipWrapper
import ip.video.clip.mapper.toMaterialClipWrapper
import ip.video.clip.mapper.toMaterialStatus
import app.util.ClickThrottleListener
import app.util.TimeUtil2
import video.report.api.ClickTracker as ViewReportCollector
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.IP
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.IPClip
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoSearchRsp

class MaterialSearchAdapter(private val pickersConfig: PickersConfig) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds IP objects, the count value added by populateItems and MaterialClipWrapper objects in
     * display order; each element's runtime type decides its view type.
     */
    val items = mutableListOf<Any>()
    /**
     * Last full response: set only by a non-autoScroll updateSearch, cleared by addItems, and read
     * by shouldShowTotal and the total row.
     */
    private var searchResult: VideoSearchRsp? = null

    /**
     * The total row can appear only while this is 1.
     */
    var mode = 1
    var clickListener: OnMaterialClickListener? = null
    /**
     * Copied into each clip holder when it is created, so it has to be set before clip rows are
     * first inflated.
     */
    var materialListener: CommonMaterialViewHolder.OnItemActionListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateSearch(
        searchModel: VideoSearchRsp,
        autoScroll: Boolean,
        selectList: List<MediaDataWrapper>
    ) {
        // Append path: keeps the existing rows and searchResult and adds only this page's clips,
        // with no IP or total rows.
        if (autoScroll) {
            items.addAll(searchModel.ipClipsList.map { buildClipItem(it, selectList) })
        } else {
            // Stored before populateItems because shouldShowTotal reads searchResult, not the rsp
            // argument.
            searchResult = searchModel
            items.clear()
            populateItems(searchModel, selectList) // 更新数据源
        }
        notifyDataSetChanged()
    }

    // 清除 items 列表
    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(materialClipWrapperList: List<MaterialClipWrapper>, autoScroll: Boolean) {
        searchResult = null
        if (!autoScroll) {
            items.clear()
        }
        items.addAll(materialClipWrapperList)
        notifyDataSetChanged()
    }

    fun shouldShowTotal(): Boolean {
        // Example: ipTotalCount 5 in mode 1 gives true; a count of 3 or less, or any other mode,
        // gives false.
        return searchResult != null && mode == 1 && searchResult!!.ipTotalCount > 3
    }

    override fun getItemCount(): Int = items.size

    // 0：IP 分组，1：总数入口，2：素材片段
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Anything that is neither IP nor MaterialClipWrapper, such as the count added by
        // populateItems, becomes type 1.
        return when (item) {
            is IP -> 0
            is MaterialClipWrapper -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        // The casts are checked, so an item and holder that don't match skip binding instead of
        // throwing; type 1 binds from searchResult, not from the item.
        when (type) {
            0 -> {
                (items[position] as? IP)?.let { (holder as? CommonMaterialGroupViewHolder)?.bindData(it, clickListener) }
            }
            1 -> {
                ((holder as? TotalMaterialGroupViewHolder))?.bindData()
            }
            2 -> {
                ((items[position] as? MaterialClipWrapper))?.let {
                    (holder as? CommonMaterialViewHolder)?.bind(it)
                }
            }
        }
        ViewReportCollector.getInstance().onBindViewHolder(holder, position, getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return buildViewHolder(viewType, parent)
    }

    fun buildViewHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            0 -> CommonMaterialGroupViewHolder(ItemMaterialSearchGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> TotalMaterialGroupViewHolder(
                ItemTotalMaterialSearchGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> {
                // Reached for type 2 and for any other value; the listener is copied at creation
                // time only.
                val binding = ItemMaterialClipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CommonMaterialViewHolder(binding).also {
                    it.listener = materialListener
                }
            }
        }
        return holder
    }

    /**
     * Appends without clearing: IPs first, then the count if shouldShowTotal holds, then the
     * clips. For 2 IPs, total 5 and 3 clips in mode 1, the list gains IP, IP, 5, clip, clip, clip.
     */
    fun populateItems(rsp: VideoSearchRsp, selectList: List<MediaDataWrapper>) {
        items.addAll(rsp.ipListList)

        if (shouldShowTotal()) {
            items.add(rsp.ipTotalCount)
        }

        items.addAll(
            rsp.ipClipsList.map { buildClipItem(it, selectList) }
        )
    }

    fun buildClipItem(
        clip: IPClip,
        selectList: List<MediaDataWrapper>
    ): MaterialClipWrapper {
        // A clip counts as selected when some selection entry's data.materialId equals
        // clip.clipBase.vid; the first match's selectText is carried over, and an empty string is
        // used otherwise.
        val selected = selectList.firstOrNull { it.data.materialId == clip.clipBase.vid }
        val isSelected = selected != null
        val selectText = selected?.selectText.orEmpty()
        // The duration goes through TimeUtil2.secondsToMicros before the range check against
        // pickersConfig.
        val inRange = MediaFileChecker.isWithinRange(pickersConfig, TimeUtil2.secondsToMicros(clip.clipBase.duration))
        return clip.toMaterialClipWrapper(isSelected, selectText, inRange, clip.taskState.toMaterialStatus())
    }

    interface OnMaterialClickListener {
        fun onIpClicked(item: IP)

        fun onTotalClicked()
    }

    inner class TotalMaterialGroupViewHolder(val binding: ItemTotalMaterialSearchGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData() {
            val total = searchResult?.ipTotalCount
            binding.filmTotalNum.text = binding.root.context.getString(R.string.search_material_group, total)
            binding.root.setOnClickListener(
                ClickThrottleListener(clickAction = {
                    clickListener?.onTotalClicked()
                })
            )
        }
    }
}
