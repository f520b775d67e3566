/*
 * A sliding-up panel that shows material categories as tabs and the materials of the selected
 * category in a three-column grid, downloads a tapped material and reports the chosen one through
 * PageCallback. It runs as a lifecycle observer: onCreate stores the owner and starts observing
 * categories, and each category emission rebuilds the tabs and selects one. Selecting a tab sets
 * categoryId and loads that category's materials, and tapping an item starts a download. The
 * download observer feeds status into the adapter and, when the latest request completes, selects
 * the item and notifies the callback. Until onCreate has run, the loading and download methods do
 * nothing.
 */
package com.tencent.videocut.module.edit.main.materialsuite.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.studio.app.base.edit.download.model.MaterialDownloadKey
import com.studio.app.base.edit.minibar.MiniBarProgressListener
import com.studio.app.base.edit.minibar.MiniBottomBarHelper
import app.livedata.Resource
import com.studio.app.module.edit.R
import com.studio.app.module.edit.databinding.MaterialSuiteLayoutMaterialBinding
import com.studio.app.module.edit.main.materialsuite.MaterialSuiteDataConverter
import com.studio.app.module.edit.main.materialsuite.adapter.MaterialSuiteAdapter
import com.studio.app.module.edit.main.resource.model.MaterialResource
import app.util.DensityUtils
import app.util.NetworkUtil as NetworkUtils
import com.tencent.report.sdk.event.collect.ClickReporter
import com.studio.ui.decoration.GridSpacingItemDecoration
import app.feedback.util.ToastUtil
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.libui.widget.SlidingUpLayout
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.module.edit.main.effectgroup.EffectGroupMaterialDownloader
import com.tencent.videocut.module.edit.main.materialsuite.model.MaterialSuiteResProvider

class MaterialSuitePanelLayout @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : SlidingUpLayout(context, attributes), DefaultLifecycleObserver {

    /**
     * Passing this as parent attaches the inflated views to the panel; the lazy value is first
     * read in init, so views exist before any listener is wired.
     */
    private val viewBinding: MaterialSuiteLayoutMaterialBinding by lazy {
        MaterialSuiteLayoutMaterialBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Holds the list behind the current tabs; categoryObserver compares by equality, so
     * re-emitting an equal list keeps the existing tabs.
     */
    private var categories = listOf<CategoryEntity>()
    /**
     * Shared by tab selection, selectMaterial and download filtering; while blank, loadMaterials
     * leaves the grid empty.
     */
    private var categoryId = ""
    /**
     * Set only in onCreate; while null, loadCategories, loadMaterials and downloadMaterial return
     * without doing anything.
     */
    private var owner: LifecycleOwner? = null

    private var pageCallback: PageCallback? = null

    fun setNoneBtnState(state: Boolean) {
        viewBinding.noneBtn.isEnabled = state
    }

    fun setPageCallback(callback: PageCallback) {
        pageCallback = callback
    }

    private val materialAdapter = MaterialSuiteAdapter(object : MaterialSuiteAdapter.OnItemClickListener {
        override fun onItemClick(materialEntity: MaterialEntity) {
            downloadMaterial(materialEntity)
        }

    })

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        this.owner = owner
        loadCategories()
    }

    private var categoryLiveData: LiveData<List<CategoryEntity>>? = null
    private val categoryObserver = object : Observer<List<CategoryEntity>> {
        override fun onChanged(value: List<CategoryEntity>) {
            if (categories != value) {
                categories = value
                selectCategory(categories, categoryId)
            }

            viewBinding.noNetLayout.setLoadingState(false)

            // The no-network view appears only when the list is empty and there is no connection;
            // an empty list while online just hides it.
            updateNoNetLayout(value.isEmpty() && !NetworkUtils.isNetworkConnected(context))
        }
    }

    /**
     * The old observer is detached first, so a retry from the no-network view does not leave two
     * subscriptions updating the tabs.
     */
    fun loadCategories() {
        categoryLiveData?.removeObserver(categoryObserver)
        categoryLiveData = null

        owner?.let {
            categoryLiveData = MaterialSuiteResProvider.getCategories().also { liveData ->
                liveData.observe(it, categoryObserver)
            }
        }
    }

