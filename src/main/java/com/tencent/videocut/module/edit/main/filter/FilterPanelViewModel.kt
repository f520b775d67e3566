package com.tencent.videocut.module.edit.main.filter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.module.arch.viewmodel.BaseViewModel
import app.clip.convert.getUuid
import app.edit.action3.AddFilterAction
import app.edit.action3.AddFilterActionModel
import app.edit.action3.AddPipFilterAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.GlobalApplyFilterAction
import app.edit.action3.ReplaceFilterAction
import app.edit.action3.ReplaceFilterActionModel
import app.edit.action3.ReplacePipFilterAction
import app.edit.core.StringResources
import app.edit.state.EditState
import app.filter.model.FilterDataSource
import app.ui.ToastUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.LutFilterModel
import com.tencent.videocut.module.edit.main.filter.model.FilterResProvider
import com.tencent.videocut.module.edit.main.filter.record.FilterRecordProcessor
import com.tencent.videocut.module.edit.main.filter.view.AdjustTabLayout
import com.tencent.videocut.module.edit.main.filter.view.FilterPanelLayout
import com.tencent.videocut.module.edit.main.filter.view.FilterTabLayout
import com.tencent.videocut.reduxcore.Store
import java.util.UUID

/**
 * 滤镜面板的 ViewModel：滤镜与调节作用于选中的主轨片段（type 1）、画中画（type 7）或滤镜轨道（type 5）；
 * 没有选中时，第一次改动在播放头处新增一条滤镜轨道，之后的改动都替换它。
 * 面板内的改动不进撤销栈，面板关闭时 [commitRecord] 合成一条记录。
 */
