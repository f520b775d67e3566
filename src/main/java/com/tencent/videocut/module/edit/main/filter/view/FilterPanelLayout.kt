/*
 * Hosts a bottom edit panel whose tab strip switches between a filter page and an adjustment page.
 * Each page is built the first time its tab is shown and is then only toggled between GONE and
 * VISIBLE. bind() stores the lifecycle owner, resource source and operate LiveData that the pages
 * need, and observes three more LiveData sources to drive tab selection and the global-apply
 * button. setPageCallback() wires the buttons and hands each page its callback, either at once or
 * when that page is later created.
 */
package com.tencent.videocut.module.edit.main.filter.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.clip.convert.hasAdjustment
import app.download.ui.DrawableIds
import app.edit.core.EditDimenIds
import app.edit.core.StringResources
import app.ui.binding4.FilterPanelBinding as LayoutFilterPanelBinding
import app.filter.model.FilterDataSource
import app.report7.ElementReporter
import app.report7.ReportListener
import com.tencent.libui.widget.tabs.InternalTabLayout.OnTabSelectedListener
import com.tencent.libui.widget.tabs.InternalTabLayout.Tab
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.LutFilterModel
import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum
import video.report.api.ClickTracker

/**
 * tabTypes fixes the tab order, so a tab's position is its index here, which selectTab() relies
 * on.
 */
class FilterPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val tabTypes: List<String> = listOf(TAB_TYPE_KEY_FILTER, TAB_TYPE_KEY_ADJUST)
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Maps a tab key to its title string resource and to the report tag stored in the tab's tag.
     */
    private val tabNameMap = mapOf(
        TAB_TYPE_KEY_ADJUST to Pair(StringResources.filter_tab_adjust_name, TAB_TYPE_VALUE_ADJUST),
        TAB_TYPE_KEY_FILTER to Pair(StringResources.filter_tab_filter_name, TAB_TYPE_VALUE_FILTER)
    )

    private val binding = LayoutFilterPanelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These four are set only in bind(). The show*Tab methods check isInitialized, so a page
     * created before bind() gets no data source or observers.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var filterDataSource: FilterDataSource
    private lateinit var filterOperate: LiveData<LutFilterModel>
    private lateinit var adjustOperate: LiveData<ColorFilterModel>

    private var pageCallback: PageCallbackPack? = null

    private var filterTabLayout: FilterTabLayout? = null
    private var adjustTabLayout: AdjustTabLayout? = null

    /**
     * Holds the page shown last; the global-apply click passes it to GlobalApplyCallback.
     */
    private var currentTab = FilterTabTypeEnum.FILTER

    var arguments: Bundle? = null

    interface DataProvider {
        fun getFilterModel(): FilterModel?
    }

    data class PageCallbackPack(
        val filterTabCallback: FilterTabLayout.PageCallbackPack,
        val adjustTabCallback: AdjustTabLayout.PageCallbackPack,
        val okBtnCallback: View.OnClickListener,
        val globalApplyBtnCallback: GlobalApplyCallback,
        val dataProvider: DataProvider
    )

    /**
     * Shared by the global-apply button and its text, so both report the same currentTab.
     */
    private val clickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            pageCallback?.globalApplyBtnCallback?.onTabTypeSelected(currentTab)
            ClickTracker.getInstance().onViewClicked(v)
        }
    }

    // Consume all touches so they don't reach the views below the panel
    override fun onTouchEvent(event: MotionEvent?): Boolean = true

    /**
     * Pages that do not exist yet get their callbacks later, when show*Tab creates them from
     * pageCallback.
     */
    fun setPageCallback(callback: PageCallbackPack) {
        pageCallback = callback

        binding.okBtn.setOnClickListener(callback.okBtnCallback)
        binding.globalApplyBtn.setOnClickListener(clickListener)
        binding.globalApplyText.setOnClickListener(clickListener)
        filterTabLayout?.setPageCallback(callback.filterTabCallback)
        adjustTabLayout?.setPageCallback(callback.adjustTabCallback)
        refreshGlobalApplyState()
    }

    /**
     * Disabling only dims both views to 0.3 alpha; their click listeners stay attached.
     */
    private fun setGlobalApplyEnable(enable: Boolean) {
        binding.globalApplyText.alpha = if (enable) 1f else 0.3f
        binding.globalApplyBtn.alpha = if (enable) 1f else 0.3f
    }

    /**
     * Runs after binding and tabNameMap are initialized, because both are declared above this
     * block.
     */
    init {
        initView()
    }

    private fun initView() {
        background =
            resources.getDrawable(DrawableIds.bg_function_panel, context.theme)
        setPadding(
            0,
            0,
            0,
            resources.getDimensionPixelSize(EditDimenIds.bottom_panel_bottom_padding)
        )
        // The params are built when the report is sent, so they reflect the filter model at click
        // time; with no lut every id is "none".
        ElementReporter.reportElement(binding.okBtn, "filter_sure", paramProvider = object : ReportListener {
            override fun getParam(): Map<String, Any> {
                return mutableMapOf(
                    "action_id" to "1000001"
                ).also {
                    val filterTheme = pageCallback?.dataProvider?.getFilterModel()?.lut
                    if (filterTheme != null) {
                        it["filter_theme_id"] = filterTheme.themeId
                        it["filter_id"] = filterTheme.materialId
                        it["filter_cate_id"] = filterTheme.categoryId
                    } else {
                        it["filter_theme_id"] = "none"
                        it["filter_id"] = "none"
                        it["filter_cate_id"] = "none"
                    }
                }
            }
        })

        initTabs()
    }

    /**
     * Tabs are added in tabTypes order, which keeps tab positions aligned with tabTypes indices.
     */
    private fun initTabs() {
        val tabLayout = binding.tabLayout
        tabTypes.forEach {
            // An unknown tab type stops the setup, the selection listener included
            val tabStringResId = tabNameMap[it]?.first ?: return
            val tabName = context.getString(tabStringResId)
            tabLayout.newTab().apply {
                val itemWidget = BoldFontTabItemFollowTheme(context).apply {
                    tabType = TabType.INDICATOR_TAB
                }
                tag = tabNameMap[it]?.second
                ElementReporter.reportElement(
                    itemWidget,
                    tabNameMap[it]?.second ?: "",
                    params = mapOf("action_id" to "1000001"),
                    needExposure = false
                )
                setCustomView(itemWidget)
                setText(tabName)
            }.also {
                tabLayout.addTab(it)
            }
        }
        // The listener is registered after the tabs are added, so adding tabs never calls
        // selectTab(); only later selections do.
        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener{
            override fun onTabSelected(tab: Tab?) {
                tab ?: return
                selectTab(tab.position)
                tab.customView?.let { ElementReporter.reportElement(it, (tab.tag ?: "").toString(), params = mapOf("action_id" to "1000001")) }
            }

            override fun onTabUnselected(tab: Tab?) {
            }

            override fun onTabReselected(tab: Tab?) {
            }

        })
    }

    /**
     * Enabled only when the lut has a non-empty materialId or the color model reports an
     * adjustment; with a null model, or a lut whose materialId is empty and no color, it is
     * dimmed.
     */
    private fun refreshGlobalApplyState() {
        val filterModel = pageCallback?.dataProvider?.getFilterModel()
        if (filterModel == null) {
            setGlobalApplyEnable(false)
            return
        }

        val lut = filterModel.lut
        val color = filterModel.color
        val hasEffect = (lut != null && lut.materialId != "") || (color != null && color.hasAdjustment())
        setGlobalApplyEnable(hasEffect)
    }

    /**
     * The page is inserted at child index 0 so it draws beneath the tab strip and buttons.
     * Observation of adjustOperate starts only if bind() has already run.
     */
    private fun showAdjustTab() {
        currentTab = FilterTabTypeEnum.ADJUST
        filterTabLayout?.visibility = View.GONE
        if (adjustTabLayout == null) {
            AdjustTabLayout(context).also {
                adjustTabLayout = it
                val params = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    getPanelHeight()
                ).apply {
                    // constrained to the parent (PARENT_ID)
                    topToTop = LayoutParams.PARENT_ID
                }
                // Index 0 places the page first in drawing order, under the panel's other
                // children.
                addView(it, 0, params)

                if (::lifecycleOwner.isInitialized && ::adjustOperate.isInitialized) {
                    it.observe(lifecycleOwner, adjustOperate)
                }
                pageCallback?.run { it.setPageCallback(this.adjustTabCallback) }
            }
        } else {
            adjustTabLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * arguments are read only when the page is created, so changing them afterwards does not reach
     * an existing filter page.
     */
    private fun showFilterTab() {
        currentTab = FilterTabTypeEnum.FILTER
        adjustTabLayout?.visibility = View.GONE
        if (filterTabLayout == null) {
            FilterTabLayout(context).also {
                it.setArguments(arguments)
                filterTabLayout = it
                val params = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    getPanelHeight()
                ).apply {
                    // constrained to the parent (PARENT_ID)
                    topToTop = LayoutParams.PARENT_ID
                }
                addView(it, 0, params)

                // All three fields must be set before the page is given a data source and operate
                // data; otherwise it stays unbound.
                if (::lifecycleOwner.isInitialized && ::filterDataSource.isInitialized && ::filterOperate.isInitialized) {
                    it.bindResProvider(lifecycleOwner, filterDataSource)
                    it.setOperateData(filterOperate)
                }
                pageCallback?.run { it.setPageCallback(this.filterTabCallback) }
            }
        } else {
            filterTabLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * position must lie within tabTypes; the key at that position, not the position itself,
     * chooses the page.
     */
    fun selectTab(position: Int) {
        when (tabTypes[position]) {
            TAB_TYPE_KEY_FILTER -> {
                showFilterTab()
                return
            }

            TAB_TYPE_KEY_ADJUST -> {
                showAdjustTab()
                return
            }
            else -> return
        }
    }

    /**
     * MATCH_PARENT makes each page fill the panel's height.
     */
    private fun getPanelHeight(): Int {
        return LayoutParams.MATCH_PARENT
    }

    /**
     * The fields are assigned before anything is observed or selectTab(0) runs, so the first page
     * is created with its data. tabType maps FILTER to tab 0 and ADJUST to tab 1, which matches
     * the default tabTypes order. Selecting the tab that is already selected goes to the empty
     * onTabReselected, so nothing changes.
     */
    fun bind(
        lifecycleOwner: LifecycleOwner,
        filterResProvider: FilterDataSource,
        filterOperate: LiveData<LutFilterModel>,
        adjustOperate: LiveData<ColorFilterModel>,
        tabType: LiveData<FilterTabTypeEnum>,
        globalApply: LiveData<Boolean>,
        globalEnable: LiveData<FilterTabTypeEnum>
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.filterDataSource = filterResProvider
        this.filterOperate = filterOperate
        this.adjustOperate = adjustOperate

        tabType.observe(lifecycleOwner, Observer {
            when (it) {
                FilterTabTypeEnum.FILTER -> {
                    binding.tabLayout.getTabAt(0)?.select()
                }
                FilterTabTypeEnum.ADJUST -> {
                    binding.tabLayout.getTabAt(1)?.select()
                }
                else -> {}
            }
        })

        // Shows or hides the global-apply button and text together, then refreshes whether they
        // look enabled.
        globalApply.observe(lifecycleOwner, Observer { show ->
            val visibility = if (show) View.VISIBLE else View.GONE
            binding.globalApplyText.visibility = visibility
            binding.globalApplyBtn.visibility = visibility
            refreshGlobalApplyState()
        })

        // The emitted value is ignored; any emission only triggers a refresh.
        globalEnable.observe(lifecycleOwner, Observer {
            refreshGlobalApplyState()
        })

        // Shows the first page directly, without going through the tab strip's selection.
        selectTab(0)
    }

    interface GlobalApplyCallback {
        fun onTabTypeSelected(tabTypeEnum: FilterTabTypeEnum)
    }

    /**
     * The KEY values are the strings a caller passes in tabTypes; the VALUE strings are the report
     * tags.
     */
    companion object {
        private const val TAB_TYPE_KEY_FILTER = "filter_tab_filter_name"
        private const val TAB_TYPE_KEY_ADJUST = "filter_tab_adjust_name"
        private const val TAB_TYPE_VALUE_FILTER = "filter_filter_tab"
        private const val TAB_TYPE_VALUE_ADJUST = "filter_adjust_tab"
    }
}
