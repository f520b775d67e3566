/*
 * Shows font or text template items as centred TextViews and keeps the selection as a material id,
 * so the selection follows an item when the list is replaced. setItems swaps the list and
 * dispatches a DiffUtil result. A tap goes through onItemClick, which either hands a not-yet-ready
 * MaterialEntity item to the download handler or selects the item. The download callbacks change
 * the item's status in place, and when the handler calls back with success the item is selected.
 * When the adapter is built with a FontResourceProvider, the first lifecycle binder added creates
 * the download handler, and each selection resolves the item's font family and file first.
 */
package shared.core.ui.adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.model.FontItemInfo
import app.loading.listener.LoadingListener
import app.loading.model.LoadingItemData
import app.loading.model.LoadingItemInfo
import com.tencent.libui.model.LoadingItemStatus
import com.tencent.videocut.entity.MaterialEntity
import shared.core.app.material.helper.font.FontResourceProvider
import shared.core.ui.diff.FontItemDiffCallback
import shared.core.app.material.helper.report.ItemLifecycleBinder
import shared.core.ui.listener.FontItemCallback
import shared.core.ui.listener.FontItemListener
import ui.iconlist.factory.ItemBinder

/** One grid cell of a font or text template list. */
class FontItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

/**
 * The grid of the text panels (fonts, text templates): one selected item, an optional highlighted
 * one, and items that a download handler must fetch before they can be selected.
 */
