/*
 * Shows the template contribution preview: it creates a player bound to the preview view model's
 * session, then drives play/pause, seeking and container size from observed state. The media model
 * from the shared contribute view model is pushed into a ComposeRenderLayer and playback starts;
 * when the session reports new render data, a copy with a fresh updateTime is pushed again. Player
 * callbacks flow back as progress marks, duration and stop actions. Switching to cover selection
 * saves the position and seeks to 0, and returning to description setting restores it, so
 * onViewCreated must build the player before listeners and observers use it.
 */
package com.tencent.videocut.module.contribute.main.contributeui.preview

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.PlayerTimeChangedAction
import timeline.isWithinTolerance
import timeline.resolveSeekStart
import app.util.ClickThrottleListener
import app.util.ScreenUtils
import app.shared.editor.module.contribute.R
import video.export.cover.CoverUtils
import videocut.contribute.binding.PlayerControllerBinding as FragmentTemplatePreviewBinding
import app.viewmodel.ProgressStoreFactory
import app.viewmodel.SessionStoreFactory
import video.report.api.ui.base.BaseFragment
import app.core.render.RenderHelper
import app.session.RenderDataListener
import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.contribute.main.ContributeViewModel
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType
import com.tencent.videocut.module.edit.contribute.preview.TemplatePreviewViewModel
import com.tencent.videocut.render.ComposeRenderLayer

internal class TemplatePreviewFragment : BaseFragment(R.layout.fragment_template_preview) {

