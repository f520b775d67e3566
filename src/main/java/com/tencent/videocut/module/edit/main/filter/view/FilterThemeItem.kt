/*
 * Renders one filter-theme tile: a cover image with a blurred cover and a return icon drawn over
 * it, a title, and either a download icon or a loading overlay depending on download status.
 * updateBlurState() stores a blur mode and a progress value, and updateProgress() fades the
 * blurred cover and return icon out when blur is enabled, or in when it is disabled. setSelected()
 * reapplies the stored progress so the selected icon follows selection. Images load against the
 * explicit lifecycleOwner, or otherwise the context when it is a LifecycleOwner.
 */
package com.tencent.videocut.module.edit.main.filter.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.edit.core.CommonColorIds
import app.edit.core.EditDimenIds
import app.ui.binding4.FilterThemeItemBinding as LayoutFilterThemeItemBinding
import app.filter.model.FilterThemeData
import app.background.model.toOnlineItemStatus
import app.ui.enummap.IconImageLoader
import app.ui.enummap.IconResource
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.libui.iconlist.online.LoadingView
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum

class FilterThemeItem @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    var lifecycleOwner: LifecycleOwner? = null

    private val binding =
        LayoutFilterThemeItemBinding.inflate(LayoutInflater.from(context), this)
    private val placeholderDrawable =
        ColorDrawable(resources.getColor(CommonColorIds.iconlist_item_placeholder_color))
    private var loadingView: LoadingView? = null

    /**
     * Kept so setSelected() can reapply the last state; a progress of 1 counts as finished.
     */
    private var blurEnabled = true
    private var progress = 1f

    private val returnIconShiftOffset = resources.getDimensionPixelSize(EditDimenIds.filter_item_return_icon_shift_offset)

    /**
     * Null when no owner is set and the context is not a LifecycleOwner.
     */
    private val lifecycle: LifecycleOwner?
        get() = lifecycleOwner ?: context as? LifecycleOwner

    fun updateBlurState(isBlurEnabled: Boolean, progress: Float) {
        blurEnabled = isBlurEnabled
        this.progress = progress
        updateProgress(progress)
    }

    /**
     * Null data clears only the cover and the loading overlay; the title, blurred cover and
     * download icon keep their previous state.
     */
    fun setData(data: FilterThemeData?) {
        if (data == null) {
            binding.image.setImageDrawable(null)
            hideLoading()
            return
        }
        loadImages(data.cover, data.blurCover)
        binding.title.text = data.name
        setStatus(data.downloadState.toOnlineItemStatus())
        data.report?.invoke(this)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateProgress(this.progress)
    }

    /**
     * Any other status leaves the icon and overlay as they are.
     */
    fun setStatus(status: OnlineItemStatusEnum) {
        when (status) {
            OnlineItemStatusEnum.COMPLETED -> {
                binding.downloadIcon.visibility = View.GONE
                hideLoading()
            }
            OnlineItemStatusEnum.FAIL,
            OnlineItemStatusEnum.UNCOMPLETED -> {
                binding.downloadIcon.visibility = View.VISIBLE
                hideLoading()
            }
            OnlineItemStatusEnum.WAIT,
            OnlineItemStatusEnum.LOADING -> {
                binding.downloadIcon.visibility = View.GONE
                showLoading()
            }
            else -> {}
        }
    }

    /**
     * The overlay is created once and reused until hideLoading(). Its bottom margin, sized by the
     * item text-height dimension, keeps the title row uncovered.
     */
    fun showLoading() {
        if (loadingView == null) {
            loadingView = LoadingView(context).apply {
                setBackgroundColor(
                    resources.getColor(CommonColorIds.loading_background_color)
                )
            }.also {
                val params = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                ).apply {
                    bottomMargin = resources.getDimensionPixelOffset(EditDimenIds.filter_filter_item_text_height)
                }

                addView(it, params)
            }
        }
    }

    /**
     * Clearing the reference makes the next showLoading() build a new overlay.
     */
    fun hideLoading() {
        loadingView?.run {
            pause()
            this@FilterThemeItem.removeView(this)
            loadingView = null
        }
    }

    private fun loadImages(url: String, blurUrl: String) {
        loadImage(binding.image, url)
        loadImage(binding.blurImage, blurUrl)
    }

    /**
     * With blur enabled, the selected icon appears only when the item is selected and progress is
     * exactly 1.
     */
    private fun updateProgress(progress: Float) {
        if (blurEnabled) {
            applyHideAnimation(binding.blurImage, progress)
            applyHideAnimation(binding.returnIcon, progress)
            binding.selectedIcon.visibility = if (isSelected && progress == 1f) View.VISIBLE else View.GONE
        } else {
            binding.selectedIcon.visibility = View.GONE
            applyShowAnimation(binding.blurImage, progress)
            applyShowAnimation(binding.returnIcon, progress)
            applyReturnIconShift(binding.returnIcon, progress, returnIconShiftOffset)
        }
    }

    /**
     * Left padding shrinks as progress grows: with progress 0.25 and an offset of 40 px the
     * padding is 30 px, and at progress 1 it is 0.
     */
    private fun applyReturnIconShift(returnIcon: View, progress: Float, dimension: Int) {
        returnIcon.setPadding(((1 - progress) * dimension).toInt(), 0, 0, 0)
    }

    private fun loadImage(imageView: ImageView, url: String?) {
        IconImageLoader.loadImage(
            lifecycle,
            imageView,
            IconResource(ResourceTypeEnum.PATH, url.orEmpty()),
            placeholderDrawable,
            null,
            ImageView.ScaleType.FIT_XY
        )
    }

    /**
     * Alpha is 1 minus progress, so progress 0.3 gives 0.7. At 1 the view is hidden and its alpha
     * reset to 1, so a later show starts fully opaque.
     */
    private fun applyHideAnimation(view: View, alpha: Float) {
        if (alpha == 1f) {
            view.visibility = View.GONE
            view.alpha = 1f
        } else {
            view.visibility = View.VISIBLE
            view.alpha = 1 - alpha
        }
    }

    /**
     * Alpha equals progress directly, so the view fades in as progress rises.
     */
    private fun applyShowAnimation(view: View, alpha: Float) {
        if (alpha == 1f) {
            view.visibility = View.VISIBLE
            view.alpha = 1f
        } else {
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
            view.alpha = alpha
        }
    }
}
