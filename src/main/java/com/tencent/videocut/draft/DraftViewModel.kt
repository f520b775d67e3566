/*
 * Holds the UI state of a draft list screen: delete mode, the rename flow, the selected drafts and
 * layout parameters, each kept in a private MutableLiveData and exposed as read-only LiveData.
 * Next to these, editState records the current action, the draft in focus and the multi-select
 * list. Each action change replaces editState through copy(), while the list inside it is changed
 * in place. Loading, copying, renaming and deleting drafts all go through DraftContentService from
 * Router, and writes run as coroutines in viewModelScope. handleBack and isExitAllowed read the
 * same LiveData values to decide whether back leaves a mode or leaves the screen.
 */
package com.tencent.videocut.draft

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.core.account.user.UserService
import app.common.core.draft.DraftContentService
import app.common.core.home.model.DraftEditState
import app.common.core.home.model.DraftItem
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.DraftContentHelper
import com.tencent.videocut.data.DraftMetadata
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.home.data.DraftDeleteViewState
import com.tencent.videocut.home.data.EditDraftAction
import com.tencent.vcut.R
import j.a.y0
import kotlinx.coroutines.launch

class DraftViewModel : ViewModel() {

    /**
     * The delete bar starts hidden, and every "not in delete mode" check compares against
     * STATE_GONE.
     */
    private val deleteStateLiveData = MutableLiveData(DraftDeleteViewState.STATE_GONE)
    val deleteState: LiveData<DraftDeleteViewState>
        get() = deleteStateLiveData

    private val confirmLiveData = MutableLiveData<Boolean>()
    val confirmState: LiveData<Boolean>
        get() = confirmLiveData

    private val selectedDraftsLiveData = MutableLiveData<List<DraftItem>?>()
    val selectedDrafts: LiveData<List<DraftItem>?>
        get() = selectedDraftsLiveData

    private val layoutParamsLiveData = MutableLiveData<ConstraintLayout.LayoutParams?>()
    val layoutParams: LiveData<ConstraintLayout.LayoutParams?>
        get() = layoutParamsLiveData

    private val renameDraftLiveData = MutableLiveData(false)
    val renameDraft: LiveData<Boolean>
        get() = renameDraftLiveData

    /**
     * Being lazy, the service is queried on the first read of draftList, and later reads return
     * that same LiveData.
     */
    private val draftListLiveData by lazy {
        Router.getService(DraftContentService::class.java).getDraftList(DraftType.TYPE_VIDEO_EDIT)
    }

    val draftList: LiveData<List<DraftMetadata>>
        get() = draftListLiveData

    /**
     * The getter builds a new liveData block on each access, so each read fetches the temp draft
     * again, and observers should keep the instance they got.
     */
    val tempDraft: LiveData<DraftContentHelper>
        get() = liveData { emit(Router.getService(DraftContentService::class.java).getTempDraft()) }

    /**
     * The ArrayList is the multi-select list, and copy(...) passes that same list into each new
     * state, so clear, add and remove in later methods act on it.
     */
    var editState = DraftEditState(null, ArrayList(), EditDraftAction.DEFAULT)
        private set


    fun toggleRename() {
        // A null value counts as not renaming.
        val isRenameState = renameDraftLiveData.value ?: false
        editState = editState.copy(action = EditDraftAction.DRAFT_RENAME)
        renameDraftLiveData.value = !isRenameState
    }

    fun handleBack(): Boolean {
        // Branch order sets priority: with delete mode shown and rename on, one back press only
        // leaves delete mode, and a second one ends rename.
        when {
            deleteStateLiveData.value != DraftDeleteViewState.STATE_GONE -> setMultipleDeleteMode(false)
            renameDraftLiveData.value == true -> toggleRename()
            confirmLiveData.value == true -> dismissRename()
            else -> return false
        }
        return true
    }

    fun updateLayoutParams(lp: ConstraintLayout.LayoutParams) {
        layoutParamsLiveData.value = lp
    }

    fun isDeleteVisible(): Boolean {
        return deleteStateLiveData.value != DraftDeleteViewState.STATE_GONE
    }

    fun dismissRename() {
        // Clearing the layout params here hides the rename confirm together with its position.
        confirmLiveData.value = false
        layoutParamsLiveData.value = null
    }

    fun reset() {
        // postValue lets reset run off the main thread, but the values land later, while editState
        // is replaced at once.
        deleteStateLiveData.postValue(DraftDeleteViewState.STATE_GONE)
        confirmLiveData.postValue(false)
        selectedDraftsLiveData.postValue(null)
        layoutParamsLiveData.postValue(null)
        renameDraftLiveData.postValue(false)
        editState = DraftEditState(null, ArrayList(), EditDraftAction.DEFAULT)
    }

    fun prepareRename(metadata: DraftMetadata) {
        // The stored metadata is the draft that refactorDraftName renames and confirmDelete
        // deletes in single mode.
        editState = editState.copy(metadata = metadata, action = EditDraftAction.DEFAULT)
        confirmLiveData.value = true
    }

    fun resetEditState() {
        editState = DraftEditState(null, ArrayList(), EditDraftAction.DEFAULT)
    }

