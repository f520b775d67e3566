/*
 * Runs the cover-editing preview. It binds the view, creates a player bound to the view model's
 * session, and then registers observers that push media model, background size, active sticker and
 * watermark changes into the render layer and UI manager. Player position callbacks write back
 * into the view model's seek time. Render-data callbacks dispatch timeline updates only when the
 * timelines or start time change. An edit-view listener shows the negated rotation angle while a
 * sticker is being transformed. onViewCreated must run before onResume and onDestroyView because
 * both use the lateinit player.
 */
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
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.render.ComposeRenderLayer
import lib.videoapp.editor.base.config.WatermarkConfig
import lib.shared.editor.ui.edit.listener.EditViewListener
import lib.videoapp.editor.base.edit.watermark.rules.hasWatermark
import app.render.transform.EditViewTransform
import app.res5.ColorRes
import lib.videoapp.editor.modules.cover.CoverLayoutRes
import lib.videoapp.editor.modules.cover.CoverStringRes
import com.tencent.videocut.module.cover.databinding.CoverFragmentPreviewBinding
import com.tencent.videocut.module.cover.state.action.UpdateTimelinesEvent
import app.edit.action3.UpdateWatermarkAction as UpdateWatermarkEvent
import app.util.HapticUtil
import app.core.render.RenderHelper
import app.session.RenderDataListener as RenderDataObserver
import video.report.api.ui.base.BaseFragment

/**
 * 封面编辑预览视图
 *
 */
class CoverPreviewFragment : BaseFragment(CoverLayoutRes.cover_fragment_preview) {

    companion object {
        const val TAG = "CoverPreviewFragment"
    }

    /**
     * Scoped to the host activity, so its session, UI manager and state are shared with other
     * fragments that request the same view model from that activity.
     */
    private val viewModel: CoverViewModel by activityViewModels()
    private lateinit var viewBinding: CoverFragmentPreviewBinding
    private lateinit var moviePlayer: IPlayer
    /**
     * Created on first use, either by a hit test or by applyMediaModel, and always wraps the view
     * model's session.
     */
    private val renderLayer: ComposeRenderLayer by lazy { ComposeRenderLayer(viewModel.session) }

    /**
     * Detaches the render-data and player listeners before releasing the player. It also clears
     * and releases the UI manager, even though that manager lives in the activity-scoped view
     * model.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.session.removeRenderDataListener(renderDataObserver)
        moviePlayer.removeListener(playerObserver)
        moviePlayer.release()
        viewModel.uiManager.clearViews()
        viewModel.uiManager.release()
        viewModel.viewContext.removeObserver(editViewObserver)
    }

    override fun onResume() {
        super.onResume()
        viewModel.uiManager.onResume()
        // Playback restarts on every resume.
        moviePlayer.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = CoverFragmentPreviewBinding.bind(view)
        // The order matters: initPlayer assigns moviePlayer before initObserver registers
        // observers whose callbacks call moviePlayer.seek.
        initView()
        initPlayer()
        initObserver()
    }

    private fun initObserver() {
        viewModel.playerRepository.seekProgress.observe(viewLifecycleOwner, Observer {
            moviePlayer.seek(it)
        })
        viewModel.selectLiveData { it.mediaModel }.observe(viewLifecycleOwner, Observer {
            applyMediaModel(it)
        })
        viewModel.selectLiveData { it.mediaModel.backgroundModel?.renderSize }.observe(viewLifecycleOwner, Observer {
            // A model without a background render size leaves the current background untouched.
            it ?: return@Observer
            viewModel.uiManager.updateBackground(it, viewBinding.flPlayer)
        })
        viewModel.selectLiveData { it.textLayerState.activeStickerId }.observe(viewLifecycleOwner, Observer { uuid ->
            // No active sticker clears the selection on the edit layer.
            if (uuid.isNullOrEmpty()) {
                viewModel.uiManager.clearViews()
                return@Observer
            }
            viewModel.uiManager.selectView(uuid)
        })
        initWatermarkObserver()
    }

    private fun initPlayer() {
        val context = viewBinding.root.context
        // The player starts at the cover state's seek time. Once its source is ready,
        // onPlayerSourceReady seeks it again to the repository progress, or 0.
        val initTimeAt = viewModel.currentValue { it.coverState.seekTime }
        moviePlayer = RenderHelper.createPlayer(viewBinding.flPlayer).apply {
            setBackgroundColor(ContextCompat.getColor(context, ColorRes.main_color_c3))
            seek(initTimeAt)
            addListener(playerObserver)
            viewModel.session.bindPlayer(this)
        }
        // If no render model is created, the session keeps whatever model it already has.
        RenderHelper.createRenderModel(null)?.let {
            viewModel.session.setRenderModel(it)
        }
        viewModel.session.addRenderDataListener(renderDataObserver)
    }

    private fun initView() {
        viewBinding.touchDelegateView.setDelegateView(viewBinding.previewRoot)
        viewModel.uiManager.setDelegateView(viewBinding.previewRoot)
        viewModel.uiManager.setFindHitTarget { x, y ->
            renderLayer.hitTest(x, y, viewModel.seekTime)
        }
        viewModel.viewContext.addObserver(editViewObserver, 33)
    }

    /**
     * 初始化水印变更监听
     */
    private fun initWatermarkObserver() {
        // Maps the watermark flag to text. True dispatches the configured watermark text and false
        // dispatches an empty string, which the observer below treats as a signal to hide the
        // watermark container.
        viewModel.selectLiveData { hasWatermark(it.mediaModel) }.observe(viewLifecycleOwner, Observer { hasAuthWatermark ->
            viewModel.dispatch(UpdateWatermarkEvent(
                if (hasAuthWatermark) WatermarkConfig.instance.watermarkText()
                else ""
            ))
        })
        viewModel.selectLiveData { it.watermarkText }.observe(viewLifecycleOwner, Observer {
            if (it.isEmpty()) {
                viewBinding.flWatermarkContainer.visibility = View.GONE
            } else {
                viewBinding.flWatermarkContainer.visibility = View.VISIBLE
                viewBinding.watermarkView.setText(it)
                viewBinding.watermarkView.updateBackground()
            }
        })
    }

