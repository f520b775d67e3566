package com.tencent.videocut.template.edit.main.preview

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.tencent.editengine.EditEngine
import app.session.RenderDataListener
import video.report.api.ui.base.BaseFragment
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.tavcut.rendermodel.RenderModel
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import com.tencent.videocut.base.edit.border.EditViewContext
import app.cut.param.CutParam
import com.tencent.videocut.base.edit.draft.DraftCoverSaver
import com.tencent.videocut.base.edit.frame.EditBorderListener
import com.tencent.videocut.base.edit.player.getCurrentTime
import com.tencent.videocut.base.edit.player.isOverTime
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import g.i.y.cache.CacheService
import app.draft.db.DraftService
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.render.ComposeRenderLayer
import app.report7.ReportListener
import com.tencent.videocut.template.edit.R
import app.edit.guide.GuideHelper
import app.template.ui.binding2.PreviewBinding as FragmentTemplateEditPreviewBinding
import com.tencent.videocut.template.edit.main.TemplateEditScene
import com.tencent.videocut.template.edit.main.TemplateEditViewModel
import com.tencent.videocut.template.edit.main.guide.EditTextGuideComponent
import com.tencent.videocut.template.edit.main.media.MediaCutViewModel
import com.tencent.videocut.template.edit.main.media.MediaOperationPopupWindow
import com.tencent.videocut.template.edit.main.media.replace.MediaReplaceFragment
import com.tencent.videocut.template.edit.main.text.TextEditViewModel
import com.tencent.videocut.template.edit.main.uimanager.TemplateEditUIManager
import com.tencent.videocut.template.edit.scene.toTemplateEditScene
import app.editor.state.Arguments
import app.edit.action.EmptyAction
import app.edit.action.OpenBottomDetailAction
import app.edit.action.OpenCutAction
import com.tencent.videocut.template.edit.statecenter.action.PreviewClipsHandledAction
import app.edit.action.SetModifyFlagAction
import app.edit.action.UpdateCoverAction
import com.tencent.videocut.template.edit.quaverio.actioncreator.createPlayerSourceReadyAction as createSourceReadyAction
import com.tencent.videocut.template.edit.quaverio.actioncreator.updateTimelineActionCreator as createUpdateTimelineAction
import app.edit.clip2.ClipActions
import app.template.viewmodel.SessionStorePreviewViewModelFactory
import app.template.viewmodel.StoreOnlyViewModelFactory
import app.template.viewmodel.StoreViewModelFactory
import app.util.HapticUtil
import app.render.transform.EditViewTransform

/**
 * @Desc: 预览部分的fragment
 */
class TemplatePreviewFragment : BaseFragment(R.layout.fragment_template_edit_preview) {

   private lateinit var binding: FragmentTemplateEditPreviewBinding

   private lateinit var moviePlayer: IPlayer

   private var renderApplied = false


   private val operationPopupWindow: MediaOperationPopupWindow by lazy {
      createOperationPopupWindow()
   }

   private val templateViewModel: TemplateEditViewModel by activityViewModels()

   private val previewViewModel: TemplatePreviewViewModel by activityViewModels {
      SessionStorePreviewViewModelFactory(
         templateViewModel.getTavSession(),
         templateViewModel.getStore()
      )
   }

   private val textViewModel: TextEditViewModel by viewModels {
      StoreOnlyViewModelFactory(templateViewModel.getStore())
   }

   private val mediaCutViewModel by viewModels<MediaCutViewModel> {
      StoreViewModelFactory(templateViewModel.getStore())
   }

   private val reportParams = object : ReportListener {
      override fun getParam(): Map<String, Any?> {
         // The position is sent 1-based. With no selection it is -1, which is sent as "0".
         return mapOf("num" to (getOperationMediaPosition() + 1).toString(), "mode_id" to getTemplateId())
      }
   }

   private val renderLayer by lazy {
      ComposeRenderLayer(previewViewModel.getRenderController())
   }

