/*
 * A card for one online media item in a picker list: assigning data fills the duration, title and
 * thumbnail, and taps on the preview icon or the disabled mask go to the ItemClickListener set
 * through setMediaClickListener. The caller drives everything else through setters for the
 * selection mask and index, disable mask, preview icon, "added" label and thumbnail size.
 * setStatus maps a download state to the undownloaded icon or to a LoadingView, which is created
 * once over the thumbnail and removed again when loading ends.
 */
package com.tencent.videocut.picker.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.res4.AnimationIds
import app.res5.ColorRes
import app.res4.DrawableRes
import app.res4.IdRes
import app.picker.binding.MediaItemBinding2 as MediaItemBinding
import app.preview.model.OnlineMediaWrapper
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.TimeUtil2 as TimeUtil
import app.ui.enummap.IconImageLoader
import app.ui.enummap.IconResource
import app.online.item.OnlineItemContract
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.libui.iconlist.online.LoadingView
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum
import com.tencent.libui.utils.FontUtils

/**
 *
 * Desc: 在线素材的单个item,支持的状态有:
 *  初始state
 *  下载完成state
 *  下载失败state
 *  正在下载state
 *
 */
class MediaOnlineItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), OnlineItemContract<OnlineMediaWrapper> {

    /**
     * Does nothing, but setting it makes the title clickable, so the title takes its own taps
     * until setDisableMaskVisibility changes that.
     */
    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private var clickListener: ItemClickListener? = null
    /**
     * Shown in the thumbnail while the icon URL loads.
     */
    private val placeholderDrawable =
        ColorDrawable(resources.getColor(ColorRes.iconlist_item_placeholder_color))


    override var data: OnlineMediaWrapper? = null
        set(value) {
            field = value
            // Null is stored, but the early return leaves the previous duration, title and
            // thumbnail on screen.
            if (value == null) {
                return
            }

            // Image items hide the duration label; every other type shows the formatted
            // mediaData.duration.
            if (value.mediaData.type == MEDIA_TYPE_IMAGE) {
                viewBinding.tvMediaDuration.visibility = View.GONE
            } else {
                viewBinding.tvMediaDuration.visibility = View.VISIBLE
                viewBinding.tvMediaDuration.text =
                    TimeUtil.formatDuration(
                        value.mediaData.duration
                    )
            }
            viewBinding.tvTitle.text = value.data.name
            // lifecycle is null when the context is not a LifecycleOwner, and it is passed on
            // unchanged.
            IconImageLoader.loadImage(
                lifecycle,
                viewBinding.ivMediaThumbnail,
                IconResource(ResourceTypeEnum.URL, value.data.icon),
                placeholderDrawable,
                null,
                ImageView.ScaleType.CENTER_CROP
            )
        }
    private var loadingView: LoadingView? = null

    /**
     * Worked out again on each access by casting the context, so a wrapping context gives null.
     */
    private val lifecycle: LifecycleOwner?
        get() = context as? LifecycleOwner

    /**
     * First touched in init, so the layout is inflated during construction with this view as its
     * parent.
     */
    private val viewBinding by lazy {
        MediaItemBinding.inflate(LayoutInflater.from(context), this)
    }

