/*
 * Drives the edit screen's voice-change panel. A timbre picked in the panel is processed for the
 * selected timeline item, which is looked up as a main-track clip, an audio model or a
 * picture-in-picture clip. A background task produces the new resource, and the result is
 * dispatched to the store on success. Two ids carry the shared state: voiceMaterialId marks a
 * timbre whose task is in flight, and selectedVoiceId mirrors the timbre already applied to the
 * selected item. Every apply path calls releaseVoiceTasks first, so only the newest task is held.
 * The host assigns callback and calls subscribeAction so that selection and clip changes keep the
 * selected id in sync.
 */
package com.tencent.videocut.module.edit.main.cut.voice

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.session.TavSession
import app.ui.ToastUtils
import app.base.module.arch.viewmodel.BaseViewModel
import app.config2.AppContextHolder
import voiceitem.VoiceItemData
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import video.timbre.model.TimbreData
import app.edit.effect.ReverseVoiceTask
import app.edit.effect.TimbreProcessor
import app.edit.effect.VoiceChangeTask
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.action3.ApplyAudioEffectAction
import app.edit.action3.ApplyVoiceChangeAction
import app.edit.action3.CancelAudioEffectAction
import app.edit.action3.CancelVoiceChangeAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.MessageAction
import app.edit.action3.SelectItem
import app.edit.action3.VoiceChangeAction
import app.edit.action3.VoiceChangeAllAction
import video.cut.audio.voice.VoiceChangeTask as AudioVoiceChangeTask
import app.clip.convert.cancelVoiceChange
import app.clip.convert.findTimeRange
import app.clip.convert.AudioModelUtils
import app.clip.convert.getCurRes
import app.clip.convert.getUuid
import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.base.edit.utils.OperateResult
import com.tencent.videocut.base.edit.voice.VoiceChangePanelLayout
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.reduxcore.Store

/**
 * The player listener is added in init and removed in onCleared, so it is registered for exactly
 * the life of this view model.
 */