    companion object {
        private const val TAG = "TemplatePreviewFragment"
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var previewBinding: FragmentTemplatePreviewBinding
    /**
     * Created in initPlayer and released in onDestroyView, so each view lifetime gets its own
     * player.
     */
    private lateinit var moviePlayer: IPlayer
    /**
     * Last non-null model accepted by setMediaModel, re-pushed by renderDataListener when render
     * data changes.
     */
    private var mediaModel: MediaModel? = null
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    private val contributeViewModel: ContributeViewModel by activityViewModels(factoryProducer = { SessionStoreFactory() })
    /**
     * Also scoped to the activity via ownerProducer; its factory receives the contribute view
     * model's tavSession and store.
     */
    private val previewViewModel: TemplatePreviewViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            ProgressStoreFactory(
                contributeViewModel.tavSession,
                contributeViewModel.store
            )
        })
    /**
     * Lazy, so the layer is first built on the first setMediaModel call.
     */
    private val renderLayerHelper by lazy { ComposeRenderLayer(previewViewModel.tavSession) }
    /**
     * -1 means no saved position; set on entering COVER_SELECT and consumed on returning to
     * DESCRIPTION_SETTING.
     */
    var savedPosition = -1L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Progress restarts at 0 each time the fragment is created.
        previewViewModel.updateProgress(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before the player is released so render callbacks stop reaching
        // a released player.
        previewViewModel.tavSession.removeRenderDataListener(renderDataListener)
        moviePlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Only dispatches the paused state; the isPlaying observer then pauses the player and
        // swaps the icon.
        previewViewModel.dispatch(ChangePlayerStatusAction(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewBinding = FragmentTemplatePreviewBinding.bind(view)
        // initPlayer must run first because the listener and observers dereference moviePlayer.
        initPlayer()
        initListener()
        initObserver()
    }

    private fun initListener() {
        previewBinding.viewClick.setOnClickListener(ClickThrottleListener {
            val pageType = previewViewModel.selectState { it.templateContributeState.page }
            // Taps are ignored on the cover page, where the controller is hidden.
            if (pageType == TemplatePageType.COVER_SELECT) return@ClickThrottleListener

            val isPlaying = previewViewModel.selectState { it.templateContributeState.videoPreviewState.isPlaying }
            // Toggles the stored state instead of the player; the isPlaying observer applies it.
            previewViewModel.dispatch(ChangePlayerStatusAction(!isPlaying))
        })
        previewViewModel.tavSession.addRenderDataListener(renderDataListener)
    }

    private fun initObserver() {
        contributeViewModel.getMediaModel().observe(viewLifecycleOwner, Observer { mediaModel ->
            setMediaModel(mediaModel)
        })
        previewViewModel.observeState { it.templateContributeState.videoPreviewState.isPlaying }.observe(viewLifecycleOwner) { isPlaying: Boolean ->
            changePlayerStatus(isPlaying)
        }
        previewViewModel.playerRepo.progressRequests.observe(viewLifecycleOwner) { seekPosition ->
            moviePlayer.seek(seekPosition)
        }
        // Two observers watch the same page selector; on each change both run, this one only
        // toggling the controller.
        previewViewModel.observeState { it.templateContributeState.page }.observe(viewLifecycleOwner) { type ->
            previewBinding.playerController.apply {
                visibility = if (type == TemplatePageType.COVER_SELECT) View.GONE else View.VISIBLE
            }
        }
        previewViewModel.observeState { it.templateContributeState.page }.observe(viewLifecycleOwner) { pageType ->
            updateRadioTip(pageType)
            updatePageState(pageType)
        }
    }

    private fun initPlayer() {
        moviePlayer = RenderHelper.createPlayer(previewBinding.flPlayer)
        moviePlayer.apply {
            // Looping means playback restarts at the end instead of stopping on its own.
            setLoop(true)
            setListener(playerListener)
            previewViewModel.tavSession.bindPlayer(this)
            getContext()?.let {
                this.setBackgroundColor(ContextCompat.getColor(it, R.color.main_color_c3))
            }
        }
        // A render model is set only if createRenderModel returns non-null.
        RenderHelper.createRenderModel(null)?.let {
            previewViewModel.tavSession.setRenderModel(it)
        }
    }

    private fun postLayoutUpdate() {
        val flPlayer: FrameLayout = previewBinding.flPlayer
        // Posted so root's measuredHeight reflects the finished layout.
        flPlayer.post {
            val targetWidth = ScreenUtils.getScreenWidth().toInt()
            val targetHeight = previewBinding.root.measuredHeight
            val params = flPlayer.layoutParams.apply {
                width = targetWidth
                height = targetHeight
            }
            flPlayer.layoutParams = params
            val size = contributeViewModel.renderSize
            previewViewModel.tavSession.setRenderSize(Size(size.width.toInt(), size.height.toInt()))
            previewViewModel.tavSession.flush()

            // Writing position + 1 to progressRequests fires the seek observer, forcing a redraw
            // near the current frame, e.g. mark 2000 seeks to 2001, and a missing mark seeks to 1.
            val currentPosition = previewViewModel.playerRepo.progressMarks.value ?: 0L
            previewViewModel.playerRepo.progressRequests.value = currentPosition + 1
        }
    }

    private fun updateRadioTip(pageType: TemplatePageType) {
        when (pageType) {
            TemplatePageType.COVER_SELECT -> {
                // Only wide ratios resize the container to the render aspect ratio and show the
                // tip; otherwise the size is left as is.
                val isWideRatio = contributeViewModel.isWideRatio()
                if (isWideRatio) {
                    updatePreviewSize(contributeViewModel.getRenderAspectRatio())
                }
                previewBinding.tvRadioChangeTip.apply { visibility = if (isWideRatio) View.VISIBLE else View.GONE }
            }

            TemplatePageType.DESCRIPTION_SETTING -> {
                // Leaving the cover page restores the full-width container and the render size
                // from contributeViewModel.
                postLayoutUpdate()
                previewBinding.tvRadioChangeTip.apply { visibility = View.GONE }
            }

            else -> {}
        }
    }

    private fun updatePageState(pageType: TemplatePageType) {
        if (pageType == TemplatePageType.COVER_SELECT) {
            // Posted so the save and seek run after the current frame; a missing mark saves 0.
            previewBinding.root.post {
                val savePosition = previewViewModel.playerRepo.progressMarks.value
                this.savedPosition = savePosition ?: 0L
                moviePlayer.seek(0L)
            }
        } else if (pageType == TemplatePageType.DESCRIPTION_SETTING) {
            // Restores only when a position was saved, then clears it so a later visit does not
            // reuse a stale value.
            if (this.savedPosition != -1L) {
                previewBinding.root.post {
                    moviePlayer.seek(savedPosition)
                    savedPosition = -1L
                }
            }
        }
    }

    // Fits the player container to the given aspect ratio within the screen width and root height
    private fun updatePreviewSize(videoRatio: Float) {
        val flPlayer: FrameLayout = previewBinding.flPlayer
        val videoSize = SizeF(videoRatio, 1.0f)   // 视频的aspectRatio比例
        val playerSize = SizeF(
            ScreenUtils.getScreenWidth().toFloat(),
            previewBinding.root.measuredHeight.toFloat()
        )   // 播放器容器的宽高
        val scaleSize = CoverUtils.calculateCropSize(videoSize, playerSize)    // 计算预览比例
        (flPlayer.layoutParams).apply {
            width = scaleSize.width.toInt()
            height = scaleSize.height.toInt()
        }.also {
            flPlayer.layoutParams = it
        }
        previewViewModel.tavSession.setRenderSize(Size(scaleSize.width.toInt(), scaleSize.height.toInt()))
        previewViewModel.tavSession.flush()
    }

    private fun changePlayerStatus(isPlaying: Boolean) {
        val stateIcon = if (isPlaying) {
            // Seeking happens only when starting playback, within the range 0 to the stored total
            // time.
            val playerTotalTime = previewViewModel.selectState { it.templateContributeState.videoPreviewState.playerTotalTime }
            TimeRange(0, playerTotalTime).let { range ->
                resolveSeekStart(range, moviePlayer).takeIf { it >= 0 }?.let {
                    moviePlayer.seek(it)
                }
            }
            moviePlayer.play()
            // While playing, the button shows the pause icon, and vice versa.
            R.drawable.icon_edit_player_pause_normal
        } else {
            moviePlayer.pause()
            R.drawable.icon_edit_player_play_normal
        }
        previewBinding.playerController.setImageResource(stateIcon)
    }

    private fun refreshPlayer(player: IPlayer) {
        player.refresh()
    }

    private fun setMediaModel(model: MediaModel?) {
        // A null model is logged and ignored; the previous model and playback stay as they were.
        if (model == null) {
            Logger.e(TAG, "mediaModel = null mediaModel can not be null")
            return
        }

        mediaModel = model
        renderLayerHelper.setMediaModel(model)
        // Each accepted model, including copies from renderDataListener, restarts playback.
        moviePlayer.play()
    }

    private val playerListener = object : IPlayer.PlayerListener {
        override fun onStatusChanged(status: IPlayer.PlayerStatus?, player: IPlayer) {
        }

        override fun onPlayerSourceReady(player: IPlayer) {
            super.onPlayerSourceReady(player)
            // The desired state is read before refresh so the source-ready handling follows the
            // stored state.
            val needPlay = previewViewModel.selectState { it.templateContributeState.videoPreviewState.isPlaying }
            refreshPlayer(player)
            // Stores the new duration, which later bounds the seek range in changePlayerStatus.
            previewViewModel.dispatch(PlayerTimeChangedAction(player.getDuration()))
            if (needPlay) {
                // Play is posted to run after this callback returns, while pause happens at once.
                previewBinding.root.post { player.play() }
            } else {
                player.pause()
            }
        }

        override fun onPositionChanged(position: Long, duration: Long) {
            // postValue queues the update onto the main thread, so it can be called from any
            // thread.
            previewViewModel.playerRepo.progressMarks.postValue(position)
            // When isWithinTolerance reports the position close to the duration, the stored state
            // switches to paused, which pauses the player.
            if (isWithinTolerance(position, duration)) {
                previewViewModel.dispatch(ChangePlayerStatusAction(false))
            }
        }
    }

    /**
     * 监听[RenderModel]变化
     *
     */
    private val renderDataListener = object : RenderDataListener {
        // Last timelines and time seen, used to skip repeated notifications.
        private var timelines: List<Timeline>? = null
        private var renderTime: Long = 0L
        override fun onRenderDataApplied() {
        }

        override fun onRenderDataChanged(renderModel: RenderModel, time: Long) {
            Logger.i(TAG, "onRenderDataChanged renderModel = ${renderModel.timeLines}")
            // Timelines are compared by equality, so an identical list with the same time is
            // treated as no change.
            if (timelines == renderModel.timeLines && time == renderTime) {
                return
            }
            timelines = renderModel.timeLines
            renderTime = time
            mediaModel?.let {
                // The copy gets a new updateTime so the layer receives a distinct model and
                // re-renders; nothing happens until a model has been set.
                setMediaModel(it.copy(updateTime = System.currentTimeMillis()))
            }
        }
    }
}