    init {

        viewBinding.applyTypeface(context)

        viewBinding.ivMediaGoPreview.setOnClickListener(ClickThrottleListener {
            // data may be null here if no item has been bound yet.
            this@MediaOnlineItem.clickListener?.onPreviewClick(this@MediaOnlineItem.data, this@MediaOnlineItem)
        })
        viewBinding.ivDisableMask.setOnClickListener(ClickThrottleListener {
            this@MediaOnlineItem.clickListener?.onMaskClick(
                this@MediaOnlineItem.data,
                this@MediaOnlineItem
            )
        })

        viewBinding.tvTitle.setOnClickListener(EmptyClickListener)

        // RecyclerView.LayoutParams extends MarginLayoutParams, so the cast below always succeeds
        // and the 8dp bottom margin is applied; the same params object is also given to the
        // binding root.
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            it.bottomMargin = DensityUtils.DpConverter.dp2px(8f)
            viewBinding.root.layoutParams = it
        }

    }

    fun setDisableMaskVisibility(visibility: Int) {
        viewBinding.ivDisableMask.visibility = visibility
        // While the mask is visible the title consumes its taps; with the mask hidden, touches on
        // the title pass through to this item.
        viewBinding.tvTitle.isClickable = visibility == View.VISIBLE

    }

    /**
     * Counterpart of showSelectedIndex; it hides the mask and the index together.
     */
    fun hideSelectedMask() {

        viewBinding.ivSelectedMask.visibility = View.GONE
        viewBinding.tvSelectedMediaIndex.visibility = View.GONE
    }

    /**
     * 显示选中蒙层和选中序号, animate为true时播放序号出现动画
     */
    fun showSelectedIndex(num: String, animate: Boolean) {

        viewBinding.ivSelectedMask.visibility = View.VISIBLE
        viewBinding.tvSelectedMediaIndex.visibility = View.VISIBLE
        viewBinding.tvSelectedMediaIndex.text = num

        if (animate) {
            // The animation is loaded again on every animated call, and it is not cancelled before
            // a new one starts.
            AnimationUtils.loadAnimation(
                viewBinding.tvSelectedMediaIndex.context, AnimationIds.index_appear_animation
            ).also {
                viewBinding.tvSelectedMediaIndex.startAnimation(it)
            }
        }

    }

    fun setGoPreviewVisibility(visibility: Int) {
        viewBinding.ivMediaGoPreview.visibility = visibility
    }

    fun setMediaAddVisibility(visibility: Int) {
        viewBinding.tvMediaAdded.visibility = visibility
    }

    fun setThumbnailSize(width: Int, height: Int) {
        // Writes into the thumbnail's existing layout params, which take effect the next time the
        // view is laid out.
        viewBinding.ivMediaThumbnail.layoutParams.width = width
        viewBinding.ivMediaThumbnail.layoutParams.height = height
    }

    interface ItemClickListener {
        /**
         * 预览点击事件, view为当前item
         */
        fun onPreviewClick(data: OnlineMediaWrapper?, view: View)

        /**
         * 禁用蒙层的点击事件, view为当前item
         */
        fun onMaskClick(data: OnlineMediaWrapper?, view: View)

    }

    fun setMediaClickListener(clickListener: ItemClickListener) {
        this.clickListener = clickListener
    }


    fun setCheckedIndex(index: Int) {
    }

    /**
     * For example, LOADING hides the undownloaded icon and adds the spinner, and a later COMPLETED
     * removes the spinner while the icon stays hidden.
     */
    fun setStatus(status: OnlineItemStatusEnum) {
        when (status) {
            OnlineItemStatusEnum.COMPLETED -> {
                viewBinding.ivUndownload.visibility = View.GONE
                removeLoadingView()
            }
            OnlineItemStatusEnum.FAIL, OnlineItemStatusEnum.UNCOMPLETED -> {
                viewBinding.ivUndownload.visibility = View.VISIBLE
                removeLoadingView()
            }
            OnlineItemStatusEnum.WAIT, OnlineItemStatusEnum.LOADING -> {
                viewBinding.ivUndownload.visibility = View.GONE
                showLoadingView()


            }
        }
    }

    fun removeLoadingView() {
        // pause() runs before the view is detached; the null check makes repeated calls do
        // nothing.
        loadingView?.also {
            it.pause()
            removeView(loadingView)
            loadingView = null
        }
    }


    fun showLoadingView() {
        // Only one overlay exists at a time, so calling this repeatedly while loading adds
        // nothing.
        if (loadingView == null) {
            loadingView = LoadingView(context).apply {
                // MATCH_CONSTRAINT with all four edges tied to the thumbnail makes the overlay
                // cover the thumbnail exactly.
                val layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT)
                val backgroundDrawable =
                    ContextCompat.getDrawable(context, DrawableRes.material_loading_background)
                setLoadingBackGround(backgroundDrawable)
                layoutParams.run {
                    bottomToBottom = IdRes.iv_media_thumbnail
                    endToEnd = IdRes.iv_media_thumbnail
                    topToTop = IdRes.iv_media_thumbnail
                    startToStart = IdRes.iv_media_thumbnail
                }
                this@MediaOnlineItem.addView(this, layoutParams)
            }
            // The overlay was just added on top, so the preview icon is raised again to stay
            // visible and tappable.
            viewBinding.ivMediaGoPreview.bringToFront()
        }
    }

    fun MediaItemBinding.applyTypeface(context: Context) {
        // The duration and the selection index share one loaded typeface.
        val robotoTypeface = FontUtils.loadTypeface(context)
        tvMediaDuration.typeface = robotoTypeface
        tvSelectedMediaIndex.typeface = robotoTypeface
    }

    companion object {
        private const val MEDIA_TYPE_IMAGE = 1
    }
}