    private fun applyMediaModel(mediaModel: MediaModel?, graphClear: Boolean = false) {
        // A null model is logged and ignored, so the view model and render layer keep their
        // previous model.
        if (mediaModel == null) {
            Logger.e(TAG, "mediaModel = null mediaModel can not be null")
            return
        }
        viewModel.updateMediaModel(mediaModel)
        // graphClear is passed through to the render layer. The only call in this class uses the
        // default of false.
        renderLayer.updateRender(mediaModel, graphClear)
    }

    private val playerObserver = object : IPlayer.PlayerListener {
        override fun onPlayerSourceReady(player: IPlayer) {
            player.seek(viewModel.playerRepository.seekProgress.value ?: 0L)
        }

        override fun onStatusChanged(status: IPlayer.PlayerStatus?, player: IPlayer) {
        }

        override fun onPositionChanged(position: Long, duration: Long) {
            // Skips the write when the position already equals the seek time. For example, after a
            // seek to 1000 the report at position 1000 does not set the time again.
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
            // Dispatches only when the timeline list differs by equality or the start time
            // changes. On the first call lastTimelines is null, so any non-null timelines are
            // dispatched.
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

            override fun select(uuid: String) {}
            override fun deselect(uuid: String) {}
            override fun show(uuid: String) {}
            override fun hide(uuid: String) {}
            override fun setTransform(uuid: String) {}
            override fun clear() {}
            override fun rename(uuid: String) {}

            /**
             * When a new uuid arrives, its current rotation is recorded as a baseline and nothing
             * is shown. Later rotation changes display the negated angle. Example: rotation 30
             * starts the baseline, then 45 shows -45. A change to 0.4 displays 0 after truncation
             * and triggers a heavy haptic, and so does each further change that truncates to 0.
             */
            override fun setCurrentTransform(uuid: String, data: EditViewTransform) {
                // Ignores callbacks that arrive while the fragment is not attached.
                if (!isAdded) return
                if (lastUuid != uuid) {
                    lastUuid = uuid
                    lastTransformDegree = data.rotation
                    displayDegree = -lastTransformDegree
                }
                if (lastTransformDegree != data.rotation) {
                    displayDegree = -data.rotation
                    viewBinding.previewDegree.visibility = View.VISIBLE
                    viewBinding.previewDegree.text = getString(CoverStringRes.edit_show_degree, displayDegree.toInt())
                    lastTransformDegree = data.rotation
                    if (displayDegree.toInt() == 0) {
                        view?.let { HapticUtil.performHapticHeavy(it) }
                    }
                }
            }

            override fun commitTransform(uuid: String, data: EditViewTransform) {
                // Committing hides the angle label. lastUuid and lastTransformDegree are kept, so
                // the next transform of the same sticker shows the label only once its rotation
                // changes again.
                viewBinding.previewDegree.visibility = View.GONE
            }
        }
    }
}
