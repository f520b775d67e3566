/*
 * Draws an edit icon at the top-right of an active sticker border and turns taps on it, or on the
 * inherited isInDelButton area, into actions. drawEditIcon recomputes editIconBounds on every draw
 * and maps it through the rotated canvas. StickerTouchListener hit-tests against that rectangle,
 * so the icon responds only after an active draw. A press is remembered on ACTION_DOWN and acted
 * on at ACTION_UP only if the finger stayed within 16 pixels.
 */
package com.tencent.videocut.base.edit.border

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Point
import android.graphics.RectF
import android.util.Size
import android.view.MotionEvent
import android.view.View

import lib.video.editor.widget.R

import kotlin.math.abs

/**
 * 可编辑的贴纸边框view，边框右上角有编辑图标
 **/
class EditableStickerBorderView @JvmOverloads constructor(
    context: Context
) : StickerBorderView(context) {

    private var editIconBounds = RectF()
    private val stencilBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_stencil_text_edit)
    private val touchListener = StickerTouchListener()

    init {
        setOnTouchListener(touchListener)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawEditIcon(canvas)
    }

    /**
     * The touch point is shifted by this view's x/y before testing against the canvas-mapped
     * rectangle from the last draw; before any draw the rectangle is empty and nothing matches.
     */
    private fun containsEditIcon(x: Int, y: Int) = editIconBounds.contains(x - this.x, y - this.y)

    private fun drawEditIcon(canvas: Canvas) {
        if (!isBorderActive() || stencilBitmap.isRecycled) return
        canvas.save()
        val iconLeft = leftTopPosition.x + stickerSize.width - stencilBitmap.width
        val iconTop = leftTopPosition.y
        canvas.rotate(viewTransform.rotation, viewTransform.pivot.x, viewTransform.pivot.y)
        editIconBounds.apply {
            // dstSize sets how far the icon slides outward as scale grows, while its drawn size
            // stays the bitmap's size. For example, with a sticker 200 wide, a bitmap 40 wide and
            // bmpFeatureWidth 40, dstSize.width = 200 - 20 - 20 = 160. At scale 2, left then moves
            // right by (2 - 1) * 160 / 2 = 80, and top moves up by half of dstSize.height the same
            // way. At scale 1 the icon sits flush in the corner.
            val dstSize = Size(stickerSize.width - stencilBitmap.width / 2 - bmpFeatureWidth / 2,
                    stickerSize.height - stencilBitmap.height / 2 - bmpZoom.height / 2)
            left = iconLeft + (viewTransform.scale - 1f) * dstSize.width / 2f
            top = iconTop - (viewTransform.scale - 1f) * dstSize.height / 2f
            right = iconLeft + stencilBitmap.width + (viewTransform.scale - 1) * dstSize.width / 2f
            bottom = iconTop + stencilBitmap.height - (viewTransform.scale - 1) * dstSize.height / 2f
        }
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(stencilBitmap, null, editIconBounds, null)
        // This runs after drawing, so the icon is drawn with unrotated bounds under the rotated
        // canvas. editIconBounds then becomes the axis-aligned box around the rotated icon, used
        // for hit-testing.
        canvas.matrix.mapRect(editIconBounds)
        canvas.restore()
    }

    private fun runEditAction() {
        // A null or inactive context makes the tap do nothing.
        if (editViewContext?.isActive() == true) {
            editViewContext?.startStickerEdit()
        }
    }

    inner class StickerTouchListener : View.OnTouchListener {
        private val downPoint = Point()
        private var pressedOnSticker = false
        private var pressedOnEditIcon = false
        private var touchConsumed = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val x = event.x.toInt()
            val y = event.y.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressedOnSticker = false
                    pressedOnEditIcon = false
                    touchConsumed = false
                    downPoint.set(x, y)
                    when {
                        // The inherited isInDelButton area is checked first, so where it overlaps
                        // the edit icon the press goes to onDelButtonClick.
                        isInDelButton(x, y) -> {
                            pressedOnSticker = true
                            touchConsumed = true
                            return true
                        }
                        containsEditIcon(x, y) -> {
                            pressedOnEditIcon = true
                            touchConsumed = true
                            return true
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // A drift over 16 pixels on either axis cancels the pending press, but
                    // touchConsumed stays set so the rest of the gesture is still swallowed. For
                    // example, down at (100,100) then a move to (117,100) cancels, and the later
                    // UP only clears touchConsumed.
                    if (abs(x - downPoint.x) > 16 || abs(y - downPoint.y) > 16) {
                        pressedOnSticker = false
                        pressedOnEditIcon = false
                    }
                    if (touchConsumed) return true
                }
                MotionEvent.ACTION_UP -> {
                    when {
                        pressedOnSticker -> {
                            onDelButtonClick()
                            pressedOnSticker = false
                            touchConsumed = false
                            return true
                        }
                        pressedOnEditIcon -> {
                            runEditAction()
                            pressedOnEditIcon = false
                            touchConsumed = false
                            return true
                        }
                        touchConsumed -> {
                            touchConsumed = false
                            return true
                        }
                        else -> {}
                    }
                }
            }
            // Unhandled events return false, so they go on to the view's own onTouchEvent.
            return false
        }
    }
}
