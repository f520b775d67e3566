/*
 * Runs speech recognition over a template's video clips and turns the recognized lines into timed
 * text stickers in the edit store. showRecognizeDialog opens a three-button dialog whose
 * CaptionHandler starts recognition for the selected slot (positive) or for every slot (middle).
 * Clip sources and their timelines are built from store state and passed to the lazily created
 * MediaAiCaptionFetcher, and the result comes back through a LiveData that the handler observes
 * with the caller's LifecycleOwner. The handler filters nested captions, dispatches an
 * add-or-replace action, and then offers a dialog that jumps to caption editing.
 * cachedTemplateSticker, aiFetcher, and the handler's slotId and loadingDialog are shared across
 * these steps.
 */
package com.tencent.videocut.template.edit.main.text

import android.content.Context
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.module.arch.viewmodel.BaseViewModel
import app.config2.AppContextHolder
import app.caption.download.CaptionData
import asr.callback.AsrCallback
import app.download.stretch.endTimeUs
import app.download.stretch.generateStickerModel
import app.edit.preview.TimeRangeCalculator
import app.edit.effect.EditPaths
import app.edit.effect.StickerUtils
import app.clip.convert.getCurRes
import app.clip.convert.getDuration
import app.clip.convert.getSpeed
import app.clip.convert.getUuid
import app.report7.ElementReporter
import app.media.editor.template.edit.R
import app.template.edit.scenemap.TemplateEditReporter
import app.editor.state.TemplateEditState
import app.edit.util.StickerTextUtils
import app.util.ThemeUtil
import tav.PagDecoder
import video.report.api.ClickTracker
import app.ui.dialog.BaseDialog
import app.ui.dialog.LoadingDialog
import app.ui.ToastUtils
import com.tencent.libui.dialog.ThreeButtonDialog
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import com.tencent.tavcut.model.PagEffectData
import com.tencent.videocut.base.edit.stickeredit.StickerLayerIndexManager
import com.tencent.videocut.base.edit.textsticker.aicaption.MediaAiCaptionFetcher
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.quaverio.actioncreator.addOrReplaceVideoCaptionActionCreator as createAddOrReplaceVideoCaptionAction
import com.tencent.videocut.template.edit.quaverio.actioncreator.jumpEditVideoCaptionActionCreator as createJumpEditVideoCaptionAction
import java.lang.ref.WeakReference
import java.util.UUID

class TextEditViewModel constructor(store: Store<TemplateEditState>) : BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store) {

    // Cached template sticker model (resolved once and reused)
    private var cachedTemplateSticker: StickerModel? = null

    /**
     * cancelRecognition calls cancel on this same instance that startTask was given, so both must
     * go through this property.
     */
    private val aiFetcher by lazy { MediaAiCaptionFetcher() }

    /**
     * Decoded at most once, on first access; the declared type allows null, and then
     * getTemplateSticker cannot build a fallback sticker.
     */
    private val captionPagModel: PagEffectData? by lazy {
        PagDecoder.decode(EditPaths.mainPagPath)
    }

    /**
     * Read from the store on every access and passed only as a report parameter to
     * reportModeAction.
     */
    private val templateId: String
        get() = select { it.templateModel.materialId }

    /**
     * Prefers the template already in the text edit state; otherwise builds one from the decoded
     * PAG at the next layer index, scaled to the background render size and placed at the
     * video-caption offset. Returns null when there is no PAG or no render size.
     */
    private fun getTemplateSticker(): StickerModel? {
        var sticker = select { it.textEditState.videoCaptionTemplate }
        if (sticker == null) {
            sticker = captionPagModel?.let { pag ->
                pag.generateStickerModel(StickerLayerIndexManager.nextIndex())
            } ?: return null
            val backgroundSize = select { it.mediaModel.backgroundModel?.renderSize } ?: return null

            // centerX is set to 0 and centerY to this offset below, so only the vertical position
            // varies by caption source.
            val captionOffset = StickerTextUtils.getCaptionOffset(StickerModel.CaptionSource.VIDEO)
            val captionScale = StickerTextUtils.getAspectRatio(backgroundSize)
            // The same scale goes on both axes so the aspect is kept before fitStickerScale
            // adjusts it against the background size.
            sticker = StickerUtils.fitStickerScale(sticker.copy(scaleX = captionScale, scaleY = captionScale), backgroundSize)
            //原点需要根据资源类型设置
            //视频生成的字幕需要自适应文本长度
            sticker = sticker.copy(centerX = 0f, centerY = captionOffset, textResizeMode = "text_fit")
        }
        return sticker
    }

