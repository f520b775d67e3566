/*
 * Backs the transition panel of the video editor. It loads transition categories and materials
 * from the media query service, downloads a picked material, and dispatches store actions to add,
 * clear, resize or spread a transition over every clip. The selected transition index comes from
 * the timeline's selected item, and durationRange maps the slider between percent and time.
 * Through session and player listeners it narrows playback to the selected transition's trigger
 * range, and clears that range when playback stops. Listeners are added in init and removed in
 * onCleared.
 */
package com.tencent.videocut.module.edit.main.transition

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.tavcut.render.player.IPlayer.PlayerStatus
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter
import app.ui.ToastUtils
import app.session.RenderDataListener
import app.session.TavSession
import app.livedata.Resource
import app.config2.AppContextHolder
import app.config2.MaterialPathProvider
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import app.media.toDownloadableRes
import app.media2.MaterialDownloadService
import app.media2.MediaQueryService
import app.download.DownloadStatusHelper
import app.edit.player.mapping.TransitionGroupResData
import app.edit.player.mapping.TransitionIconData
import app.edit.player.mapping.TransitionReportData
import app.edit.player.mapping.TransitionSelectExtra
import app.edit.player.mapping.TransitionSingleResData
import app.edit.player.mapping.toTransitionIconData
import app.edit.state.EditState
import app.edit.action3.ClearTransitionAction
import app.edit.action3.DefaultAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.MessageAction
import app.edit.action3.SelectItem
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.core.StringResources

