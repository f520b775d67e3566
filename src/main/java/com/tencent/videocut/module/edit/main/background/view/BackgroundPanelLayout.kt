/*
 * A bottom-sheet panel for editing a video background, with one page for each of five tabs: ratio,
 * color, image, blur and picture. Each page view is created the first time its tab is shown and is
 * only hidden, never removed, when another tab is picked. bindData feeds the current
 * BackgroundModel into every page that already exists, and a LiveData of tab requests selects tabs
 * by their tag. When the user picks something on one page, the private listeners clear the
 * selection on the other pages and then forward the choice through the PageCallbackPack set by
 * setPageCallback.
 */
package com.tencent.videocut.module.edit.main.background.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.download.stretch.isBlankBackground
import blur.BlurResData
import edit.overlay.ColorPalettes
import ratio.icon.RatioIconData
import ratio.icon.RatioOperateData
import app.download.ui.DrawableIds
import app.edit.core.EditDimenIds
import app.edit.core.StringResources
import app.shared.core.module.edit.databinding.LayoutBackgroundPanelBinding
import app.animation.switchmap.BackgroundReducer
import app.background.model.BackgroundRepository
import app.report7.ElementReporter
import app.report7.ReportListener
import app.normerel.report.ViewReporter
import app.clip.convert.getDimenInt
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.module.edit.main.ratio.model.RatioIconDataProducer
import com.tencent.videocut.base.edit.ratio.view.RatioPanelLayout
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.edit.main.background.BackgroundTabTypeEnum
import com.tencent.videocut.module.edit.main.background.model.BackgroundResData

/**
 * Touches are consumed through onTouchEvent and isClickable, so taps on the panel do not reach
 * views behind it.
 */
class BackgroundPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setPageCallback runs; until then every forwarding listener does nothing and
     * getCurBackgroundModel returns null.
     */
    private var pageCallbackPack: PageCallbackPack? = null
    /**
     * Set together with owner in bindData; createImageTabLayout binds it only when both are
     * present.
     */
    private var resProvider: BackgroundRepository? = null

    private val binding: LayoutBackgroundPanelBinding
    /**
     * Each page field stays null until its tab is first shown, and the setOperateData2 methods
     * skip pages that are still null.
     */
    private var ratioPanel: RatioPanelLayout? = null
    private var colorTabLayout: ColorTabLayout? = null

    private var imageTabLayout: ImageTabLayout? = null
    private var blurTabLayout: BlurTabLayout? = null
    private var picTabLayout: PicTabLayout? = null
    /**
     * The last size passed to updateRatio, kept so that a ratio panel created later by
     * showRatioTab can use it.
     */
    private var canvasSize: SizeF? = null
    private var owner: LifecycleOwner? = null

    /**
     * Each Triple holds a key matched by setBannedTitleTabLayout, the visible title, and an id
     * used both as the tab tag and as the report element id.
     */
    private val tabs: List<Triple<String, String, String>> = listOf<Triple<String, String, String>>(
            Triple("background_tab_ratio", context.getString(StringResources.background_tab_ratio), "bg_size_tab"),
            Triple("background_tab_color", context.getString(StringResources.background_tab_color), "bg_color_tab"),
            Triple("background_tab_image", context.getString(StringResources.background_tab_image), "bg_material_tab"),
            Triple("background_tab_blur", context.getString(StringResources.background_tab_blur), "bg_blur_tab"),
            Triple("background_tab_pic", context.getString(StringResources.background_tab_pic), "bg_custom_tab")
        )

    /**
     * Groups the outgoing callbacks and the model source so that one setPageCallback call wires
     * all of them.
     */
    data class PageCallbackPack(
        val ratioCallback: RatioPanelLayout.PageCallback,
        val colorCallback: ColorTabLayout.OnColorSelectedListener,
        val imageCallback: ImageTabLayout.PageCallback,
        val blurCallback: BlurTabLayout.OnBlurSelectedListener,
        val picCallback: PicTabLayout.PicUseCallback,
        val okBtnCallback: View.OnClickListener,
        val dataProvider: BackgroundPanelLayout.DataProvider
    )

    /**
     * 创建图片资源面板
     */
    fun createImageTabLayout(): ImageTabLayout {
        // The bottom padding equals the bottom bar height, so the list leaves that much room at
        // its bottom edge, like every other page.
        val tabLayout = ImageTabLayout(context).apply {
            setPadding(0, 0, 0, resources.getDimensionPixelOffset(EditDimenIds.background_bottom_bar_height))
        }

        // If this page is created before bindData has run, it gets no resource provider.
        val owner = owner
        val resProvider = resProvider
        if (owner != null && resProvider != null) {
            tabLayout.bindResProvider(owner, resProvider)
        }
        tabLayout.setPageCallback(imageListener)
        return tabLayout
    }

    /**
     * Creates the picture page. Its crop size is the render size of the current model, or null
     * when no data provider is set yet.
     */
    fun createPicTabLayout(): PicTabLayout {
        val tabLayout = PicTabLayout(context).apply {
            setPadding(0, 0, 0, getDimenInt(context, EditDimenIds.background_bottom_bar_height))
        }
        tabLayout.setCropSize(pageCallbackPack?.dataProvider?.getBackgroundModel()?.renderSize)
        tabLayout.picUseCallback = picListener
        return tabLayout
    }

    /**
     * 创建模糊资源面板
     */
    fun createBlurTabLayout(): BlurTabLayout {
        return BlurTabLayout(context).apply {
            setPadding(0, 0, 0, resources.getDimensionPixelOffset(EditDimenIds.background_bottom_bar_height))
            setPageCallback(blurListener)
        }
    }

    /**
     * 创建颜色选择面板
     */
    fun createColorTabLayout(): ColorTabLayout {
        return ColorTabLayout(context).apply {
            setPadding(0, 0, 0, resources.getDimensionPixelOffset(EditDimenIds.background_bottom_bar_height))
            setPageCallback(colorListener)
        }
    }

    /**
     * 创建比例调整面板
     */
    fun createRatioPanelLayout(): RatioPanelLayout {
        return RatioPanelLayout(context).apply {
            setPadding(0, 0, 0, resources.getDimensionPixelOffset(EditDimenIds.background_bottom_bar_height))
            setPageCallback(ratioListener)
        }
    }

    /**
     * 隐藏所有标签面板
     */
    fun hideAllTabs() {
        ratioPanel?.visibility = View.GONE
        colorTabLayout?.visibility = View.GONE
        imageTabLayout?.visibility = View.GONE
        blurTabLayout?.visibility = View.GONE
        picTabLayout?.visibility = View.GONE
    }

    /**
     * Width -1 is MATCH_PARENT, and the height is MATCH_PARENT as well, via getTabLayoutHeight;
     * every page is pinned to the top of the panel.
     */
    fun createLayoutParams(): LayoutParams {
        return LayoutParams(-1, getTabLayoutHeight()).apply {
            topToTop = LayoutParams.PARENT_ID
        }
    }

    /**
     * Runs from init, so the property initializers declared above it, including the listeners, are
     * already set when the pages are built.
     */
    fun setupPanel() {
        background = resources.getDrawable(DrawableIds.bg_function_panel, context.theme)
        setPadding(0, 0, 0, resources.getDimensionPixelSize(EditDimenIds.bottom_panel_bottom_padding))
        isClickable = true

        setupOkButton()

        // 初始化标签
        setTabs(tabs)

        // 设置 tabLayout
        binding.tabLayout.addOnTabSelectedListener(object : InternalTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: InternalTabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                // Reporting is done only while the panel is attached to a parent. The page switch
                // below runs either way.
                parent?.let {
                    tab.customView?.apply {
                        val tag = tab.tag?.toString()
                        ElementReporter.report(this, tag ?: "", params = mapOf("action_id" to "1000001"))
                    }
                }
                // Tabs are matched by the report id in their tag. The color tab and any unlisted
                // tag fall back to the color tab.
                when (tab.tag?.toString()) {
                    "bg_size_tab" -> showRatioTab()
                    "bg_material_tab" -> showImageTab()
                    "bg_blur_tab" -> showBlurTab()
                    "bg_custom_tab" -> showPicTab()
                    else -> showColorTab()
                }
            }

            override fun onTabUnselected(tab: InternalTabLayout.Tab) {}

            override fun onTabReselected(tab: InternalTabLayout.Tab) {}
        })

        // Shows the ratio page directly at start, without waiting for a tab selection event.
        showRatioTab()
    }

    /**
     * Only registers reporting for the OK button; its click listener is attached later in
     * setPageCallback.
     */
    fun setupOkButton() {
        binding.okBtn.apply {
            ElementReporter.report(
                this,
                "bg_sure",
                listener = object : ReportListener { override fun getParam(): Map<String, Any> {
                    // The parameters are built inside getParam, so they reflect the model at
                    // report time and not at setup time.
                    val map = mutableMapOf<String, Any>("action_id" to "1000001")

                    // These defaults are reported when there is no current model: ORIGINAL for the
                    // ratio, "none" for both ids.
                    var ratioType = RatioTypeEnum.ORIGINAL
                    var categoryId = "none"
                    var materialId = "none"
                    getCurBackgroundModel()?.let {
                        ratioType = RatioTypeEnum.fromRatioType(it.ratioType)
                        categoryId = it.categoryId
                        // For a solid color the reported bg_id is the color string itself, for
                        // example "#000000", rather than a material id.
                        materialId = if (it.bgFillMode == BackgroundFillMode.SOLID_COLOR) {
                            it.color
                        } else {
                            it.materialId
                        }
                    }
                    // size_type is the reportSizeType of the icon whose ratio matches the model's
                    // type, or an empty string when no icon matches.
                    val sizeType = RatioIconDataProducer.getIcons(context)
                        .find { it.ratio == ratioType }
                        ?.reportSizeType ?: ""

                    map["bg_type"] = categoryId
                    map["bg_id"] = materialId
                    map["size_type"] = sizeType

                    return map
                } }
            )
        }

    }

    /**
     * The show methods all follow one pattern: hide every page, then either reveal the existing
     * page or create it and load the current model into it once.
     */
    private fun showColorTab() {
        hideAllTabs()
        if (colorTabLayout != null) {
            colorTabLayout!!.visibility = View.VISIBLE
        } else {
            colorTabLayout = createColorTabLayout()
            // Index 0 adds the page as the first child, so it is drawn beneath the tab bar and the
            // OK button.
            addView(colorTabLayout, 0, createLayoutParams())
            setOperateData2ColorTabLayout(getCurBackgroundModel())
        }
    }

    private fun showImageTab() {
        hideAllTabs()
        if (imageTabLayout != null) {
            imageTabLayout!!.visibility = View.VISIBLE
        } else {
            imageTabLayout = createImageTabLayout()
            addView(imageTabLayout, 0, createLayoutParams())
            setOperateData2ImageTabLayout(getCurBackgroundModel())
        }

    }

    private fun showPicTab() {
        hideAllTabs()
        if (picTabLayout != null) {
            // Unlike the other pages, the picture page refreshes its crop size each time it is
            // shown again, because the render size may have changed since it was created.
            val curBackgroundModel: BackgroundModel? = getCurBackgroundModel()
            val size: SizeF? = curBackgroundModel?.renderSize
            picTabLayout!!.setCropSize(size)
            picTabLayout!!.visibility = View.VISIBLE
        } else {
            picTabLayout = createPicTabLayout()
            addView(picTabLayout, 0, createLayoutParams())
            setOperateData2PicTabLayout(getCurBackgroundModel())
        }
    }

    private fun showRatioTab() {
        hideAllTabs()
        if (ratioPanel != null) {
            ratioPanel!!.visibility = View.VISIBLE
        } else {
            ratioPanel = createRatioPanelLayout()
            addView(ratioPanel, 0, createLayoutParams())
            // Uses the stored canvasSize, because the ratio panel may be created long after
            // bindData delivered it.
            updateRatio(getCurBackgroundModel(), canvasSize)
        }
    }

    private fun showBlurTab() {
        hideAllTabs()
        if (blurTabLayout != null) {
            blurTabLayout!!.visibility = View.VISIBLE
        } else {
            blurTabLayout = createBlurTabLayout()
            addView(blurTabLayout, 0, createLayoutParams())
            setOperateData2BlurTabLayout(getCurBackgroundModel())
        }
    }

    private fun getTabLayoutHeight(): Int {
        return LayoutParams.MATCH_PARENT
    }

    /**
     * Reads the model through the callback pack's data provider on each call; nothing is cached
     * here.
     */
    private fun getCurBackgroundModel(): BackgroundModel? {
        return pageCallbackPack?.dataProvider?.getBackgroundModel()
    }

    /**
     * Walks the tabs by index until getTabAt returns null, and selects the first tab whose tag
     * equals the given id; a tag that matches no tab does nothing.
     */
    private fun selectTabByTag(tag: String) {
        var index = 0
        while (true) {
            val tab = binding.tabLayout.getTabAt(index++) ?: return
            if (tab.tag?.toString() == tag) {
                tab.select()
                return
            }
        }
    }

    /**
     * A non-null image path is pushed into the page for display, while the selected flag depends
     * only on the PAG_IMAGE fill mode. A path can therefore be shown while the page is not marked
     * selected.
     */
    private fun setOperateData2PicTabLayout(backgroundModel: BackgroundModel?) {
        if (this.picTabLayout != null) {
            if (backgroundModel?.bgImagePath != null) {
                picTabLayout!!.showSelectedPic(backgroundModel.bgImagePath)
            }

            picTabLayout!!.setSelectPic(backgroundModel?.bgFillMode === BackgroundFillMode.PAG_IMAGE)
        }
    }

    /**
     * A blur is a PAG fill whose categoryId is "blur"; any other model, null included, resets the
     * blur page to none.
     */
    private fun setOperateData2BlurTabLayout(backgroundModel: BackgroundModel?) {
        if (this.blurTabLayout == null) {
            return
        }
        if (backgroundModel != null && backgroundModel.bgFillMode == BackgroundFillMode.PAG && backgroundModel.categoryId == "blur") {
            blurTabLayout!!.setSelect(backgroundModel.materialId)
        } else {
            blurTabLayout!!.resetToNone()
        }
    }

    /**
     * The list holds Triple.first keys; the tabs whose keys appear in it are dropped and the bar
     * is rebuilt from the rest.
     */
    fun setBannedTitleTabLayout(list: MutableList<String>) {
        val listBannedTitle = tabs.filter { !list.contains(it.first) }
        setTabs(listBannedTitle)
    }

    /**
     * Also attaches the OK button's click listener, which is not set anywhere else.
     */
    fun setPageCallback(callback: PageCallbackPack) {
        this.pageCallbackPack = callback
        binding.okBtn.setOnClickListener(callback.okBtnCallback)
    }

    /**
     * Both observers are tied to owner, so they stop when its lifecycle ends.
     */
    fun bindData(owner: LifecycleOwner, resProvider: BackgroundRepository, operateData: LiveData<BackgroundModel>, tabType: LiveData<BackgroundTabTypeEnum>, canvasSize: SizeF?) {
        this.owner = owner
        this.resProvider = resProvider
        // The lambda captures the canvasSize passed here, so every later model update reapplies
        // that same size, even if updateRatio was called with another size in between.
        operateData.observe(owner, Observer<BackgroundModel?> { backgroundModel: BackgroundModel? ->
            updateBackground(backgroundModel, canvasSize)
        })
        tabType.observe(owner, Observer<BackgroundTabTypeEnum?> { tab: BackgroundTabTypeEnum? ->
            if (tab == null) {
                return@Observer
            }
            // A tab missing from the bar is not found by its tag, so the request is ignored.
            when (tab) {
                BackgroundTabTypeEnum.RATIO -> selectTabByTag("bg_size_tab")
                BackgroundTabTypeEnum.COLOR -> selectTabByTag("bg_color_tab")
                BackgroundTabTypeEnum.IMAGE -> selectTabByTag("bg_material_tab")
                BackgroundTabTypeEnum.BLUR -> selectTabByTag("bg_blur_tab")
                BackgroundTabTypeEnum.PIC -> selectTabByTag("bg_custom_tab")
            }
        })
    }

    /**
     * Pushes one model into every page; pages that have not been created yet ignore it.
     */
    private fun updateBackground(backgroundModel: BackgroundModel?, canvasSize: SizeF?) {
        setOperateData2ColorTabLayout(backgroundModel)
        setOperateData2ImageTabLayout(backgroundModel)
        setOperateData2BlurTabLayout(backgroundModel)
        updateRatio(backgroundModel, canvasSize)
        setOperateData2PicTabLayout(backgroundModel)
    }

    /**
     * The color page keeps a selection only for a SOLID_COLOR fill; a null model or any other fill
     * mode clears it.
     */
    private fun setOperateData2ColorTabLayout(backgroundModel: BackgroundModel?) {
        if (this.colorTabLayout == null) {
            return
        }
        if (backgroundModel == null) {
            colorTabLayout!!.clearSelection()
            return
        }
        if (backgroundModel.bgFillMode !== BackgroundFillMode.SOLID_COLOR) {
            colorTabLayout!!.clearSelection()
            return
        }

        // A color that BackgroundReducer treats as default is shown as "#000000", so such colors
        // all highlight that one swatch.
        if (BackgroundReducer.isDefaultColor(backgroundModel.color)) {
            colorTabLayout!!.setSelect("#000000")
        } else {
            colorTabLayout!!.setSelect(backgroundModel.color)
        }
    }

    /**
     * Choosing a color clears the blur and picture selections. The image page is reset, with true
     * passed only when the color is "#000000"; after that the choice is forwarded.
     */
    private val colorListener = object : ColorTabLayout.OnColorSelectedListener {
            override fun onUse(color: String, categoryId: String, fromSync: Boolean) {
                imageTabLayout?.resetSelection(color == "#000000")
                blurTabLayout?.resetToNone()
                picTabLayout?.setSelectPic(false)
                pageCallbackPack?.colorCallback?.onUse(color, categoryId, fromSync)
            }
        }

    /**
     * The image page gets a PAG fill whose category is not "blur"; blur materials belong to the
     * blur page. isBlankBackground is computed on the model as given, even when it is null.
     */
    private fun setOperateData2ImageTabLayout(backgroundModel: BackgroundModel?) {
        if (this.imageTabLayout == null) {
            return
        }
        if (backgroundModel != null && backgroundModel.bgFillMode == BackgroundFillMode.PAG && backgroundModel.categoryId != "blur") {
            imageTabLayout!!.selectResource(backgroundModel.categoryId, backgroundModel.materialId, backgroundModel.isBlankBackground())
        } else {
            imageTabLayout!!.resetSelection(backgroundModel.isBlankBackground())
        }
    }

    /**
     * A null resource means the user picked no image, so the code falls back to selectColor, which
     * selects "#000000" and reports it through colorCallback.
     */
    private val imageListener = object : ImageTabLayout.PageCallback {
            override fun onResSelected(resData: BackgroundResData?) {
                colorTabLayout?.clearSelection()
                blurTabLayout?.resetToNone()
                picTabLayout?.setSelectPic(false)
                if (resData == null) {
                    selectColor()
                } else {
                    pageCallbackPack?.imageCallback?.onResSelected(resData)
                }
            }
        }


    /**
     * The "blur_none" material switches to the "#000000" color, and the image page is reset with
     * true. In that case the picture page is not cleared and blurCallback is not called.
     */
    private val blurListener = object : BlurTabLayout.OnBlurSelectedListener {
            override fun onBlurSelected(resData: BlurResData) {
                if (resData.materialId == "blur_none") {
                    selectColor()
                    imageTabLayout?.resetSelection(true)
                    return
                }
                colorTabLayout?.clearSelection()
                imageTabLayout?.resetSelection(false)
                picTabLayout?.setSelectPic(false)
                pageCallbackPack?.blurCallback?.onBlurSelected(resData)
            }
        }

        /**
         * Choosing a picture clears the color, image and blur pages before forwarding.
         */
        private val picListener = object : PicTabLayout.PicUseCallback {
            override fun onPicSelected() {
                colorTabLayout?.clearSelection()
                imageTabLayout?.resetSelection(false)
                blurTabLayout?.resetToNone()
                pageCallbackPack?.picCallback?.onPicSelected()
            }
            override fun onPicCleared() {
                // If the cleared picture was the active background, the panel falls back to
                // "#000000" with fromSync true; otherwise only onPicCleared is forwarded.
                if (picTabLayout?.isPicSelected() == true) {
                    selectColor("#000000", true)
                    imageTabLayout?.resetSelection(true)
                } else {
                    pageCallbackPack?.picCallback?.onPicCleared()
                }
            }
        }

    /**
     * Forwards ratio events. Without a callback, canSelect answers true, so every ratio can be
     * chosen.
     */
    private val ratioListener = object : RatioPanelLayout.PageCallback {
        override fun onRatioSelected(ratioIconData: RatioIconData) {
            pageCallbackPack?.ratioCallback?.onRatioSelected(ratioIconData)
        }

        override fun canSelect(ratioIconData: RatioIconData): Boolean {
            return pageCallbackPack?.ratioCallback?.canSelect(ratioIconData) ?: true
        }
    }

    /**
     * Stores canvasSize before the null check, so the value survives even while the ratio panel
     * has not been created.
     */
    fun updateRatio(backgroundModel: BackgroundModel?, canvasSize: SizeF?) {
        this.canvasSize = canvasSize
        if (this.ratioPanel == null) {
            return
        }
        if (backgroundModel != null) {
            val ratioType = backgroundModel.ratioType
            val ratioTypeEnum = RatioTypeEnum.fromRatioType(ratioType)
            // A known canvas size takes precedence over the preset ratio value
            var ratio = ratioTypeEnum.ratioValue
            // For example, a canvas of 1080 by 1920 gives a ratio of 0.5625, which replaces the
            // preset value while the enum type is kept.
            if (canvasSize != null) {
                ratio = canvasSize.width / canvasSize.height
            }
            ratioPanel!!.selectRatio(RatioOperateData(ratioTypeEnum, ratio), true)
        } else {
            // With no model but a known canvas, the ratio type is reported as ORIGINAL and the
            // value comes from the canvas.
            if (canvasSize != null) {
                val ratio = canvasSize.width / canvasSize.height
                ratioPanel!!.selectRatio(RatioOperateData(RatioTypeEnum.ORIGINAL, ratio), true)
            } else {
                // With neither a model nor a canvas size, the panel receives a default
                // RatioOperateData.
                ratioPanel!!.selectRatio(RatioOperateData(), true)
            }
        }
    }

    /**
     * Highlights the color on the color page, if it exists, and reports it upward; the categoryId
     * comes from ColorPalettes.findBackgroundName.
     */
    private fun selectColor(color: String = "#000000", fromSync: Boolean = false) {
        colorTabLayout?.setSelect(color)
        pageCallbackPack?.colorCallback?.onUse(
            color, ColorPalettes.findBackgroundName(color), fromSync
        )
    }

    /**
     * Gives the panel the current model on demand; used by the OK button report, by page creation
     * and by the picture crop size.
     */
    interface DataProvider {
        fun getBackgroundModel(): BackgroundModel?
    }

    /**
     * Clears the bar and rebuilds it, so calling this again replaces every tab rather than adding
     * to them.
     */
    fun setTabs(tabs: List<Triple<String, String, String>>) {
        val tabLayout = binding.tabLayout
        tabLayout.removeAllTabs()
        for (tabData in tabs) {
            val name = tabData.second
            val id = tabData.third
            val tab = tabLayout.newTab()
            val boldFontTabItemFollowTheme = BoldFontTabItemFollowTheme(context).apply {
                this.tabType = TabType.INDICATOR_TAB
            }
            // The tag holds the third Triple value, which the selection listener and
            // selectTabByTag match against.
            tab.tag = id
            ElementReporter.reportElement(
                boldFontTabItemFollowTheme,
                tabData.third,
                params = mapOf("action_id" to "1000001"),
                needExposure = false
            )
            tab.customView = boldFontTabItemFollowTheme
            tab.text = name
            tabLayout.addTab(tab)
        }
    }

    /**
     * Inflates the binding into this view before setupPanel runs, because setupPanel reads
     * binding.tabLayout and binding.okBtn.
     */
    init {
        binding = LayoutBackgroundPanelBinding.inflate(LayoutInflater.from(context), this)
        this.setupPanel()
    }

    /**
     * Returns true for every event, so touches that no child handles stop at this panel.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    companion object

}
