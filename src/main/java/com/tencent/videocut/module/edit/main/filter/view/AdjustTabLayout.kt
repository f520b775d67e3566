/*
 * A horizontally scrolling list of adjustment items drives a ruler, and the pair together edit a
 * color-adjustment model. Choosing an item, by tapping or by scrolling it to the centre, sets
 * currentIndex and loads that item's range and intensity into the ruler. Moving the ruler writes
 * the new value into the current item and rebuilds a whole ColorFilterModel from every item, which
 * goes to the host through the page callback. An observed LiveData model does the reverse: it
 * resets every item, copies the model's values into them and selects the first matched item.
 */
package com.tencent.videocut.module.edit.main.filter.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.edit.effect.PercentUtils
import app.ratio.ScaleController
import app.util.ClickThrottleListener
import app.clip.convert.hasAdjustment as isAdjusted
import app.media.cut.module.edit.R
import app.ui.binding4.AdjustTabPanelBinding as LayoutAdjustTabPanelBinding
import app.filter.model.AdjustFilterItem
import app.filter.adjust.toAdjustParams as computeAdjustValue
import app.filter.adjust.getAdjustParams
import app.ui.enummap.HolderFactory
import app.ui.enummap.IconAdapter
import app.ui.enummap.ItemClickListener
import com.tencent.libui.widget.RulerWidget
import com.tencent.logger.Logger
import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.module.edit.main.filter.model.AdjustItemDataProducer
import com.tencent.videocut.render.filter.AdjustFilterConstant
import com.tencent.videocut.render.filter.AdjustTypeEnum
import kotlin.math.abs

class AdjustTabLayout : ConstraintLayout {
    private lateinit var mAdapter: IconAdapter<AdjustFilterItem, AdjustItem>
    /**
     * Index into adjustItems of the item the ruler is editing; ruler changes are written to this
     * item, so it must change before the ruler is reloaded.
     */
    private var currentIndex: Int = 0

    /**
     * Holds the callbacks the host page supplies; until setPageCallback is called it is null and
     * every callback call is skipped.
     */
    data class PageCallbackPack(
        val adjust: AdjustCallback,
    )

    /**
     * isAdjustable gates all ruler and selection input, setAdjusting reports the compare button
     * being held, and onFilterChanged gets each rebuilt model.
     */
    interface AdjustCallback {
        fun onFilterChanged(model: ColorFilterModel)
        fun isAdjustable(): Boolean
        fun setAdjusting(adjusting: Boolean)
    }

    private val mBinding = LayoutAdjustTabPanelBinding.inflate(LayoutInflater.from(context), this)
    private val adjustItemMap = AdjustItemDataProducer.createItems(context)
    /**
     * The list holds the same item objects as the map, so intensities changed through the list are
     * seen by buildColorFilterModel(adjustItemMap).
     */
    private val adjustItems = adjustItemMap.values.toList()

    private val mVibrateProcessor by lazy {
        ScaleController()
    }

    private var pageCallback: PageCallbackPack? = null

    constructor(ctx: Context) : super(ctx) {
        initAdjustList()
        initRuler()
        initData()
    }