    /**
     * Main-track entries come first, then picture-in-picture entries, appended to sources and
     * timelines in the same order, so index i of each list describes the same clip.
     */
    private fun loadAllCaptions(): LiveData<Result<List<CaptionData>>> {
        val videoPair = getMediaClipPairs(null)
        val combinedSources = videoPair.first.toMutableList()
        val combinedTimeline = videoPair.second.toMutableList()
        val pipPair = getPipClipPairs(null)
        combinedSources.addAll(pipPair.first)
        combinedTimeline.addAll(pipPair.second)
        return createCaptionLiveData(combinedSources, combinedTimeline)
    }

    private fun cancelRecognition() {
        aiFetcher.cancel(null)
    }

    /**
     * 获取指定槽位的画中画视频剪辑源
     * @param slotId 槽位ID，为null时返回所有槽位中的画中画
     * @return Pair<List<ClipSource>, List<Timeline>> 剪辑源列表和时间轴列表
     */
    private fun getPipClipPairs(slotId: String?): Pair<List<ClipSource>, List<Timeline>> {
        // With a slotId, only the pip whose uuid equals it is taken, without checking the slot
        // list; with null, pips whose uuid matches any slot are kept. Either way only VIDEO
        // resources survive, ordered by ascending timelineIndex.
        val slots = select { it.templateModel.slots }
        val timelineList = mutableListOf<Timeline>()
        val selectedPips = select {
            val pips = it.mediaModel.pips
            slotId?.let { targetSlotId ->
                val targetPip = pips.firstOrNull { pipModel -> pipModel.getUuid() == targetSlotId }
                targetPip?.let { that -> listOf(that) } ?: emptyList() //如果指定了槽位就返回一个pip不是的话就返回空的pip
            } ?: pips.filter { pipModel ->
                slots.any { slot -> slot.slotID == pipModel.getUuid() }
            }
        }.filter { pipModel ->
            pipModel.mediaClip?.resource?.type == MediaType.VIDEO
        }.sortedWith(PipTimelineComparator())

        // A timeline is added only inside the branch that also returns a ClipSource, so a skipped
        // pip adds to neither list and both stay the same length.
        val clipSources = selectedPips.mapNotNull { pipModel ->
            val mediaClip = pipModel.mediaClip
            val resourceModel = mediaClip?.resource
            val curRes = resourceModel?.getCurRes()

            if (mediaClip != null && resourceModel != null && curRes != null) {
                // 构建时间轴，使用画中画的起始偏移时间
                val timelineRange = TimeRange(
                    startTime = pipModel.startOffset,
                    duration = pipModel.getDuration()
                )
                timelineList.add(Timeline(range = timelineRange))

                // The timeline starts at the pip's startOffset and spans getDuration(), while the
                // source window is the current resource's selectStart and selectDuration.
                ClipSource(
                    pipModel.getUuid(),
                    curRes.path,
                    ClipSource.ClipType.VIDEO,
                    curRes.selectDuration,
                    pipModel.getSpeed(),
                    1.0f,
                    curRes.selectStart,
                )
            } else null
        }

        return Pair(clipSources, timelineList)
    }

