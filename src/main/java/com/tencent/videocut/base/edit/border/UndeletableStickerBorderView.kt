/*
 * Sticker border variant that supplies no custom feature bitmap and whose closeEditContext does
 * nothing.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.graphics.Bitmap

class UndeletableStickerBorderView(context: Context) : StickerBorderView(context) {

    override fun getCustomFeatureBmp(): Bitmap? {
        return null
    }

    override fun closeEditContext() {
    }
}
