package com.tencent.libui.iconlist.online

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.lib.ui.ColorValueRes
import app.ui.binding.OnlineIconTextItemBinding
import app.ui.enummap.IconImageLoader
import app.online.item.OnlineItem
import app.online.item.OnlineItemContract

/**
 * Vertical cell with an image, an optional title, and the download state.
 */
class OnlineIconTextItem<DATA_TYPE : OnlineItem> : LinearLayout, OnlineItemContract<DATA_TYPE> {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    init {
        // Runs before the binding inflates, so the children are stacked vertically.
        orientation = VERTICAL
    }

    private val binding = OnlineIconTextItemBinding.inflate(LayoutInflater.from(context), this)

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * The spinner lives inside imageBorder, so it covers only the image and not the title.
     */
    private var loadingView: LoadingView? = null

    /**
     * Created once per view and reused for every bound item.
     */
    private val placeholder = ColorDrawable(resources.getColor(ColorValueRes.iconlist_item_placeholder_color))

    /**
     * Pausing first keeps shouldPlay false so a detached spinner cannot resume. Safe to call when
     * no spinner exists.
     */
    fun removeLoading() {
        if (loadingView != null) {
            loadingView!!.pause()
            binding.imageBorder.removeView(loadingView)
            loadingView = null
        }
    }

    /**
     * At most one spinner. MATCH_PARENT fills the image border.
     */
    fun addLoading() {
        if (loadingView == null) {
            val loadingView = LoadingView(context)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            binding.imageBorder.addView(loadingView, params)
            this.loadingView = loadingView
        }
    }

    /**
     * Clears the old image first so a reused cell never shows the previous item. A null name hides
     * the title row. Status and progress come from the item itself, so rebinding also resets the
     * spinner and download icon.
     */
    override var data: DATA_TYPE? = null
        set(value) {
            IconImageLoader.clearImage(lifecycleOwner, binding.image)
            field = value
            value?.let {
                with(binding) {
                    if (it.name != null) {
                        title.text = it.name
                        title.visibility = View.VISIBLE
                    } else {
                        title.visibility = View.GONE
                    }
                    IconImageLoader.loadImage(
                        lifecycleOwner,
                        view = image,
                        res = it.resource,
                        placeDrawable = placeholder,
                        realSize = null,
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                    )
                }
                setStatus(it.status)
                setPosition(it.progress)
            }
        }

    override fun setPosition(position: Int) {

    }

    /**
     * Download icon only for FAIL and UNCOMPLETED. Spinner only for WAIT and LOADING. COMPLETED
     * shows neither.
     */
    fun setStatus(status: OnlineItemStatusEnum) {
        when (status) {
            OnlineItemStatusEnum.COMPLETED -> {
                binding.downloadIc.visibility = View.GONE
                removeLoading()
            }
            OnlineItemStatusEnum.FAIL, OnlineItemStatusEnum.UNCOMPLETED -> {
                binding.downloadIc.visibility = View.VISIBLE
                removeLoading()
            }
            OnlineItemStatusEnum.WAIT, OnlineItemStatusEnum.LOADING -> {
                binding.downloadIc.visibility = View.GONE
                addLoading()
            }
        }
    }
}
