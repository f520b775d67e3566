/*
 * After a drag is released, brings the selected audio clip into view. handleDrop checks the
 * selection; scrollIntoPanel then animates the panel horizontally to the clip's start, and
 * adjustTrackPosition animates vertically so the clip's row becomes visible.
 */
package app.edit.sticker.mapping

import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController
import com.tencent.videocut.module.edit.main.audio.view.GaltaViaView
import com.tencent.videocut.module.edit.main.timeline.TrackAnimator
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView
import app.edit.action3.SelectItem
import timeline.drag.TimelineDragController

object TrackDropHelper {

    /**
     * 松手后定位，自动滚动到当前位置并向上移动到视图可见范围内
     */
    fun handleDrop(
        selectedItem: SelectItem<*>,
        panelController: TimelinePanelViewController,
        dragDropController: TimelineDragController
    ) {
        // An empty selection id means there is nothing to position.
        if (selectedItem.id.isEmpty()) {
            return
        }
        val trackView = dragDropController.getDragView(selectedItem.id) as GaltaViaView?
        if (trackView == null) {
            // If no drag view exists for the id, the scroll view is reset instead.
            dragDropController.resetScrollView()
            return
        }
        scrollIntoPanel(trackView, panelController)
        adjustTrackPosition(trackView, dragDropController)
    }

    /**
     * 自动滚动
     */
    fun scrollIntoPanel(
        view: StoreTimelineView,
        controller: TimelinePanelViewController
    ) {
        controller.stopAutoScroll()

        view.getLocationOnScreen(IntArray(2))
        TrackAnimator.doScrollTrackStartAnimation(
            view, ScrollStartCallback(), controller, view.dragViewModel.startPosition
        )
    }

    /**
     * 按列纵向移动
     */
    fun adjustTrackPosition(view: StoreTimelineView, dragDropController: TimelineDragController) {
        dragDropController.setScrollable(false)
        // 根据屏幕拿到列数
        val column = dragDropController.getContentHeight() / (view.height + view.paddingTop + view.paddingBottom)
        // Rows from this view's track index up to the highest index in use, inclusive; an empty
        // map counts the highest as 0.
        val maxColumn = (dragDropController.getTrackIndexMap().values.maxOrNull() ?: 0) - view.dragViewModel.trackIndex + 1
        // Example: 600 px of content with 60 px rows fits 10. Highest index 4 and this index 2
        // gives 3, so the view is attached; a count of 10 or more detaches it and skips the
        // scroll.
        if (maxColumn < column) {
            dragDropController.attachDragView(view)
        } else {
            dragDropController.detachDragView(view)
            return
        }
        val itemHeight = view.height + view.paddingTop + view.paddingBottom
        // Target offset is content height minus those rows' height minus frameHeight, so 600 − 180
        // − frameHeight in the example.
        val y = dragDropController.getContentHeight() - (maxColumn * itemHeight) - view.frameHeight
        // 松手后滚动到指定轨道可见
        TrackAnimator.doScrollTrackTopAnimation(
            view, ScrollTopCallback(), dragDropController, y, dragDropController.getContentHeight()
        )
    }
}
