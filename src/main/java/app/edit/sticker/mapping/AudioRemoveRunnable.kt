/*
 * AudioTrackPresenter.removeTrackAnimated posts this after it disables the view and hides its
 * content. All cleanup waits in the animation listener, so the drag model stays registered while
 * the remove animation plays, and the store only hears about the change after the views of the
 * audio row are rebuilt.
 */
package app.edit.sticker.mapping

import android.view.View
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.audio.view.GaltaViaView
import com.tencent.videocut.module.edit.main.timeline.TrackAnimator
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView
import app.edit.action3.UpdateTimelineDefault
import timeline.drag.DragTrackView

class AudioRemoveRunnable(
    private val view: GaltaViaView,
    private val presenter: AudioTrackPresenter,
    private val model: AudioModel
) : Runnable {
    override fun run() {
        // When the animation ends: drop the drag model, refresh the views of this track type, then
        // dispatch UpdateTimelineDefault.
        TrackAnimator.doRemoveAudioTrackAnimation(
            view,
            object :
                TrackAnimationListener {
                override fun onAnimationEnd(view: View) {
                    // 移除当前正在拖拽管理的view
                    (view as? DragTrackView)?.dragViewModel?.id?.also {
                        // A view that is not a DragTrackView, or that has no drag model id, skips
                        // this removal but still reaches the refresh below.
                        presenter.controller.removeDragModel(it)
                    }
                    // 刷新当前轨道类型的视图
                    val controller = presenter.controller
                    // The track type comes from the presenter and is 3 for audio, so only children
                    // on the audio row are collected.
                    val trackType = presenter.getTrackTypeOf(model)
                    val scrollView = controller.getView()
                    // 收集内容区中属于当前轨道类型的拖拽视图
                    val trackViews: List<DragTrackView> = if (scrollView != null) {
                        val list = ArrayList<DragTrackView>()
                        // A missing scroll view or content view gives an empty list, and
                        // refreshViews still runs with it.
                        scrollView.contentView?.let { contentView ->
                            for (i in 0 until contentView.childCount) {
                                val child = contentView.getChildAt(i)
                                val dragTrackView = child as? DragTrackView
                                if (dragTrackView != null && dragTrackView.getTrackType() == trackType && child is DragTrackView) {
                                    list.add(child)
                                }
                            }
                        }
                        list
                    } else {
                        emptyList()
                    }
                    presenter.refreshViews(trackViews.filterIsInstance<StoreTimelineView>())
                    // Dispatched last, after the remaining views have been refreshed.
                    presenter.store.dispatch(UpdateTimelineDefault())
                }
            })
    }
}
