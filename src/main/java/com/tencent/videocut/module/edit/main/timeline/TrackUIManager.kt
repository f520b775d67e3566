/*
 * Keeps the timeline's track renderers in step with the edit store. render sends non-track scenes
 * to every renderer; track scenes go to updateTracks, which clears the drag controller's views,
 * gives each renderer the scene, track type and media model in key order, and then applies that
 * type's TimelineConfig. currentTrackId is the shared state: it decides whether re-rendering
 * happens, which renderers applyModel feeds, and whether getIconPositions returns anything. The
 * renderer map is filtered once against the feature config's banned menu names, so every later
 * call sees only the permitted renderers. Selection, empty-track scrolling and the move guide all
 * act on views that the controller looks up by id.
 */
package com.tencent.videocut.module.edit.main.timeline

import android.content.Context
import android.view.View
import com.tencent.guide.Guide
import com.tencent.guide.GuideBuilder
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.lib.once.Once
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.main.timeline.view.EmptyTimelineView
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView
import com.tencent.videocut.reduxcore.Store
import app.device.service.PermissionService
import app.config2.AppConfigStore
import app.edit.core.EditColorIds
import app.guide.beginner.DragAndMoveViewGuide
import app.edit.state.EditState
import app.edit.sticker.mapping.TimelineTrackController
import app.edit.sticker.mapping.TrackSceneUtils
import app.util.DensityUtils
import app.util.ThemeUtil
import timeline.drag.DragTrackView
import timeline.drag.TimelineConfig
import timeline.drag.TimelineDragController

/**
 * Track scene rendering and track-dependent UI state (scroll, icons, selection, model change).
 */
