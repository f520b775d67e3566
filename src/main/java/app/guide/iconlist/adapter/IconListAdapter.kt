/*
 * Drives a RecyclerView of loadable resource items. It keeps the item list, builds holders through
 * an IconItemFactory and shows each item's loading status on its holder. A click either starts a
 * download through the ItemBinder or selects the item. Download callbacks run on the main thread;
 * they update the stored item, refresh the row and may then select it. The click, selection and
 * download paths all share the selection fields (selectedPosition, selectedId, pendingPosition,
 * pendingId). LoadingConfig flags decide whether rows are refreshed and whether a repeat selection
 * is allowed.
 */
package app.guide.iconlist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.thread.MainThreadDispatcher
import ui.iconlist.factory.IconItemFactory
import ui.iconlist.factory.ItemBinder
import app.loading.listener.LoadingListener
import app.loading.listener.LoadingSelectionListener
import app.loading.listener.LoadingViewListener
import app.loading.model.LoadingConfig
import app.loading.model.LoadingItemInfo
import app.ui.DiffCallback
import video.report.api.ClickTracker
import com.tencent.libui.model.LoadingItemStatus
import com.tencent.libui.model.LoadingItemType

/**
 * 〈资源列表的通用适配器，支持不同平台元素的外观和策略〉
 *
 */