    /**
     * 获取指定槽位的视频剪辑源
     * @param slotId 槽位ID，为null时返回所有槽位
     * @return Pair<List<ClipSource>, List<Timeline>> 剪辑源列表和时间轴列表
     */
    private fun getMediaClipPairs(slotId: String?): Pair<List<ClipSource>, List<Timeline>> {
        // A slotId lookup requires the clip to be VIDEO and otherwise gives empty lists; the null
        // path keeps matching clips of any type and marks non-video ones as PHOTO.
        val slots = select { it.templateModel.slots }
        val timelineList = mutableListOf<Timeline>()
        val selectedClips = select {
            val clipList = it.timelineState.videoTrackData.videoTrackModelList
            slotId?.let { targetSlotId ->
                val targetIndex = clipList.indexOfFirst { clip -> clip.uuid == targetSlotId }
                if (targetIndex >= 0 && clipList[targetIndex].type == MediaType.VIDEO.ordinal) {
                    listOf(clipList[targetIndex])
                } else {
                    emptyList()
                }
            } ?: clipList.filter { clipModel ->
                slots.any { slot -> slot.slotID == clipModel.uuid }
            }
        }.mapNotNull { clipModel ->
            // 计算（from-to）时间轴片段范围
            val state = select { it }
            val clips = state.mediaModel.mediaClips
            val clipModels = state.timelineState.videoTrackData.videoTrackModelList
            val startEnd = TimeRangeCalculator.findClipRange(clipModels, clips, clipModel.uuid)
            val timelineRange = startEnd?.let { TimeRange(startTime = it.first, duration = it.second - it.first) } ?: TimeRange()

            timelineList.add(Timeline(range = timelineRange))

            ClipSource(
                clipModel.uuid,
                clipModel.path,
                if (clipModel.type == MediaType.VIDEO.ordinal) ClipSource.ClipType.VIDEO else ClipSource.ClipType.PHOTO,
                clipModel.timeData.sourceDuration,
                if (clipModel.timeData.duration != 0L) clipModel.timeData.sourceDuration.toFloat() / clipModel.timeData.duration.toFloat() else 1f,
                1.0f,
                clipModel.timeData.startTime,
            )
        }

        return Pair(selectedClips, timelineList)
    }

    /**
     * Tries the main track first and falls back to the pip with the same id when either list is
     * empty; applyCaptionsToSlot repeats this lookup to find the range for the result.
     */
    private fun loadCaptionsFor(slotId: String): LiveData<Result<List<CaptionData>>> {
        val slotResult = getMediaClipPairs(slotId)
        val result = when {
            slotResult.first.isNotEmpty() && slotResult.second.isNotEmpty() -> slotResult
            else -> getPipClipPairs(slotId)
        }
        return createCaptionLiveData(result.first, result.second)
    }

    /**
     * With empty input the failure is set at once, so an observer attached afterwards receives it
     * as the LiveData's current value; otherwise CaptionFetchCallback fills it later.
     */
    private fun createCaptionLiveData(
        sources: List<ClipSource>,
        timelines: List<Timeline>
    ): LiveData<Result<List<CaptionData>>> {
        val liveData = MutableLiveData<Result<List<CaptionData>>>()
        if (sources.isNotEmpty() && timelines.isNotEmpty()) {
            aiFetcher.startTask(
                context = AppContextHolder.getAppContext(),
                clipSources = sources,
                timelineList = timelines,
                listener = CaptionFetchCallback(liveData),
            )
        } else {
            liveData.value = Result.failure(Throwable("clipSources and timelineList can't be empty"))
        }
        return liveData
    }

    /**
     * Entry point: the dialog is made non-cancelable, and the middle ("recognize all") label is
     * set only when the template has more than one slot.
     */
    fun showRecognizeDialog(context: Context, owner: LifecycleOwner) {
        val dialog = ThreeButtonDialog(context)
        dialog.createDialog()
        dialog.setListener(CaptionHandler(dialog, context, owner))
        dialog.setCancelable(false)
        dialog.setTitleResId(R.string.media_recognize_title)
        dialog.setTitleTextSize(context.resources.getDimension(R.dimen.d15))
        dialog.setTitleHeight(context.resources.getDimensionPixelOffset(R.dimen.recognize_title_h))
        dialog.setDescriptionGravity(Gravity.CENTER)
        dialog.setPositiveTextResId(R.string.media_recognize_self)
        if (select { it.templateModel.slots.size > 1 }) {
            dialog.setMiddleTextResId(R.string.media_recognize_all)
        }
        dialog.setNegativeTextResId(R.string.text_cancel)

        // Page and button report bindings are attached before show so that clicks on each button
        // are reported under their mode names.
        dialog.dialog?.let {
            ElementReporter.bindDialogPage(it)
        }
        dialog.getPositiveView()?.let {
            TemplateEditReporter.reportModeAction(it, templateId, "mode_edit_identify_video")
        }
        dialog.getMiddleView()?.let {
            TemplateEditReporter.reportModeAction(it, templateId, "mode_edit_identify_all")
        }
        dialog.getNegativeView()?.let {
            TemplateEditReporter.reportModeAction(it, templateId, "mode_edit_identify_cancel")
        }

        dialog.show()
    }

