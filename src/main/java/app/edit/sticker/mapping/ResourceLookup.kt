/*
 * Finds the ResourceModel behind a timeline item in the edit state. Each overload that takes a
 * BaseViewModel or a Store only pulls out an EditState and delegates, so every lookup ends in one
 * of the two EditState versions. The versions without a timeline argument use the timeline's
 * currently selected item, and they return null when nothing is selected.
 */
package app.edit.sticker.mapping

import app.clip.convert.getUuid
import app.edit.state.EditState
import app.edit.action3.TimelineItem
import app.base.module.arch.viewmodel.BaseViewModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.reduxcore.Store

object ResourceLookup {

    fun findResource(store: BaseViewModel<EditState, Store<EditState>>, timeline: TimelineItem<*>): ResourceModel? {
        return findResource(store.select { it }, timeline)
    }

    fun getTimeline(editState: EditState): TimelineItem<*>? {
        return editState.timeLineState.selectedItem
    }

    fun findResource(store: BaseViewModel<EditState, Store<EditState>>): ResourceModel? {
        return findResource(store.select { it })
    }

    fun getTimeline(store: BaseViewModel<EditState, Store<EditState>>): TimelineItem<*>? {
        return getTimeline(store.select { it })
    }

    fun getTimeline(store: Store<EditState>): TimelineItem<*>? {
        return getTimeline(store.state)
    }

    fun findResource(store: Store<EditState>, timeline: TimelineItem<*>): ResourceModel? {
        return findResource(store.state, timeline)
    }

    fun findResource(store: Store<EditState>): ResourceModel? {
        return findResource(store.state)
    }

    fun findResource(editState: EditState, timeline: TimelineItem<*>): ResourceModel? {
        // Type 1 compares the id with each media clip's resource uuid, and type 7 compares it with
        // each pip's uuid, then reads that pip's clip resource; the first match wins. Any other
        // type, or an id with no match, gives null.
        when (timeline.type) {
            1 -> {
                return editState.mediaModel.mediaClips
                    .firstOrNull { it.resource?.uuid == timeline.id }?.resource
            }

            7 -> {
                return editState.mediaModel.pips
                    .firstOrNull { it.getUuid() == timeline.id }?.mediaClip?.resource
            }
        }
        return null
    }

    fun findResource(editState: EditState): ResourceModel? {
        return getTimeline(editState)?.let { findResource(editState, it) }
    }
}
