package lib.videoapp.editor.base.config

import app.config2.GlobalContext
import com.tencent.vcut.R

/**
 * The authorisation watermark shown over previews of licensed (IP) material.
 */
class WatermarkConfig private constructor() {

    fun watermarkText(): String = GlobalContext.getContext().getString(R.string.cover_watermark_text)

    companion object {
        val instance: WatermarkConfig by lazy { WatermarkConfig() }
    }
}