    constructor(ctx: Context, set: AttributeSet?) : super(ctx, set) {
        initAdjustList()
        initRuler()
        initData()
    }

    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int) : super(ctx, set, defStyleAttr) {
        initAdjustList()
        initRuler()
        initData()
    }

    fun setPageCallback(callback: PageCallbackPack) {
        pageCallback = callback
    }

    /**
     * Returns true when no callback has been set, so input is allowed by default.
     */
    fun canAdjust(): Boolean {
        return pageCallback?.let { it.adjust.isAdjustable() } ?: true
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initAdjustList() {
        mBinding.adjustList.setHalfAverageGap(
            resources.getDimensionPixelOffset(R.dimen.filter_adjust_item_gap),
            resources.getDimensionPixelOffset(R.dimen.filter_adjust_item_size),
        )

        mBinding.adjustList.setOnItemScrollListener(object : AdjustListWidget.OnItemScrollListener {
            override fun onItemCentered(position: Int, offset: Int) {
                // Skips re-selecting when the same item is reported again and is still near
                // centre; for example, position 2 with offset -2 while currentIndex is 2 is
                // ignored, but offset 5 selects it again.
                if (currentIndex == position && abs(offset) < 3) {
                    return
                }

                selectItem(position, adjustItems.getOrNull(position))
            }
        })

        mBinding.filterCompared.setOnTouchListener { _, event ->
            when (event.action and 0xff) {
                MotionEvent.ACTION_DOWN -> {
                    pageCallback?.adjust?.setAdjusting(true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    pageCallback?.adjust?.setAdjusting(false)
                }
            }
            // Consuming every event makes sure this view keeps getting the UP or CANCEL that ends
            // the adjusting state.
            true
        }

        mAdapter = IconAdapter(
            itemFactory = object : HolderFactory<AdjustItem> {
                override fun createHolder(ctx: Context): AdjustItem {
                    return AdjustItem(context)
                }
            },
            callback = object : ItemClickListener<AdjustFilterItem> {
                override fun onItemClick(
                    view: View,
                    data: AdjustFilterItem?,
                    position: Int,
                ) {
                    selectItem(position, data)
                }
            }
        )
        mBinding.adjustList.setAdapter(mAdapter)
        mAdapter.setDataList(adjustItems)
        mAdapter.notifyDataSetChanged()
        // At construction currentIndex is 0, so the first item starts selected.
        mAdapter.setSelectedPosition(currentIndex)
    }

    fun initData() {
        setResetBtnState(false)
        mBinding.resetBtn.setOnClickListener(
            ClickThrottleListener(
                isGlobal = true,
                clickAction = { refreshAdjustItems(true) }
            )
        )
    }

    /**
     * Depends on initAdjustList having created mAdapter, since value changes call
     * notifyItemChanged.
     */
    fun initRuler() {
        mBinding.ruler.setOnScaleChangeListener(
            object : RulerWidget.ScaleChangeListener {
                override fun onScaleChanged(value: Float, isFromUser: Boolean) {
                    if (!canAdjust()) {
                        return
                    }
                    // Each step rebuilds the full model, so the host always gets every type and
                    // never just a delta.
                    val result = PercentUtils.truncateToWhole(value)
                    updateCurrentValue(result)
                    val filterModel = buildColorFilterModel(adjustItemMap)
                    // The reset button is enabled only while the rebuilt model counts as adjusted.
                    setResetBtnState(filterModel.isAdjusted())
                    pageCallback?.adjust?.onFilterChanged(filterModel)
                    mVibrateProcessor.updateView(mBinding.ruler, result)
                }
            })
        // Throws if adjustItems is empty, because it indexes the list directly.
        showItem(adjustItems[currentIndex])
    }

    fun observe(lifecycleOwner: LifecycleOwner, liveData: LiveData<ColorFilterModel>) {
        liveData.observe(lifecycleOwner, object : Observer<ColorFilterModel> {
            override fun onChanged(data: ColorFilterModel) {
                // All items are reset first, so a type the model does not match keeps its reset
                // value and not a value left from an earlier model.
                refreshAdjustItems()
                var defaultItemIndex = -1

                // The pairs come from freshly created items used only for their ranges; the values
                // are written into adjustItems by matching on adjustType.
                val adjustPairs = buildAdjustPairs(data)
                if (adjustPairs.isNotEmpty()) {
                    setResetBtnState(data.isAdjusted())
                    for ((type, value) in adjustPairs) {
                        val item = adjustItems.firstOrNull { it.adjustType == type } ?: continue
                        item.intensity = value

                        // Only the first matched type in pair order sets defaultItemIndex, so the
                        // list opens on that item.
                        if (defaultItemIndex < 0) {
                            defaultItemIndex = adjustItems.indexOf(item)
                        }
                    }
                }

                // Falls back to the first item when nothing matched; the lookup below throws if
                // adjustItems is empty.
                if (defaultItemIndex < 0) {
                    defaultItemIndex = 0
                }

                Logger.d("AdjustTabLayout", "setOperateData() adjust pos = $defaultItemIndex")

                val defaultItem = adjustItems[defaultItemIndex]
                currentIndex = defaultItemIndex
                mAdapter.setSelectedPosition(defaultItemIndex)
                mBinding.adjustList.centerItem(defaultItemIndex)
                showItem(defaultItem)
            }
        })
    }

    // Converts the model's values into ruler values for every adjust type
    private fun buildAdjustPairs(data: ColorFilterModel): List<Pair<AdjustTypeEnum, Float>> {
        return AdjustItemDataProducer.createItems(context).map { (type, item) ->
            val value = AdjustFilterConstant.adjustParamsRangeData.getValue(type)
                .normalize(data.getAdjustParams(type), defaultValue = item.minValue, minValue = item.defaultValue, maxValue = item.maxValue)
            Pair(type, value)
        }
    }

    /**
     * Reads each type with getValue, so a map missing any of these twelve types throws
     * NoSuchElementException.
     */
    fun buildColorFilterModel(map: Map<AdjustTypeEnum, AdjustFilterItem>): ColorFilterModel {
        return ColorFilterModel(
            sharpen = map.getValue(AdjustTypeEnum.SHARPEN).computeAdjustValue(),
            brightness = map.getValue(AdjustTypeEnum.BRIGHTNESS).computeAdjustValue(),
            contrast = map.getValue(AdjustTypeEnum.CONTRAST).computeAdjustValue(),
            hue = map.getValue(AdjustTypeEnum.HUE).computeAdjustValue(),
            highlight = map.getValue(AdjustTypeEnum.HIGHLIGHT).computeAdjustValue(),
            shadow = map.getValue(AdjustTypeEnum.SHADOW).computeAdjustValue(),
            saturation = map.getValue(AdjustTypeEnum.SATURATION).computeAdjustValue(),
            colorTemperature = map.getValue(AdjustTypeEnum.COLOUR_TEMPERATURE).computeAdjustValue(),
            grainSmudge = map.getValue(AdjustTypeEnum.GRAIN).computeAdjustValue(),
            vibrance = map.getValue(AdjustTypeEnum.VIBRANCE).computeAdjustValue(),
            highlightShadow = map.getValue(AdjustTypeEnum.CLARITY).computeAdjustValue(),
            vignetting = map.getValue(AdjustTypeEnum.VIGNETTE).computeAdjustValue(),
        )
    }

    private fun showItem(item: AdjustFilterItem?, withAnimation: Boolean = false) {
        // Stops any running scroll first so a previous fling cannot report values against the
        // newly loaded range.
        mBinding.ruler.stopScroll()
        item?.let {
            mBinding.ruler.setRange(
                it.defaultValue.toFloat(),
                it.maxValue.toFloat(),
                it.minValue.toFloat(),
                it.sortOrder.toFloat(),
                mutableListOf(0f)
            )
            // The scale controller is given the same intensity and sortOrder as the ruler, and
            // later gets each new value in onScaleChanged.
            mVibrateProcessor.setScale(it.intensity, it.sortOrder.toFloat())
            mBinding.ruler.scrollToRule(it.intensity, withAnimation)
        }
    }

    private fun updateCurrentValue(value: Float) {
        val size = adjustItems.size
        // Does nothing when currentIndex is outside the list, so no item is written and no row is
        // refreshed.
        if (currentIndex in 0 until size) {
            adjustItems[currentIndex].intensity = value
            mAdapter.notifyItemChanged(currentIndex)
        }
    }

    private fun selectItem(position: Int, item: AdjustFilterItem?) {
        // When the host disallows adjusting, taps and centring leave currentIndex, the ruler and
        // the selection unchanged.
        if (!canAdjust()) {
            return
        }

        currentIndex = position
        showItem(item)
        mAdapter.setSelectedPosition(position)
        mBinding.adjustList.smoothScrollToPosition(position)
    }

    private fun refreshAdjustItems(notifyFilterChanged: Boolean = false) {
        // Sets every item's intensity to its minValue, then refreshes all rows and reloads the
        // current item into the ruler without animation.
        adjustItems.forEach { it.intensity = it.minValue.toFloat() }
        mAdapter.notifyDataSetChanged()
        adjustItems.getOrNull(currentIndex)?.let { showItem(it, false) }

        setResetBtnState(false)
        if (notifyFilterChanged) {
            pageCallback?.adjust?.onFilterChanged(buildColorFilterModel(adjustItemMap))
        }
    }

    private fun setResetBtnState(enable: Boolean) {
        // Views are touched only when the state actually changes; while disabled the icon is
        // tinted with the disabled color, and enabling clears the tint.
        if (mBinding.resetBtn.isEnabled != enable) {
            mBinding.resetBtn.isEnabled = enable
            mBinding.resetText.isEnabled = enable
            if (enable) {
                mBinding.resetImg.clearColorFilter()
            } else {
                mBinding.resetImg.setColorFilter(resources.getColor(R.color.filter_reset_btn_disabled_color))
            }
        }
    }
}
