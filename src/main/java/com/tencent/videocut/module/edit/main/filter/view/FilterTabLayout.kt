/*
 * A filter panel view: category tabs, a list of themes for the chosen tab, a "none" button and an
 * intensity seek bar, with the chosen filter reported through FilterCallback. The host calls
 * bindResProvider first, since it stores the LifecycleOwner and data source that loading,
 * downloads and setOperateData all need. A category LiveData rebuilds the tabs, and selecting a
 * tab binds that category's themes LiveData to the adapter. Tapping a theme either starts a
 * download, toggles the group, or runs applyFilter in uiScope. applyFilter turns the LUT into a
 * LutFilterModel, using cached intensity. idMap, uiIntensityCache and currentFilter are shared
 * across these paths.
 */
package com.tencent.videocut.module.edit.main.filter.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import video.report.api.ClickTracker
import app.tagview.BubbleHelper
import app.ui.ToastUtils
import com.tencent.libui.utils.FontUtils
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.libui.widget.tabs.BoldFontTabItemWithBadge
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.tav.router.core.Router
import app.config.RedBadgeService
import app.download.stretch.toEntryState
import app.edit.effect.PercentUtils
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import download.core.BatchDownloadInfo
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.LutFilterModel
import com.tencent.videocut.module.edit.R
import app.ui.binding4.FilterTabPanelBinding as LayoutFilterTabPanelBinding
import app.edit.filter.tab.LutSelectListener
import app.edit.filter.tab.ThemeGroupAdapter
import app.filter.model.FilterCategoryData
import app.filter.model.FilterDataSource
import app.filter.model.FilterResourceHelper
import app.filter.model.FilterThemeData
import com.tencent.videocut.module.edit.main.filter.model.LutResData
import app.background.model.CategoryIdInfo
import app.report7.ElementReporter
import app.media2.MaterialDownloadService
import app.util.NetworkUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class FilterTabLayout : ConstraintLayout {

    /**
     * Host hooks. onFilterChanged gets null when the none button clears the filter,
     * onTouchStateChanged follows press and release of the compare button, and canApplyFilter is
     * checked before a tapped LUT is applied.
     */
    interface FilterCallback {
        fun onFilterChanged(filterModel: LutFilterModel?)
        fun onTouchStateChanged(isTouching: Boolean)
        fun canApplyFilter(): Boolean
    }

    /**
     * Every use goes through pageCallback?.filter, so until setPageCallback is called, filter
     * changes and touch events are dropped and canApplyFilter counts as true.
     */
    data class PageCallbackPack(val filter: FilterCallback)

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, set: AttributeSet?) : super(ctx, set)

    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int) : super(ctx, set, defStyleAttr)

    // 初始化区域
    val mBinding: LayoutFilterTabPanelBinding = LayoutFilterTabPanelBinding.inflate(LayoutInflater.from(context), this)

    // 数据与状态区域
    private var resProvider: FilterDataSource? = null
    /**
     * Last category list read from the provider. Tab positions index into it, and it is compared
     * with != so an unchanged list does not rebuild the tabs.
     */
    private var categories: List<FilterCategoryData> = emptyList()
    private var themesLiveData: LiveData<List<FilterThemeData>>? = null
    /**
     * Host-supplied current filter; its categoryId is the fallback tab when no tab has been chosen
     * yet.
     */
    private var operateData: LiveData<LutFilterModel>? = null
    /**
     * The filter now applied, or null for none; user seek bar moves write intensity under its id.
     */
    private var currentFilter: LutFilterModel? = null
    private var selectedCategoryId: String? = null
    /**
     * Theme whose download was started last; a finished download auto-selects only when it matches
     * both ids stored here.
     */
    private var selectedTheme: CategoryIdInfo? = null
    
    // 持有 LifecycleOwner，用于观察数据和 Adapter 绑定
    private var lifecycleOwner: LifecycleOwner? = null
    
    // UI 状态区域
    private var seekBarEnabled = false

    // 回调与引用区域
    private var pageCallback: PageCallbackPack? = null
    /**
     * One-shot tab target from setArguments; scrollToCategoryTab clears it after its first use.
     */
    private var subPanelId: String = ""

    // Filter loads started from taps run in this scope and are cancelled when the view detaches.
    private val uiJob = SupervisorJob()
    /**
     * Main dispatcher lets applyFilter touch views after suspending; SupervisorJob keeps one
     * failed launch from cancelling the others.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + uiJob)

    private var categoriesLiveData: LiveData<*>? = null
    /**
     * Kept so a later bindResProvider can detach this observer from the old categories LiveData
     * before observing the new one.
     */
    private var categoriesObserver: Observer<Any?>? = null

    /**
     * A single observer instance, so removeThemesObserver detaches exactly this one when a new
     * category's LiveData is bound.
     */
    private val themesObserver = Observer<List<FilterThemeData>> { themes ->
        // 传入 lifecycleOwner 给 Adapter 绑定
        themeAdapter.bindData(lifecycleOwner, themes)
        // An empty list leaves the network error view as it is; only a non-empty list hides it.
        if (themes.isNotEmpty()) {
            setNetworkErrorVisible(false)
        }
    }

    private val itemClickListener = object : LutSelectListener {
        // DOWNLOADING taps are ignored and DOWNLOAD_NOT_STARTED starts a download. Every other
        // state toggles the group when no LUT was tapped, or applies the tapped LUT in a coroutine
        // because applyFilter suspends.
        override fun onLutSelected(theme: FilterThemeData, lutResData: LutResData?) {
            when (theme.downloadState) {
                StickerEntry.DownloadState.DOWNLOADING -> {
                    // 下载中，不处理
                }
                StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED -> {
                    downloadThemeResources(theme)
                }
                else -> {
                    if (lutResData == null) {
                        toggleTheme(theme)
                    } else {
                        uiScope.launch { applyFilter(lutResData) }
                    }
                }
            }
        }
    }

    private val scrollCallback = object : ThemeGroupAdapter.ThemeSelectionCallback {
        override fun onItemSelected(position: Int) {
            mBinding.filterList.smoothScrollBy(position, 0)
        }
        
        override fun onItemChanged(position: Int, count: Int) {
            mBinding.filterList.scrollToCenter(position, count)
        }

        override fun onItemScrolled(position: Int, offset: Int) {
            mBinding.filterList.getCurLayoutManager().scrollToPositionWithOffset(position, offset)
        }
    }

    private val themeAdapter = ThemeGroupAdapter(context, itemClickListener, scrollCallback)
    /**
     * Material-to-cache-path map shared by all categories: fillCachePaths adds entries after a
     * download and applyCachePath reads them, so applyFilter only finds a savePath once its
     * material is downloaded.
     */
    private val idMap = mutableMapOf<String, String>()
    /**
     * The service is looked up on the first download, not when the view is built.
     */
    private val resDownloadServiceLazy = lazy { Router.getService(MaterialDownloadService::class.java) }
    /**
     * The theme id comes from the first material's thirdCategoryId; an empty batch is ignored.
     * Example: selectedTheme is (category "A", resource "T1"). When T1 under subCategoryId "A"
     * finishes, it is selected. If another download was started meanwhile, T1's completion only
     * updates its state and cache paths.
     */
    private val resDownloadObserver = Observer<BatchDownloadInfo<MaterialEntity>> { info ->
        val state = info.status.toEntryState()
        val firstMaterial = info.detail.values.firstOrNull() ?: return@Observer
        onThemeDownloadState(firstMaterial.entity.thirdCategoryId, state)
        if (StickerEntry.DownloadState.DOWNLOADED == state) {
            val filterMaterials = info.detail.values.toList()
            FilterResourceHelper.fillCachePaths(idMap, filterMaterials)
            // 只有当下载完成的素材和 selectedTheme 是同一个列表项时，才进行选择
            val currentSelectedTheme = selectedTheme
            if (currentSelectedTheme != null && currentSelectedTheme.resourceId == firstMaterial.entity.thirdCategoryId && currentSelectedTheme.categoryId == firstMaterial.entity.subCategoryId) {
                selectThemeById(currentSelectedTheme.resourceId)
            }
        }
    }

    private val tabSelectListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            if (tab == null) return
            // getOrNull guards tab positions that fall outside the current categories list.
            val category = categories.getOrNull(tab.position) ?: return
            
            selectedCategoryId = category.id
            
            loadCategoryThemes(lifecycleOwner, category.id)
            
            tab.customView?.let {
                //添加埋点的定义
                ElementReporter.reportElement(
                    it,
                    "filter_cateid",
                    params = mapOf(
                        "action_id" to "1000001",
                        "num" to ElementReporter.toOneBasedString(tab.position),
                        "filter_cate_id" to (tab.tag?.toString() ?: "")
                    )
                )
            }
            // Selecting a badged tab consumes its badge in the service and hides it right away, so
            // it is not shown again on the next rebuild.
            if (tab.customView is BoldFontTabItemWithBadge) {
                Router.getService(RedBadgeService::class.java).consumeBadge("tvc_material_category", category.id)
                val badgeTab = tab.customView as BoldFontTabItemWithBadge
                badgeTab.redBadgeView.visibility = View.GONE
            }
        }

        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {
        }
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        // The label follows every change, including programmatic ones from applyFilter and
        // applyFilterModel. Only user drags store the value in uiIntensityCache and send the host
        // a copy of currentFilter with the new intensity. Example: dragging to 60 caches 60 under
        // the filter id, so reselecting that filter later restores 60.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            mBinding.seekbarValue.text = progress.toString()
            guardSeekBarTouch(mBinding.seekbar, mBinding.seekbarValue)
            if (!fromUser) return
            currentFilter?.let {
                uiIntensityCache[it.id] = progress
                pageCallback?.filter?.onFilterChanged(it.copy(intensity = PercentUtils.fromPercentInt(progress)))
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            guardSeekBarTouch(mBinding.seekbar, mBinding.seekbarValue)
            mBinding.seekbarValue.visibility = View.VISIBLE
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            mBinding.seekbarValue.visibility = View.GONE
            ClickTracker.getInstance().track(seekBar)
        }
    }

    // 已设置的主题在 UI 上的强度缓存，键为资源 id
    private val uiIntensityCache = HashMap<String, Int>()

    /**
     * Must stay after all property initializers: initViews hands themeAdapter, tabSelectListener
     * and seekBarListener to views, and these are still null before their initializers run.
     */
    init {
        initViews()
        setupListeners()
    }

    /**
     * cancelChildren instead of cancel keeps uiJob active, so taps after a re-attach can still
     * launch.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending filter loads stop with the view; the scope stays usable after a later attach.
        uiJob.cancelChildren()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // With categories loaded, retry reloads the selected tab's themes, and does nothing if no
        // tab was selected. Otherwise it rebinds the stored provider to observe categories again,
        // which needs both owner and provider.
        mBinding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                if (categories.isNotEmpty()) {
                    val catId = selectedCategoryId
                    if (catId != null) {
                        loadCategoryThemes(lifecycleOwner, catId)
                    }
                } else {
                    refreshResourcesIfReady()
                }
            }
        })

        // Press reports true and release or cancel reports false. Returning true consumes every
        // event so the view receives the whole gesture.
        mBinding.filterCompared.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    pageCallback?.filter?.onTouchStateChanged(true)
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    pageCallback?.filter?.onTouchStateChanged(false)
                }
            }
            true
        }
    }

    private fun refreshResourcesIfReady() {
        val lo = lifecycleOwner ?: return
        val prov = resProvider ?: return
        bindResProvider(lo, prov)
    }

    /**
     * The target is subPanelId if set, otherwise the category whose materials contain the current
     * filter's materialId; with neither, nothing happens. Selection is posted so it runs after the
     * tab rebuild that precedes this call.
     */
    private fun scrollToCategoryTab() {
        val targetId = if (this.subPanelId.isEmpty()) {
            val selectedFilter = currentFilter ?: return
            categories.find { it.materials.contains(selectedFilter.materialId) }?.id ?: return
        } else {
            this.subPanelId
        }
        this.subPanelId = ""
        val index = categories.indexOfFirst { it.id == targetId }
        val tabs = mBinding.categoryList
        tabs.post {
            tabs.getTabAt(index)?.takeIf { !it.isSelected }?.select()
        }
    }

    fun setArguments(bundle: Bundle?) {
        // A null bundle or missing key both give "", which means no forced tab.
        subPanelId = bundle?.getString("sub_panel_id", "") ?: ""
    }

    /**
     * Observation starts only if bindResProvider already supplied a LifecycleOwner; otherwise the
     * LiveData is only stored and used as the fallback categoryId.
     */
    fun setOperateData(liveData: LiveData<LutFilterModel>) {
        operateData = liveData
        lifecycleOwner?.let { owner ->
            liveData.observe(owner, Observer {
                applyFilterModel(it)
                selectCategoryTab(resProvider?.categories, it.categoryId)
            })
        }
    }

    fun setPageCallback(callback: PageCallbackPack) {
        this.pageCallback = callback
    }

    /**
     * Repeated calls with the same value do nothing. Disabling zeroes progress and label; enabling
     * leaves progress for the caller to set.
     */
    private fun setSeekBarEnabled(isEnable: Boolean) {
        if (seekBarEnabled == isEnable) return
        if (!isEnable) {
            mBinding.seekbar.progress = 0
            mBinding.seekbarValue.text = "0"
        }
        mBinding.noneBtn.isEnabled = isEnable
        mBinding.seekbar.isEnabled = isEnable
        seekBarEnabled = isEnable
    }

    /**
     * Tapping the already selected group re-activates it; any other group is selected with
     * animation.
     */
    fun toggleTheme(res: FilterThemeData) {
        if (themeAdapter.getSelectedThemeId() == res.id) {
            themeAdapter.setCurrentActive(true)
        } else {
            themeAdapter.selectThemeAnimated(res.id, true)
        }
    }

    /**
     * Seek bar and none button start disabled to match seekBarEnabled = false; the error view
     * shows if the device is offline at creation.
     */
    private fun initViews() {
        ElementReporter.reportElement(mBinding.noneBtn, "filter_none")

        mBinding.filterList.adapter = themeAdapter.recyclerAdapter()
        mBinding.seekbar.isEnabled = false
        mBinding.noneBtn.isEnabled = false
        mBinding.categoryList.addOnTabSelectedListener(tabSelectListener)
        // Clears the adapter selection and currentFilter, disables and zeroes the seek bar, then
        // tells the host there is no filter.
        mBinding.noneBtn.setOnClickListener {
            themeAdapter.resetCurrentId()
            currentFilter = null
            setSeekBarEnabled(false)
            pageCallback?.filter?.onFilterChanged(currentFilter)
            it.let { event ->
                ClickTracker.getInstance().track(event)
            }
        }
        mBinding.seekbar.setOnSeekBarChangeListener(seekBarListener)
        mBinding.seekbarValue.typeface = FontUtils.loadTypeface(context)
        setNetworkErrorVisible(!NetworkUtil.isNetworkConnected(context))
    }

    /**
     * Example: selectedCategoryId "c2" wins. If it is null or "", operateData's current categoryId
     * is used. If that is null too, selectCategoryTab falls back to the first tab.
     */
    private fun applyCategoriesWithCurrent(cats: List<FilterCategoryData>?) {
        // 优先使用已选中的 categoryId；为空时使用 operateData 中的 categoryId
        val currentCategoryId = if (selectedCategoryId.isNullOrEmpty()) {
            operateData?.value?.categoryId
        } else {
            selectedCategoryId
        }
        selectCategoryTab(cats, currentCategoryId)
    }

    /**
     * Needs both provider and owner. Themes are cleared before the new LiveData is bound, so the
     * previous category's items do not linger; a null or empty id only clears.
     */
    private fun fetchCategoryThemes(lifecycleOwner: LifecycleOwner?, categoryId: String?) {
        val prov = resProvider ?: return
        // 使用 null 检查
        val lo = lifecycleOwner ?: return
        if (categoryId != null && categoryId.isNotEmpty()) {
            val subIds = prov.getSubCategories(categoryId).map { it.id }
            themeAdapter.resetData()
            val live = prov.observeThemes(categoryId, subIds)
            bindThemesLiveData(lo, live)
        } else {
            themeAdapter.resetData()
        }
    }

    private fun loadCategoryThemes(lifecycleOwner: LifecycleOwner?, categoryId: String?) {
        fetchCategoryThemes(lifecycleOwner, categoryId)
    }

    /**
     * Detaches from the previous themes LiveData first, so only one category feeds the adapter at
     * a time.
     */
    private fun bindThemesLiveData(lifecycleOwner: LifecycleOwner, live: LiveData<List<FilterThemeData>>) {
        removeThemesObserver()
        themesLiveData = live
        themesLiveData?.observe(lifecycleOwner, themesObserver)
    }

    private fun removeThemesObserver() {
        themesLiveData?.removeObserver(themesObserver)
    }

    /**
     * The observer ignores the emitted value and reads resProvider.categories. Tabs are rebuilt
     * and scrolled only when the list differs. The loading state is cleared on every emission, and
     * the error view hides only when categories exist.
     */
    fun bindResProvider(lifecycleOwner: LifecycleOwner, resProvider: FilterDataSource) {
        this.lifecycleOwner = lifecycleOwner
        this.resProvider = resProvider
        categoriesObserver?.let { categoriesLiveData?.removeObserver(it) }
        val live = resProvider.observeCategories()
        categoriesLiveData = live
        categoriesObserver = Observer<Any?> {
            val newCategories = resProvider.categories
            if (categories != newCategories) {
                categories = newCategories
                applyCategoriesWithCurrent(categories)
                scrollToCategoryTab()
            }
            mBinding.noNetLayout.setLoadingState(false)
            if (categories.isNotEmpty()) {
                setNetworkErrorVisible(false)
            }
        }.also { live.observe(lifecycleOwner, it) }
    }

    /**
     * 获取UI强度
     *
     * @param lutRes 从中读取id和对应lut文件的默认强度值
     * @return UI强度
     */
    private suspend fun getUiIntensity(lutRes: LutResData?): Int {
        // Null gives 0. A user-set value from uiIntensityCache wins; otherwise the LUT's default
        // is rounded, e.g. 72.6 becomes 73.
        lutRes ?: return 0
        return uiIntensityCache[lutRes.id]
            ?: lutRes.getLut().defIntensity.roundToInt()
    }

    /**
     * A null or unknown category id falls back to index 0, so a non-empty list always gets a tab
     * selected.
     */
    private fun selectCategoryTab(categories: List<FilterCategoryData>?, currentCategoryId: String?) {
        if (categories.isNullOrEmpty()) return
        var index = categories.indexOfFirst { it.id == currentCategoryId }
        if (index < 0) index = 0
        this.populateTabs(categories, index)
    }

    /**
     * The error view and the controls are mutually exclusive: showing the error hides the seek bar
     * and none button.
     */
    private fun setNetworkErrorVisible(visible: Boolean) {
        mBinding.noNetLayout.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.seekbar.visibility = if (visible) View.GONE else View.VISIBLE
        mBinding.noneBtn.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Tabs are rebuilt from scratch each time: a themed text item wrapped in a badge item, with
     * the badge image loaded only when the service returns badge info. The last tab passes true
     * for its margin.
     */
    private fun populateTabs(categories: List<FilterCategoryData>, index: Int) {
        val tabs: InternalTabLayout = mBinding.categoryList
        tabs.removeAllTabs()
        categories.forEachIndexed { i, category ->
            val item = tabs.newTab()
            val styleTabItem = BoldFontTabItemFollowTheme(context)
            styleTabItem.tabType = TabType.TEXT_TAB
            item.setTag(category.id)
            ElementReporter.reportElement(
                styleTabItem,
                "filter_cateid",
                params = mapOf(
                    "action_id" to "1000001",
                    "num" to ElementReporter.toOneBasedString(i),
                    "filter_cate_id" to category.id
                ),
                needExposure = false
            )
            val tabItem = BoldFontTabItemWithBadge(context)
            tabItem.bindTab(styleTabItem, mBinding.categoryList, item)
            val redBadgeService = Router.getService(RedBadgeService::class.java)
            val badgeInfo = redBadgeService.queryBadge("tvc_material_category", category.id)
            if (badgeInfo != null) {
                Glide.with(tabItem.redBadgeView)
                    .load(badgeInfo.thumbURL)
                    .into(tabItem.redBadgeView)
            }
            item.setCustomView(tabItem)
            item.setText(category.name)
            tabs.addTab(item)
            tabItem.setTabMarginEnd(i == categories.lastIndex, item)
        }
        if (categories.isEmpty()) {
            themeAdapter.resetData()
            return
        }
        // Selecting only an unselected tab relies on onTabSelected to load that category's themes.
        mBinding.categoryList.getTabAt(index)?.takeIf { !it.isSelected }?.select()
    }

    /**
     * Needs a LifecycleOwner. selectedTheme is recorded before the batch starts so
     * resDownloadObserver can match the completion; all of the group's materials are downloaded
     * together.
     */
    fun downloadThemeResources(res: FilterThemeData) {
        val lo = lifecycleOwner ?: return 
        selectedTheme = CategoryIdInfo(res.categoryId, res.id)
        getResDownloadService().downloadMaterialList(res.groupRes.map { it.materialEntity })
            .observe(lo, resDownloadObserver)
    }

    /**
     * A failed download shows a retry toast; every state, failure included, is pushed to the
     * adapter for that theme.
     */
    private fun onThemeDownloadState(themeId: String, state: StickerEntry.DownloadState) {
        if (state == StickerEntry.DownloadState.DOWNLOADED_ERROR) {
            ToastUtils.showCenterToast(context, R.string.network_error_try_again)
        }
        themeAdapter.updateDownloadState(themeId, state)
    }

    fun selectThemeById(themeId: String) {
        themeAdapter.selectThemeAnimated(themeId, true)
    }

    /**
     * Stops early if the LUT has no cached savePath or the host refuses. Otherwise it selects and
     * scrolls to the theme, enables the seek bar and sets its progress. Because that set is not
     * fromUser, the seek bar listener only updates the label, and the host is notified once here
     * with the built model.
     */
    internal suspend fun applyFilter(res: LutResData) {
        val lutRes = FilterResourceHelper.applyCachePath(idMap, res)
        if (lutRes.savePath == null) {
            return
        }
        val canApply = pageCallback?.filter?.canApplyFilter() ?: true
        if (!canApply) return
        
        themeAdapter.selectTheme(lutRes.id)
        setSeekBarEnabled(true)
        themeAdapter.scrollToCurrent()
        val uiIntensity = getUiIntensity(lutRes)
        mBinding.seekbar.progress = uiIntensity
        val intensity = PercentUtils.fromPercentInt(uiIntensity)
        currentFilter = lutRes.toLutFilterModel(intensity)
        pageCallback?.filter?.onFilterChanged(currentFilter)
    }

    private fun getResDownloadService(): MaterialDownloadService = this.resDownloadServiceLazy.value

    /**
     * An empty materialId means no filter: selection is cleared, and the seek bar is disabled
     * (which zeroes it) and then given the model's intensity. Otherwise the model becomes
     * currentFilter, and its LUT and theme group are selected without animation.
     */
    private fun applyFilterModel(filter: LutFilterModel?) {
        if (filter == null) return
        val filterId = filter.materialId
        val intensity = PercentUtils.toPercentInt(filter.intensity)
        if (filterId == "") {
            themeAdapter.resetCurrentId()
            setSeekBarEnabled(false)
            setSeekBarProgress(intensity)
            return
        }
        currentFilter = filter
        themeAdapter.selectTheme(filterId)
        themeAdapter.selectThemeAnimated(filter.themeId, false)
        themeAdapter.requestRefresh()
        setSeekBarEnabled(true)
        setSeekBarProgress(intensity)
    }

    private fun setSeekBarProgress(progress: Int) {
        mBinding.seekbar.progress = progress
    }

    /**
     * Positions the value label relative to the seek bar thumb via BubbleHelper, on every progress
     * change and drag start.
     */
    private fun guardSeekBarTouch(seekBar: SeekBar, seekBarValue: View) {
        BubbleHelper.layoutBubbles(seekBar, seekBarValue)
    }
}