open class IconListAdapter(private val holderFactory: IconItemFactory) : RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * Backs every position-based lookup. Only setData and appendItems change which items are in
     * it; download callbacks change the status of entries in place.
     */
    private val items = mutableListOf<LoadingItemInfo>()
    /**
     * A value of -1 means nothing is selected. selectItem sets this field and clearSelection
     * resets it.
     */
    var selectedPosition = -1
        private set
    /**
     * Holds the id last accepted by selectItemById, so a second call with the same id returns
     * early. clearSelection empties it.
     */
    private var selectedId = ""
    /**
     * Holds the position of the latest click or download request. A finished download selects its
     * item only while this still equals that item's position, unless alwaysSelectDownloadData is
     * set.
     */
    private var pendingPosition = -1
    /**
     * When this is non-empty, selectItem picks only the item with this id, unless
     * allowRepeatSelect overrides the check.
     */
    private var pendingId: String? = null
    private var alwaysDownload = false
    private var config = LoadingConfig(true)
    private var itemListener: LoadingSelectionListener? = null
    private var viewBinder: LoadingViewListener? = null
    private var downloader: ItemBinder? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A negative or out-of-range position maps to view type 0 instead of throwing. Otherwise the
     * item's own itemType chooses which holder the factory builds.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < 0) {
            return 0
        }
        if (items.size > position) {
            return items[position].itemType
        }
        return 0
    }

    /**
     * Records the position as pending before anything else. A download for this position that is
     * already running will then select the item when it finishes. A LOADING item only has its row
     * refreshed; every other item goes on to chooseItem.
     */
    fun onItemClick(item: LoadingItemInfo, position: Int) {
        itemListener?.onItemLongPress(item, position)
        pendingPosition = position
        if (item.loadingStatus == LoadingItemStatus.LOADING) {
            MainThreadDispatcher.postToMainThread {
                notifyItemChanged(position)
            }
            return
        }
        chooseItem(item, position)
    }

    /**
     * Selects only when the position differs from the current one and the pendingId is empty or
     * matches the item; allowRepeatSelect skips both checks. Example: with selectedPosition 2,
     * pendingId "a" and an item with id "b" at position 5, shouldCheck is false, so nothing
     * changes.
     */
    fun selectItem(item: LoadingItemInfo, position: Int) {
        val shouldCheck = selectedPosition != position
                && (pendingId.isNullOrEmpty() || pendingId == item.data.id)
        if (shouldCheck || config.allowRepeatSelect) {
            selectedPosition = position
            itemListener?.onItemUnchecked(item, position)
            if (config.shouldNotifyClick) {
                MainThreadDispatcher.postToMainThread { notifyItemChanged(position) }
            }
        }
    }

    /**
     * A remote item whose status is DEFAULT or FAILED starts a download instead of being selected;
     * with alwaysDownload set, any remote item does. Otherwise the previously selected row is
     * queued for a rebind and selectItem runs.
     */
    fun chooseItem(item: LoadingItemInfo, position: Int) {
        if (item.data.type == LoadingItemType.REMOTE && (canDownload(item) || alwaysDownload)) {
            pendingPosition = position
            downloadItem(item, position)
        } else {
            if (selectedPosition >= 0 && config.shouldNotifyClick) {
                notifyItemChanged(selectedPosition)
            }
            selectItem(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return holderFactory.createViewHolder(viewType, parent)
    }

    /**
     * The click listener captures the item and position from this bind. viewBinder receives the
     * holder before its data and status are applied.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        viewBinder?.onItemViewClick(holder.itemView, item, position)
        holder.bindData(item)
        bindStatus(item, holder, position)
        holder.itemView.setOnClickListener {
            onItemClick(item, position)
            ClickTracker.getInstance().onViewClicked(it)
        }
        ClickTracker.getInstance().onViewHolderBound(holder, position, getItemId(position))
    }

    /**
     * Returns a separate list, so callers cannot change the adapter's contents.
     */
    fun getItemsCopy() = items.toList()

    /**
     * Appends the items, then refreshes up to maxCount rows before the old end plus all new rows.
     * Example: with 10 existing items, maxCount 3 and 4 new ones, the refresh starts at 7 and
     * covers 7 rows. With 2 existing items, it starts at 0 and covers 6 rows.
     */
    fun appendItems(localItems: List<LoadingItemInfo>, maxCount: Int) {
        val count = items.size
        items.addAll(localItems)
        if (count >= maxCount) {
            val startPosition = count - maxCount
            notifyItemRangeChanged(startPosition, localItems.size + maxCount)
        } else {
            notifyItemRangeChanged(0, localItems.size + count)
        }
    }

    fun setPendingId(id: String) {
        pendingId = id
    }

    /**
     * The diff is computed against the current contents, so it must run before items is cleared.
     * When hasDefaultItem is true, every row is also rebound.
     */
    fun setData(localItems: List<LoadingItemInfo>, hasDefaultItem: Boolean = false) {
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, localItems))
        items.clear()
        items.addAll(localItems)
        diffResult.dispatchUpdatesTo(this)
        if (hasDefaultItem) {
            notifyDataSetChanged()
        }
    }

    /**
     * Does nothing when no row is selected. Otherwise it reports the selected item to
     * itemListener.onItemChecked, resets both selection fields and rebinds every row.
     */
    fun clearSelection() {
        if (selectedPosition == -1) {
            return
        }
        itemListener?.onItemChecked(items[selectedPosition], selectedPosition)
        selectedPosition = -1
        selectedId = ""
        notifyDataSetChanged()
    }

    /**
     * Ignored when the list is empty or the id equals the last accepted one. An unknown id leaves
     * selectedId unchanged. A match goes through chooseItem, so a remote item may start
     * downloading instead of being selected at once.
     */
    fun selectItemById(defaultId: String) {
        if (items.isNotEmpty() && selectedId != defaultId) {
            val item = items.find { it.data.id == defaultId }
            item?.let {
                selectedId = defaultId
                chooseItem(it, items.indexOf(item))
            }
        }
    }

    fun setItemListener(listener: LoadingSelectionListener?) {
        itemListener = listener
    }

    fun setViewBinder(binder: LoadingViewListener?) {
        viewBinder = binder
    }

    fun setDownloader(downloader: ItemBinder) {
        this.downloader = downloader
    }

    fun setAlwaysDownload(alwaysDownload: Boolean) {
        this.alwaysDownload = alwaysDownload
    }

    fun setConfig(config: LoadingConfig) {
        this.config = config
    }

    /**
     * Only items that were never loaded, or whose load failed, may start a download.
     */
    private fun canDownload(item: LoadingItemInfo): Boolean {
        return item.loadingStatus == LoadingItemStatus.DEFAULT || item.loadingStatus == LoadingItemStatus.FAILED
    }

    /**
     * Local items always show as completed. Remote items follow their loadingStatus, and the
     * selected flag matters only in the completed state. Any other status leaves the holder as
     * bindData set it.
     */
    private fun bindStatus(data: LoadingItemInfo, holder: ItemViewHolder, position: Int) {
        if (data.data.type == LoadingItemType.LOCAL) {
            holder.showCompleted(data, selectedPosition == position)
            return
        }
        when (data.loadingStatus) {
            LoadingItemStatus.LOADING -> holder.showLoading(data)
            LoadingItemStatus.DEFAULT -> holder.showUncompleted(data)
            LoadingItemStatus.FAILED -> holder.showFailed(data)
            LoadingItemStatus.SUCCEED -> holder.showCompleted(data, selectedPosition == position)
            else -> {}
        }
    }

    /**
     * Does nothing when no downloader is set. Each callback runs on the main thread and writes the
     * new status both to the list entry with the same id and to the callback's item, which need
     * not be the same object. It then refreshes the position captured here.
     */
    private fun downloadItem(data: LoadingItemInfo, position: Int) {
        downloader?.bind(data, position, object : LoadingListener {
            // Marks the item done at 100 and rebinds the old selection. The row itself is rebound
            // when shouldNotifyClick is on or the user has since clicked another position. The
            // item is selected only if its position is still pending or alwaysSelectDownloadData
            // is set.
            override fun onItemClick(item: LoadingItemInfo) {
                MainThreadDispatcher.runOnMainThread {
                    items.find { it.data.id == item.data.id }?.apply {
                        loadingStatus = LoadingItemStatus.SUCCEED
                        loadingProgress = 100
                    }
                    item.loadingStatus = LoadingItemStatus.SUCCEED
                    item.loadingProgress = 100
                    if (selectedPosition >= 0) {
                        notifyItemChanged(selectedPosition)
                    }
                    if (config.shouldNotifyClick || pendingPosition != position) {
                        notifyItemChanged(position)
                    }
                    if (pendingPosition == position || config.alwaysSelectDownloadData) {
                        selectItem(item, position)
                    }
                }
            }

            // Setting FAILED lets canDownload accept a later click as a retry.
            override fun onItemFailed(item: LoadingItemInfo, errorMessage: String, code: Int) {
                MainThreadDispatcher.runOnMainThread {
                    items.find { it.data.id == item.data.id }?.loadingStatus = LoadingItemStatus.FAILED
                    item.loadingStatus = LoadingItemStatus.FAILED
                    notifyItemChanged(position)
                }
            }

            // Progress never moves backwards: maxOf keeps the larger value. For example, a stored
            // 60 stays 60 when a late report of 40 arrives.
            override fun onItemProgress(item: LoadingItemInfo, progress: Int) {
                MainThreadDispatcher.runOnMainThread {
                    items.find { it.data.id == item.data.id }?.apply {
                        loadingProgress = maxOf(loadingProgress, progress)
                        loadingStatus = LoadingItemStatus.LOADING
                    }
                    item.loadingProgress = maxOf(item.loadingProgress, progress)
                    item.loadingStatus = LoadingItemStatus.LOADING
                    notifyItemChanged(position)
                }
            }

            // Puts the item back into the LOADING state and rebinds its row.
            override fun onItemRemoved(item: LoadingItemInfo) {
                MainThreadDispatcher.runOnMainThread {
                    items.find { it.data.id == item.data.id }?.loadingStatus = LoadingItemStatus.LOADING
                    item.loadingStatus = LoadingItemStatus.LOADING
                    notifyItemChanged(position)
                }
            }
        })
    }

    companion object
}