class FilterPanelViewModel(
    store: Store<EditState>,
    private val playerRepo: PlayerProgressRepository
) : BaseViewModel<EditState, Store<EditState>>(store) {

    val filterResProvider: FilterDataSource = FilterResProvider()

    private val lut = MutableLiveData<LutFilterModel>()
    private val color = MutableLiveData<ColorFilterModel>()
    private val tabType = MutableLiveData<FilterTabTypeEnum>()
    private val globalApplyVisible = MutableLiveData<Boolean>()
    private val changedTab = MutableLiveData<FilterTabTypeEnum>()

    val lutLiveData: LiveData<LutFilterModel> = lut
    val colorLiveData: LiveData<ColorFilterModel> = color
    val tabTypeLiveData: LiveData<FilterTabTypeEnum> = tabType
    val filterSelectedLiveData: LiveData<Boolean> = globalApplyVisible
    val tabSelectLiveData: LiveData<FilterTabTypeEnum> = changedTab

    // 面板打开时的全部滤镜，用于关闭时判断是新增还是修改
    private var filtersAtOpen: List<FilterModel> = emptyList()

    // 未选中任何条目时由本面板新增的滤镜轨道
    private var addedFilterId: String? = null

    private var adjusting = false

    val layoutCallbacks = FilterPanelLayout.PageCallbackPack(
        filterTabCallback = FilterTabLayout.PageCallbackPack(object : FilterTabLayout.FilterCallback {
            override fun onFilterChanged(filterModel: LutFilterModel?) {
                applyFilter(filterModel, currentFilter()?.color, FilterTabTypeEnum.FILTER)
            }

            override fun onTouchStateChanged(isTouching: Boolean) {
                adjusting = isTouching
            }

            override fun canApplyFilter(): Boolean = canApply()
        }),
        adjustTabCallback = AdjustTabLayout.PageCallbackPack(object : AdjustTabLayout.AdjustCallback {
            override fun onFilterChanged(model: ColorFilterModel) {
                applyFilter(currentFilter()?.lut, model, FilterTabTypeEnum.ADJUST)
            }

            override fun isAdjustable(): Boolean = canApply()

            override fun setAdjusting(adjusting: Boolean) {
                this@FilterPanelViewModel.adjusting = adjusting
            }
        }),
        okBtnCallback = View.OnClickListener { handleBack() },
        globalApplyBtnCallback = object : FilterPanelLayout.GlobalApplyCallback {
            override fun onTabTypeSelected(tabTypeEnum: FilterTabTypeEnum) {
                globalApply()
            }
        },
        dataProvider = object : FilterPanelLayout.DataProvider {
            override fun getFilterModel(): FilterModel? = currentFilter()
        }
    )

    /**
     * 选中条目或模型变化时，把目标滤镜的 lut 与 color 推给面板。
     */
    fun subscribeActions(owner: LifecycleOwner) {
        selectLiveData { it.timeLineState.selectedItem to it.mediaModel }.observe(owner) {
            if (!adjusting) publishTarget()
        }
    }

    /**
     * 记下打开时的滤镜，并按选中条目重置面板（初始 tab 取自打开面板时的参数）。
     */
    fun resetSelection() {
        filtersAtOpen = allFilters(store.state)
        addedFilterId = null
        val arguments = select { it.detailFragmentState.bottom.arguments }
        tabType.value = arguments.getParcelable<FilterTabTypeEnum>(KEY_TAB_TYPE) ?: FilterTabTypeEnum.FILTER
        globalApplyVisible.value = select { it.timeLineState.selectedItem?.type } == TYPE_CLIP
        publishTarget()
    }

    /**
     * 面板内有改动时提交一条撤销记录，提示语区分新增与修改。
     */
    fun commitRecord() {
        FilterRecordProcessor(filtersAtOpen, allFilters(store.state)).getTip()?.let { dispatch(it) }
        filtersAtOpen = allFilters(store.state)
    }

    fun handleBack() {
        dispatch(FragmentNavAction(FilterPanelFragment::class.java))
    }

    private fun publishTarget() {
        val filter = currentFilter()
        filter?.lut?.let { lut.value = it }
        filter?.color?.let { color.value = it }
    }

    private fun canApply(): Boolean {
        if (selectedType() != null || addedFilterId != null) return true
        return when (TrackOperateRule.checkAddStateAtPlayhead(store.state)) {
            TrackOperateRule.AddState.SUCCESS -> true
            TrackOperateRule.AddState.NUMBER_OUT_OF_LIMIT -> {
                ToastUtils.showToastRes(Router.getAppContext(), StringResources.track_num_out_of_limit)
                false
            }
            else -> false
        }
    }

    private fun selectedType(): Int? =
        select { it.timeLineState.selectedItem?.type }?.takeIf { it == TYPE_CLIP || it == TYPE_PIP || it == TYPE_FILTER }

    private fun currentFilter(): FilterModel? {
        val state = store.state
        val item = state.timeLineState.selectedItem
        return when (selectedType()) {
            TYPE_CLIP -> state.mediaModel.mediaClips.firstOrNull { it.resource?.uuid == item?.id }?.filter
            TYPE_PIP -> state.mediaModel.pips.firstOrNull { it.getUuid() == item?.id }?.mediaClip?.filter
            TYPE_FILTER -> state.mediaModel.filterModels.firstOrNull { it.uuid == item?.id }
            else -> addedFilterId?.let { id -> state.mediaModel.filterModels.firstOrNull { it.uuid == id } }
        }
    }

    private fun applyFilter(newLut: LutFilterModel?, newColor: ColorFilterModel?, tab: FilterTabTypeEnum) {
        val itemId = select { it.timeLineState.selectedItem?.id }.orEmpty()
        val existing = currentFilter()
        val action = when (selectedType()) {
            TYPE_CLIP -> if (existing != null) {
                ReplaceFilterAction(ReplaceFilterActionModel(newLut, newColor, existing.uuid, itemId))
            } else {
                AddFilterAction(AddFilterActionModel(UUID.randomUUID().toString(), newLut, newColor, videoId = itemId))
            }
            TYPE_PIP -> if (existing != null) {
                ReplacePipFilterAction(ReplaceFilterActionModel(newLut, newColor, existing.uuid, itemId))
            } else {
                AddPipFilterAction(AddFilterActionModel(UUID.randomUUID().toString(), newLut, newColor, videoId = itemId))
            }
            TYPE_FILTER -> ReplaceFilterAction(ReplaceFilterActionModel(newLut, newColor, itemId))
            else -> addedFilterId?.let { ReplaceFilterAction(ReplaceFilterActionModel(newLut, newColor, it)) }
                ?: addFilterAtPlayhead(newLut, newColor)
        }
        dispatch(action)
        changedTab.value = tab
    }

    private fun addFilterAtPlayhead(newLut: LutFilterModel?, newColor: ColorFilterModel?): AddFilterAction {
        val state = store.state
        val start = playerRepo.progress.value ?: 0L
        val id = UUID.randomUUID().toString()
        addedFilterId = id
        return AddFilterAction(AddFilterActionModel(id, newLut, newColor, start, TrackOperateRule.getRemainingDuration(state)))
    }

    /**
     * 把当前片段的滤镜应用到全部主轨片段；该操作自带撤销记录。
     */
    private fun globalApply() {
        val filter = currentFilter() ?: return
        dispatch(GlobalApplyFilterAction(filter))
        filtersAtOpen = allFilters(store.state)
    }

    private fun allFilters(state: EditState): List<FilterModel> =
        state.mediaModel.mediaClips.mapNotNull { it.filter } +
            state.mediaModel.pips.mapNotNull { it.mediaClip?.filter } +
            state.mediaModel.filterModels

    companion object {
        const val KEY_TAB_TYPE = "FilterTabType"
        private const val TYPE_CLIP = 1
        private const val TYPE_FILTER = 5
        private const val TYPE_PIP = 7
    }
}
