/*
 * This is a cell view for the material suite list, built on ConstraintLayout. Its children come
 * from a view binding that attaches them to this layout. Callers drive all of its state through
 * setters, and none of that state is read back. A loading overlay is created only while it is
 * shown and is pinned over the image by constraints. Selection swaps a highlight drawable on the
 * itemSel child.
 */
package com.tencent.videocut.module.edit.main.materialsuite.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.libui.iconlist.online.LoadingView
import lib.core.base.module.edit.R
import lib.core.base.module.edit.databinding.MaterialSuiteItemBinding
import app.image.ImageLoader2 as ImageLoader
import lib.core.ui.image.ImageSource

class MaterialSuiteItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var loadingView: LoadingView? = null

    /**
     * The binding inflates with this view as parent, so the layout's children are added here the
     * first time viewBinding is read.
     */
    private val viewBinding: MaterialSuiteItemBinding by lazy {
        MaterialSuiteItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setImage(url: String) {
        ImageLoader.loadImage(
            context,
            viewBinding.image,
            ImageSource(ResourceTypeEnum.URL, url),
            null,
            null,
            ImageView.ScaleType.CENTER_CROP
        )
    }

    fun setImageSize(size: Size) {
        // The image's current LayoutParams are changed in place and assigned back, so the new
        // pixel size takes effect in the next layout pass.
        viewBinding.image.layoutParams.run {
            width = size.width
            height = size.height
            viewBinding.image.layoutParams = this
        }
    }

    fun setTitle(str: String) {
        viewBinding.title.text = str
    }

    fun setDownloadIcon(isShow: Boolean) {
        viewBinding.downloadIcon.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setLoading(isShow: Boolean) {
        if (isShow) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun showLoading() {
        // This guard stops repeated show calls from stacking a second overlay.
        if (loadingView != null) return
        loadingView = LoadingView(context)

        // A size of 0 by 0 means match-constraint in ConstraintLayout. With all four edges bound
        // to the image, the overlay covers exactly the image's bounds.
        addView(loadingView, LayoutParams(
            0,
            0
        ).apply {
            startToStart = R.id.image
            endToEnd = R.id.image
            topToTop = R.id.image
            bottomToBottom = R.id.image
        })
    }

    private fun hideLoading() {
        // This does nothing when no overlay exists. Clearing the field lets a later show create a
        // fresh overlay.
        loadingView?.apply {
            stopLoading()
            // The qualified this is needed because inside apply, this refers to the LoadingView.
            this@MaterialSuiteItemView.removeView(this)
            loadingView = null
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // On deselect the background is set to null, which removes the highlight.
        viewBinding.itemSel.background = if (selected) {
            ContextCompat.getDrawable(context, R.drawable.material_suite_item_selected_style)
        } else {
            null
        }
    }
}