class TrackUIManager(
    context: Context,
    private val store: Store<EditState>,
    private val controller: TimelineDragController,
    trackRenderMap: Map<Int, TimelineTrackController<*>>,
) {

    /**
     * Starts as a copy of the constructor map and is replaced by the filtered map in init. Keys
     * are track types, and the toSortedMap calls visit them in ascending order.
     */
    private var renderMap: Map<Int, TimelineTrackController<*>> =
        trackRenderMap.toMutableMap()

    /**
     * Holds the track type last rendered by updateTracks. The value -1 means none yet, so the
     * first track scene renders unless the state's type is also -1.
     */
    private var currentTrackId: Int = -1

    /**
     * Maps a track type to the theme attribute resource id of its track icon. Types missing from
     * this map get no icon in getIconPositions.
     */
    private val iconResourceMap: Map<Int, Int> = mapOf(
        3 to ThemeUtil.getThemeAttrResourceId(
            EditColorIds.te_edit_timeline_voiceLine_icon, context
        ),
        4 to ThemeUtil.getThemeAttrResourceId(
            EditColorIds.te_edit_timeline_textLine_icon, context
        ),
        5 to ThemeUtil.getThemeAttrResourceId(
            EditColorIds.te_edit_timeline_stickersLine_icon, context
        ),
        6 to ThemeUtil.getThemeAttrResourceId(
            EditColorIds.te_edit_timeline_filterLine_icon, context
        ),
        7 to ThemeUtil.getThemeAttrResourceId(
            EditColorIds.te_edit_timeline_specialEffectsLine_icon, context
        ),
        2 to ThemeUtil.getThemeAttrResourceId(
            EditColorIds.te_edit_timeline_pipLine_icon, context
        ),
        1 to ThemeUtil.getThemeAttrResourceId(
            EditColorIds.te_edit_timeline_effectGroupLine_icon, context
        ),
    )

    init {
        // Filtered once at construction, so later changes to menuBannedList do not add or remove
        // renderers.
        renderMap = filterRenderMap()
    }

    /** Apply UI for the current track when scene changes. */
    fun render(scene: EditUIScene) {
        if (!TrackSceneUtils.isTrackScene(scene)) {
            // Outside track scenes the renderers only receive the scene and currentTrackId stays
            // as it is. Returning to a track scene with the same type therefore does not
            // re-render.
            renderMap.toSortedMap().forEach { (_, r) ->
                r.onSceneChanged(scene)
            }
            return
        }
        updateTracks(scene)
    }

    /**
     * Re-renders all tracks for the current track type; does nothing while the type is unchanged.
     */
    private fun updateTracks(scene: EditUIScene) {
        if (currentTrackId == store.state.timeLineState.currentTrackType) {
            return
        }
        val model = store.state.mediaModel
        currentTrackId = store.state.timeLineState.currentTrackType
        // Views are cleared before the renderers rebuild, so each type change starts from an empty
        // controller.
        controller.clearAllViews(false)
        renderMap.toSortedMap().forEach { (_, r) ->
            r.onSceneChanged(scene)
            r.setTrackType(currentTrackId)
            // The model goes to each renderer with animation, in ascending key order, only after
            // that renderer knows the scene and the new type.
            r.updateMediaModel(model, enableAnimation = true)
        }
        val trackConfig = TrackSceneUtils.trackConfigFor(currentTrackId)
        controller.applyConfig(trackConfig)
        scrollToCurrentTrack(trackConfig)
    }

    fun updateEmptyTimelines(scrollX: Int) {
        // Shifts the text of each renderer's empty-track placeholders by scrollX. A placeholder id
        // with no view is skipped, but a view that is found must be an EmptyTimelineView or the
        // cast throws.
        renderMap.values.forEach { renderer ->
            renderer.getTrackTypes().forEach { type ->
                controller.getDragView<DragTrackView>(renderer.getEmptyTrackId(type))?.let {
                    (it as EmptyTimelineView).scrollTextContainer(scrollX)
                }
            }
        }
    }

    /** Asks the controller once for the track bottom when the content is shorter than the scroll view. */
    private fun scrollToCurrentTrack(trackConfig: TimelineConfig) {
        // Type 0, or a controller with no view, ends here.
        if (currentTrackId == 0) return
        val parentView = controller.getView() ?: return
        val parentHeight = parentView.height
        var viewHeight = controller.getContentHeight()
        val trackHeight = DensityUtils.dp2px(trackConfig.trackHeight + trackConfig.trackSpacing)
        // The track step is converted from dp. For example, content of 800 px plus a 120 px step
        // under a 1000 px parent counts as shorter content, so the current track's bottom is read.
        if (viewHeight + trackHeight < parentHeight) {
            viewHeight = controller.getTrackAt(currentTrackId).bottom()
        }
    }

    /**
     * Applies a new model without animation.
     * The default track updates all renderers; another track updates only its own renderers.
     */
    fun applyModel(newModel: MediaModel) {
        if (TrackSceneUtils.isDefaultTrackType(currentTrackId)) {
            renderMap.toSortedMap().forEach { (_, r) ->
                r.updateMediaModel(newModel, enableAnimation = false)
            }
        } else {
            // Type 5 updates the renderers at keys 4 and 5, while type 3 updates only key 3. A key
            // removed by filtering yields null and is skipped.
            getRenderersFor(currentTrackId).forEach { r ->
                r?.updateMediaModel(newModel, enableAnimation = false)
            }
        }
    }

    fun getIconPositions(): Map<Int, Int> {
        if (TrackSceneUtils.isDefaultTrackType(currentTrackId)) {
            val result = mutableMapOf<Int, Int>()
            val iconOffset = TrackSceneUtils.trackConfigFor(currentTrackId).iconOffset
            // Each track end position plus the dp icon offset becomes a pixel key: an end at 300
            // px with an offset that converts to 8 px gives 308. If two tracks land on the same
            // position, only the later one's icon is kept.
            controller.getTrackEndMap().forEach { trackPair ->
                val iconRes = iconResourceMap[trackPair.key]
                iconRes?.let {
                    result[trackPair.value + DensityUtils.dp2px(iconOffset)] = it
                }
            }
            return result
        }
        return emptyMap()
    }

    fun setTrackSelected(viewId: String?, isAdd: Boolean) {
        // A null or empty id clears the selection on whatever view the controller reports as
        // selected, provided it is a View.
        if (viewId.isNullOrEmpty()) {
            (controller.getSelectedDragView() as? View)?.isSelected = false
        } else {
            // An id with no view resets the scroll view and returns without selecting anything. A
            // view that is found must be a StoreTimelineView for the cast to succeed.
            val trackView = controller.getDragView(viewId) as StoreTimelineView? ?: run {
                controller.resetScrollView()
                return
            }
            trackView.isSelected = isAdd
        }
    }

    private fun filterRenderMap(): Map<Int, TimelineTrackController<*>> {
        val temp = mutableMapOf<Int, TimelineTrackController<*>>()
        // Called from init, so it reads renderMap as the copy of the constructor map.
        renderMap.forEach { (type, track) ->
            val key = getTrackName(type)
            if (!AppConfigStore.featureConfig.menuBannedList.contains(key)) temp[type] = track
        }
        return temp.toMap()
    }

    private fun getRenderersFor(trackId: Int): List<TimelineTrackController<*>?> {
        // Type 5 also pulls in the renderer at key 4, so a model change on that track refreshes
        // both.
        return if (trackId == 5) {
            listOf(renderMap[4], renderMap[5])
        } else {
            listOf(renderMap[trackId])
        }
    }

    fun generateMoveGuide(activeId: String): Guide? {
        // The guide is built when Once still allows it or the permission service has the
        // always-show flag. In any other case, or when activeId has no view, null is returned.
        if (Once.shouldShow(1, MOVE_GUIDE_KEY) || Router.getService(
                PermissionService::class.java
            ).hasFlag("show_guide_always")) {
            val view = controller.getDragView(activeId) as StoreTimelineView?
            view?.let {
                return GuideBuilder().apply {
                    setTargetView(it)
                    setAlpha(0)
                    val technologySpreadView = DragAndMoveViewGuide(
                        view,
                        view.getContentPadding()
                    )
                    addComponent(technologySpreadView)
                    // The callback records a showing under the same count and key that the Once
                    // check above reads on later calls.
                    setOnVisibilityChangedListener(MoveGuideCallback())
                }.createGuide()
            }
        }
        return null
    }

    private fun getTrackName(trackType: Int): String {
        // These names must match the entries in featureConfig.menuBannedList. Types not listed
        // here, such as 1, fall to the else branch.
        return when (trackType) {
            3 -> "audio"
            4 -> "text"
            6 -> "filter"
            7 -> "effect"
            5 -> "stickers"
            2 -> "pip"
            else -> ""
        }
    }

    /**
     * Only onShown has an effect; dismissing the guide leaves the record as it is.
     */
    class MoveGuideCallback : GuideBuilder.OnVisibilityChangedListener {
        override fun onShown() {
            Once.recordTimes(1, MOVE_GUIDE_KEY)
        }

        override fun onDismiss() {
            // do nothing
        }
    }

    companion object {
        private const val MOVE_GUIDE_KEY = "has_show_move_guide"
    }
}
