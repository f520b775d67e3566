/*
 * Shows one material feed card with a thumbnail, a name, a clip count and an optional serializing
 * tag, all held in an ItemCardViewBinding. Callers fill it through the setters and loadThumbnail.
 * Taps on the card root go through a DebounceClickListener to whatever function setOnClickListener
 * last stored.
 */
package com.tencent.videocut.picker.txvideo.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageLoader2 as ImageLoader
import lib.shared.app.base.res.Colors
import core.common.base.picker.databinding.ItemCardViewBinding
import com.tencent.videocut.utils.DebounceClickListener

class MaterialFeedItemView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Although the binding is lazy, init reads it first, so it is inflated into this layout during
     * construction.
     */
    private val binding by lazy { ItemCardViewBinding.inflate(LayoutInflater.from(context),this) }
    private var clickListener: ((v: View) -> Unit)? = null

    init {
        binding.root.setOnClickListener(DebounceClickListener( onClick = { v->
            clickListener?.invoke(v)
        }))
    }

    fun setClipNumText(text: String) {
        binding.clipCount.text = text
    }

    fun setItemName(name: String) {
        binding.name.text = name
    }

    /**
     * Stores a Kotlin function rather than replacing the root's listener. The listener set in init
     * reads this field on each tap, so it can be set or changed at any time.
     */
    fun setOnClickListener(listener: (v: View) -> Unit) {
        this.clickListener = listener
    }

    fun setSerializingTagVisibility(visibility: Int) {
        binding.serializeTag.visibility = visibility
    }

    fun setSerializingText(text: String) {
        binding.serializeTag.text = text
    }

    /**
     * Changes the existing params in place without calling setLayoutParams, so the new size
     * appears on the next layout pass.
     */
    fun setThumbnailSize(size: Size){
        binding.thumbnail.layoutParams.apply {
            width=size.width
            height=size.height
        }
    }

    fun loadThumbnail(url: String) {
        ImageLoader.load(context, url).apply {
            placeholder(Colors.white_alpha_08)
            into(binding.thumbnail)
        }
    }


}