    private var materialLiveData: LiveData<List<MaterialEntity>>? = null
    private val materialObserver = object : Observer<List<MaterialEntity>> {
        override fun onChanged(value: List<MaterialEntity>) {
            materialAdapter.setData(value)
            updateNoNetLayout(value.isEmpty() && !NetworkUtils.isNetworkConnected(context))
        }
    }

    fun loadMaterials() {
        materialLiveData?.removeObserver(materialObserver)
        materialLiveData = null

        // Clearing first keeps the previous category's items from showing while the new LiveData
        // loads.
        materialAdapter.clearData()

        owner?.let {
            if (categoryId.isBlank()) {
                // This return is non-local and leaves loadMaterials itself, because let is inline.
                return
            }

            materialLiveData =
                MaterialSuiteResProvider.getMaterialEntities(categoryId).also { liveData ->
                    liveData.observe(it, materialObserver)
                }
        }
    }

    /**
     * Only records the category and marks the item. It neither reloads materials nor switches
     * tabs. clearMaterialSelection passes an empty materialId.
     */
    fun selectMaterial(categoryId: String, materialId: String) {
        this.categoryId = categoryId
        materialAdapter.selectItem(materialId)
    }

    fun clearMaterialSelection() {
        selectMaterial(categoryId, "")
    }

    fun onDownloadStatus(categoryId: String, materialId: String, downloadStatus: DownloadStatus) {
        if (downloadStatus == DownloadStatus.FAILED) {
            ToastUtil.show(context, R.string.network_error_try_again)
        }

        // The failure toast shows for any category. The adapter is updated only for the category
        // currently displayed, so a download finishing after a tab switch leaves the other grid
        // untouched.
        if (this.categoryId != categoryId) {
            return
        }

        materialAdapter.updateDownloadStatus(materialId, downloadStatus)
    }

    private var downloadingKey: MaterialDownloadKey? = null
    fun downloadMaterial(materialEntity: MaterialEntity) {
        owner?.let {
            // Records the latest request; downloadObserver selects an item only when it matches
            // this key, so an earlier download finishing later does not replace the choice.
            downloadingKey = MaterialDownloadKey(materialEntity.subCategoryId, materialEntity.id)
            onDownloadStatus(
                materialEntity.subCategoryId,
                materialEntity.id,
                DownloadStatus.DOWNLOADING
            )
            // Each call starts a new observation with the same observer, bound to the owner's
            // lifecycle.
            downloader.download(MaterialSuiteDataConverter.convert(materialEntity)).observe(it, downloadObserver)
        }
    }

    /**
     * The adapter's returned position is only logged; the callback receives the resource itself.
     */
    fun onItemSelected(item: MaterialResource) {
        val pos = materialAdapter.selectItem(item.resId)
        Logger.i(TAG, "item resId = ${item.resId} pos = $pos")
        pageCallback?.onItemChosen(item)
    }

    private val downloader = EffectGroupMaterialDownloader()
    private val downloadObserver = object : Observer<Resource<MaterialResource>> {
        override fun onChanged(value: Resource<MaterialResource>) {
            // Emissions without data are ignored entirely, including their status.
            value.data?.let {
                // Maps the resource status code to a download status
                val downloadStatus = when (value.status) {
                    // Statuses 0 and 3 both count as complete. For example, status 2 falls to
                    // else, becomes FAILED, and onDownloadStatus shows the error toast.
                    0 -> DownloadStatus.COMPLETE
                    1 -> DownloadStatus.DOWNLOADING
                    3 -> DownloadStatus.COMPLETE
                    else -> DownloadStatus.FAILED
                }

                Logger.i(TAG, "id:${it.resId}, downloadStatus: $downloadStatus")
                onDownloadStatus(it.categoryId, it.resId, downloadStatus)

                if (downloadStatus == DownloadStatus.COMPLETE) {
                    downloadingKey?.let { k ->
                        if (k.materialId == it.resId && k.categoryId == it.categoryId) {
                            onItemSelected(it)
                        }
                    }
                }
            }
        }

    }

