/*
 * Shows background image categories as tabs above a list of images for the visible category, and
 * lets the user pick an image, download it first if needed, or pick none. bindResProvider must run
 * before resources load: it stores the lifecycle owner and repository and observes the category
 * list. A changed category list rebuilds the tabs, and selecting a tab swaps which resource
 * LiveData feeds resObserver and the list adapter. Clicking a downloaded item selects it. Clicking
 * an undownloaded one records pendingSelection and starts a download; its observer updates the
 * item status, caches the save path and selects the item when it finishes, if it is still pending.
 * Choices reach the host through PageCallback, where null means none.
 */
package com.tencent.videocut.module.edit.main.background.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.config.RedBadgeService
import download.core.DownloadInfo
import download.material.toResDownloadInfo
import app.download.stretch.toEntryState
import app.edit.core.EditDimenIds
import app.edit.core.StringResources
import app.ui.binding4.ImageTabPanelBinding
import app.background.adapter.OnIconClickListener
import app.background.model.BackgroundCategoryData
import app.background.model.BackgroundIconItem
import app.background.model.BackgroundRepository
import app.background.model.CategoryIdInfo
import app.background.model.toOnlineItemStatus
import com.tencent.videocut.report.helper.ReportHelper
import app.report7.ElementReporter
import app.normerel.report.ViewReporter
import app.media2.MaterialDownloadService
import app.util.NetworkUtil
import video.report.api.ClickTracker
import app.ui.ToastUtils
import com.bumptech.glide.Glide
import com.tencent.libui.iconlist.CenterLayoutManager
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.libui.widget.tabs.BoldFontTabItemWithBadge
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.module.edit.extension.toBackgroundResData
import com.tencent.videocut.module.edit.main.background.adapter.ImageListAdapter
import com.tencent.videocut.module.edit.main.background.model.BackgroundResData

class ImageTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object
    /**
     * Host hook; onResSelected receives the chosen resource with its save path filled in, or null
     * when the none button is pressed.
     */
    interface PageCallback {
        fun onResSelected(data: BackgroundResData?)
    }

    private var pageCallback: PageCallback? = null

    private val binding = ImageTabPanelBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Both are set only by bindResProvider; until then downloads, resource loading and retry do
     * nothing, because each use is guarded by let on these.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var resProvider: BackgroundRepository? = null
    /**
     * Removes the category observer added by the previous bindResProvider call, so rebinding does
     * not leave an extra observer on the old repository's LiveData.
     */
    private var detachCategoriesObserver: (() -> Unit)? = null

    /**
     * Category and resource id of the item whose download was started last. A finishing download
     * triggers selection only when it matches this, and pressing none clears it so an in-flight
     * download selects nothing.
     */
    private var pendingSelection: CategoryIdInfo? = null // 正在下载的素材

    /**
     * Mirrors the none button's enabled state, so setNoneEnabled touches the view only on a real
     * change.
     */
    private var noneEnabled = false

    /**
     * The resource LiveData currently observed by resObserver, kept so it can be detached when
     * another category's LiveData replaces it.
     */
    private var resLiveData: LiveData<List<BackgroundResData>>? = null
    /**
     * Last category list taken from the repository; tab positions index into it.
     */
    private var categories: List<BackgroundCategoryData> = emptyList()

    // 当前可见的CategoryId
    private var selectedCategoryId = ""

    // 当前选中的资源 Id
    private var searchKeyword = ""

    /**
     * Pushes each new resource list into the adapter, then scrolls to the adapter's selected
     * position if there is one (-1 means none). A non-empty list also hides the no-network view,
     * while an empty list leaves that view as it is.
     */
    private val resObserver = object : Observer<List<BackgroundResData>> {
        override fun onChanged(value: List<BackgroundResData>) {
            listAdapter.setData(lifecycleOwner, value, false)
            val pos = listAdapter.getSelectedPosition()
            if (pos > -1) {
                binding.recyclerView.smoothScrollToPosition(pos)
            }
            if (value.isNotEmpty()) {
                setNoNetVisible(false)
            }
        }
    }

    private fun detachResObserver() {
        resLiveData?.removeObserver(resObserver)
    }

    /**
     * Maps resource id to the local path of downloads finished while this view lived;
     * withCachedPath uses it to mark items as downloaded even when their list data was built
     * before the download.
     */
    private val resPathCache = mutableMapOf<String, String>()

    /**
     * Lazy, so the router lookup happens only on the first download.
     */
    private val resDownloadServiceLazy = lazy { Router.getService(MaterialDownloadService::class.java) }

    /**
     * Observes the downloads started by startDownload and forwards each status change to the list.
     * On DOWNLOADED the path is cached, and the resource is selected only if its id and category
     * equal pendingSelection. Example: with pending (catA, r1), a finished download of (catA, r2)
     * caches r2's path but selects nothing.
     */
    private val downloadObserver = object : Observer<DownloadInfo<MaterialEntity>> {
        override fun onChanged(d: DownloadInfo<MaterialEntity>) {
            val status = d.status.toEntryState()
            onResStatusChanged(d.entity.subCategoryId, d.entity.id, status.toOnlineItemStatus())
            if (StickerEntry.DownloadState.DOWNLOADED == status) {
                cacheResPath(d)
                pendingSelection?.let {
                    val resDownloadInfo = d.toResDownloadInfo()
                    val resData = d.entity.toBackgroundResData(resDownloadInfo)
                    if (it.resourceId == resData.id &&
                        it.categoryId == resData.categoryId
                    ) {
                        pendingSelection = null
                        selectResData(resData)
                    }
                }
            }
        }
    }

    /**
     * COMPLETED items are selected and UNCOMPLETED items start a download; clicks on items with
     * any other status, such as one still downloading, are ignored.
     */
    private val itemStatusListener = object : OnIconClickListener {
        override fun onIconClick(item: BackgroundIconItem?) {
            if (item == null) {
                return
            }
            when (item.status) {
                OnlineItemStatusEnum.COMPLETED -> {
                    val data = item.backgroundResData
                    selectResData(data)
                }
                OnlineItemStatusEnum.UNCOMPLETED -> {
                    startDownload(item)
                }
                else -> {}
            }
        }
    }

    /**
     * Declared after itemStatusListener because property initializers run in declaration order,
     * and the adapter needs the listener instance.
     */
    private val listAdapter = ImageListAdapter(itemStatusListener)

    /**
     * Maps the tab position onto categories and ignores a position past the end of that list.
     * Selecting a tab records the category, loads its resources, reports the tab and clears the
     * category's red badge when the tab view carries one.
     */
    private val tabSelectListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            tab?.let {
                val categoryData = categories.getOrNull(it.position)
                    ?: return
                selectedCategoryId = categoryData.categoryId

                requestCategoryResources(lifecycleOwner, selectedCategoryId)
                loadCategoryResources(lifecycleOwner, categoryData.categoryId)

                tab.customView?.let { tabview ->
                    ViewReporter.report(tabview, "bg_type", mapOf(
                        "action_id" to "1000001",
                        "num" to ElementReporter.formatNum(it.position),
                        "bg_type" to (it.tag?.toString() ?: "")
                    ))
                }

                // 注：清除对应category的红点
                if (tab.customView is BoldFontTabItemWithBadge) {
                    val redBadgeService = Router.getService(RedBadgeService::class.java)
                    redBadgeService.consumeBadge("tvc_material_category", categoryData.categoryId)
                    (tab.customView as BoldFontTabItemWithBadge).redBadgeView.visibility = View.GONE
                }
            }
        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {}
        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {}
    }

    /**
     * initViews wires the adapter and listeners before anything can trigger them. The no-network
     * panel starts visible only when the device reports no connection.
     */
    init {
        initViews()
        initRetryListener()
        setNoNetVisible(!NetworkUtil.isNetworkConnected(context))
    }

    fun setPageCallback(callback: PageCallback) {
        pageCallback = callback
    }

    /**
     * The none button starts disabled and is enabled only through setNoneEnabled.
     */
    private fun initViews() {
        // 直接设置不包含特效的按钮埋点 上报
        ReportHelper.report(binding.noneBtn, "bg_none")

        binding.recyclerView.layoutManager = CenterLayoutManager(context)
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.itemAnimator = null
        binding.categoryList.addOnTabSelectedListener(tabSelectListener)
        binding.noneBtn.isEnabled = false
        binding.noneBtn.setOnClickListener {
            // Pressing none drops any pending download selection so a finishing download cannot
            // override the choice, clears the list selection and reports null to the host.
            pendingSelection = null
            // resetSelection(true) leaves the none button disabled.
            resetSelection(true)
            pageCallback?.onResSelected(null)
            ClickTracker.getInstance().track(it)
        }
    }

    /**
     * When categories are already known, retry reloads the visible category's resources. Otherwise
     * it rebinds the stored owner and repository, which subscribes to the category list again.
     */
    private fun initRetryListener() {
        binding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                if(categories.isNotEmpty()) {
                    requestCategoryResources(lifecycleOwner, selectedCategoryId)
                } else {
                    lifecycleOwner?.let {
                        resProvider?.let {
                            bindResProvider(lifecycleOwner!!, resProvider!!)
                        }
                    }
                }
            }
        })
    }


    private fun setNoNetVisible(visible: Boolean) {
        binding.noNetLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setNoneEnabled(enabled: Boolean) {
        if (noneEnabled != enabled) {
            binding.noneBtn.isEnabled = enabled
            noneEnabled = enabled
        }
    }

    /**
     * Returns a copy marked DOWNLOADED with the cached path when this id finished downloading in
     * this view. Otherwise it returns the receiver unchanged, whose savePath may be null.
     */
    private fun BackgroundResData.withCachedPath(): BackgroundResData {
        val savePath = resPathCache[id]
        return if (savePath != null) {
            copy(downloadState = StickerEntry.DownloadState.DOWNLOADED, savePath = savePath)
        } else {
            this
        }
    }

    /**
     * The download LiveData needs a lifecycle owner, so nothing happens before bindResProvider.
     * The pending mark is set before observing, so a status delivered on subscription can already
     * match it.
     */
    private fun startDownload(item: BackgroundIconItem) {
        lifecycleOwner?.let {
            val resData = item.backgroundResData ?: return
            pendingSelection = CategoryIdInfo(resData.categoryId, resData.id)
            val liveData = resDownloadServiceLazy.value.downloadMaterial(resData.materialEntity)
            liveData.observe(it, downloadObserver)
        }
    }

    /**
     * Selection requires a save path: data with none, either of its own or in resPathCache, is
     * dropped without notice. Otherwise the adapter highlights the item by id, the list scrolls to
     * it when found (-1 means it is not in the current list), none is enabled and the host
     * receives the copy that carries the path.
     */
    private fun selectResData(data: BackgroundResData?) {
        data ?: return

        val listData = data.withCachedPath()
        listData.savePath ?: return

        val position = listAdapter.selectRes(listData.id)
        Logger.d("ImageTabLayout", "item resId = ${listData.id} pos = $position")
        if (position > -1) {
            binding.recyclerView.smoothScrollToPosition(position)
        }

        setNoneEnabled(true)

        pageCallback?.onResSelected(listData)
    }

    /**
     * A FAIL status shows a network-error toast for any category. The adapter is updated only when
     * the resource belongs to the visible category, since the list holds just that category's
     * items.
     */
    private fun onResStatusChanged(
        categoryId: String, resId: String, status: OnlineItemStatusEnum
    ) {
        if (status == OnlineItemStatusEnum.FAIL) {
            ToastUtils.instance.showCenterToast(
                context, StringResources.network_error_try_again
            )
        }

        if (selectedCategoryId != categoryId) return
        listAdapter.updateStatus(resId, status)
    }

    /**
     * Falls back to the first tab when categoryId is not in the list, for example an empty id; a
     * null or empty list leaves the tabs untouched.
     */
    private fun selectCategory(list: List<BackgroundCategoryData>?, categoryId: String) {
        if (list.isNullOrEmpty()) {
            return
        }

        val index = list.indexOfFirst {
            it.categoryId == categoryId
        }

        populateTabs(list, if (index >= 0) index else 0)
    }

    /**
     * Rebuilds all tabs from the list. Each tab is tagged with its category id and wrapped in a
     * badge view whose image comes from the red badge service when a badge exists; only the last
     * tab is flagged as last for its end margin.
     */
    private fun populateTabs(
        list: List<BackgroundCategoryData>, selectedIndex: Int
    ) {
        val categoryList = binding.categoryList
        categoryList.removeAllTabs()

        // dimens
        val tabTextSize = resources.getDimensionPixelOffset(
            EditDimenIds.background_image_category_tab_text_size
        ).toFloat()

        list.forEachIndexed { index, data ->
            val tab = categoryList.newTab()
            tab.setTag(data.categoryId)
            val textview = BoldFontTabItemFollowTheme(context).apply {
                this.tabType = TabType.TEXT_TAB
                ElementReporter.reportElement(
                    this,
                    "bg_type",
                    params = mapOf(
                        "action_id" to "1000001",
                        "num" to ElementReporter.formatNum(index),
                        "bg_type" to data.categoryId
                    ),
                    needExposure = false
                )
                setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
            }

            val tabItemWithBadge = BoldFontTabItemWithBadge(context).apply {
                bindTab(textview, categoryList, tab)
                // 尝试获取分类的红点
                val smartBadgeConfig = Router.getService(RedBadgeService::class.java).queryBadge(
                    "tvc_material_category", data.categoryId
                )
                smartBadgeConfig?.let{
                    Glide.with(this.redBadgeView).load(it.thumbURL).into(this.redBadgeView)
                }
            }
            tab.setCustomView(tabItemWithBadge)
            tab.setText(data.name)
            categoryList.addTab(tab)

            tabItemWithBadge.setTabMarginEnd(
                index == list.lastIndex, tab
            )
        }

        // An empty list leaves no tabs and an empty image list, and no tab gets selected.
        if (list.isEmpty()) {
            listAdapter.clear()
            return
        }

        // Posted to run later on the UI thread, after the new tabs are added. select() is called
        // only on a tab that is not already selected, and it fires onTabSelected, which loads that
        // category's resources.
        categoryList.post {
            categoryList.getTabAt(selectedIndex)?.takeIf { !it.isSelected }?.select()
        }
    }

    /**
     * Detaches resObserver from the previous LiveData before attaching it to the new one, so only
     * one category's list feeds the adapter.
     */
    private fun observeResources(
        owner: LifecycleOwner,
        resLiveData: LiveData<List<BackgroundResData>>
    ) {
        detachResObserver()
        this.resLiveData = resLiveData
        resLiveData.observe(owner, resObserver)
    }

    /**
     * Runs only for DOWNLOADED updates; a later download of the same id overwrites the stored
     * path.
     */
    private fun cacheResPath(d: DownloadInfo<MaterialEntity>) {
        resPathCache[d.entity.id] = d.savePath
    }

    /**
     * Clears the adapter selection and the keyword. The none button ends disabled when force is
     * true and enabled when it is false.
     */
    fun resetSelection(force: Boolean) {
        setNoneEnabled(false)
        listAdapter.clearSelection()
        searchKeyword = ""
        setNoneEnabled(!force)
    }

    private fun requestCategoryResources(
        lifecycleOwner: LifecycleOwner?,
        categoryId: String?
    ) {
        loadCategoryResources(lifecycleOwner, categoryId)
    }

    /**
     * Stores the keyword, enables none only for a non-empty one, and asks the adapter to highlight
     * the resource with that id in the current list.
     */
    private fun setSearchKeyword(keyword: String) {
        searchKeyword = keyword
        setNoneEnabled(searchKeyword.isNotEmpty())
        listAdapter.selectRes(searchKeyword)
    }

    /**
     * With no category id but a keyword, picks the first category whose materials contain the
     * keyword and keeps the previous selectedCategoryId if none does. Otherwise it takes
     * categoryId as given, even when empty.
     */
    private fun resolveCategoryId(categoryId: String, keyword: String) {
        if (categoryId.isEmpty() && keyword.isNotEmpty()) {
            categories.firstOrNull { it.materials.contains(keyword) }
                ?.let {
                    selectedCategoryId = it.categoryId
                }
        } else {
            selectedCategoryId = categoryId
        }
    }

    // 设置选中资源
    fun selectResource(categoryId: String, resId: String, force: Boolean) {
        // Resolves the category that holds resId, switches to its tab, then highlights resId. If
        // categories are not loaded yet, only the keyword is stored, and the category observer
        // resolves the category from it later. The last setNoneEnabled overrides the one in
        // setSearchKeyword. Example: selectResource("", "r1", false), with r1 in category B's
        // materials, selects B's tab and enables none.
        Logger.d("ImageTabLayout", "setSelect categoryId=$categoryId, resId=$resId")
        resolveCategoryId(categoryId, resId)
        selectCategory(categories, selectedCategoryId)
        setSearchKeyword(resId)
        setNoneEnabled(!force)
    }

    // 绑定数据源
    fun bindResProvider(
        owner: LifecycleOwner, provider: BackgroundRepository
    ) {
        // Stored for later loads, downloads and retry.
        lifecycleOwner = owner
        resProvider = provider

        // 订阅分类列表变化
        detachCategoriesObserver?.invoke()
        val categoriesObserver =
            object : Observer<List<BackgroundCategoryData>> {
                // Compares the repository's current list with the held one and rebuilds the tabs
                // only when they differ, so repeated equal emissions keep the current tab. The
                // tabs are built from the delivered value. The loading state ends each time, and
                // the no-network view hides once categories exist.
                override fun onChanged(value: List<BackgroundCategoryData>?) {
                    val repoCategories = provider.backgroundCategories
                    if (categories != repoCategories) {
                        categories = repoCategories

                        // 初始化当前可见categoryId
                        resolveCategoryId(selectedCategoryId, searchKeyword)
                        selectCategory(value, selectedCategoryId)
                    }

                    binding.noNetLayout.setLoadingState(false)
                    if (repoCategories.isNotEmpty()) {
                        setNoNetVisible(false)
                    }

                }
            }
        provider.backgroundCategoriesLiveData.observe(owner, categoriesObserver)
        // The lambda captures this provider and this observer, so the next bind removes exactly
        // this subscription.
        detachCategoriesObserver = {
            provider.backgroundCategoriesLiveData.removeObserver(categoriesObserver)
        }
    }

    /**
     * Needs both a provider and an owner. The list is cleared first, so a null or empty category
     * id leaves it empty; otherwise that category's LiveData becomes the observed source.
     */
    private fun loadCategoryResources(
        owner: LifecycleOwner?, categoryId: String?
    ) {
        resProvider?.let { provider ->
            owner?.let { currentOwner ->
                // 清空列表
                listAdapter.clear()
                if (categoryId.isNullOrEmpty()) {
                    return
                }

                observeResources(
                    currentOwner, provider.getBackgroundResourcesLiveData(categoryId)
                )
            }
        }
    }

}
