package com.tencent.libui.iconlist.online

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.OnlineIconItemBinding
import app.ui.enummap.IconImageLoader
import app.ui.enummap.IconItemData
import app.online.item.OnlineItemContract

/**
 * Icon cell for a downloadable item: the image plus a download icon or a loading spinner.
 */
open class GeneralOnlineItem<T : IconItemData> : ConstraintLayout, OnlineItemContract<T> {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    /**
     * Runs after the superclass constructor, so every constructor gets the inflated children.
     */
    private val mBinding = OnlineIconItemBinding.inflate(LayoutInflater.from(context), this)

    open var mLifecycleOwner: LifecycleOwner? = null

    // Falls back to the hosting context when no owner has been set
    private fun getLifecycle(): LifecycleOwner? {
        return mLifecycleOwner ?: (context as? LifecycleOwner)
    }

    private var loadingView: LoadingView? = null

    /**
     * Only read when data is assigned, so set it before binding data.
     */
    private var placeholder: ColorDrawable? = null

    /**
     * Pauses before removing so the spinner's shouldPlay is false and a later visibility change
     * cannot restart it. Does nothing if no spinner is shown.
     */
    fun removeLoading() {
        if (loadingView != null) {
            loadingView!!.pause()
            removeView(loadingView!!)
            loadingView = null
        }
    }

    /**
     * Keeps at most one spinner. It is added last, so it is drawn above the image.
     */
    fun addLoading() {
        if (loadingView == null) {
            val loadingView = LoadingView(context)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(loadingView, params)
            this.loadingView = loadingView
        }
    }

    fun setImageScale(scaleType: ImageView.ScaleType) {
        mBinding.image.scaleType = scaleType
    }

    fun setPlaceholder(drawable: ColorDrawable) {
        placeholder = drawable
    }

    /**
     * Clears first so a reused view never shows the previous item's image. Null leaves the image
     * cleared. The status is not applied here, so callers call setStatus separately.
     */
    override var data: T? = null
        set(value) {
            IconImageLoader.clearImage(getLifecycle(), mBinding.image)
            field = value
            value?.let {
                IconImageLoader.loadImage(
                    getLifecycle(),
                    view = mBinding.image,
                    res = it.resource,
                    placeDrawable = placeholder,
                    realSize = null,
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
            }
        }

    override fun setPosition(position: Int) {

    }

    /**
     * Download icon only for FAIL and UNCOMPLETED. Spinner only for WAIT and LOADING.
     */
    open fun setStatus(status: OnlineItemStatusEnum) {
        when (status) {
            OnlineItemStatusEnum.COMPLETED -> {
                mBinding.downloadIc.visibility = View.GONE
                removeLoading()
            }
            OnlineItemStatusEnum.FAIL, OnlineItemStatusEnum.UNCOMPLETED -> {
                mBinding.downloadIc.visibility = View.VISIBLE
                removeLoading()
            }
            OnlineItemStatusEnum.WAIT, OnlineItemStatusEnum.LOADING -> {
                mBinding.downloadIc.visibility = View.GONE
                addLoading()
            }
        }
    }
}
