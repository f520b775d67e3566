/*
 * Connects the cover editor's store to the shared edit view context, which covers tap hit-testing,
 * sticker selection, scene changes and media model updates. Taps go through the view id finder,
 * which maps hits to a sticker uuid and dispatches the editing layer. Only the cover's own
 * stickers may then be selected. Media model and scene changes go to the listeners and the lazily
 * created view state observer. The observer is shown only between attach and detach.
 */
package com.tencent.videocut.module.cover.uimanager

import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.border.EditViewContext.EditScene
import com.tencent.videocut.base.edit.uimanager.BaseUIManager
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.reduxcore.Store

import lib.core.app.base.ui.scene.MediaSource
import app.edit.sticker.toEditScene
import app.clip.convert.toEditViewTransform
import app.core.editor.module.cover.state.CoverOperatorState
import com.tencent.videocut.module.cover.state.action.EditingLayerAction
import lib.core.app.module.cover.viewstate.CoverViewStateObserver
import lib.core.app.module.cover.viewstate.listener.CoverUIListener

class CoverUIManager(private val coverViewModel: CoverViewModel, private val editViewContext: EditViewContext, private val store: Store<CoverOperatorState>) : BaseUIManager<CoverOperatorState>(editViewContext) {

    /**
     * Last model passed to updateMediaModel. It starts as a default MediaModel, so a first update
     * equal to that default is skipped.
     */
    private var mediaModel: MediaModel = MediaModel()
    /**
     * Accepts every id until init installs the cover-sticker filter.
     */
    private var selectableFilter: (String) -> Boolean = { true }
    private val uiListeners = listOf<MediaSource>(CoverUIListener(coverViewModel, editViewContext))

    /**
     * Built on first use, which is either attach or the first non-equal updateMediaModel.
     */
    private val viewStateObserver: CoverViewStateObserver by lazy {
        CoverViewStateObserver(coverViewModel, editViewContext)
    }

    /**
     * 初始化封面的view state管理
     */
    init {
        // In the sticker scene this returns the uuid of the last StickerModel among the hits, and
        // otherwise INVALID_VIEW_ID. For example, hits [stickerA, other, stickerB] give stickerB's
        // uuid and dispatch stickerB's layerIndex.
        setViewIdFinder { x, y ->
            val ids = hitTargetsFinder(x, y)
            if (ids.isNotEmpty()) {
                when (editViewContext.editScene) {
                    EditScene.STICKER -> {
                        val sticker = ids.findLast { it is StickerModel }
                        
                        if (sticker is StickerModel) {
                            // The editing layer is dispatched before the uuid is returned, so the
                            // store already points at the hit sticker's layer.
                            store.dispatch(EditingLayerAction(sticker.layerIndex))
                            sticker.uuid
                        } else {
                            null
                        }.also {
                            // A hit with no sticker clears the editing layer with -1. Another
                            // scene leaves the editing layer as it is.
                            if (it == null) {
                                store.dispatch(EditingLayerAction(-1))
                            }
                        }
                    }
                    else -> null
                } ?: INVALID_VIEW_ID
            } else {
                // An empty hit in the sticker scene clears the editing layer too.
                if (editViewContext.editScene == EditScene.STICKER) {
                    store.dispatch(EditingLayerAction(-1))
                }
                INVALID_VIEW_ID
            }
        }

        // An id is selectable only if it is in the store's current stickers and that sticker is
        // the cover's own (isEditCover); the video's stickers are not edited here.
        setSelectableFilter { id ->
            val findSticker = store.getState().mediaModel.stickers.find { it.uuid == id } 
            findSticker != null && findSticker.isEditCover
        }
    }

    /**
     * 显示View State状态
     */
    override fun attach() {
        editViewContext.addObserver(viewStateObserver, 33)
    }

    /**
     * 取消显示View State状态
     */
    override fun detach() {
        editViewContext.removeObserver(viewStateObserver)
    }

    override fun updateMediaModel(mediaModel: MediaModel) {
        // Relies on MediaModel equality, so pushing an equal model notifies no listener and leaves
        // the observer untouched.
        if (mediaModel == this.mediaModel) return
        // Listeners get the new model before the field and the observer are updated.
        uiListeners.forEach { it.onMediaModelChanged(mediaModel) }
        this.mediaModel = mediaModel
        viewStateObserver.updateMediaModel(mediaModel)
    }

    /** Which sticker ids a tap may select. */
    private fun setSelectableFilter(filter: (String) -> Boolean) {
        selectableFilter = filter
    }

    fun applyStickerSelection(id: String) {
        // Looks the id up in the store's current state, not in the cached mediaModel. An id
        // missing there adds nothing.
        store.getState().mediaModel.stickers.find { it.uuid == id }?.let { stickerModel ->
            editViewContext.addItem(id, stickerModel.toEditViewTransform(0L), true)
        }
    }

    override fun selectView(id: String) {
        // A tap on the already selected id, or on one the filter rejects, changes neither the
        // selection nor the added item.
        if (editViewContext.getSelectedId() != id && selectableFilter(id)) {
            editViewContext.setSelectedId(id)
            applyStickerSelection(id)
        }
    }

    override fun setUIScene(viewScene: EditUIScene?) {
        // A null scene only logs. Listeners and the edit scene keep their previous values.
        if (viewScene == null) {
            Logger.e(TAG, "EditUIScene == NULL!!! check scene you should define it in map ")
            return
        }

        // Listeners see the new scene before the edit view context switches to it.
        uiListeners.forEach { it.onSceneChanged(viewScene) }
        editViewContext.setEditScene(viewScene.toEditScene())
    }

    companion object {
        private const val TAG = "CoverUIManager"
        /**
         * Sentinel returned by the view id finder whenever no sticker uuid is chosen.
         */
        private const val INVALID_VIEW_ID = "invalidViewId"
    }

}