    /**
     * Null or empty captions dispatch nothing, and captions that cannot become stickers are
     * dropped. With a slotId, the first timeline range from the same main-then-pip lookup becomes
     * the action's range; otherwise, or if no timeline exists, the range runs from 0 to
     * Long.MAX_VALUE.
     */
    private fun applyCaptionsToSlot(slotId: String?, captions: List<CaptionData>?) {
        if (captions.isNullOrEmpty()) return
        val stickers = captions.mapNotNull { captionData ->
            captionData.toStickerModel()
        }
        if (slotId != null) {
            val slotResult = getMediaClipPairs(slotId)
            val result = when {
                slotResult.first.isNotEmpty() && slotResult.second.isNotEmpty() -> slotResult
                else -> getPipClipPairs(slotId)
            }
            result.second.firstOrNull()?.range?.let { range ->
                dispatch(createAddOrReplaceVideoCaptionAction(range, stickers))
                return
            }
        }
        dispatch(createAddOrReplaceVideoCaptionAction(TimeRange(0, Long.MAX_VALUE), stickers))
    }

    /**
     * Each sticker is a copy of the shared template with a fresh UUID, every text item's text set
     * to the caption content, and the caption's start and duration; it returns null when no
     * template can be built.
     */
    private fun CaptionData.toStickerModel(): StickerModel? {
        if (cachedTemplateSticker == null) {
            cachedTemplateSticker = getTemplateSticker()
        }
        val baseSticker = cachedTemplateSticker ?: return null
        val newSticker = baseSticker.copy(
            id = UUID.randomUUID().toString(),
            textItems = baseSticker.textItems.map { textItem ->
                textItem.copy(text = content)
            },
            startTimeUs = startTimeUs.toLong(),
            durationUs = durationUs.toLong(),
            isLoop = true,
            type = StickerModel.Type.TEXT,
            caption = StickerModel.CaptionInfo(StickerModel.CaptionSource.VIDEO),
            isPlaceholder = false,
        )
        return newSticker
    }

    /**
     * Shown after a successful recognition that produced no captions; all three texts come from
     * theme attributes of the given context.
     */
    private fun showNoVoiceDialog(context: Context) {
        val dialog  = TwoButtonDialog(context)
        dialog.createDialog()
        dialog.setTitleText(
            title = ThemeUtil.getThemeAttrString(
                R.attr.record_fragment_edit_no_voice_dialog_title,
                context
            )
        )

        dialog.setNegativeText(
            sequence =
                ThemeUtil.getThemeAttrString(
                    R.attr.record_fragment_edit_no_voice_dialog_negative_btn_name,
                    context
                )
        )


        dialog.setPositiveText(
            sequence =
                ThemeUtil.getThemeAttrString(
                    R.attr.record_fragment_edit_no_voice_dialog_positive_btn_name,
                    context
                )
        )

        dialog.setListener(NoVoiceDialogListener())
        dialog.show()
    }