class FontItemAdapter(private val diffCallback: DiffUtil.ItemCallback<FontItemInfo>) :
    RecyclerView.Adapter<FontItemViewHolder>() {

    /** A font grid: fonts are downloaded within the panel's lifecycle and resolved to their files. */
    constructor(provider: FontResourceProvider) : this(FontItemDiffCallback) {
        // This body runs after the property initializers, so the null initializer of
        // resourceProvider does not overwrite the provider set here; with the primary constructor
        // it stays null.
        resourceProvider = provider
    }

    private var resourceProvider: FontResourceProvider? = null

    private val items = mutableListOf<FontItemInfo>()
    /**
     * An empty string means nothing is selected, and positions are always worked out again from
     * the id through selectedPosition.
     */
    private var selectedId = ""
    /**
     * Null means no highlight; a non-null id dims every other item.
     */
    private var highlightId: String? = null
    /**
     * When false, taps are ignored in onItemClick, but long presses still reach the listener.
     */
    private var enabled = true
    private var loading = false
    private var itemListener: FontItemListener? = null
    private var viewCallback: FontItemCallback? = null
    private var downloadHandler: ItemBinder? = null
    /**
     * Each binder is applied to every item view each time a view is bound.
     */
    private val lifecycleBinders = mutableListOf<ItemLifecycleBinder>()

    /** -1 while nothing is selected. */
    val selectedPosition: Int
        get() = items.indexOfFirst { it.material.id == selectedId }

    fun getItems(): List<FontItemInfo> = items

    /** [resetSelection] forgets the selected item as well. */
    fun setItems(list: List<FontItemInfo>, resetSelection: Boolean = false) {
        // The selection is cleared before the diff, so the rows that are dispatched already draw
        // as unselected.
        if (resetSelection) selectedId = ""
        loading = false
        // A copy of the old list is taken because items is refilled next, and the diff compares
        // this copy with the new list.
        val old = items.toList()
        items.clear()
        items.addAll(list)
        // The diff compares by material id and content, so with old ids [a, b] and new ids [b, c],
        // a is removed, c is inserted and b is kept.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], list[n])
            override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], list[n])
        }).dispatchUpdatesTo(this)
    }

    fun setData(list: List<FontItemInfo>) = setItems(list)

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setItemListener(listener: FontItemListener?) {
        itemListener = listener
    }

    fun setItemViewCallback(callback: FontItemCallback?) {
        viewCallback = callback
    }

    fun setDownloadHandler(handler: ItemBinder) {
        downloadHandler = handler
    }

    fun addLifecycleBinder(binder: ItemLifecycleBinder) {
        lifecycleBinders.add(binder)
        // A download handler is created only when a provider is set and no handler exists yet, so
        // only the first binder's owner is used, and a handler set earlier is kept.
        resourceProvider?.let { if (downloadHandler == null) downloadHandler = it.downloader(binder.owner) }
    }

    /** Marks the item of [id] selected without telling the listener. */
    fun setSelectedId(id: String) {
        // The old position is read before the id changes, so both the old row and the new row are
        // redrawn, and refresh drops a -1.
        val old = selectedPosition
        selectedId = id
        refresh(old, selectedPosition)
    }

    fun select(id: String) = setSelectedId(id)

    fun clearSelection() = setSelectedId("")

    fun setHighlightId(id: String?) {
        highlightId = id
        // The whole grid is redrawn because every item's alpha depends on the highlight.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontItemViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            // The minimum height is 56 dp, for example 168 px at a density of 3.
            minHeight = (parent.resources.displayMetrics.density * 56).toInt()
        }
        return FontItemViewHolder(textView)
    }

    override fun onBindViewHolder(holder: FontItemViewHolder, position: Int) {
        val item = items[position]
        val material = item.material
        holder.textView.apply {
            // The material id is shown when the font family is empty.
            text = material.fontFamily.ifEmpty { material.id }
            typeface = material.typeface ?: Typeface.DEFAULT
            setCompoundDrawablesWithIntrinsicBounds(0, material.iconRes, 0, 0)
            isSelected = material.id == selectedId
            // The cell is half transparent while its item downloads, or when a highlight is set to
            // another item: with highlight "x", item "y" draws at 0.5.
            alpha = if (item.loadingStatus == LoadingItemStatus.LOADING || (highlightId != null && highlightId != material.id)) 0.5f else 1f
            // The position is read at click time, so a row that has moved acts on its current
            // index, and the range check in onItemClick rejects -1.
            setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
            setOnLongClickListener {
                val index = holder.bindingAdapterPosition
                if (index in items.indices) itemListener?.onItemLongClicked(items[index], index)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
        lifecycleBinders.forEach { it.bind(holder.itemView) }
        viewCallback?.onBindView(holder.itemView, item, position)
    }

    private fun onItemClick(position: Int) {
        if (!enabled || position !in items.indices) return
        val item = items[position]
        // The listener hears every tap on an enabled grid, including taps on items that still need
        // a download.
        itemListener?.onItemClicked(item, position)
        val handler = downloadHandler
        // A template is usable once the handler has turned its material into a sticker model.
        val ready = resourceProvider != null && item.loadingStatus == LoadingItemStatus.SUCCEED
        // In a grid without a provider, an item leaves the download path once its data is no
        // longer a MaterialEntity, for example after a download has replaced it with the handler's
        // business data.
        if (handler != null && item.material.data is MaterialEntity && !ready) {
            // A tap on an item that is already loading does nothing more: it neither starts a
            // second download nor selects the item.
            if (item.loadingStatus != LoadingItemStatus.LOADING) download(handler, item, position)
            return
        }
        selectItem(item, position)
    }

    private fun selectItem(item: FontItemInfo, position: Int) {
        // The font is resolved before the listener is called, so onItemSelected sees the family
        // and the path already filled in.
        resourceProvider?.resolve(item.material)
        val oldPosition = selectedPosition
        val oldItem = items.getOrNull(oldPosition)
        selectedId = item.material.id
        // onItemUnselected is called only when a different row was selected; tapping the selected
        // item again only repeats onItemSelected.
        if (oldItem != null && oldPosition != position) itemListener?.onItemUnselected(oldItem, oldPosition)
        refresh(oldPosition, position)
        itemListener?.onItemSelected(item, position)
    }

    private fun download(handler: ItemBinder, item: FontItemInfo, position: Int) {
        // The item is wrapped with its current status and progress so the handler can show and
        // track it.
        val info = LoadingItemInfo(
            LoadingItemData(id = item.material.id, filePath = item.material.path, customMaterialData = item.material.data),
            item.itemType, item.loadingStatus, item.loadingProgress
        )
        handler.bind(info, position, object : LoadingListener {
            // This callback is treated as the end of the download: it copies the file path and any
            // business data into the material, then marks the item SUCCEED at 100.
            override fun onItemClick(info: LoadingItemInfo) {
                item.material.path = info.data.filePath
                info.data.businessData?.let { item.material.data = it }
                item.loadingStatus = LoadingItemStatus.SUCCEED
                item.loadingProgress = 100
                // The item is looked up again because setItems may have replaced the list during
                // the download; if the item is gone, nothing is reported or selected.
                val index = items.indexOf(item)
                if (index < 0) return
                itemListener?.onItemDownloaded(item, index)
                selectItem(item, index)
            }

            override fun onItemProgress(info: LoadingItemInfo, progress: Int) = update(LoadingItemStatus.LOADING, progress)

            override fun onItemFailed(info: LoadingItemInfo, message: String, errorCode: Int) =
                update(LoadingItemStatus.FAILED, 0)

            override fun onItemRemoved(info: LoadingItemInfo) = update(LoadingItemStatus.LOADING, 0)

            private fun update(status: LoadingItemStatus, progress: Int) {
                item.loadingStatus = status
                item.loadingProgress = progress
                val index = items.indexOf(item)
                // Only a row that is still in the list is redrawn.
                if (index >= 0) notifyItemChanged(index)
            }
        })
    }

    private fun refresh(vararg positions: Int) {
        // Out-of-range positions, such as -1 when nothing was selected, and duplicates are
        // dropped, so the same row is never notified twice.
        positions.filter { it in items.indices }.distinct().forEach { notifyItemChanged(it) }
    }
}