class VoiceChangeViewModel(
    private val tavSession: TavSession,
    store: Store<EditState>,
    private val playerRepo: PlayerProgressRepository
) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * Each handle is cancelled and set to null by releaseVoiceTasks, which each apply path calls
     * before it creates its own task.
     */
    private var clipVoiceTask: ReverseVoiceTask? = null
    /**
     * Holds the timbre being processed. It is set in onVoiceApplied before work starts and reset
     * to null by clearVoiceSelection, so a second tap on the same timbre while it is in flight is
     * ignored.
     */
    private var voiceMaterialId: String? = null
    /**
     * Holds the timbre already applied to the selected item, written only through
     * updateSelectedVoiceId; an empty string is used when none applies. Tapping this timbre again
     * replays the selection instead of reprocessing it.
     */
    private var selectedVoiceId: String? = null
    private var applyAllVoiceTask: VoiceChangeTask? = null
    private var audioVoiceTask: AudioVoiceChangeTask? = null
    private var pipVoiceTask: ReverseVoiceTask? = null
    
    /**
     * Once applyDefaultVoice sets this, seekToSelection returns early from then on; nothing in
     * this class sets it back.
     */
    private var defaultVoiceSelected = false

    /**
     * Created on first use, written only by updateApplyButton and exposed read-only through
     * getApplyBtnEnabledLiveData.
     */
    private val applyBtnLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    var callback: VoiceChangeCallback? = null

    val panelListener: VoiceChangePanelLayout.PanelCallback = object : VoiceChangePanelLayout.PanelCallback {
        override fun onVoiceSelected(voiceItem: VoiceItemData) {
            // The id given to applyVoiceToAll prefers the timbre already in flight and falls back
            // to this item's material id.
            applyVoiceToAll(voiceMaterialId ?: voiceItem.materialId)
        }

        override fun onVoiceApplied(voiceItem: VoiceItemData) {
            Logger.d(TAG, "timbreType = ${voiceItem.data?.name}")
            val materialId = voiceItem.materialId

            // 如果点击的是已选中的音色，则重新定位并清除处理状态
            if (selectedVoiceId == materialId) {
                seekToSelection()
                clearAllVoiceState()
                return
            }

            // 如果该音色已在处理，则不处理
            if (voiceMaterialId == materialId) return

            // The mark is set before branching on type so the duplicate-tap guard above holds
            // while the task runs; branches that start no task reset it.
            voiceMaterialId = materialId
            
            // 获取选中的时间轴 Item
            val selectItem = getCurSelTimeline()
            if (selectItem == null) {
                // With no selection, the mark is dropped so that a later tap on this timbre is not
                // swallowed by the guard.
                voiceMaterialId = null
                return
            }
            
            // 根据类型（视频片段、音频或画中画）应用音色
            when (selectItem.type) {
                1 -> {
                    // 应用视频片段音色逻辑
                    applyClipVoice(selectItem.id, voiceItem.data)
                }
                
                6 -> {
                    // 应用音频片段音色逻辑
                    applyAudioVoice(selectItem.id, voiceItem.data)
                }
                
                7 -> {
                    // 应用画中画音色逻辑
                    applyPipVoice(selectItem.id, voiceItem.data)
                }
                
                else -> {
                    // Other item types start no task, so the in-flight mark is cleared here.
                    voiceMaterialId = null
                }
            }
        }

        override fun onApplyVolume() {
            // The apply callback fires only while a timbre is in flight, but navigation to the
            // voice fragment always happens.
            if (!voiceMaterialId.isNullOrBlank()) {
                callback?.onVoiceApply()
            }
            openVoiceFragment()
        }

        override fun isItemClickEnabled(): Boolean {
            val mediaClip = getSelectedMediaClip()
            // Returns true when nothing is selected as a main-track clip or the clip has no
            // resource, since both give null. For a main-track clip with a resource, it returns
            // true only when that resource is VIDEO.
            return mediaClip?.resource?.let { it.type == MediaType.VIDEO } ?: true
        }
    }

    private val playerListener = object : IPlayer.PlayerListener {
        override fun onStatusChanged(status: IPlayer.PlayerStatus?, player: IPlayer) {
            when(status) {
                // Stopped, error and paused all clear the player time range, including any range
                // set through dispatchStartAndPlayAction.
                IPlayer.PlayerStatus.STOPPED, IPlayer.PlayerStatus.ERROR, IPlayer.PlayerStatus.PAUSED -> {
                    dispatch(ChangePlayerTimeRangeAction(null))
                }
                else -> {}
            }
        }

    }

    /**
     * Read from the bottom fragment's arguments in init; false when the flag is absent.
     */
    val dismissApplyAllButton: Boolean

    init {
        tavSession.getPlayer()?.addListener(playerListener)
        // The arguments are taken from the bottom detail fragment in the current state snapshot.
        val bundle = select { it.detailFragmentState.bottom }.arguments
        val voiceChangeResType = bundle.getParcelable<VoiceChangeResType>("VOICE_CHANGE_RES_TYPE")
            ?: VoiceChangeResType.BOTH
        dismissApplyAllButton = bundle.getBoolean("DISMISS_APPLY_ALL_BUTTON", false)
    }

    private fun getVideoResourceModels(): List<ResourceModel> {
        // Main-track clips come first, then each pip's clip where present. Only VIDEO resources
        // are kept: two video clips plus a pip holding an image give two models.
        val mediaClips = select {
            val list = mutableListOf<MediaClip>()
            list.addAll(it.mediaModel.mediaClips)
            list.addAll(it.mediaModel.pips.mapNotNull { pip -> pip.mediaClip })
            list
        }
        return mediaClips
            .mapNotNull { if (it.resource?.type == MediaType.VIDEO) it.resource else null }
    }

    // region action 分发
    private fun openVoiceFragment() {
        // Reached after apply-to-all, from onApplyVolume, and when the selection is missing,
        // unsupported or a non-video clip.
        dispatch(FragmentNavAction(VoiceChangeFragment::class.java))
    }

    private fun applyAudioVoice(uuid: String, voiceItem: TimbreData?) {
        releaseVoiceTasks()
        // A null timbre cancels the effect on the audio model by uuid without starting a task,
        // leaves the selected id empty, and does not replay the selection.
        if (voiceItem == null) { // uuid表对应的音频模型应用音色，当前为空则取消音色
            clearVoiceSelection()
            updateSelectedVoiceId("")
            dispatch(CancelAudioEffectAction(uuid))
            return
        }
        // This same id is passed to tryStart and recorded as the selected id on
        // success.
        val materialId = voiceItem.id
        
        // The task spans the whole source, from 0 to sourceDuration. If no audio model is
        // selected, only the in-flight mark is cleared.
        getSelectedAudioModel()?.let { audioModel ->
            audioVoiceTask = AudioVoiceChangeTask(AudioModelUtils.toMediaSource(audioModel),
                0L, audioModel.sourceDuration,
                object : VoiceChangeTask.ProcessCallback<String> {
                    override fun onProgress(progress: Int) = Unit
                    // The in-flight mark is cleared in both outcomes. Only success records the
                    // selected id, dispatches the new resource path under the model's uuid and
                    // replays the range; failure shows the voice error toast.
                    override fun onResult(result: OperateResult, newRes: String, errMsg: String) {
                        clearVoiceSelection()
                        if (result == OperateResult.SUCCESS) {
                            updateSelectedVoiceId(materialId)
                            dispatch(ApplyAudioEffectAction(audioModel.uuid, materialId, newRes))
                            seekToSelection()
                        } else {
                            val context = AppContextHolder.getAppContext()
                            ToastUtils.showCenterToast(context, context.resources.getString(StringResources.voice_error))
                        }
                    }
                })
            // Listeners learn the in-flight id before processing is requested.
            notifyVoiceMaterialChanged()
            audioVoiceTask?.changeVoice(materialId)
        } ?: run { // uuid音频模型不存在时行为，当前为清空选中音色
            clearVoiceSelection()
        }
    }

    /**
     * Follows the same steps as applyAudioVoice for a main-track clip found by resource uuid. Here
     * the ReverseVoiceTask returns a whole new ResourceModel, whose voiceMaterialId becomes the
     * selected id.
     */
    private fun applyClipVoice(uuid: String, voiceItem: TimbreData?) {
        releaseVoiceTasks()
        getCurSelMediaClip(uuid)?.let { mediaClip ->
            val resourceModel = mediaClip.resource ?: run {
                clearVoiceSelection()
                return
            }
            if (voiceItem == null) {
                clearVoiceSelection()
                updateSelectedVoiceId("")
                // Cancelling dispatches the model returned by cancelVoiceChange under the same
                // uuid. Unlike the audio and pip cancel paths, this path also replays the
                // selection.
                dispatch(VoiceChangeAction(resourceModel.uuid, resourceModel.cancelVoiceChange()))
                seekToSelection()
                return
            }
            clipVoiceTask = ReverseVoiceTask(resourceModel,
                object : TimbreProcessor() {
                    override fun onResult(result: OperateResult, oldModel: ResourceModel, newModel: ResourceModel, errMsg: String) {
                        clearVoiceSelection()
                        if (result == OperateResult.SUCCESS) {
                            updateSelectedVoiceId(newModel.voiceMaterialId)
                            // The action is keyed by the uuid of the resource captured when the
                            // task was created.
                            dispatch(VoiceChangeAction(resourceModel.uuid, newModel))
                            seekToSelection()
                        } else {
                            val context = AppContextHolder.getAppContext()
                            ToastUtils.showCenterToast(context, context.resources.getString(StringResources.voice_error))
                        }
                    }
                })
            notifyVoiceMaterialChanged()
            // The task receives the timbre's own id, which differs from the panel item's
            // materialId checked by the guard in onVoiceApplied.
            clipVoiceTask?.changeVoice(voiceItem.id)
        } ?: run {
            clearVoiceSelection()
        }
    }

    /**
     * 应用画中画音色
     * 该方法处理选中画中画片段时音色应用逻辑
     * 
     * @param uuid 画中画 uuid
     * @param voiceItem 待应用的音色数据对象
     */
    private fun applyPipVoice(uuid: String, voiceItem: TimbreData?) {
        // 释放已有任务，防止资源冲突
        releaseVoiceTasks()
        
        // 获取画中画片段
        val mediaClip = getCurSelPipClip(uuid)
        
        mediaClip?.let {
            // 从片段中获取资源模型，如果为空则不处理
            val resourceModel = mediaClip.resource ?: run {
                clearVoiceSelection()
                return
            }
            
            // 如果音色对象为空，表示需要取消音色效果
            if (voiceItem == null) {
                clearVoiceSelection()
                updateSelectedVoiceId("")
                // 派发取消音色的动作到状态管理
                dispatch(CancelVoiceChangeAction(uuid, resourceModel.cancelVoiceChange()))
                return
            }
            
            pipVoiceTask = ReverseVoiceTask(resourceModel, object : TimbreProcessor() {
                override fun onResult(result: OperateResult, oldModel: ResourceModel, newModel: ResourceModel, errMsg: String) {
                    clearVoiceSelection()
                    if (result == OperateResult.SUCCESS) {
                        updateSelectedVoiceId(newModel.voiceMaterialId)
                        // A successful pip result goes out as ApplyVoiceChangeAction, whereas
                        // main-track clips use VoiceChangeAction.
                        dispatch(ApplyVoiceChangeAction(resourceModel.uuid, newModel))
                        seekToSelection()
                    } else {
                        val context = AppContextHolder.getAppContext()
                        ToastUtils.showCenterToast(context, context.resources.getString(StringResources.voice_error))
                    }
                }

            })
            notifyVoiceMaterialChanged()
            pipVoiceTask?.changeVoice(voiceItem.id)
        } ?: run {
            clearVoiceSelection()
        }
    }

    /**
     * One task processes every video resource from the main track and the pips. With none found,
     * it returns before creating a task or firing any callback.
     */
    private fun applyVoiceToAll(audioPath: String) {
        releaseVoiceTasks()
        val inputs = getVideoResourceModels()
        if (inputs.isEmpty()) return

        applyAllVoiceTask = VoiceChangeTask(inputs, object : VoiceChangeTask.ProcessCallback<List<ResourceModel>> {
            override fun onProgress(progress: Int) = Unit
            override fun onResult(result: OperateResult, newRes: List<ResourceModel>, errMsg: String) {
                val context = AppContextHolder.getAppContext()
                if (result == OperateResult.SUCCESS) {
                    // Results are keyed by uuid for the store; if two results share a uuid,
                    // associate keeps the later one.
                    val resourceMap = newRes.associate { it.uuid to it }
                    dispatch(VoiceChangeAllAction(resourceMap))
                    ToastUtils.showCenterToast(
                        context, context.resources.getString(
                            StringResources.text_applied_to_all_clips
                        )
                    )
                } else {
                    ToastUtils.showCenterToast(
                        context,
                        context.resources.getString(StringResources.voice_error)
                    )
                }
                // The in-flight mark is cleared after the toast in both outcomes.
                clearVoiceSelection()
            }
        })
        // The apply callback and the fragment navigation run right after processVoice is called,
        // without waiting for onResult.
        callback?.onVoiceApply()
        applyAllVoiceTask?.processVoice(audioPath)
        openVoiceFragment()
    }

    /**
     * Posts the default-timbre message and clears the player range. It also stops seekToSelection
     * from replaying any later selection.
     */
    fun applyDefaultVoice() {
        defaultVoiceSelected = true // 标记已选择默认音色
        
        dispatch(MessageAction(AppContextHolder.getAppContext().resources.getString(StringResources.menu_default_change_voice)))
        updatePlayerTimeRange(false)
    }

    private fun dispatchPlayAction() {
        dispatch(ChangePlayerStatusAction(true))
    }

    private fun dispatchStartAndPlayAction(startTime: Long, endTime: Long) {
        val selectRange = TimeRange(startTime, endTime)
        // Playback is deferred through the repository: for startTime 1,000,000, the task is keyed
        // at 1,033,333. When it runs, it dispatches the range before the play status.
        playerRepo.addTask(PlayerProgressRepository.ProgressTask(
            startTime + 33333L, 
            {
                dispatch(ChangePlayerTimeRangeAction(selectRange))
                
                dispatchPlayAction()
            }
        ))
    }

    /**
     * 通知回调当前的 voiceMaterialId
     */
    private fun notifyVoiceMaterialChanged() {
        // Sends the in-flight id, which may be null after a clear.
        callback?.onVoiceMaterialChanged(voiceMaterialId)
    }

    /**
     * Used on every selection change, so a running task is cancelled and its mark is dropped
     * before the new item is shown.
     */
    private fun clearAllVoiceState() {
        releaseVoiceTasks()
        clearVoiceSelection()
    }
    // endregion

    // region 初始化监听
    fun subscribeAction(lifecycleOwner: LifecycleOwner) {
        // 观察时间轴选中 Item 变化
        selectLiveData { it.timeLineState.selectedItem }.observe(lifecycleOwner) { selectItem ->
            if (selectItem == null || (selectItem.type != 1 && selectItem.type != 7 && selectItem.type != 6)) {
                // No selection, or any type other than 1, 6 and 7, sends the user back to the
                // voice fragment.
                openVoiceFragment()
                return@observe
            }

            // 获取选中的主轨 MediaClip
            val mediaClip = getCurSelMediaClip(selectItem.id)
            // Lookups run in the order main track, audio, pip, and the first match wins.
            if (mediaClip != null) {
                // 停止当前音色处理 Task
                clearAllVoiceState()
                updateApplyButton(mediaClip)
                return@observe
            }

            val audioModel = getCurSelAudioModel(selectItem.id)
            if (audioModel != null) {
                // 停止当前音色处理 Task
                clearAllVoiceState()
                // Audio items set the selected id directly and leave the apply button as it was.
                updateSelectedVoiceId(audioModel.voiceMaterialId)
                return@observe
            }

            // 获取选中的PIP Clip
            val pipClip = getCurSelPipClip(selectItem.id)
            if (pipClip != null) {
                // 停止当前音色处理 Task
                clearAllVoiceState()
                updateApplyButton(pipClip)
            }
        }

        // 更新 materialId
        selectLiveData { it.mediaModel.mediaClips }.observe(lifecycleOwner) {
            // Re-derives the selected item's timbre whenever main-track clips change, and notifies
            // only when it differs from the stored id.
            val voiceId = getVoiceMaterialIdOfItem(select { it.timeLineState.selectedItem })
            if (voiceId != selectedVoiceId) updateSelectedVoiceId(voiceId)
        }
    }

    /**
     * A clip without a resource changes nothing. A VIDEO resource enables the button and selects
     * its timbre, using empty when it has none; any other type disables the button and returns to
     * the voice fragment.
     */
    private fun updateApplyButton(mediaClip: MediaClip) {
        mediaClip.resource?.let {
            if (it.type == MediaType.VIDEO) {
                applyBtnLiveData.value = true
                updateSelectedVoiceId(mediaClip.resource?.voiceMaterialId.orEmpty())
            } else {
                applyBtnLiveData.value = false
                openVoiceFragment()
            }
        }
    }

    fun getApplyBtnEnabledLiveData(): LiveData<Boolean> = applyBtnLiveData

    /**
     * 更新播放器时间范围
     */
    private fun updatePlayerTimeRange(useSelectedRange: Boolean) {
        if (useSelectedRange) { // 使用选中片段范围
            // A missing selection is looked up as an empty id among main-track clips, measured
            // against the total timeline.
            val id = getCurSelTimeline()?.id
            val (startTime, endTime) = select { it.mediaModel.mediaClips }.findTimeRange(
                select { it.timeLineState.totalTimeline }, id ?: "")
            dispatchStartAndPlayAction(startTime, endTime)
        } else {
            // Passing null removes any range limit on the player.
            dispatch(ChangePlayerTimeRangeAction(null))
        }
    }

    /**
     * 定位到选中位置
     */
    private fun seekToSelection() {
        if (defaultVoiceSelected) return
        
        val selItem = getCurSelTimeline() ?: return
        
        // Type 1 uses the clip range from findTimeRange. Type 6 passes the audio model's timeline
        // start and selectDuration, and type 7 passes the pip's startOffset and the current
        // resource's selectDuration. A missing model at any step skips playback.
        when (selItem.type) {
            1 -> {
                updatePlayerTimeRange(true)
            }
            
            6 -> {
                // 获取选中的音频处理
                val audioModel = getSelectedAudioModel() ?: return
                
                // 播放
                dispatchStartAndPlayAction(audioModel.startTimeInTimeline, audioModel.selectDuration)
            }
            
            7 -> {
                val clip = getCurSelPipClip(selItem.id) ?: return
                val pipModel = getCurSelPipModel(selItem.id) ?: return
                val startOffset = pipModel.startOffset
                val startTime = startOffset
                val resModel = clip.resource?.getCurRes() ?: return
                
                // 播放
                dispatchStartAndPlayAction(startTime, resModel.selectDuration)
            }
            
            else -> return
        }
    }
    // endregion

    private fun updateSelectedVoiceId(materialId: String?) {
        // This is the only writer of selectedVoiceId, so the guard in onVoiceApplied and the
        // callback always see the same value.
        selectedVoiceId = materialId
        callback?.onSelectedVoiceChanged(materialId)
    }

    private fun clearVoiceSelection() {
        // Fires cancel and then reset on the callback and drops the in-flight id; selectedVoiceId
        // is left unchanged.
        callback?.onVoiceCancel()
        callback?.onVoiceReset()
        voiceMaterialId = null
    }

    // 释放异步音色后台任务
    fun releaseVoiceTasks() {
        // Public, so callers outside this class can stop pending work. Null handles are skipped by
        // the safe calls, and each handle is cleared after it is cancelled.
        clipVoiceTask?.cancel()
        clipVoiceTask = null
        applyAllVoiceTask?.cancel()
        applyAllVoiceTask = null
        audioVoiceTask?.cancel()
        audioVoiceTask = null
        pipVoiceTask?.cancel()
        pipVoiceTask = null
    }

    private fun getCurSelTimeline() = select { it.timeLineState.selectedItem }
    
    /**
     * 获取选中的音频片段
     * 
     * @return 选中的音频片段，如果没有或不是音频则返回null
     */
    private fun getSelectedAudioModel(): AudioModel? {
        val selectItem = getCurSelTimeline() ?: return null
        return getCurSelAudioModel(selectItem.id)
    }
    
    /**
     * 获取选中的媒体片段
     * 
     * @return 选中的媒体片段，如果没有或不是媒体则返回null
     */
    private fun getSelectedMediaClip(): MediaClip? {
        val selItem = getCurSelTimeline() ?: return null
        return getCurSelMediaClip(selItem.id)
    }

    /**
     * Main-track clips match on their resource uuid, so a clip without a resource never matches a
     * non-null id.
     */
    private fun getCurSelMediaClip(id: String?) = select { it.mediaModel.mediaClips.find { clip -> clip.resource?.uuid == id } }

    /**
     * Returns null both when no pip matches and when the matching pip has no clip.
     */
    private fun getCurSelPipClip(id: String?) = getCurSelPipModel(id)?.mediaClip
    
    /**
     * Pips match through getUuid rather than through their clip's resource.
     */
    private fun getCurSelPipModel(id: String?) = select { it.mediaModel.pips.find { pip -> pip.getUuid() == id } }

    private fun getCurSelAudioModel(id: String?) = select { it.mediaModel.audios.find { audio -> audio.uuid == id } }

    /**
     * Uses the same lookup order as the selection observer. A miss or an unsupported type yields
     * an empty string, the same value written when a timbre is cancelled.
     */
    private fun getVoiceMaterialIdOfItem(selectItem: SelectItem<*>?): String {
        if (selectItem == null || (selectItem.type != 1 && selectItem.type != 7 && selectItem.type != 6)) {
            return ""
        }
        val mediaClip = getCurSelMediaClip(selectItem.id)
        if (mediaClip != null) {
            return mediaClip.resource?.voiceMaterialId ?: ""
        }
        val audioModel = getCurSelAudioModel(selectItem.id)
        if (audioModel != null) {
            return audioModel.voiceMaterialId
        }
        val pipClip = getCurSelPipClip(selectItem.id)
        return pipClip?.resource?.voiceMaterialId ?: ""
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the listener added in init, so player events stop reaching a cleared view
        // model.
        tavSession.getPlayer()?.removeListener(playerListener)
    }

    /**
     * onVoiceApply fires when an apply is requested, onVoiceCancel then onVoiceReset fire on every
     * clear, onVoiceMaterialChanged reports the in-flight id, and onSelectedVoiceChanged reports
     * the applied id.
     */
    interface VoiceChangeCallback {
        fun onVoiceApply()
        fun onVoiceCancel()
        fun onVoiceReset()
        fun onVoiceMaterialChanged(materialId: String?)
        fun onSelectedVoiceChanged(materialId: String?)
    }

    companion object {
        private const val TAG = "VoiceChangeViewModel"
    }
}
