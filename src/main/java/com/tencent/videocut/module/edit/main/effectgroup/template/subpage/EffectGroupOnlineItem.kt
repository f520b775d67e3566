/*
 * A custom ConstraintLayout that shows one online effect group in a list, with its title, cover
 * thumbnail, selection mask, a preview button and a download state. Assigning data fills the title
 * and thumbnail and sets the selection, which shows or hides the mask through the overridden
 * setSelected. setStatus adds or removes a LoadingView over the thumbnail and toggles the
 * undownloaded icon. Taps on the preview text go to effectGroupClickListener with the current
 * data. setThumbnailSize keeps the mask the same size as the thumbnail.
 */
package com.tencent.videocut.module.edit.main.effectgroup.template.subpage

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.libui.iconlist.online.LoadingView
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum
import com.tencent.libui.utils.FontUtils
import com.tencent.logger.Logger
import androidx.lifecycle.LifecycleOwner
import app.edit.core.CommonColorIds
import app.download.ui.DrawableIds
import app.edit.core.ViewIds
import app.ui.binding4.EffectGroupItemBinding
import app.iconlist.online.isSelected
import app.util.DensityUtils
import video.report.api.ClickTracker
import app.ui.enummap.IconImageLoader
import app.ui.enummap.IconResource
import app.loading.model.LoadingItemInfo

class EffectGroupOnlineItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet) {

    /**
     * Made once per view and passed to every cover load as the placeholder. It is set up before
     * the init block runs, because property initializers run in declaration order.
     */
    private val placeholderDrawable =
        ColorDrawable(resources.getColor(CommonColorIds.iconlist_item_placeholder_color))

    /**
     * The layout is inflated lazily, but the init block reads this binding, so inflation happens
     * during construction.
     */
    private val viewBinding by lazy {
        EffectGroupItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Stays null while no load is in progress, and addLoadingView and removeLoadingView use it to
     * decide what to do, so at most one LoadingView is attached.
     */
    private var loadingView: LoadingView? = null

    var effectGroupClickListener: OnEffectGroupClickListener? = null

    var data: LoadingItemInfo? = null
        set(value) {
            field = value
            // A null value is still stored, but the visible title, cover and selection keep
            // showing the previous item.
            value ?: return
            viewBinding.titleText.text = value.data.name
            IconImageLoader.loadImage(
                getLifecycle(),
                viewBinding.effectGroupThumbnail,
                IconResource(ResourceTypeEnum.URL, value.data.coverUrl),
                placeholderDrawable,
                null,
                ImageView.ScaleType.CENTER_CROP,
            )
            // This goes through the overridden setSelected, so it only toggles the selected mask.
            isSelected = value.isSelected()
        }

    init {
        val viewBinding = viewBinding
        applyTypeface(viewBinding, context)
        initPlayButton(context)
        // TODO 这里加防抖
        viewBinding.previewText.setOnClickListener {
            // The current data may be null if no item has been bound yet, and the listener
            // receives it as it is.
            effectGroupClickListener?.onEffectGroupClick(data, this)
            ClickTracker.getInstance().onViewClicked(it)
        }
        viewBinding.effectGroupThumbnail.setRadii(DensityUtils.dp2pxf(4f), 0f)
        // Hidden at first; only setStatus with FAIL or UNCOMPLETED shows it.
        viewBinding.undownloadIcon.isVisible = false
    }

    fun logDownloadProgress(it: Int) {
        Logger.d(TAG, "progress$it")
    }

    /**
     * Only the mask visibility changes here.
     */
    override fun setSelected(selected: Boolean) {
        viewBinding.selectedMask.isVisible = selected
    }

    private fun addLoadingView() {
        // Repeated WAIT or LOADING statuses reuse the existing view instead of stacking new ones.
        if (loadingView == null) {
            val view = LoadingView(context)
            // Stretch the loading view over the thumbnail
            val params = LayoutParams(0, 0).apply {
                topToTop = ViewIds.iv_effect_group_thumbnail
                startToStart = ViewIds.iv_effect_group_thumbnail
                endToEnd = ViewIds.iv_effect_group_thumbnail
                bottomToBottom = ViewIds.iv_effect_group_thumbnail
            }
            addView(view, params)
            loadingView = view
        }
    }

    fun setThumbnailSize(width: Int, height: Int) {
        // The existing params objects are changed in place, and the mask gets the same width and
        // height as the thumbnail so that it covers it exactly.
        viewBinding.effectGroupThumbnail.layoutParams.apply {
            this.width = width
            this.height = height
        }
        viewBinding.selectedMask.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }

    private fun removeLoadingView() {
        loadingView?.let {
            // Paused before it is detached, then the field is cleared so that a later load builds
            // a fresh view.
            it.pause()
            removeView(it)
            loadingView = null
        }
    }

    /**
     * The undownloaded icon is shown on FAIL and UNCOMPLETED and hidden in the other handled
     * states. Statuses not listed leave the view as it is.
     */
    fun setStatus(status: OnlineItemStatusEnum) {
        when (status) {
            OnlineItemStatusEnum.WAIT,
            OnlineItemStatusEnum.LOADING,
            -> {
                viewBinding.undownloadIcon.isVisible = false
                addLoadingView()
            }
            OnlineItemStatusEnum.FAIL,
            OnlineItemStatusEnum.UNCOMPLETED,
            -> {
                viewBinding.undownloadIcon.isVisible = true
                removeLoadingView()
            }
            OnlineItemStatusEnum.COMPLETED -> {
                viewBinding.undownloadIcon.isVisible = false
                removeLoadingView()
            }
            else -> {
            }
        }
    }

    /**
     * Returns the context only when it is an LifecycleOwner. Otherwise the image loader gets null.
     */
    private fun getLifecycle(): LifecycleOwner? {
        return if (context is LifecycleOwner) {
            context as LifecycleOwner
        } else {
            null
        }
    }

    private fun initPlayButton(context: Context) {
        // The play icon is given 13dp bounds by hand, because setCompoundDrawables draws with the
        // bounds already set on the drawable.
        val playDrawable = resources.getDrawable(DrawableIds.btn_sound_play, context.theme).apply {
            val size = DensityUtils.dp2px(13f)
            setBounds(0, 0, size, size)
        }
        viewBinding.previewText.setCompoundDrawables(playDrawable, null, null, null)
    }

    private fun applyTypeface(itemBinding: EffectGroupItemBinding, context: Context) {
        val typeface = FontUtils.loadTypeface(context)
        itemBinding.previewText.typeface = typeface
        itemBinding.titleText.typeface = typeface
    }


    interface OnEffectGroupClickListener {
        fun onEffectGroupClick(
            data: LoadingItemInfo?,
            view: View
        )
    }

    companion object {
        private const val TAG = "EffectGroupOnlineItem"
    }
}
