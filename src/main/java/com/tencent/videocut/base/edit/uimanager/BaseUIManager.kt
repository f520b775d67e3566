package com.tencent.videocut.base.edit.uimanager

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.render.SizeUtils
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF

/**
 * Joins the edit layer over a preview to its page: keeps the size the render is shown at, finds
 * what a tap on the preview hits and which view id that selects, and hands model, scene and
 * selection changes to the subclass.
 *
 * @param S the state of the page's store
 */
abstract class BaseUIManager<S>(private val viewContext: EditViewContext) {

    /** The size the render is shown at in the player view, in px; zero until it is known. */
    var viewSize: SizeF = SizeF()
        private set

    private var hitTargets: (Float, Float) -> List<Any> = { _, _ -> emptyList() }
    private var viewIdFinder: (Float, Float) -> String = { _, _ -> EditViewContext.INVALID_VIEW_ID }

    /** Sets what lies under a point of the preview (the render's items there, topmost last). */
    fun setFindHitTarget(finder: (Float, Float) -> List<Any>) {
        hitTargets = finder
    }

    fun hitTargetsFinder(x: Float, y: Float): List<Any> = hitTargets(x, y)

    /** Sets how a tap at a point becomes the id of the view to select. */
    fun setViewIdFinder(finder: (Float, Float) -> String) {
        viewIdFinder = finder
    }

    /**
     * A tap on [view] selects the view id found for its point; a miss clears the selection when the
     * context resigns out of bounds. Taps are ignored while the context's touch is off.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setDelegateView(view: View) {
        view.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP && viewContext.isTouchEnabled()) {
                val id = viewIdFinder(event.x, event.y)
                if (id != EditViewContext.INVALID_VIEW_ID) selectView(id)
                else if (viewContext.isResignWhenOutOfBounds()) viewContext.clearSelection()
            }
            false
        }
    }

    /** The render of [renderSize] is shown fitted into [playerView]. */
    fun updateBackground(renderSize: SizeF, playerView: View) {
        viewSize = calcFitScale(renderSize, playerView)
    }

    /** [renderSize] scaled to fit inside [view], keeping its aspect ratio. */
    fun calcFitScale(renderSize: SizeF, view: View): SizeF =
        SizeUtils.fit(SizeF(view.width.toFloat(), view.height.toFloat()), renderSize)

    fun onResume() = attach()

    fun release() = detach()

    fun clearViews() = viewContext.clearSelection()

    /** Starts following the store. */
    open fun attach() {}

    /** Stops following the store. */
    open fun detach() {}

    abstract fun updateMediaModel(newModel: MediaModel)

    abstract fun selectView(id: String)

    abstract fun setUIScene(uiScene: EditUIScene?)
}
