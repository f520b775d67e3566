package com.tencent.videocut.module.cover.preview

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.render.ComposeRenderLayer
import lib.videoapp.editor.base.config.WatermarkConfig
import lib.videoapp.editor.base.edit.border.EditViewListener
import lib.videoapp.editor.base.edit.watermark.rules.hasWatermark
import app.render.transform.EditViewTransform
import app.res5.ColorRes
import lib.videoapp.editor.modules.cover.CoverLayoutRes
import lib.videoapp.editor.modules.cover.CoverStringRes
import lib.videoapp.editor.modules.cover.databinding.CoverFragmentPreviewBinding
import lib.videoapp.editor.modules.cover.state.action.UpdateTimelinesEvent
import lib.videoapp.editor.modules.cover.state.action.UpdateWatermarkEvent
import lib.videoapp.editor.util.HapticHelper
import lib.videoapp.render.RenderFactory
import lib.videoapp.render.observer.RenderDataObserver
import video.report.api.ui.base.BaseFragment

/**
 * 封面编辑预览视图
 *
 */
class CoverPreviewFragment : BaseFragment(CoverLayoutRes.cover_fragment_preview) {

    companion object {
        const val TAG = "CoverPreviewFragment"
    }

    private val viewModel: CoverViewModel by activityViewModels()
    private lateinit var viewBinding: CoverFragmentPreviewBinding
    private lateinit var moviePlayer: IPlayer
    /**
     * Lazy so the activity-scoped viewModel is read only after the fragment is attached.
     */
    private val renderLayer: ComposeRenderLayer by lazy { ComposeRenderLayer(viewModel.session) }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.session.removeRenderDataObserver(renderDataObserver)
        // The listener is removed before release, so no player callback runs against a released
        // player.
        moviePlayer.removeListener(playerObserver)
        moviePlayer.release()
        viewModel.uiManager.stop()
        viewModel.uiManager.release()
        viewModel.viewContext.removeObserver(editViewObserver)
    }

    override fun onResume() {
        super.onResume()
        viewModel.uiManager.resume()
        moviePlayer.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = CoverFragmentPreviewBinding.bind(view)
        initView()
        initPlayer()
        initObserver()
    }

    private fun initObserver() {
        viewModel.playerRepository.playerTimeLiveData.observe(viewLifecycleOwner, Observer {
            moviePlayer.seek(it)
        })
        viewModel.select { it.mediaModel }.observe(viewLifecycleOwner, Observer {
            applyMediaModel(it)
        })
        viewModel.select { it.mediaModel.backgroundModel?.renderSize }.observe(viewLifecycleOwner, Observer {
            // A null render size is ignored and the previous size stays in effect.
            it ?: return@Observer
            viewModel.uiManager.updateRenderSize(it, viewBinding.flPlayer)
        })
        viewModel.select { it.selectState.selectedItem }.observe(viewLifecycleOwner, Observer { stickerModel ->
            val uuid = stickerModel?.id
            // A null or empty id sends a placeholder id instead of null to uiManager.
            if (uuid.isNullOrEmpty()) {
                viewModel.uiManager.selectItem("invalidViewId")
                return@Observer
            }
            // Only stickers of type 4 change the selection; other types leave the current
            // selection as it is.
            if (stickerModel!!.type == 4) {
                val resignWhenOutOfBounds = viewModel.currentValue { it.stickerState.resignWhenOutOfBounds }
                val subScene = viewModel.currentValue { it.stickerState.subScene }
                when (subScene) {
                    // Text subscenes follow the stored flag; every other subscene always resigns
                    // when out of bounds.
                    StickerModel.Type.TEXT_TEMPLATE, StickerModel.Type.TEXT -> {
                        if (resignWhenOutOfBounds) {
                            viewModel.viewContext.setResignWhenOutOfBounds(true)
                        } else {
                            viewModel.viewContext.setResignWhenOutOfBounds(false)
                        }
                    }
                    else -> viewModel.viewContext.setResignWhenOutOfBounds(true)
                }
                viewModel.viewContext.setSubScene(subScene)
                viewModel.uiManager.selectItem(uuid)
            }
        })
        initWatermarkObserver()
    }

    private fun initPlayer() {
        val context = viewBinding.root.context
        val initTimeAt = viewModel.currentValue { it.playerState.initTimeAt }
        moviePlayer = RenderFactory.createPlayer(viewBinding.flPlayer).apply {
            setBackgroundColor(ContextCompat.getColor(context, ColorRes.main_color_c3))
            // Start at the stored initial time before binding the player to the session.
            seek(initTimeAt)
            addListener(playerObserver)
            viewModel.session.bindPlayer(this)
        }
        // If no render model is created, the session keeps whatever model it already has.
        RenderFactory.createRenderModel(null)?.let {
            viewModel.session.setRenderModel(it)
        }
        viewModel.session.addRenderDataObserver(renderDataObserver)
    }

    private fun initView() {
        viewBinding.touchDelegateView.setDelegateView(viewBinding.previewRoot)
        viewModel.uiManager.attachContainer(viewBinding.previewRoot)
        viewModel.uiManager.setHitTester { x, y ->
            renderLayer.hitTest(x, y, viewModel.seekTime)
        }
        viewModel.viewContext.addObserver(editViewObserver)
    }

    /**
     * 初始化水印变更监听
     */
    private fun initWatermarkObserver() {
        // With no watermark the text becomes empty, which the observer below maps to hiding the
        // container.
        viewModel.select { hasWatermark(it.mediaModel) }.observe(viewLifecycleOwner, Observer { hasAuthWatermark ->
            viewModel.dispatch(UpdateWatermarkEvent(
                if (hasAuthWatermark) WatermarkConfig.instance.watermarkText()
                else ""
            ))
        })
        viewModel.select { it.watermarkState.text }.observe(viewLifecycleOwner, Observer {
            if (it.isEmpty()) {
                viewBinding.flWatermarkContainer.visibility = View.GONE
            } else {
                viewBinding.flWatermarkContainer.visibility = View.VISIBLE
                viewBinding.watermarkView.setWatermarkText(it)
                viewBinding.watermarkView.refresh()
            }
        })
    }

    private fun applyMediaModel(mediaModel: MediaModel?, graphClear: Boolean = false) {
        if (mediaModel == null) {
            Logger.instance.error(TAG, "mediaModel = null mediaModel can not be null")
            return
        }
        viewModel.updateMediaModel(mediaModel)
        renderLayer.updateRender(mediaModel, graphClear)
    }

    private val playerObserver = object : IPlayer.PlayerListener {
        override fun onPlayerSourceReady(player: IPlayer) {
            // Once the source is ready, re-apply the latest requested time, or 0 if none, so a
            // seek made before the source was ready is not lost.
            player.seek(viewModel.playerRepository.playerTimeLiveData.value ?: 0L)
        }

        override fun onStatusChanged(status: IPlayer.PlayerStatus, player: IPlayer) {
        }

        override fun onPositionChanged(position: Long, duration: Long) {
            // Only forward positions that differ from the current seek time, so the player does
            // not re-notify a time it already reports.
            if (position != viewModel.seekTime) {
                viewModel.setSeekTime(position)
            }
        }
    }

    private val renderDataObserver = object : RenderDataObserver {
        private var lastTimelines: List<Timeline>? = null

        private var lastTime: Long = 0L

        override fun onRenderDataApplied() {
            viewModel.updateTextLayerSize(renderLayer)
            viewModel.uiManager.updateMediaModel(viewModel.mediaModel)
        }

        override fun onRenderDataChanged(model: RenderModel, from: Long) {
            // Dispatch only when the timeline list differs by equality or the start time moved, so
            // repeated identical render callbacks don't flood the store. lastTimelines starts
            // null, so the first callback always dispatches.
            if (lastTimelines != model.timeLines || from != lastTime) {
                lastTimelines = model.timeLines
                lastTime = from
                viewModel.dispatch(UpdateTimelinesEvent(model.timeLines, from))
            }
        }

    }

    private val editViewObserver: EditViewListener by lazy {
        object : EditViewListener {

            private var lastTransformDegree: Float = 0F
            private var displayDegree: Float = 0F
            private var lastUuid: String = ""

            override fun onTransformChanged(uuid: String, data: EditViewTransform) {
                // Transform callbacks can arrive after the fragment is detached; getString and the
                // view binding are unusable then.
                if (!isAdded) return
                // A new uuid only records its current rotation as the baseline, so switching
                // selection never shows the degree label.
                if (lastUuid != uuid) {
                    lastUuid = uuid
                    lastTransformDegree = data.rotation
                    displayDegree = -lastTransformDegree
                }
                if (lastTransformDegree != data.rotation) {
                    // The label shows the negated rotation, e.g. a rotation of 30.0 shows -30.
                    displayDegree = -data.rotation
                    viewBinding.previewDegree.visibility = View.VISIBLE
                    viewBinding.previewDegree.text = getString(CoverStringRes.edit_show_degree, displayDegree.toInt())
                    lastTransformDegree = data.rotation
                    // toInt truncates toward zero, so any display value in (-1, 1) triggers the
                    // haptic tick.
                    if (displayDegree.toInt() == 0) {
                        view?.let { HapticHelper.vibrate(it) }
                    }
                }
            }

            override fun onTransformEnd(uuid: String, data: EditViewTransform) {
                viewBinding.previewDegree.visibility = View.GONE
            }
        }
    }
}