    /**
     * 草稿复制
     * 通过复制获取一个新草稿，id置空
     */
    fun copyDraft(draft: DraftMetadata) {
        editState = editState.copy(action = EditDraftAction.DRAFT_COPY)
        viewModelScope.launch(y0.b()) {
            val draftService = Router.getService(DraftContentService::class.java)
            // If getDraftContent returns null, nothing is saved.
            draftService.getDraftContent(draft.id)?.also { draftHelper ->
                val draftCopyName = Router.getAppContext().getString(R.string.creation_draft_name_copy, draft.name)
                // With no user id, an empty string is passed as the owner.
                val currentUserId = Router.getService(UserService::class.java).getUserId() ?: ""
                // The copy keeps the original content, and only the media model's first field and
                // name change, the name coming from a string resource filled with the original
                // name.
                val copyDraftHelper = draftHelper.copy(mediaModel = draftHelper.mediaModel.copy("", draftCopyName))
                draftService.saveDraftContent(currentUserId, copyDraftHelper)
            }
        }
    }

    fun markDraftToEdit() {
        editState = editState.copy(action = EditDraftAction.DRAFT_TO_EDIT)
    }

    fun refactorDraftName(name: String) {
        editState = editState.copy(action = EditDraftAction.DRAFT_RENAME)
        // The service rename runs only when prepareRename stored metadata with an id, but
        // toggleRename below flips the rename flag either way.
        editState.metadata?.id?.also { id ->
            viewModelScope.launch(y0.b()) {
                val draftService = Router.getService(DraftContentService::class.java)
                draftService.renameDraft(id, name)
            }
        }
        toggleRename()
    }

    fun setSelectedDrafts(list: List<DraftItem>) {
        selectedDraftsLiveData.value = list
    }

    fun setMultipleDeleteMode(isMultiDelete: Boolean) {
        val deleteViewState: DraftDeleteViewState
        val editDraftAction: EditDraftAction
        if (isMultiDelete) {
            deleteViewState = DraftDeleteViewState.STATE_INIT_VISIBLE
            editDraftAction = EditDraftAction.MULTIPLE_DRAFT_DELETE
        } else {
            deleteViewState = DraftDeleteViewState.STATE_GONE
            editDraftAction = EditDraftAction.DEFAULT
        }
        // The selection is cleared both on entering and on leaving multi-delete, so no old picks
        // carry over.
        deleteStateLiveData.value = deleteViewState
        editState = editState.copy(action = editDraftAction)
        editState.selectedDraftContents.clear()
    }

    /** 标记单个草稿删除**/
    fun markSingleDelete() {
        editState = editState.copy(action = EditDraftAction.SINGLE_DRAFT_DELETE)
    }

    /** 单个草稿删除**/
    fun deleteDraft(metadata: DraftMetadata) {
        viewModelScope.launch(y0.b()) {
            val draftService = Router.getService(DraftContentService::class.java)
            draftService.deleteDraftContent(metadata.id)
        }

    }

    /** 多选草稿删除**/
    fun deleteSelectedDrafts() {
        // Each draft gets its own coroutine and the bar hides at once, before the deletes finish,
        // while the list and action stay as they were.
        editState.selectedDraftContents.forEach { metadata ->
            deleteDraft(metadata)
        }
        deleteStateLiveData.value = DraftDeleteViewState.STATE_GONE
    }

    fun confirmDelete() {
        // Any other action, single delete or default, deletes editState.metadata if one is set.
        if (editState.action == EditDraftAction.MULTIPLE_DRAFT_DELETE) {
            deleteSelectedDrafts()
        } else {
            editState.metadata?.let {
                deleteDraft(it)
            }
        }
    }

    /** 切换某个草稿的选中状态**/
    fun toggleDraftSelection(draft: DraftMetadata) {
        // Example: picking into an empty list sets clickable and the size becomes 1. Removing the
        // only pick sets clickable, empties the list, then sets unclickable.
        if (editState.selectedDraftContents.isEmpty()) {
            deleteStateLiveData.value = DraftDeleteViewState.STATE_VISIBLE_AND_CLICKABLE
        }
        if (editState.selectedDraftContents.contains(draft)) {
            editState.selectedDraftContents.remove(draft)
        } else {
            editState.selectedDraftContents.add(draft)
        }
        if (editState.selectedDraftContents.isEmpty()) {
            deleteStateLiveData.value = DraftDeleteViewState.STATE_VISIBLE_AND_UNCLICKABLE
        }
    }

    fun isExitAllowed(): Boolean {
        val currentDeleteState = deleteStateLiveData.value
        // Only STATE_INIT_VISIBLE blocks exit, so once something has been picked, the visible
        // states allow leaving.
        val isNotInInitVisibleState = currentDeleteState != DraftDeleteViewState.STATE_INIT_VISIBLE
        val isNotShowingRenameDialog = confirmLiveData.value != true
        val isNotRenamingDraft = renameDraftLiveData.value != true
        return isNotInInitVisibleState && isNotShowingRenameDialog && isNotRenamingDraft
    }

    override fun onCleared() {
        super.onCleared()
    }
}