    /**
     * timeRange covers the kept captions, from the earliest start to the latest end; the positive
     * button dispatches the jump-to-caption-edit action with it, and the negative button does
     * nothing extra.
     */
    private fun showCaptionDialog(context: Context, timeRange: TimeRange) {
        val dialog = TwoButtonDialog(context)
        dialog.createDialog()
        dialog.setTitleText(
            title = ThemeUtil.getThemeAttrString(
                R.attr.record_fragment_edit_caption_dialog_title,
                context
            )
        )

        dialog.setNegativeText(
            sequence =
                ThemeUtil.getThemeAttrString(
                    R.attr.record_fragment_edit_caption_dialog_negative_btn_name,
                    context
                )
        )


        dialog.setPositiveText(
            sequence =
                ThemeUtil.getThemeAttrString(
                    R.attr.record_fragment_edit_caption_dialog_positive_btn_name,
                    context
                )
        )

        dialog.setListener(object : TwoButtonDialog.ButtonClickAdapter() {
            override fun onPositiveClick(clickedDialog: BaseDialog<*>?) {
                dispatch(createJumpEditVideoCaptionAction(timeRange))
            }

            override fun onNegativeClick(clickedDialog: BaseDialog<*>?) {}
        })

        dialog.dialog?.let {
            ElementReporter.bindDialogPage(it)
        }
        dialog.getPositiveView()?.let { button ->
            TemplateEditReporter.reportModeAction(button, templateId, "mode_videotext_identify_edit")
        }
        dialog.getNegativeView()?.let { button ->
            TemplateEditReporter.reportModeAction(button, templateId, "mode_videotext_identify_close")
        }

        dialog.show()
    }

    /**
     * Ascending timelineIndex, so pips are sent to recognition in timeline order.
     */
    private class PipTimelineComparator : Comparator<PipModel> {
        override fun compare(o1: PipModel, o2: PipModel): Int {
            return o1.timelineIndex.compareTo(o2.timelineIndex)
        }
    }

    /**
     * Bridges the recognition callbacks into the LiveData. LiveData's value setter requires the
     * main thread, so onResult and onFailed must arrive there; progress and completion are
     * ignored.
     */
    private class CaptionFetchCallback(
        private val liveData: MutableLiveData<Result<List<CaptionData>>>
    ) : AsrCallback {
        override fun onResult(list: List<CaptionData>) {
            liveData.value = Result.success(list ?: mutableListOf())
        }

        override fun onFailed(errCode: Int, errMsg: String) {
            liveData.value = Result.failure(Throwable("errCode:$errCode, errMsg:$errMsg"))
        }

        override fun onComplete() = Unit

        override fun onProgress(percent: Int) = Unit
    }

    /**
     * Orders by durationUs with the longest caption first (o2 before o1), so the containment
     * filter in handleRecognitionResult meets longer captions first.
     */
    private class CaptionStartComparator : Comparator<CaptionData> {
        override fun compare(o1: CaptionData, o2: CaptionData): Int {
            return o2.durationUs.compareTo(o1.durationUs)
        }
    }

    /**
     * Used by the no-voice dialog; its positive click has an empty body.
     */
    private class NoVoiceDialogListener: TwoButtonDialog.ButtonClickAdapter() {
        override fun onPositiveClick(clickedDialog: BaseDialog<*>?) {
        }
    }

