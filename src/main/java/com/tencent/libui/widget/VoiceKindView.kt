package com.tencent.libui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.ImageLoader2
import app.ui.binding.VoiceItemBinding
import app.ui.enummap.IconImageLoader
import app.ui.enummap.IconResource
import app.ui.loading.applyWhiteLoading
import app.ui.loading.stopLoading
import com.tencent.vcut.R

/**
 * One item of a voice list: an icon, a label, a loading and a playing indicator, and a download
 * badge. Loading, playing and the badge start hidden.
 */
class VoiceKindView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: VoiceItemBinding =
        VoiceItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.voice_item, this, true))

    init {
        binding.loadingGroup.visibility = View.GONE
        binding.loadingAnimView.visibility = View.GONE
        binding.playingGroup.visibility = View.GONE
        binding.playingAnimView.visibility = View.GONE
        binding.downloadIcon.visibility = View.GONE
        setSelected(false)
    }

    fun setVoiceKind(name: String) {
        binding.voiceText.text = name
    }

    /**
     * A null resource leaves the current image as it is (see [IconImageLoader.loadImage]).
     */
    fun setVoiceIcon(icon: IconResource?) {
        IconImageLoader.loadImage(
            null,
            binding.voiceImage,
            icon,
            null,
            null,
            ImageView.ScaleType.CENTER_CROP
        )
    }

    /**
     * An empty URL skips loading, and the old image stays.
     */
    fun setVoiceIconUrl(url: String) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.load(context, url).into(binding.voiceImage)
        }
    }

    fun showLoading() {
        binding.loadingGroup.visibility = View.VISIBLE
        binding.loadingAnimView.applyWhiteLoading()
    }

    fun hideLoading() {
        binding.loadingGroup.visibility = View.GONE
        binding.loadingAnimView.stopLoading()
    }

    /**
     * The playing animation has no asset path of its own here; it plays what the layout gives it.
     */
    fun showPlaying() {
        binding.playingGroup.visibility = View.VISIBLE
        binding.playingAnimView.visibility = View.VISIBLE
        binding.playingAnimView.setRepeatCount(-1)
        binding.playingAnimView.play()
    }

    fun hidePlaying() {
        binding.playingGroup.visibility = View.GONE
        binding.playingAnimView.visibility = View.GONE
        binding.playingAnimView.stop()
    }

    fun setDownloadIcon(visible: Boolean) {
        binding.downloadIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the view's own selected flag and shows the selection frame with it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.voiceSelectedView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
