/*
 * Draws a vertical divider drawable at the right edge of chosen RecyclerView items and reserves
 * matching space to their right. The drawable is loaded once at construction, and the chosen
 * positions come from a SparseIntArray set by the caller. Without either of them, items get no
 * offset and nothing is drawn.
 */
package app.ui.enummap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableRes
import kotlin.math.roundToInt

/**
 *
 * 添加分割线的itemDecoration
 *
 * 1. 设置分割线的时候 只需要在recyclerView设置时候 设置下指定位置即可
 * RecyclerView.addItemDecoration(decoration.apply {
 *      setDividerPosition(SparseIntArray()) //设置指定Item的右侧分隔线
 * })
 *
 */
class DividerItemDecoration(ctx: Context): RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    private var dividerPositions: SparseIntArray? = null
    init {
        ResourcesCompat.getDrawable(
            ctx.resources,
            DrawableRes.iconlist_divider_style,
            null
        )?.also {
            setDivider(it)
        }
    }

    /**
     * Keys are layout positions; a key counts when its stored value is anything but -1, and the
     * value is otherwise unused.
     */
    fun setDividerPosition(positionInfo: SparseIntArray) {
        dividerPositions = positionInfo
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (divider == null || dividerPositions == null ||
            dividerPositions?.get(parent.getChildLayoutPosition(view), -1) == -1
        ) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // Index syntax calls Rect.set(left, top, right, bottom), so only the right inset is set,
        // equal to the divider's intrinsic width.
        outRect[0, 0, divider!!.intrinsicWidth] = 0
    }

    val bounds = Rect()
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // Local copies let the nullable properties smart-cast and stay fixed for the whole pass.
        val divider = divider
        val dividerPositions = dividerPositions
        if (layoutManager == null || divider == null || dividerPositions == null) {
            return
        }
        canvas.save()
        var top: Int
        var bottom: Int
        // With clipToPadding, dividers span and clip to the padded area; otherwise they run the
        // full height of the parent.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (dividerPositions.get(parent.getChildLayoutPosition(child), -1) == -1) {
                continue
            }
            parent.layoutManager?.getDecoratedBoundsWithMargins(
                child,bounds
            )
            // The divider ends at the decorated right edge, which includes the reserved inset;
            // with bounds.right 300, no translation and a 2 px wide drawable, it covers 298 to
            // 300.
            val right = bounds.right + child.translationX.roundToInt()
            val left = right - divider.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    fun setDivider(divider: Drawable) {
        this.divider = divider
    }

    companion object {
    }
}
