/*
 * Holds the UI state of the draft list page and sends draft changes to DraftService. LiveData
 * fields drive the view (delete bar, popup menu, rename mode, edit panel, highlight rects, scene,
 * refresh). editState records the current action, the draft picked for the popup and the
 * multi-select list. A typical path is: selectDraftForPopup stores singleDraft and opens the menu,
 * a menu action sets editAction, and confirmDelete uses editAction to choose between a single and
 * a multiple delete. Database work runs on Dispatchers.IO in viewModelScope, and most setters use
 * value, so they must be called on the main thread.
 */
package com.tencent.videocut.base.draft.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.device.service.AuthService
import app.config2.AppConfigStore
import app.common.editor.base.draft.R
import draft.model.DraftItemState
import app.draft.db.DraftHistory
import app.draft.db.DraftService
import app.loading.model.HighLightRoundRect as HighlightRoundRect
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.core.DraftQueryMode
import com.tencent.videocut.base.draft.data.DraftDeleteViewState
import com.tencent.videocut.base.draft.data.DraftDeleteViewState.STATE_GONE
import com.tencent.videocut.base.draft.data.DraftDeleteViewState.STATE_INIT_VISIBLE
import com.tencent.videocut.base.draft.data.DraftDeleteViewState.STATE_VISIBLE_AND_CLICKABLE
import com.tencent.videocut.base.draft.data.DraftDeleteViewState.STATE_VISIBLE_AND_UNCLICKABLE
import com.tencent.videocut.base.draft.data.EditDraftAction
import com.tencent.videocut.base.draft.data.EditDraftAction.DEFAULT
import com.tencent.videocut.base.draft.data.EditDraftAction.DRAFT_RENAME
import com.tencent.videocut.base.draft.data.EditDraftAction.MULTIPLE_DRAFT_DELETE
import com.tencent.videocut.base.draft.data.EditDraftAction.SINGLE_DRAFT_DELETE
import com.tencent.videocut.data.DraftMetadata
import com.tencent.videocut.data.DraftType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DraftViewModel : ViewModel() {
    /**
     * Starts at STATE_GONE, so the delete bar stays hidden until setDeleteMode(true).
     */
    private val deleteViewState = MutableLiveData(STATE_GONE)
    /**
     * Has no initial value; readers compare it with true, so null counts as not showing.
     */
    private val menuShowingState = MutableLiveData<Boolean>()
    private val itemsLiveData = MutableLiveData<List<HighlightRoundRect>?>()
    private val popupPosition = MutableLiveData<Pair<Int, ConstraintLayout.LayoutParams>?>()
    // 重命名模式
    private val renameDraftLiveData = MutableLiveData(false)
    // 当前页
    private val sceneLiveData = MutableLiveData("")
    // 编辑面板是否显示
    private val editPanelShowing = MutableLiveData(false)
    // 刷新
    private val refreshLiveData = MutableLiveData(false)

    /**
     * Lazy, so the query mode is read once, on first access, and later config changes do not
     * rebuild this list.
     */
    val draftListLiveData by lazy {
        when (AppConfigStore.draftPageConfig.draftQueryMode) {
            // 显示全量草稿
            DraftQueryMode.ALL ->
                Router.getService(DraftService::class.java).observeDraftsByTypes(
                    listOf(
                        DraftType.TYPE_VIDEO_EDIT,
                        DraftType.TYPE_TEMPLATE_TO_VIDEO_EDIT
                    )
                )
            // 仅显示当前用户的草稿
            DraftQueryMode.CURRENT_ACCOUNT ->
                Router.getService(DraftService::class.java).queryDraftsByType(
                    type = DraftType.TYPE_VIDEO_EDIT,
                    accountId = AppConfigStore.getLoginAppId() ?: ""
                )
        }

    }

    // 模板页草稿列表
    val templateDraftListLiveData by lazy {
        Router.getService(DraftService::class.java).observeDrafts(DraftType.TYPE_TEMPLATE)
    }

    /**
     * A plain field, not LiveData, so views see changes only when they call getEditState. Only
     * resetState and clearEditState create a new draftList; every copy() call here carries the
     * current list forward.
     */
    private var editState = DraftItemState( null, mutableListOf() , DEFAULT)
    fun getDeleteViewState(): LiveData<DraftDeleteViewState> = deleteViewState
    fun getEditState() = editState
    fun getPopupPosition(): LiveData<Pair<Int, ConstraintLayout.LayoutParams>?> = popupPosition
    fun getSceneLiveData() : LiveData<String> = sceneLiveData
    fun getItemsLiveData(): LiveData<List<HighlightRoundRect>?> = itemsLiveData
    fun getRefreshLiveData(): LiveData<Boolean> = refreshLiveData
    // 状态管理
    fun getRenameDraftLiveData(): LiveData<Boolean> = renameDraftLiveData
    fun getMenuShowingState(): LiveData<Boolean> = menuShowingState

    // 根据scene返回对应的草稿列表
    fun getDraftListByScene(scene: String): LiveData<List<DraftMetadata>> {
        // Only the exact string "template" selects template drafts; any other scene gets the main
        // list.
        return when (scene) {
            "template" -> templateDraftListLiveData
            else -> draftListLiveData
        }
    }

    fun deleteDraft(draft: DraftMetadata) {
        // Runs without waiting, and no result or error is reported back to the caller.
        viewModelScope.launch(Dispatchers.IO) {
            Router.getService(DraftService::class.java).deleteDraft(draft.id)
        }
    }

    fun startSingleDelete() {
        editState = editState.copy(editAction = SINGLE_DRAFT_DELETE)
    }

    fun startDraftToEdit(){
        editState = editState.copy(editAction = EditDraftAction.DRAFT_TO_EDIT)
    }

    fun setScene(scene: String) {
        sceneLiveData.value = scene
    }

    /**
     * Selection relies on DraftMetadata equality. For example, [] sets CLICKABLE and then adds A;
     * toggling A again leaves [] and sets UNCLICKABLE; adding B to [A] leaves the state CLICKABLE.
     */
    fun toggleDraftSelection(draft: DraftMetadata) {
        // 根据当前列表中是否包含传入的草稿，添加或移除对应的选中项
        if(editState.draftList.isEmpty()){
            deleteViewState.value = STATE_VISIBLE_AND_CLICKABLE
        }

        if (editState.draftList.contains(draft)) {
            editState.draftList.remove(draft)
        } else {
            editState.draftList.add(draft)
        }

        if(editState.draftList.isEmpty()){
            deleteViewState.value = STATE_VISIBLE_AND_UNCLICKABLE
        }
    }

    /**
     * Also returns true in STATE_GONE and in both selected states; it is false only for
     * INIT_VISIBLE, an open menu or rename mode.
     */
    fun canShowDeleteMode(): Boolean {
        // 当前状态不是初始可见状态、没有显示菜单、也没有处于重命名状态时，可以显示删除模式
        return deleteViewState.value != STATE_INIT_VISIBLE && menuShowingState.value != true && renameDraftLiveData.value != true
    }

    /**
     * Each draft gets its own IO coroutine. The selection list and editAction are left as they
     * are; only the bar is hidden.
     */
    fun deleteSelectedDrafts() {
        editState.draftList.forEach { draft ->
            deleteDraft(draft)
        }
        deleteViewState.value = STATE_GONE
    }

    /**
     * Uses postValue, so it can be called from any thread; nothing in this class sets it back to
     * false.
     */
    fun showRefreshing() {
        refreshLiveData.postValue(true)
    }

    /**
     * Needs singleDraft from selectDraftForPopup. If that is null nothing is saved, but rename
     * mode is still toggled below. The full draft is reloaded by id, renamed in its mediaModel and
     * saved under the current AuthService account.
     */
    fun refactorDraftName(name: String) {
        editState = editState.copy(editAction = EditDraftAction.DRAFT_RENAME)
        editState.singleDraft?.id?.let { id ->
            viewModelScope.launch(Dispatchers.IO) {
                val draftService = Router.getService(DraftService::class.java)
                val oldDraft = draftService.loadDraft(id)
                oldDraft?.let {
                    val newDraft = it.copy(
                        mediaModel = it.mediaModel.copy(
                            name = name
                        )
                    )
                    draftService.saveDraft(Router.getService(AuthService::class.java).accountId, newDraft)
                }
            }
        }


        // Flips rename mode, so calling this while renaming closes rename mode.
        toggleRenameState()
    }
    /**
     * The copy is saved under the current account, not the source draft's account. If there is no
     * app context, the name falls back to empty.
     */
    fun copyDraft(draft: DraftMetadata) {
        editState = editState.copy(editAction = EditDraftAction.DRAFT_COPY)
        viewModelScope.launch(Dispatchers.IO) {
            val oldDraft = Router.getService(DraftService::class.java).loadDraft(draft.id)
            oldDraft?.let {
                val appContext = Router.getAppContext()
                val newName = appContext?.getString(R.string.creation_draft_name_copy, draft.name)
                ?: ""
                val accountId = Router.getService(AuthService::class.java).accountId
                val newDraft = it.copy(
                    mediaModel = it.mediaModel.copy(
                        // draft这里的id要为空
                        name = newName,
                        uuid = "",
                    )
                )
                Router.getService(DraftService::class.java).saveDraft(accountId, newDraft)
            }
        }
    }

    /**
     * Uses postValue, so it works off the main thread, but the LiveData updates arrive later while
     * editState is replaced at once. sceneLiveData and refreshLiveData are not touched.
     */
    fun resetState() {
        deleteViewState.postValue(STATE_GONE)
        menuShowingState.postValue(false)
        itemsLiveData.postValue(null)
        popupPosition.postValue(null)
        renameDraftLiveData.postValue(false)
        editPanelShowing.postValue(false)
        editState = DraftItemState( null, mutableListOf(), DEFAULT)
    }

    fun setPopupPosition(popupPosY: Int, lp: ConstraintLayout.LayoutParams) {
        popupPosition.value = Pair(popupPosY, lp)
    }

    /**
     * Resets only editState; the LiveData fields keep their current values.
     */
    fun clearEditState() {
        editState = DraftItemState( null, mutableListOf(), DEFAULT)
    }

    /**
     * Closes one layer per press, in this order: delete mode, rename, menu, edit panel. For
     * example, with delete mode and the menu both open, the first press leaves delete mode and the
     * second closes the menu. Returns false when nothing was open, so the caller can handle back
     * itself.
     */
    fun handleBackPressed(): Boolean{
        when{
            deleteViewState.value !=STATE_GONE ->{
                setDeleteMode(false)
            }
            renameDraftLiveData.value == true ->{
                toggleRenameState()
            }
            menuShowingState.value == true ->{
                dismissPopup()
            }
            editPanelShowing.value == true ->{
                setEditPanelShowing(false)
            }
            else ->{
                return false
            }
        }
        return true
    }


    /**
     * A null value is treated as false. editAction becomes DRAFT_RENAME even when leaving rename
     * mode.
     */
    fun toggleRenameState() {
        val currentValue = renameDraftLiveData.value ?: false
        editState = editState.copy(editAction = DRAFT_RENAME)
        renameDraftLiveData.value = !currentValue
    }

    /**
     * singleDraft stays in editState, so a later confirmDelete or rename still works on it.
     */
    fun dismissPopup() {
        menuShowingState.value = false
        popupPosition.value = null
    }

    /**
     * The selection is cleared both ways. Entering shows INIT_VISIBLE, which changes to a
     * clickable or unclickable state only after the first toggleDraftSelection.
     */
    fun setDeleteMode(isDelete: Boolean) {
        if (isDelete) {
            deleteViewState.value = STATE_INIT_VISIBLE
            editState = editState.copy(editAction = MULTIPLE_DRAFT_DELETE)
        } else {
            deleteViewState.value = STATE_GONE
            editState = editState.copy(editAction = DEFAULT)
        }
        editState.draftList.clear()
    }

    /**
     * Resets editAction to DEFAULT and accepts null, which leaves no draft for a single delete or
     * rename.
     */
    fun selectDraftForPopup(draft: DraftMetadata?) {
        editState = editState.copy(singleDraft = draft, editAction = DEFAULT)
        menuShowingState.value = true
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Each call builds a new LiveData that fetches the history once, when observed.
     */
    fun getTempDraft(): LiveData<DraftHistory?> = liveData {
        emit(Router.getService(DraftService::class.java).getDraftHistory())
    }

    fun setItems(list: List<HighlightRoundRect>){
        itemsLiveData.value = list
    }

    fun getEditPanelShowing() =editPanelShowing;

    fun setEditPanelShowing(isShowing: Boolean){
        editPanelShowing.value = isShowing;
    }

    fun isDeleteModeVisible() = deleteViewState.value != STATE_GONE

    /**
     * Any action other than MULTIPLE_DRAFT_DELETE, including DEFAULT, deletes singleDraft if it is
     * set.
     */
    fun confirmDelete() {
        if (editState.editAction == EditDraftAction.MULTIPLE_DRAFT_DELETE) {
            deleteSelectedDrafts()
        } else {
            editState.singleDraft?.let { deleteDraft(it) }
        }
    }

}
