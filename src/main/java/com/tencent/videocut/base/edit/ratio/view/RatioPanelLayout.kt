/*
 * A panel that lists ratio choices and reports picks to a PageCallback. The list starts from
 * RatioIconDataProducer at construction and can be replaced with setRatioListData. A tap asks
 * canSelect, then moves the adapter selection, scrolls and calls onRatioSelected. selectRatio only
 * moves the selection by matching ratio, with optional centering, and never calls the callback.
 * The panel consumes every touch so touches do not reach views behind it.
 */
package com.tencent.videocut.base.edit.ratio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.enummap.HolderFactory
import app.ui.enummap.IconAdapter
import app.ui.enummap.IconDataModelFactory
import app.ui.enummap.ItemClickListener
import app.core.video.base.edit.R
import app.ui.binding2.RatioPanelBinding as LayoutRatioPanelBinding
import ratio.icon.RatioIconData
import ratio.icon.RatioOperateData
import com.tencent.videocut.module.edit.main.ratio.model.RatioIconDataProducer

/**
 * 比例
 */
class RatioPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
  //region field
  internal val binding = LayoutRatioPanelBinding.inflate(LayoutInflater.from(context), this)
  private var pageCallback: PageCallback? = null
  private lateinit var listAdapter: IconAdapter<RatioIconData, RatioItem>

  /**
   * Changed in place by setRatioListData, so selectRatio searches the same items the adapter
   * shows.
   */
  private val ratioData: MutableList<RatioIconData> = mutableListOf<RatioIconData>().apply {
    addAll(RatioIconDataProducer.getIcons(context))
  }
  /**
   * Set only by taps; selectRatio changes the adapter selection without updating it.
   */
  private var selectedIndex: Int = 0
  //endregion

  //region initView
  init {
    setupBackground()
  }

  private fun setupBackground() {
    background = resources.getDrawable(R.drawable.bg_function_panel, context.theme)
    isClickable = true
    // Runs from init, after the property initializers above have run in declaration order, so
    // ratioData is already filled and the binding already inflated.
    setupRatioList()
  }

  private fun setupRatioList() {
    val ratioItemHeaderGap = resources.getDimensionPixelOffset(R.dimen.ratio_item_header_gap)
    // Item gap first, then the header gap passed twice.
    binding.ratioList.setFixedFullGap(resources.getDimensionPixelOffset(R.dimen.ratio_item_gap), ratioItemHeaderGap, ratioItemHeaderGap)
    listAdapter = IconAdapter(
      itemFactory = object : HolderFactory<RatioItem> {
        override fun createHolder(ctx: Context): RatioItem {
          // The ctx argument is ignored; items always use the panel's context.
          return RatioItem(context)
        }
      },
      callback = object : ItemClickListener<RatioIconData> {
        override fun onItemClick(view: View, data: RatioIconData?, position: Int) {
          data?.let {
            // Only an explicit false blocks the tap; a missing callback or null data lets it
            // through.
            if (pageCallback?.canSelect(it) == false) {
              return
            }
          }
          selectedIndex = position
          listAdapter.setSelectedPosition(position)
          binding.ratioList.smoothScrollToPosition(position)
          // Notified last, after the selection and scroll have been applied.
          data?.let { pageCallback?.onRatioSelected(it) }
        }
      }
    )
    binding.ratioList.setAdapter(listAdapter)
    // A null report becomes an empty lambda, so the second list lines up by index with ratioData.
    listAdapter.setData(IconDataModelFactory.create(ratioData, ratioData.map { it.report ?: {} }))
    listAdapter.notifyDataSetChanged()
  }

  fun setGapDistance(
    hGap: Int
  ) {
    // Only the item gap changes; the header gap is read again from resources.
    val ratioItemHeaderGap = resources.getDimensionPixelOffset(R.dimen.ratio_item_header_gap)
    binding.ratioList.setFixedFullGap(hGap, ratioItemHeaderGap, ratioItemHeaderGap)
  }

  /**
   * Replaces the items that selectRatio searches and that the list shows.
   */
  fun setRatioListData(ratioList: List<RatioIconData>) {
    ratioData.clear()
    ratioData.addAll(ratioList)
    listAdapter.setData(IconDataModelFactory.create(ratioData, ratioData.map { it.report ?: {} }))
    listAdapter.notifyDataSetChanged()
  }
  //endregion

  //region entry
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    //消耗掉事件， 防止触摸穿透
    return true
  }
  //endregion

  //region callback
  interface PageCallback {
    //比例改变回调
    fun onRatioSelected(data: RatioIconData)

    //能否选择比例
    fun canSelect(data: RatioIconData): Boolean = true
  }
  //endregion

  //region public api
  fun setPageCallback(callback: PageCallback) {
    pageCallback = callback
  }

  /**
   * If no item's ratio equals data.ratio, nothing changes.
   */
  fun selectRatio(data: RatioOperateData, smoothScrollToPosition: Boolean = false) {
    ratioData.find {
      it.ratio == data.ratio
    }?.let {
      // indexOf returns the first equal element, which here is the same one find returned.
      ratioData.indexOf(it)
    }?.also {
      listAdapter.setSelectedPosition(it)
      if (smoothScrollToPosition) {
        // Posted so the centering runs from the message queue, after the work already queued
        // there.
        post(ScrollToPosition(it, this, smoothScrollToPosition))
      }
    }
  }
  //endregion
}
