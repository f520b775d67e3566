/*
 * A larger icon-with-title item whose bind, status and spinner flow matches the other online
 * items, with two additions. The spinner is sized to the image's height and given its own
 * background colour, so it covers only the image. Selection toggles a mask and recolours the title
 * through applyOverlay. Assigning data clears the old image, updates the title, loads the new
 * image and reapplies the status. Selection is independent of data and survives rebinding.
 */
package com.tencent.libui.iconlist.online

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.lib.ui.ColorValueRes
import app.ui.binding.OnlineLargeIconItemBinding
import app.ui.enummap.IconImageLoader
import app.online.item.OnlineItem
import app.online.item.OnlineItemContract

class OnlineLargeIconTextItem<DATA_TYPE : OnlineItem> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), OnlineItemContract<DATA_TYPE> {

    init {
        orientation = VERTICAL
    }

    /**
     * Attached to this view at inflation; the init block above has already set VERTICAL
     * orientation.
     */
    private val binding: OnlineLargeIconItemBinding =
        OnlineLargeIconItemBinding.inflate(LayoutInflater.from(context), this, true)

    var lifecycleOwner: LifecycleOwner? = null

    private var loadingView: LoadingView? = null

    /**
     * Resolved with ContextCompat against the context once per item and reused for every load.
     */
    private val placeholder = ColorDrawable(ContextCompat.getColor(context, ColorValueRes.iconlist_item_placeholder_color))

    fun removeLoading() {
        if (loadingView != null) {
            loadingView!!.pause()
            binding.root.removeView(loadingView)
            loadingView = null
        }
    }

    /**
     * The height is read from the image once, when the spinner is added, or after the image's
     * next layout if it has no height yet. Later image resizes do not change it.
     */
    fun addLoading() {
        if (loadingView == null) {
            val loadingView = LoadingView(context)
            // Covers only the image area, not the title
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, binding.image.height
            )
            // Overrides the drawable background set by LoadingView.initView.
            loadingView.setBackgroundColor(ContextCompat.getColor(context, ColorValueRes.loading_background_color))
            binding.root.addView(loadingView, params)
            // Zero means the image has not been laid out yet, for example on the first bind. The
            // listener then copies the image's real height, say 180px, into params and lays out
            // the spinner again.
            if (binding.image.height == 0) {
                binding.image.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself before updating, so it runs only on the
                        // first layout pass.
                        v.removeOnLayoutChangeListener(this)
                        params.height = v.height
                        loadingView.requestLayout()
                    }
                })
            }
            this.loadingView = loadingView
        }
    }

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
                // Reapplying status on each non-null bind keeps the indicator in step with the new
                // item's state.
                setStatus(it.status)
                setPosition(it.progress)
            }
        }

    /**
     * Shared by both selection states; callers can also pass their own visibility and colours.
     */
    fun applyOverlay(visibility: Int, backgroundColor: Int, textColor: Int) {
        binding.selectMask.visibility = visibility
        binding.title.setBackgroundColor(backgroundColor)
        binding.title.setTextColor(textColor)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selected: mask visible, title on the common_theme_c1 colour with common_assist_c2 text.
        // Unselected: mask hidden, transparent title background, white text.
        if (selected) {
            applyOverlay(
                View.VISIBLE,
                ContextCompat.getColor(getContext(), ColorValueRes.common_theme_c1),
                ContextCompat.getColor(getContext(), ColorValueRes.common_assist_c2)
            )
        } else {
            applyOverlay(View.GONE, Color.TRANSPARENT, Color.WHITE)
        }
    }

    fun setPosition(position: Int) {

    }

    /**
     * Same mapping as the other items. addLoading reads the image height at this point, so a call
     * before layout relies on the one-shot listener to size the spinner.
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