    private val tabSelectedListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
        }

        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            tab?.let {
                // Tab positions line up with list indices because showCategories adds tabs in list
                // order. A position outside the list is ignored.
                val category = categories.getOrNull(it.position)
                category?.let { categoryEntity ->
                    this@MaterialSuitePanelLayout.categoryId = categoryEntity.id
                    loadMaterials()
                }
            }
        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {
        }
    }

    // Runs after the property initializers above, which it relies on
    init {
        MiniBottomBarHelper.adjustTopMarginAccordingToMiniBar(
            viewBinding.topBar,
            viewBinding.miniBar,
            object : MiniBarProgressListener {
                override fun onProgressChanged(progress: Float) {
                    // The margin scales with progress; 0.5 gives half of dp2px(10f), truncated to
                    // an int.
                    val params = (viewBinding.sureBtn.layoutParams as MarginLayoutParams).also {
                        it.topMargin = (DensityUtils.dp2px(10f) * progress).toInt()
                    }
                    // Reassigning layoutParams is what makes the new margin take effect in layout.
                    viewBinding.sureBtn.layoutParams = params
                }
            }
        )

        // The button stays disabled until the host enables it through setNoneBtnState.
        viewBinding.noneBtn.isEnabled = false
        viewBinding.noneBtn.setOnClickListener {
            materialAdapter.clearSelection()
            // A null item tells the host that no material is chosen.
            pageCallback?.onItemChosen(null)
            ClickReporter.getInstance().reportClick(it)
        }

        viewBinding.sureBtn.setOnClickListener {
            // The sure button only forwards to onRetry; the panel itself applies nothing.
            pageCallback?.onRetry()
            ClickReporter.getInstance().reportClick(it)
        }

        viewBinding.materialRecyclerView.run {
            // The column count 3 must match the span count of the GridLayoutManager below, or the
            // spacing will not fit the grid.
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    MaterialSuiteItemViewSizeHelper.itemWidth,
                    false, false,
                    verticalSpacing = MaterialSuiteItemViewSizeHelper.gapSize
                )
            )
            layoutManager = GridLayoutManager(context, 3)
            adapter = materialAdapter
            // With no animator, status updates from updateDownloadStatus redraw items without
            // change animations.
            itemAnimator = null
        }

        viewBinding.categoryList.addOnTabSelectedListener(tabSelectedListener)

        viewBinding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            // A retry re-subscribes to categories, and the observer then clears the loading state.
            override fun onRetry() = loadCategories()
        })
    }

    /**
     * An empty list returns early and keeps the previous tabs. With ids [a, b, c], categoryId "b"
     * selects index 1, while an unknown id such as "x" falls back to index 0.
     */
    fun selectCategory(categories: List<CategoryEntity>, categoryId: String) {
        if (categories.isEmpty()) {
            return
        }

        val index = categories.indexOfFirst { it.id == categoryId }
        showCategories(categories, if (index >= 0) index else 0)
    }

    private fun showCategories(categories: List<CategoryEntity>, selected: Int) {
        with(viewBinding.categoryList) {
            removeAllTabs()
            categories.forEach {
                val category = it.name
                newTab().setCustomView(BoldFontTabItemFollowTheme(context).apply {
                    setTabType(TabType.INDICATOR_TAB)
                }).let {
                    it.setText(category)
                    this.addTab(it)
                }
            }

            // Selection is deferred to a later main-thread message. Selecting the tab fires
            // onTabSelected, which sets categoryId and loads materials.
            this@MaterialSuitePanelLayout.post {
                getTabAt(selected)?.select()
            }
        }
    }

    fun updateNoNetLayout(showNoNetLayout: Boolean) {
        if (showNoNetLayout) {
            // When the view is being shown, its loading state is cleared first so it displays the
            // retry state.
            viewBinding.noNetLayout.setLoadingState(false)
        }

        viewBinding.noNetLayout.visibility = if (showNoNetLayout) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TAG = "MaterialSuitePanelLayout"
    }

    /**
     * Implemented by the host. onItemChosen receives the chosen resource, or null from the none
     * button, and onRetry is called from the sure button.
     */
    interface PageCallback {
        fun onItemChosen(item: MaterialResource?)

        fun onRetry()

    }
}