    /**
     * Weak references keep the dialog's listener from holding the context and owner alive; if
     * either has been cleared, a click does nothing. slotId records which button started the run
     * so the result is applied to that scope.
     */
    private inner class CaptionHandler(
        private val dialog: ThreeButtonDialog,
        context: Context,
        owner: LifecycleOwner,
    ) : ThreeButtonDialog.MiddleButtonListener {

        private val contextRef = java.lang.ref.WeakReference(context)
        private val ownerRef = java.lang.ref.WeakReference(owner)
        private var loadingDialog: LoadingDialog? = null
        private var slotId: String? = null

        /**
         * Uses the slot of the currently selected media; with nothing selected it returns before
         * showing loading or starting recognition.
         */
        override fun onPositiveClick(clickedDialog: BaseDialog<*>?) {
            val context = contextRef.get() ?: return
            val owner = ownerRef.get() ?: return

            val slotId = select { state ->
                state.mediaCutState.selectedMediaData
            }?.slotDetail?.slotID ?: return

            this.slotId = slotId

            showLoading(context)

            // Each click builds a new LiveData, and the observer attached here receives that run's
            // single result.
            loadCaptionsFor(slotId).observe(owner) { result ->
                handleRecognitionResult(result, context)
            }
        }

        override fun onMiddleClick(clickedDialog: BaseDialog<*>) {
            val context = contextRef.get() ?: return
            val owner = ownerRef.get() ?: return

            // Null selects every slot, so applyCaptionsToSlot falls through to the whole-timeline
            // range.
            val slotId = null
            this.slotId = slotId

            showLoading(context)

            loadAllCaptions().observe(owner) { result ->
                handleRecognitionResult(result, context)
            }
        }

        override fun onNegativeClick(clickedDialog: BaseDialog<*>?) {
            dialog.dismissDialog()
        }

        /**
         * Hides the loading dialog before handling the result. On success it keeps captions
         * longest first and drops any caption lying fully inside one already kept. For example, A
         * 0–5s is kept, B 1–3s is dropped as it sits inside A, and C 4–7s overlaps A but is not
         * inside it, so it is kept.
         */
        private fun handleRecognitionResult(result: Result<List<CaptionData>>, context: Context) {
            hideLoading()
            if (result.isSuccess) {
                val rawCaptions = result.getOrNull()
                if (rawCaptions.isNullOrEmpty()) {
                    showNoVoiceDialog(context)
                    return
                }
                // rawCaptions is not empty here and the first sorted caption is always kept, so
                // minOf and maxOf below always have at least one element.
                val sortedCaptions = rawCaptions.sortedWith(CaptionStartComparator())

                fun CaptionData.isContainedLater(compare: CaptionData): Boolean {
                    return this.startTimeUs >= compare.startTimeUs && this.endTimeUs() <= compare.endTimeUs()
                }

                val filteredList = mutableListOf<CaptionData>()
                sortedCaptions.forEach { captionData ->
                    val isContained = filteredList.any { captionData.isContainedLater(it) }
                    if (isContained.not()) {
                        filteredList.add(captionData)
                    }
                }

                applyCaptionsToSlot(this.slotId, filteredList)
                // With the kept A 0–5s and C 4–7s, start is 0 and end is 7s, giving TimeRange(0,
                // 7s) for the edit dialog.
                val start = filteredList.minOf { it.startTimeUs }
                val end = filteredList.maxOf { it.endTimeUs() }
                showCaptionDialog(context, TimeRange(start, end - start))
            } else {
                // Any failure, including the empty-input failure from createCaptionLiveData, shows
                // the same error toast with the recognition-failure icon.
                context.resources.let {
                    ToastUtils.showIconToast(
                        context = context,
                        message = it.getString(R.string.text_sticker_process_error),
                        icon = ResourcesCompat.getDrawable(
                            it,
                            R.drawable.icon_text_recognition_failure,
                            null
                        ),
                        duration = 0
                    )
                }
            }
        }

        /**
         * Reuses the existing loading dialog if there is one. Its button hides the dialog, cancels
         * recognition on the shared aiFetcher and tracks the click.
         */
        private fun showLoading(context: Context) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(context).also {
                    it.createDialog()
                    styleLoadingDialog(it)
                    it.setButtonClickListener {
                        hideLoading()
                        cancelRecognition()
                        ClickTracker.instance().track(it)
                    }
                    it.setMessage(context.resources.getString(R.string.text_sticker_recognizing))
                }
            }
            loadingDialog?.show()
        }

        /**
         * Clearing the field makes the next showLoading build a new dialog with the context passed
         * to it then.
         */
        private fun hideLoading() {
            loadingDialog?.dismiss()
            loadingDialog = null
        }

        /**
         * Binds the loading dialog's page and its text view for reporting under the loading-cancel
         * mode name.
         */
        private fun styleLoadingDialog(dialog: LoadingDialog) {
            dialog.dialog?.let {
                ElementReporter.bindDialogPage(it)
            }
            dialog.getTextView()?.let { textView ->
                TemplateEditReporter.reportModeAction(textView, templateId, "mode_text_video_loading_cancel")
            }
        }
    }
}