   private val editViewContext by lazy {
      EditViewContext(requireActivity()).also {
         it.setEditScene(EditViewContext.EditScene.NULL)
      }
   }

   private val uiManager: TemplateEditUIManager by lazy {
      editViewContext.also {
         it.setAutoSelect(true)
      }.let {
         TemplateEditUIManager(
            it,
            templateViewModel.getStore()
         )
      }
   }

   private val cacheService: CacheService by lazy {
      Router.getService(CacheService::class.java)
   }

   private val playerListener = object : IPlayer.PlayerListener {
      override fun onPlayerSourceReady(iPlayer: IPlayer) {
         super.onPlayerSourceReady(iPlayer)
         previewViewModel.dispatch(createSourceReadyAction(iPlayer.getSource()))
      }

      override fun onPositionChanged(l1: Long, l2: Long) {
         val latestTime = previewViewModel.getProgressRepository().progress.value
         // Progress is pushed only when it differs from the current value, so observers are not
         // re-notified for the same position.
         if (latestTime == null || l1 != latestTime) {
            previewViewModel.getProgressRepository().progress.b(l1)
         }
         // The current time is written straight into the player state with no dispatch, so this
         // alone does not trigger state observers.
         previewViewModel.getStore().getState().playerState.updateCurrentTime(l1)

         // Duration is dispatched only on change, since this callback runs on every position tick.
         if (previewViewModel.getStore().getState().playerState.duration != l2) {
            previewViewModel.dispatch(ChangePlayerTimeRangeAction(duration = l2))
         }

         val timeRange = previewViewModel.select { it.playerState.playTimeRange }
         // The end of the play window is startTime + duration when a range is set, otherwise the
         // whole duration l2. Example: start 1000 and duration 2000 stop playback at 3000.
         val isOverTime = l1.isOverTime(timeRange?.startTime?.plus(timeRange.duration) ?: l2)
         if (isOverTime) {
            previewViewModel.dispatch(ChangePlayerStatusAction(false))
         } else {
            val isPlaying = previewViewModel.select { it.playerState.isPlaying }

            // Brings the player back in line with the store when the two disagree on playing
            // state, for example after a seek or a range change.
            if (isPlaying != moviePlayer.isPlaying()) {
               setPlaying(isPlaying)
            }
         }
      }

      override fun onStatusChanged(status: IPlayer.PlayerStatus, iPlayer: IPlayer) {

      }
   }

   private val renderListener = object : RenderDataListener {
      override fun onRenderDataChanged(newData: RenderModel, updateTime: Long) {
         Logger.i(TAG, "onRenderDataChanged renderModel = ${newData.getTimeLines()}")
         templateViewModel.dispatch(createUpdateTimelineAction(newData.getTimeLines(), updateTime))
      }

      override fun onRenderDataApplied() {
         previewViewModel.updateRenderLayer(renderLayer)
         uiManager.updateMediaModel(previewViewModel.getStore().getState().mediaModel)
         // The cover is saved only on the first applied render of this fragment instance. The flag
         // is not reset when the view is destroyed.
         if (!renderApplied) {
            renderApplied = true
            val renderModel = previewViewModel.getRenderController().getRenderModel()
            // The returned cover goes into the store right away. The draft record is updated only
            // if the asynchronous save reports success.
            val cover = DraftCoverSaver.saveCover(cacheService, lifecycleScope, requireContext(), renderModel, previewViewModel.getStore().getState().mediaModel) { isSuccess, mediaModelId, newCoverPath ->
               if (isSuccess) {
                  val draftService = Router.getService(DraftService::class.java)
                  draftService.updateCover(mediaModelId, newCoverPath)
               }
            }
            previewViewModel.dispatch(UpdateCoverAction(cover))
         }
      }
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // The render listener is removed and observers are unregistered before the player is
      // released, so no render callback reaches a released player.
      previewViewModel.getRenderController().removeRenderListener(renderListener)
      uiManager.unregisterObservers()
      moviePlayer.release()
      uiManager.release()
   }