class TransitionPanelViewModel(
    private val tavSession: TavSession,
    store: Store<EditState>,
    playerRepo: PlayerProgressRepository
) : BaseViewModel<EditState, Store<EditState>>(store) {

    val resService: MediaQueryService by lazy {
        Router.getService(MediaQueryService::class.java)
    }

    /**
     * Holds the lower and upper bounds for the slider mapping; the upper bound is also the
     * duration given to a newly applied transition. It keeps these defaults until
     * updateTransitionDurationRange finds a selected transition.
     */
    private var durationRange: Pair<Long, Long> = 100000L to 5000000L

    /**
     * Uses the clip at the selected index and the one after it; getOrNull passes null past the
     * last clip. With no transition selected (index -1) the previous range is kept.
     */
    fun updateTransitionDurationRange() {
        val index = getCurrentSelectIndex()
        if (index >= 0) {
            select { it.mediaModel.mediaClips }.apply {
                durationRange = computeTransitionDurationRange(this.getOrNull(index), this.getOrNull(index + 1))
            }
        }
    }

    /**
     * Keeps only emissions with status 0 or 2, and turns a null payload into an empty list, not
     * null.
     */
    fun getTransitionLiveData(id:String): LiveData<List<TransitionIconData>> {
        return resService.getCategoryMaterials(MaterialPathProvider.mvTemplatePath, id)
            .filter {
                it.status == 0 || it.status == 2
            }.corMap {
                it.data?.map {
                    it.toTransitionIconData(it.nonNullDownloadInfo,)
                } ?: emptyList()
            }
    }

    /**
     * Null clears the transition at the selected index. Otherwise a model is built at that index
     * with the current upper duration bound, and the false flag limits it to that one position,
     * unlike applyToAllClips.
     */
    fun applyTransition(transition: TransitionSingleResData?) {
        if (transition == null) {
            dispatch(ClearTransitionAction(getCurrentSelectIndex()))
        } else {
            dispatch(addTransitionActionCreator(transition.toTransitionModel(durationRange.second, getCurrentSelectIndex()), false))
        }
    }

    fun applyPosition(position: Long) {
        dispatch(updateTransitionDurationActionCreator(position))
    }

    /**
     * Linear map onto durationRange, truncated toward zero: with the defaults, 50 gives 100000 +
     * 4900000 * 0.5 = 2550000.
     */
    fun percentToTime(percent: Int): Long {
        return durationRange.first + ((durationRange.second - durationRange.first) * percent / 100F).toLong()
    }

    /**
     * Inverse of percentToTime: 2550000f gives (2450000 / 4900000) * 100 = 50. Times outside the
     * range give values outside 0..100.
     */
    fun timeToPercent(time: Float): Int {
        return (((time - durationRange.first) / (durationRange.second - durationRange.first)) * 100F).toInt()
    }



    /**
     * The lambda runs for every download update. It mutates the passed item and returns that same
     * instance, so observers read its changed status. Only a successful result stores the new
     * download info on the material entity.
     */
    fun tryDownloadMaterial(item: TransitionIconData): LiveData<TransitionIconData> {
        return Transformations.map(
            Router.getService(MaterialDownloadService::class.java)
                .downloadResource(item.res.materialEntity.toDownloadableRes())
        ) { downloadInfo ->
            DownloadStatusHelper.applyDownloadStatus(downloadInfo, item) { success, newInfo ->
                if (success) {
                    item.res.materialEntity.downloadInfo = newInfo
                }
            }
            item
        }
    }



    /**
     * If the item is already the transition at this index, nothing is downloaded; only its trigger
     * range is replayed. Otherwise the callback fires on every download update, COMPLETED applies
     * the transition and FAIL shows a toast. Each call adds another observer tied to owner.
     */
    fun selectItem(item: TransitionIconData, owner: LifecycleOwner, dataChangeCallback: () -> Unit) {
        if ((currentTransitionModel)?.materialId == (item.res.resId)) {
            val trigger = getCurrentTransition()
            updateTimelineRange(trigger)
            return
        }
        tryDownloadMaterial(item).observe(owner, Observer<TransitionIconData>{
            dataChangeCallback()
            if (it.status == OnlineItemStatusEnum.COMPLETED) {
                applyTransition(item.res)
            } else if (it.status == OnlineItemStatusEnum.FAIL) {
                ToastUtils.instance.showCenterToast(AppContextHolder.getAppContext(), StringResources.transition_network_error)
            }
        })
    }

    /**
     * The default argument reads the store on every call. The result is -1 when the selection is
     * not a transition or its extra is not a TransitionSelectExtra.
     */
    fun getCurrentSelectIndex(item: SelectItem<*>? = select { it.timeLineState.selectedItem }): Int {
        // type 2 marks a selected transition
        return if (item?.type == 2) {
            (item.extra as? TransitionSelectExtra)?.index ?: -1
        } else -1
    }

    /**
     * Snapshot returned by getSelection. It changes only when updateSelection runs, which stores
     * empty strings when no transition sits at the index.
     */
    private var transitionSelection = TransitionReportData()
    fun updateSelection() {
        val index = getCurrentSelectIndex()
        val from = curSelectedTransition?.categoryId ?: ""
        val type = curSelectedTransition?.materialId ?: ""
        transitionSelection = TransitionReportData(index, from, type)
    }

    /**
     * A missing range, or one with zero or negative duration, clears the player range.
     * lastUpdateTime is set before dispatching so that playerListener ignores stop or pause events
     * in the next 100 ms. Example: start 2000000 and duration 500000 give TimeRange(2000000,
     * 506666). Playback resumes only once the seek completes.
     */
    fun updateTimelineRange(timeline: Timeline?) {
        val range = timeline?.range?.takeIf { it.duration > 0 }
        lastUpdateTime = System.currentTimeMillis()
        if (range == null) {
            dispatch(ChangePlayerTimeRangeAction(null))
        } else {
            dispatch(
                ChangePlayerTimeRangeAction(TimeRange(range.startTime, range.duration + 6666))
            )
            tavSession.player?.seekTo(range.startTime) {
                dispatch(ChangePlayerStatusAction(true))
            }
        }
    }

    /**
     * The n-th "TransitionTrigger" timeline is taken as the one for transition index n; index -1
     * or a short list yields null.
     */
    fun getCurrentTransition(list: List<Timeline> = select { it.timeLineState.totalTimeline }): Timeline? {
        return list.filter {
            it.type == "TransitionTrigger"
        }.getOrNull(getCurrentSelectIndex())
    }

    private var lastUpdateTime = 0L

    /**
     * Every render data change re-targets playback to the selected transition within the new
     * timelines.
     */
    private val renderListener = object : RenderDataListener {
        override fun onRenderDataChanged(newData: RenderModel, time: Long) {
            updateTimelineRange(getCurrentTransition(newData.timeLines))
        }

        override fun onRenderDataApplied() {

        }
    }
    /**
     * STOPPED, ERROR and PAUSED clear the range only if at least 100 ms have passed since
     * updateTimelineRange last ran.
     */
    private val playerListener = object : IPlayer.PlayerListener {
        override fun onStatusChanged(status: PlayerStatus?, iPlayer: IPlayer) {
            when (status) {
                PlayerStatus.STOPPED,
                PlayerStatus.ERROR,
                PlayerStatus.PAUSED -> {
                    if (System.currentTimeMillis() - lastUpdateTime >= 100) {
                        dispatch(ChangePlayerTimeRangeAction(null))
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * This block must stay below both listener properties. Initializers run in declaration order,
     * so placing it earlier would register listeners that are not yet assigned.
     */
    init {
        tavSession.addRenderDataListener(renderListener)
        tavSession.player?.addListener(playerListener)
    }

    fun openTransitionPanel() {
        dispatch(FragmentNavAction(TransitionPanelFragment::class.java))
    }

    val allTransitions: List<TransitionModel>
        get() = select { it.mediaModel.transitions }

    /**
     * Same lookup as currentTransitionModel: the transition whose position equals the selected
     * index, or null.
     */
    val curSelectedTransition: TransitionModel?
        get() {
            val index = getCurrentSelectIndex()
            return select { it.mediaModel.transitions }.find { it.position == index }
        }

    val currentTransitionModel: TransitionModel?
        get() = select { it.mediaModel.transitions }.find { it.position == getCurrentSelectIndex() }

    /**
     * Unregisters both listeners so that the session and player stop calling into this ViewModel
     * after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        tavSession.removeRenderDataListener(renderListener)
        tavSession.player?.removeListener(playerListener)
    }

    fun showTransitionName() {
        // Falls back to an empty message when no app context is available.
        dispatch(MessageAction(Router.getAppContext()?.resources?.getString(StringResources.transition) ?: ""))
    }

    /**
     * Reuses the current model, including its duration, with the apply-to-all flag true. Only then
     * are the toast shown and the panel reopened.
     */
    fun applyToAllClips() {
        val model = currentTransitionModel
        // With no transition at the index, a DefaultAction is dispatched and the toast and
        // navigation below are skipped.
        if (model == null) {
            dispatch(DefaultAction())
            return
        } else {
            dispatch(addTransitionActionCreator(model, true))
        }
        ToastUtils.instance.showCenterToast(AppContextHolder.getAppContext(), StringResources.transition_applied_to_all_clips)
        dispatch(FragmentNavAction(TransitionPanelFragment::class.java))
    }

    fun getSelection(): TransitionReportData = transitionSelection

    fun getCategoryLiveData(): LiveData<List<TransitionGroupResData>> =
        Transformations.map(resService.getCategories(MaterialPathProvider.mvTemplatePath), CategoryItemsMapper)

    /**
     * Null category data gives an empty list; each category keeps its name, id and materials.
     */
    object CategoryItemsMapper : Function<Resource<List<CategoryEntity>>, List<TransitionGroupResData>> {
        override fun apply(input: Resource<List<CategoryEntity>>): List<TransitionGroupResData> {
            return input.data?.map { TransitionGroupResData(it.name, it.id, it.materials) } ?: listOf()
        }
    }

    companion object
}
