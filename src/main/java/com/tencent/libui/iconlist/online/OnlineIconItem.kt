/*
 * A GeneralOnlineItem for plain IconItemData that can optionally force its height spec to copy its
 * width spec.
 */
package com.tencent.libui.iconlist.online

import android.content.Context
import android.util.AttributeSet
import app.ui.enummap.IconItemData

class OnlineIconItem : GeneralOnlineItem<IconItemData> {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    private var square = false

    fun setSquare(square: Boolean) {
        this.square = square
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a 120px EXACTLY width gives a 120x120 item, while AT_MOST or UNSPECIFIED only
        // share the limit, so the content still decides each side. setSquare does not request a
        // layout, so a change shows on the next measure pass.
        if (square) {
            // Height follows the width spec to keep the item square
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                MeasureSpec.makeMeasureSpec(widthSize, widthMode)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
