/*
 * Connects the template editor's shared store to a video player and an on-screen editing layer for
 * the preview area. onViewCreated binds the layout, registers LiveData observers and then creates
 * the player, binds it to the session and subscribes to render data changes. From then on, store
 * state (play flag, play range, seek requests, media model, selected sticker or slot) drives the
 * player and the UI manager. Player callbacks write progress and duration back into the store. The
 * first applied render also saves a draft cover. A popup window offers replace, crop, recognize
 * and volume actions for a slot that is selected a second time.
 */
package com.tencent.videocut.template.edit.main.preview

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.core.render.RenderHelper as EditEngine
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
import lib.shared.editor.ui.edit.listener.EditViewListener
import timeline.isWithinTolerance
import timeline.resolveSeekStart
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import g.i.y.cache.CacheService
import app.draft.db.DraftService
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.composition.model.component.Rect
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.render.ComposeRenderLayer
import app.report7.ReportListener
import com.tencent.videocut.template.edit.R
import app.edit.guide.show
import app.template.ui.binding2.PreviewBinding as FragmentTemplateEditPreviewBinding
import com.tencent.videocut.template.edit.main.TemplateEditScene
import com.tencent.videocut.template.edit.main.TemplateEditViewModel
import com.tencent.videocut.template.edit.main.guide.EditTextGuideComponent
import com.tencent.videocut.template.edit.main.media.MediaCutViewModel
import com.tencent.videocut.template.edit.main.media.MediaOperationPopupWindow
import com.tencent.videocut.template.edit.main.media.replace.MediaReplaceFragment
import com.tencent.videocut.template.edit.main.text.TextEditViewModel
import com.tencent.videocut.template.edit.main.uimanager.TemplateEditUIManager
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

   /**
    * Assigned first in onViewCreated; the lazy popup window, the observers and the player setup
    * all read it, so none of them may run earlier.
    */
   private lateinit var binding: FragmentTemplateEditPreviewBinding

   /**
    * Created in initPlayer and released in onDestroyView.
    */
   private lateinit var moviePlayer: IPlayer

   /**
    * Set on the first onRenderDataApplied and never reset, so later applications, including those
    * after the view is recreated on the same fragment instance, skip the cover save.
    */
   private var renderApplied = false


   /**
    * Built on first access, which reads binding, so the first show or dismiss must come after
    * onViewCreated.
    */
   private val operationPopupWindow: MediaOperationPopupWindow by lazy {
      createOperationPopupWindow()
   }

   private val templateViewModel: TemplateEditViewModel by activityViewModels()

   /**
    * Activity-scoped and built over the template view model's session and store, so this model and
    * templateViewModel read and dispatch against one store.
    */
   private val previewViewModel: TemplatePreviewViewModel by activityViewModels {
      SessionStorePreviewViewModelFactory(
         templateViewModel.tavSession,
         templateViewModel.getStore()
      )
   }

   /**
    * Fragment-scoped, but wired to the same store as the activity-scoped models.
    */
   private val textViewModel: TextEditViewModel by viewModels {
      StoreOnlyViewModelFactory(templateViewModel.getStore())
   }

   private val mediaCutViewModel by viewModels<MediaCutViewModel> {
      StoreViewModelFactory(templateViewModel.getStore())
   }

   private val reportParams = object : ReportListener {
      override fun getParam(): Map<String, Any> {
         // Evaluated on every call, so the values follow the current selection; the position is
         // reported one-based, and with no selection the fallback -1 is reported as "0".
         return mapOf("num" to (getOperationMediaPosition() + 1).toString(), "mode_id" to getTemplateId())
      }
   }

   private val renderLayer by lazy {
      // Wraps the session's rendering; it serves hit tests, text scaling and media model updates.
      ComposeRenderLayer(previewViewModel.tavSession)
   }

   private val editViewContext by lazy {
      // Starts in the NULL scene; it is shared by the UI manager, the rotation listener and the
      // guide sizing.
      EditViewContext(requireActivity()).also {
         it.setEditScene(EditViewContext.EditScene.NULL)
      }
   }

   private val uiManager: TemplateEditUIManager by lazy {
      // Built over the same edit view context that the rotation listener observes, so both see the
      // same selection and transforms.
      editViewContext.let {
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
         // Reports the loaded source's duration to the store through the action creator.
         previewViewModel.dispatch(createSourceReadyAction(iPlayer.getDuration()))
      }

      override fun onPositionChanged(position: Long, duration: Long) {
         val latestTime = previewViewModel.playerRepo.progressUs.value
         // Writing only on a change avoids notifying progress observers again for an unchanged
         // position.
         if (latestTime == null || position != latestTime) {
            previewViewModel.playerRepo.progressUs.value = position
         }
         // Assigned straight onto the current state object instead of going through an action.
         previewViewModel.getStore().getState().previewState.currentPlayerProgress = position

         // The total time is dispatched only when the player's duration differs from the stored
         // one.
         if (previewViewModel.getStore().getState().previewState.playerTotalTime != duration) {
            previewViewModel.dispatch(ChangePlayerTimeRangeAction(totalTime = duration))
         }

         val timeRange = previewViewModel.select { it.previewState.playTimeRange }
         // The end of the play window is startTime + duration when a range is set, otherwise the
         // whole duration. Example: start 1000 and duration 2000 stop playback at 3000.
         val isOverTime = isWithinTolerance(position, timeRange?.startTime?.plus(timeRange.duration) ?: duration)
         if (isOverTime) {
            // Reaching the end only clears the stored play flag; the isPlaying observer then
            // pauses the player.
            previewViewModel.dispatch(ChangePlayerStatusAction(false))
         } else {
            // Before the end, the store's play flag wins and the player is brought in line with it
            // when they disagree.
            val isPlaying = previewViewModel.select { it.previewState.isPlaying }

            if (isPlaying != moviePlayer.isPlaying()) {
               setPlaying(isPlaying)
            }
         }
      }

      override fun onStatusChanged(status: IPlayer.PlayerStatus?, iPlayer: IPlayer) {

      }
   }

   private val renderListener = object : RenderDataListener {
      override fun onRenderDataChanged(newData: RenderModel, updateTime: Long) {
         Logger.i(TAG, "onRenderDataChanged renderModel = ${newData.timeLines}")
         // Forwards the new timelines and their update time to the template store.
         templateViewModel.dispatch(createUpdateTimelineAction(newData.timeLines, updateTime))
      }

      override fun onRenderDataApplied() {
         // Each application rescales text on the render layer and passes the current media model
         // to the UI manager.
         previewViewModel.adjustTextScale(renderLayer)
         uiManager.updateMediaModel(previewViewModel.getStore().getState().mediaModel)
         if (!renderApplied) {
            renderApplied = true
            // If the session has no render model here, the flag is already set, so no cover is
            // saved for this fragment instance.
            val renderModel = previewViewModel.tavSession.renderModel ?: return
            // The returned cover is dispatched straight away; the draft record is updated only
            // later, in the callback, and only when the save succeeded.
            val cover = DraftCoverSaver.launchSaveCover(cacheService, lifecycleScope, requireContext(), renderModel, previewViewModel.getStore().getState().mediaModel) { isSuccess, mediaModelId, newCoverPath ->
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
      // Teardown undoes initPlayer: the render listener is removed, the UI manager is detached,
      // and then the player and the UI manager are released.
      super.onDestroyView()
      previewViewModel.tavSession.removeRenderDataListener(renderListener)
      uiManager.detach()
      moviePlayer.release()
      uiManager.release()
   }

   override fun onPause() {
      super.onPause()
      // Pausing goes through the store, so the stored flag and the player state stay in agreement
      // through the isPlaying observer.
      previewViewModel.dispatch(ChangePlayerStatusAction(false))
   }

   override fun onResume() {
      super.onResume()
      // Forwards the resume event to the UI manager.
      uiManager.onResume()
   }

   override fun onViewCreated(view: View, bundle: Bundle?) {
      super.onViewCreated(view, bundle)
      // Binding has to come first, because the observers and initPlayer use the views.
      binding = FragmentTemplateEditPreviewBinding.bind(view)

      // The reference line starts hidden; the sticker observer turns it on only while a sticker is
      // active.
      disableRefLine()
      initObservers()
      initPlayer()
   }

   private fun createOperationPopupWindow(): MediaOperationPopupWindow {
      // Replace, crop and volume close the popup inside their helpers, and recognize closes it
      // directly.
      return MediaOperationPopupWindow(binding.root.context, reportParams).apply {
         listener = (object : MediaOperationPopupWindow.ActionListener {
            override fun onReplaceClick() {
               replaceMedia()
            }

            override fun onCropClick() {
               openMediaCut()
            }

            override fun onRecognizeClick() {
               val context = this@TemplatePreviewFragment.context ?: return
               textViewModel.showRecognizeDialog(context, viewLifecycleOwner)
               dismissPopupWindow()
            }

            override fun onVolumeClick() {
               openEditPanel()
            }

            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
               // A touch outside the popup dispatches an empty action; returning false leaves the
               // touch unconsumed.
               if (!this@apply.isTouchInside(motionEvent)) {
                  templateViewModel.dispatch(EmptyAction())
               }
               return false
            }
         })
      }
   }

   private fun initObservers() {
      // Player observers come first; like the rest, they fire only once the view lifecycle is
      // started, which is after initPlayer has set moviePlayer.
      initPlayerObservers()
      initRotationListener()
      previewViewModel.selectLiveData { it.mediaModel }.observe(viewLifecycleOwner, Observer<MediaModel> { mediaModel ->
         updateMediaModel(mediaModel)
      })

      // 画布尺寸初始化
      previewViewModel.selectLiveData { it.mediaModel.backgroundModel?.renderSize }.observe(viewLifecycleOwner, Observer { size ->
         if (size != null) {
            // Null render sizes are skipped, so the background keeps its last size.
            uiManager.updateBackground(size, binding.flPlayer)
         }
      })

      previewViewModel.selectLiveData { it.previewState.requestRenderCounts }.observe(viewLifecycleOwner, Observer {
         // The counter's value is ignored; any change just forces a player refresh.
         moviePlayer.refresh()
      })

      // 预览进度条
      PreviewProgressRepository.getInstance().progressUs.observe(viewLifecycleOwner, Observer { timeUs ->
         uiManager.updatePlaybackTime(timeUs)
      })

      // 贴纸边框显示
      previewViewModel.selectLiveData { it.stickerState.activeId }.observe(viewLifecycleOwner, Observer {
         binding.previewRoot.setNeedDrawRefLine(it != null)
         if (it != null) {
            // The sticker is selected even when it is not selectable; the flag only sets how the
            // STICKER scene is entered.
            val selectable = uiManager.checkStickerByUuid(it)
            uiManager.setEditSceneWithFlag(EditUIScene.STICKER, selectable)
            uiManager.selectView(it)
         }
      })

      previewViewModel.selectLiveData { it.previewClipsState.isScrolling }.observe(viewLifecycleOwner, Observer { it ->
         uiManager.setSelectEnabled(!it)
         // While clips scroll, selection is disabled and the edit overlay is hidden; both are
         // restored when scrolling stops.
         editViewContext.setVisible(!it)
      })

      // 显示多段文字引导
      templateViewModel.selectLiveData { it.stickerState.activeId }.observe(viewLifecycleOwner, Observer {
         // Both view models use one store, so the active id is read again from the preview model
         // and the multi-text guide is shown only when it is non-null.
         previewViewModel.select { it.stickerState.activeId }
            ?.let { showEditTextGuide(it, EditTextGuideComponent.Entrance.MULTI_TEXT) }
      })

      observePreviewClipsState()

      uiManager.setDelegateView(binding.previewRoot)
      // Hit tests use the current preview progress, so only items visible at that time can be
      // picked.
      uiManager.setFindHitTarget { x, y ->
         renderLayer.hitTest(
            x,
            y,
            ClipActions.getPreviewProgressTime()
         )
      }

      initEditSceneObserver()
   }

   private fun initPlayer() {
      // The player loops, reports to playerListener and draws a themed background behind the
      // frames.
      EditEngine.createPlayer(binding.flPlayer).apply {
         setLoop(true)
         addListener(playerListener)
         setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_color_c3))
      }.also {
         moviePlayer = it
      }


      previewViewModel.tavSession.also {
         // The session has to be bound to the player before a render model is set on it.
         it.bindPlayer(moviePlayer)
      }

      // If no render model is created, the session keeps whatever model it already holds.
      EditEngine.createRenderModel(null)?.also {
         previewViewModel.tavSession.setRenderModel(it)
      }

      previewViewModel.tavSession.also {
         // Added last, so render callbacks start only after the player and model are in place.
         it.addRenderDataListener(renderListener)
      }
   }

   private fun initPlayerObservers() {
      previewViewModel.selectLiveData { it.previewState.isPlaying }.observe(viewLifecycleOwner, Observer { isPlaying ->
         if (isPlaying) {
            // A negative start from resolveSeekStart means no seek; playback then resumes where
            // the player is.
            val currentTime = resolveSeekStart(previewViewModel.select { it.previewState.playTimeRange }, moviePlayer)
               .takeIf { it >= 0L }
            if (currentTime != null) {
               moviePlayer.seek(currentTime)
            }
            moviePlayer.play()
            // Selection overlays are cleared whenever playback starts.
            uiManager.clearViews()
         } else {
            moviePlayer.pause()
         }
      })

      previewViewModel.selectLiveData { it.previewState.playTimeRange }.observe(viewLifecycleOwner, Observer { range ->
         updatePlayRange(range)
      })

      previewViewModel.playerRepo.seekData.observe(viewLifecycleOwner, Observer { playerPlayTimeData ->
         moviePlayer.seekTo(playerPlayTimeData.timeUs) {
            playerPlayTimeData.consumeOnceCallback()
         }
      })
   }

   private fun disableRefLine() {

      binding.previewRoot.setNeedDrawRefLine(false)
   }

   private fun observePreviewClipsState() {
      previewViewModel.selectLiveData { it.previewClipsState }.observe(viewLifecycleOwner, Observer { state ->
         val mediaData = state.slotMediaData
         val slotId = mediaData?.slotDetail?.slotID

         // Only real clicks on a slot with an id are handled; the clicked flag is then cleared
         // through the dispatched action.
         if (slotId == null || state.isClicked.not()) {
            return@Observer
         }

         uiManager.setUIScene(EditUIScene.DEFAULT)
         previewViewModel.dispatch(PreviewClipsHandledAction())
         // A second click on the selected slot seeks to it and opens the operation popup; a first
         // click only selects the slot's view and closes any open popup.
         if (state.isSelectedAgain) {
            previewViewModel.seekToSlot(state.slotMediaData)
            showPopupWindow()
         } else {
            uiManager.selectView(slotId)
            dismissPopupWindow()
         }
      })

      previewViewModel.selectLiveData { it.previewClipsState.isShowOperation }.observe(viewLifecycleOwner, Observer { showOperation ->
         if (showOperation) {
            // Showing the operation bar clears selection overlays; showPopupWindow resets the flag
            // to false.
            uiManager.clearViews()
         }
      })
   }

   private fun openMediaCut() {
      dismissPopupWindow()
      // Each guard returns quietly: a selected slot, a slot id, a clip and a render size are all
      // needed to open the cut page.
      val slotMediaData = mediaCutViewModel.selectSlotMediaData ?: return
      val slotId = slotMediaData.slotDetail?.slotID ?: return
      val (clip, renderSize, _) = mediaCutViewModel.findMediaClip(slotId)
      if (clip == null || renderSize == null) {
         return
      }

      mediaCutViewModel.dispatch(
         OpenCutAction(
            Arguments(
               "templateCut", Bundle().apply {
                  // The cut parameters carry the clip and the fill size taken from the slot's
                  // render size.
                  putParcelable(
                     "clip_rect", CutParam(
                        mediaClip = clip,
                        fillSize = SizeF(renderSize.width, renderSize.height)
                     )
                  )
                  putString("template_id", getTemplateId())
                  putInt("operation_media_position", getOperationMediaPosition())
               },
               reqCode = 7
            )
         )
      )
   }

   private fun replaceMedia() {
      dismissPopupWindow()
      // Only a selection check; the replace page is opened without passing the slot.
      mediaCutViewModel.selectSlotMediaData ?: return

      mediaCutViewModel.dispatch(
         OpenBottomDetailAction(
            MediaReplaceFragment::class.java
         )
      )
   }

   private fun openEditPanel() {
      dismissPopupWindow()
      mediaCutViewModel.selectSlotMediaData ?: return

      // Dispatches the modify flag with the arguments (true, false); nothing else is changed here.
      templateViewModel.dispatch(SetModifyFlagAction(true, false))
   }

   private fun dismissPopupWindow() {
      if (operationPopupWindow.isShowing) {
         operationPopupWindow.dismiss()
      }
   }

   private fun showPopupWindow() {
      val slotMediaData = mediaCutViewModel.selectSlotMediaData ?: return
      // The flag tells the popup whether the selected slot holds video.
      operationPopupWindow.showAbove(binding.previewRoot, slotMediaData.type == MediaType.VIDEO)
      mediaCutViewModel.dispatch(PreviewClipsHandledAction(showOperation = false))
   }

   private fun initRotationListener() {
      editViewContext.addObserver(object : EditViewListener {

         // Rotation of the last handled transform; each change is measured against it.
         private var lastDegree = 0f
         // The signed angle shown to the user, which is the negated rotation.
         private var lastRotation = 0f
         private var lastUuid: String = ""

         override fun select(uuid: String) {}
         override fun deselect(uuid: String) {}
         override fun show(uuid: String) {}
         override fun hide(uuid: String) {}
         override fun setTransform(uuid: String) {}
         override fun clear() {}
         override fun rename(uuid: String) {}

         override fun setCurrentTransform(uuid: String, editViewTransform: EditViewTransform) {

            // Stickers with key frames get no degree readout.
            if (uuid.isKeyFrameSticker()) return

            // A new uuid resets the baseline. Example: a rotation of -200 is not above -180, so
            // -200 + 360 = 160 and -160 is shown; a rotation of 30 shows -30.
            if (lastUuid != uuid) {
               lastUuid = uuid
               // 如果贴纸是上一个贴纸，使用原来的旋转，反之用本贴纸的旋转
               lastDegree = editViewTransform.rotation
               lastRotation = -(if (lastDegree > -180f) {
                  lastDegree
               } else {
                  lastDegree + 360f
               })
            }
            // 角度变化时更新显示的角度
            if (lastDegree != editViewTransform.rotation) {
               // The step picks a branch. Small steps keep the sign of the shown value. A step
               // below -270 is a wrap from near +180 to near -180. Example: going from 170 to -175
               // gives a step of -345, so -(-175 + 360) = -185 is shown. Steps from 90 to 270 in
               // size, either way, leave the shown value as it was.
               val rotation = editViewTransform.rotation - lastDegree
               if (rotation > 0 && rotation < 90) {
                  lastRotation = if (lastRotation >= 0) -editViewTransform.rotation else -(editViewTransform.rotation + 360)
               } else if (rotation < -270) {
                  lastRotation = -(editViewTransform.rotation + 360)
               } else if (rotation < 0 && rotation > -90) {
                  lastRotation = if (lastRotation >= 0) -editViewTransform.rotation else -(editViewTransform.rotation + 360)
               } else if (rotation > 270) {
                  lastRotation = -editViewTransform.rotation
               }
               // The label stays visible until commitTransform hides it.
               binding.previewDegree.also {
                  it.visibility = View.VISIBLE
               }
               binding.previewDegree.also {
                  it.text = getString(R.string.edit_show_degree, lastRotation.toInt())
               }
               lastDegree = editViewTransform.rotation

               // The haptic fires on each change while the shown value truncates to 0, which means
               // an angle between -1 and 1 degrees.
               if (lastRotation.toInt() == 0) {
                  getView()?.also {
                     HapticUtil.performHapticHeavy(it)
                  }
               }
            }
         }

         override fun commitTransform(uuid: String, editViewTransform: EditViewTransform) {
            binding.previewDegree.also {
               // Finishing the gesture hides the degree label.
               it.visibility = View.GONE
            }
         }

      }, 0L)
   }

   private fun initEditSceneObserver() {
      // The observer fires when the selected menu's scene changes; no selected menu maps to null.
      previewViewModel.selectLiveData { it.menuState.menus.firstOrNull { menu -> menu.isSelected }?.editScene }.observe(viewLifecycleOwner, Observer { scene ->
         if (scene == TemplateEditScene.TEXT) {
            val entrance = EditTextGuideComponent.Entrance.FIRST_ENTER
            // The first-entry guide is shown only when the component still wants to show it and a
            // progress time is known.
            if (entrance.needToDo()) {
               val time = PreviewProgressRepository.getInstance().progressUs.value
               if (time != null) {
                  // Picks the first non-default sticker whose time window contains the progress,
                  // with both ends included. Example: start 1000 and duration 2000 cover 1000 to
                  // 3000.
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
      // A sticker with no uuid match, no key frame or an empty frame list counts as not
      // key-framed.
      return !previewViewModel.select {
         it.mediaModel.stickers.firstOrNull { stickerModel ->
            stickerModel.uuid == this
         }?.keyFrame?.frames.isNullOrEmpty()
      }
   }

   private fun showEditTextGuide(stickerId: String, entrance: EditTextGuideComponent.Entrance) {
      val curStickerModel = previewViewModel.select { it.mediaModel.stickers }.firstOrNull { it.uuid == stickerId }
      // The player's on-screen bounds are measured now, at call time, not inside the posted block.
      val playerRect = android.graphics.Rect().also { binding.flPlayer.getGlobalVisibleRect(it) }.let {
         Rect(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat())
      }
      fun showGuide(model: StickerModel) {
         val defaultSize = uiManager.viewSize
         // The size of the selected item's border is used, falling back to the render size when no
         // border is shown.
         val size = editViewContext.transform?.size?.let {
            it.width.toFloat() to it.height.toFloat()
         } ?: (defaultSize.width to defaultSize.height)
         // 归一化中心点坐标，Y 轴方向翻转
         val modelCenterX = model.centerX + 1
         // Worked numbers: centerX 0 becomes 0.5 after the division below, centerX -1 becomes 0,
         // centerY 1 becomes 0 and centerY -1 becomes 1.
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
         // Nothing is shown once the fragment is detached from its activity.
         activity?.also {
            val layout = binding.root
            component.show(it, layout)
         }
      }

      // Posting defers the guide to a later message on the UI thread, and a missing sticker shows
      // nothing.
      binding.root.post {
         curStickerModel?.also { model ->
            showGuide(model)
         }
      }
   }

   private fun setPlaying(isPlaying: Boolean) {
      // Called only when the store's play flag and the player disagree.
      if (isPlaying) {
         moviePlayer.play()
      } else {
         moviePlayer.pause()
      }
   }

   private fun updatePlayRange(timeRange: TimeRange?) {
      // A null range removes the limit, so the whole duration plays.
      if (timeRange == null) {
         moviePlayer.clearPlayRange()
      } else {
         moviePlayer.setPlayRange(timeRange.startTime, timeRange.duration)
      }
   }

   private fun updateMediaModel(mediaModel: MediaModel?) {
      if (mediaModel == null) {
         Logger.e(TAG, "mediaModel = null mediaModel can not be null")
         return
      }

      val isRecording = previewViewModel.select { it.recordState.isRecording }
      // Media model changes arriving during recording are dropped and are not applied later here.
      if (isRecording) {
         return
      }
      renderLayer.setMediaModel(mediaModel)
   }

   /**
    * Returns -1 when no clip position is selected.
    */
   private fun getOperationMediaPosition(): Int = templateViewModel.select { it.previewClipsState.selectPosition } ?: -1

   /**
    * Reads the template's material id from the shared store.
    */
   private fun getTemplateId(): String = templateViewModel.select { it.templateModel.materialId }

   companion object {
      private const val TAG = "TemplatePreviewFragment"
   }

}