   override fun onPause() {
      super.onPause()
      // Pausing goes through the store, so the isPlaying observer is what actually pauses the
      // player and the state stays consistent.
      previewViewModel.dispatch(ChangePlayerStatusAction(false))
   }

   override fun onResume() {
      super.onResume()
      uiManager.onResume()
   }

   /**
    * binding must be bound before anything else, because the observers and the lazy popup and ui
    * manager read it. Observers are added before the player exists. LiveData only delivers once
    * the view lifecycle is started, and by then initPlayer has assigned moviePlayer.
    */
   override fun onViewCreated(view: View, bundle: Bundle?) {
      super.onViewCreated(view, bundle)
      binding = FragmentTemplateEditPreviewBinding.bind(view)

      disableRefLine()
      initObservers()
      initPlayer()
   }

   private fun createOperationPopupWindow(): MediaOperationPopupWindow {
      // Created lazily from binding, so the first access must come after onViewCreated.
      return MediaOperationPopupWindow(binding.root.context, reportParams).apply {
         setOperationListener(object : MediaOperationPopupWindow.OnOperationListener {
            override fun onReplace() {
               replaceMedia()
            }

            override fun onCut() {
               openMediaCut()
            }

            override fun onEditText() {
               val context = this@TemplatePreviewFragment.context ?: return
               textViewModel.openTextEdit(context, viewLifecycleOwner)
               dismissPopupWindow()
            }

            override fun onEdit() {
               openEditPanel()
            }

            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
               // A touch outside the popup dispatches an empty action. Returning false leaves the
               // event unconsumed.
               if (!this@apply.isTouchInside(motionEvent)) {
                  templateViewModel.dispatch(EmptyAction())
               }
               return false
            }
         })
      }
   }

   private fun initObservers() {
      initPlayerObservers()
      initRotationListener()
      previewViewModel.selectLiveData { it.mediaModel }.observe(viewLifecycleOwner, Observer<MediaModel> { mediaModel ->
         updateMediaModel(mediaModel)
      })

      // 画布尺寸初始化
      previewViewModel.selectLiveData { it.mediaModel.backgroundModel?.renderSize }.observe(viewLifecycleOwner, Observer { size ->
         if (size != null) {
            uiManager.updateRenderSize(size, binding.flPlayer)
         }
      })

      previewViewModel.selectLiveData { it.playerState.refreshCount }.observe(viewLifecycleOwner, Observer {
         moviePlayer.refresh()
      })

      // 预览进度条
      PreviewProgressRepository.getInstance().progressUs.observe(viewLifecycleOwner, Observer { l ->
         uiManager.updateProgress(l)
      })

      // 贴纸边框显示
      previewViewModel.selectLiveData { it.stickerState.activeId }.observe(viewLifecycleOwner, Observer {
         // Reference lines are drawn only while a sticker is active.
         binding.previewRoot.setNeedDrawRefLine(it != null)
         if (it != null) {
            val selectable = uiManager.isSelectable(it)
            uiManager.switchScene(EditUIScene.STICKER, selectable)
            uiManager.selectItem(it)
         }
      })

      previewViewModel.selectLiveData { it.previewClipsState.isScrolling }.observe(viewLifecycleOwner, Observer { it ->
         uiManager.setBorderEnabled(!it)
         editViewContext.setBorderVisible(!it)
      })

      // 显示多段文字引导
      templateViewModel.selectLiveData { it.stickerState.activeId }.observe(viewLifecycleOwner, Observer {
         previewViewModel.select { it.stickerState.activeId }
            ?.let { showEditTextGuide(it, EditTextGuideComponent.Entrance.MULTI_TEXT) }
      })

      observePreviewClipsState()

      uiManager.bindContainer(binding.previewRoot)
      uiManager.setHitTester { x, y ->
         renderLayer.hitTest(
            x,
            y,
            ClipActions.selectableTypes()
         )
      }

      initEditSceneObserver()
   }

   private fun initPlayer() {
      EditEngine.createPlayer(binding.flPlayer).apply {
         setLoop(true)
         addPlayerListener(playerListener)
         setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_color_c3))
      }.also {
         moviePlayer = it
      }


      // The player is bound to the render controller before a render model is set and before the
      // listener is added. If createRenderModel returns null, no model is set.
      previewViewModel.getRenderController().also {
         it.bindPlayer(moviePlayer)
      }

      EditEngine.createRenderModel(null)?.also {
         previewViewModel.getRenderController().setRenderModel(it)
      }

      previewViewModel.getRenderController().also {
         it.addRenderListener(renderListener)
      }
   }

   private fun initPlayerObservers() {
      previewViewModel.selectLiveData { it.playerState.isPlaying }.observe(viewLifecycleOwner, Observer { isPlaying ->
         if (isPlaying) {
            // Before playing, the player seeks to the time derived from the play range, but only
            // when that time is non-negative. Otherwise it resumes from where it is.
            val currentTime = previewViewModel.select { it.playerState.playTimeRange }.getCurrentTime(moviePlayer)
               .takeIf { it >= 0L }
            if (currentTime != null) {
               moviePlayer.seek(currentTime)
            }
            moviePlayer.play()
            uiManager.hideEditBorder()
         } else {
            moviePlayer.pause()
         }
      })

      previewViewModel.selectLiveData { it.playerState.playTimeRange }.observe(viewLifecycleOwner, Observer { range ->
         updatePlayRange(range)
      })

      previewViewModel.getProgressRepository().seekTime.observe(viewLifecycleOwner, Observer { time ->
         moviePlayer.seek(time)
      })

      previewViewModel.getProgressRepository().seekRequest.observe(viewLifecycleOwner, Observer { playerPlayTimeData ->
         moviePlayer.seek(playerPlayTimeData.position) {
            // The requester is notified only after the seek completes.
            playerPlayTimeData.onSeekCompleted()
         }
      })
   }

   private fun disableRefLine() {

      binding.previewRoot.setNeedDrawRefLine(false)
   }

   private fun observePreviewClipsState() {
      previewViewModel.selectLiveData { it.previewClipsState }.observe(viewLifecycleOwner, Observer { state ->
         val mediaData = state.slotMediaData
         val slotModel = mediaData?.slotModel
         val slotId = slotModel?.slotID

         // Acts only on a click that carries a slot id. Dispatching the handled action marks the
         // click as consumed.
         if (slotId == null || state.isClicked.not()) {
            return@Observer
         }

         uiManager.changeScene(EditUIScene.DEFAULT)
         previewViewModel.dispatch(PreviewClipsHandledAction())
         // A second click on the same slot opens the operation popup. A first click only selects
         // the slot and closes any popup.
         if (state.isSelectedAgain) {
            previewViewModel.selectSlot(state.slotMediaData)
            showPopupWindow()
         } else {
            uiManager.selectItem(slotId)
            dismissPopupWindow()
         }
      })

      previewViewModel.selectLiveData { it.previewClipsState.isShowOperation }.observe(viewLifecycleOwner, Observer { showOperation ->
         if (showOperation) {
            uiManager.hideEditBorder()
         }
      })
   }

   private fun openMediaCut() {
      dismissPopupWindow()
      val slotMediaData = mediaCutViewModel.getSelectedSlot() ?: return
      val slotId = slotMediaData.slotModel?.slotID ?: return
      val (clip, renderSize, _) = mediaCutViewModel.getClipInfo(slotId)
      if (clip == null || renderSize == null) {
         return
      }

      mediaCutViewModel.dispatch(
         OpenCutAction(
            Arguments(
               "templateCut", Bundle().apply {
                  putParcelable(
                     "clip_rect", CutParam(
                        mediaClip = clip,
                        renderSize = SizeF(renderSize.width, renderSize.height)
                     )
                  )
                  putString("template_id", getTemplateId())
                  putInt("operation_media_position", getOperationMediaPosition())
               },
               requestCode = 7
            )
         )
      )
   }

   private fun replaceMedia() {
      dismissPopupWindow()
      mediaCutViewModel.getSelectedSlot() ?: return

      mediaCutViewModel.dispatch(
         OpenBottomDetailAction(
            MediaReplaceFragment::class.java
         )
      )
   }

   private fun openEditPanel() {
      dismissPopupWindow()
      mediaCutViewModel.getSelectedSlot() ?: return

      templateViewModel.dispatch(SetModifyFlagAction(true, false))
   }

   private fun dismissPopupWindow() {
      if (operationPopupWindow.isShowing) {
         operationPopupWindow.dismiss()
      }
   }

   private fun showPopupWindow() {
      val slotMediaData = mediaCutViewModel.getSelectedSlot() ?: return
      operationPopupWindow.show(binding.previewRoot, slotMediaData.mediaType == MediaType.VIDEO)
      mediaCutViewModel.setNeedShowOperation(false)
   }

   private fun initRotationListener() {
      editViewContext.addBorderListener(object : EditBorderListener {

         private var lastDegree = 0f
         private var lastRotation = 0f
         private var lastUuid: String = ""

         override fun onCopy(uuid: String) {
         }

         override fun onEdit(uuid: String) {
         }

         override fun onTransform(uuid: String, editViewTransform: EditViewTransform) {

            // Key-framed stickers get no angle readout and do not update the last angle or uuid.
            if (uuid.isKeyFrameSticker()) return

            if (lastUuid != uuid) {
               lastUuid = uuid
               // 如果贴纸是上一个贴纸，使用原来的旋转，反之用本贴纸的旋转
               lastDegree = editViewTransform.rotation
               // On the first transform of a different sticker, the shown angle starts as the
               // negated rotation, and rotations at or below -180 are shifted by 360 first.
               // Example: rotation 30 shows -30; rotation -200 shows -(160) = -160.
               lastRotation = -(if (lastDegree > -180f) {
                  lastDegree
               } else {
                  lastDegree + 360f
               })
            }
            // 角度变化时更新显示的角度
            if (lastDegree != editViewTransform.rotation) {
               // The step since the last event tells the direction of turn, and the ±270 checks
               // catch a jump across the ±180 seam. Example: 179 to -179 gives a step of -358, so
               // the shown angle becomes -(−179 + 360) = -181. From -179 to 179 the step is 358,
               // so it shows -179.
               val rotation = editViewTransform.rotation - lastDegree
               if (rotation > 0 && rotation < 90) {
                  // For a small step, the sign the shown angle already has decides between
                  // -rotation and -(rotation + 360). This keeps the readout from flipping sign
                  // partway through a drag.
                  lastRotation = if (lastRotation > 0) -editViewTransform.rotation else -(editViewTransform.rotation + 360)
               } else if (rotation < -270) {
                  lastRotation = -(editViewTransform.rotation + 360)
               } else if (rotation < 0 && rotation > -90) {
                  lastRotation = if (lastRotation >= 0) -editViewTransform.rotation else -(editViewTransform.rotation + 360)
               } else if (rotation > 270) {
                  lastRotation = -editViewTransform.rotation
               }
               binding.previewDegree.also {
                  it.visibility = View.VISIBLE
               }
               binding.previewDegree.also {
                  it.text = getString(R.string.edit_show_degree, lastRotation.toInt())
               }
               lastDegree = editViewTransform.rotation

               // toInt truncates toward zero, so any shown angle strictly between -1 and 1
               // vibrates. It fires on every transform event that lands there, not once.
               if (lastRotation.toInt() == 0) {
                  getView()?.also {
                     HapticUtil.vibrate(it)
                  }
               }
            }
         }

         override fun onTransformEnd(uuid: String, editViewTransform: EditViewTransform) {
            binding.previewDegree.also {
               it.visibility = View.GONE
            }
         }

         override fun onSelect(uuid: String) {
         }

         override fun onUnselect(uuid: String) {
         }

         override fun onDelete(uuid: String) {
         }

      })
   }

   private fun initEditSceneObserver() {
      previewViewModel.selectLiveData { it.editPanel.toTemplateEditScene() }.observe(viewLifecycleOwner, Observer { scene ->
         if (scene == TemplateEditScene.TEXT) {
            val entrance = EditTextGuideComponent.Entrance.FIRST_ENTER
            if (entrance.needToDo()) {
               // Guide targets the first non-default sticker whose time span covers the current
               // progress, bounds inclusive. Example: start 1000 and duration 500 match times 1000
               // to 1500.
               val time = PreviewProgressRepository.getInstance().progressUs.value
               if (time != null) {
                  val uuid = previewViewModel.select { state ->
                     state.mediaModel.stickers.firstOrNull { stickerModel ->
                        stickerModel.type != StickerModel.Type.DEFAULT && time >= stickerModel.startTime && time <= stickerModel.startTime + stickerModel.duration
                     }?.uuid
                  }
                  if (uuid != null) {
                     showEditTextGuide(uuid, entrance)
                  }
               }
            }
         }
      })
   }

   private fun String.isKeyFrameSticker(): Boolean {
      // True only when the sticker exists and has at least one key frame. An unknown uuid yields
      // false.
      return !previewViewModel.select {
         it.mediaModel.stickers.firstOrNull { stickerModel ->
            stickerModel.uuid == this
         }?.keyFrame?.frames.isNullOrEmpty()
      }
   }

   private fun showEditTextGuide(stickerId: String, entrance: EditTextGuideComponent.Entrance) {
      val curStickerModel = previewViewModel.select { it.mediaModel.stickers }.firstOrNull { it.uuid == stickerId }
      val playerRect = moviePlayer.getPlayerRect()
      fun showGuide(model: StickerModel) {
         val defaultSize = editViewContext.getPreviewState().getRenderSize()
         // The size of the current border view is used, falling back to the render size when no
         // border is shown.
         val size = editViewContext.getCurrentBorderView()?.let {
            it.getBorderRecWidth() to it.getBorderRecHeight()
         } ?: (defaultSize.width.toFloat() to defaultSize.height.toFloat())
         // 归一化中心点坐标，Y 轴方向翻转
         val modelCenterX = model.centerX + 1
         val modelCenterY = (1 - model.centerY) / 2
         Logger.i(TAG, "边框尺寸：${size.first}  ${size.second}")
         val modelRotate = model.rotate
         val component = EditTextGuideComponent(
            playerRect,
            Size(size.first.toInt(), size.second.toInt()),
            modelCenterX / 2,
            modelCenterY,
            modelRotate,
            entrance
         )
         activity?.also {
            val layout = binding.root
            GuideHelper.show(component, it, layout)
         }
      }

      // The guide is shown after a post so that layout has run. The sticker model is looked up
      // before posting.
      binding.root.post {
         curStickerModel?.also { model ->
            showGuide(model)
         }
      }
   }

   private fun setPlaying(isPlaying: Boolean) {
      if (isPlaying) {
         moviePlayer.play()
      } else {
         moviePlayer.pause()
      }
   }

   private fun updatePlayRange(timeRange: TimeRange?) {
      if (timeRange == null) {
         // A null range clears any play range and the whole timeline plays.
         moviePlayer.resetPlayRange()
      } else {
         moviePlayer.setPlayRange(timeRange.startTime, timeRange.duration)
      }
   }

   private fun updateMediaModel(mediaModel: MediaModel?) {
      if (mediaModel == null) {
         Logger.e(TAG, "mediaModel = null mediaModel can not be null")
         return
      }

      // The render layer is not updated while recording.
      val isRecording = previewViewModel.select { it.recordState.isRecording }
      if (isRecording) {
         return
      }
      renderLayer.updateMediaModel(mediaModel)
   }

   /**
    * Returns -1 when no clip position is selected.
    */
   private fun getOperationMediaPosition(): Int = templateViewModel.select { it.previewClipsState.selectPosition } ?: -1

   private fun getTemplateId(): String = templateViewModel.select { it.templateModel.materialId }

   companion object {
      private const val TAG = "TemplatePreviewFragment"
   }

}
