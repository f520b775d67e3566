/*
 * Holds the live picker state, a snapshot of it taken when material is selected, and a stack of
 * material library second pages. updatePickerState applies the caller's change to the live state
 * and then clears the filter fields that belong to the current page kind.
 * recordStateWhenSelectMaterial builds the snapshot from the live state: it stamps the top of the
 * page stack into the filter state, then sends a plain search to the ip_clip page.
 * recordMaterialSecondPage pushes and pops that stack, so its top at record time decides which
 * page is stored.
 */
package com.tencent.videocut.picker

import com.tencent.logger.Logger

class PickerStateManager {
    /**
     * Replaced only by recordStateWhenSelectMaterial, and always derived from pickerState at that
     * moment.
     */
    private var recordedState: PickerState = PickerState()
    private var pickerState: PickerState = PickerState()
    /**
     * Used as a stack whose top is the last element.
     */
    private val materialLibrarySecondPages = ArrayList<MaterialLibrarySecondPage>()

    companion object {
        private const val TAG = "PickerStateManager"
    }

    fun getPickerState(): PickerState = pickerState

    fun getRecordedState(): PickerState = recordedState

    /**
     * 记录选择素材页的筛选条件信息
     */
    fun recordStateWhenSelectMaterial() {
        // The order matters: the page must be stamped first, because the special logic tests page
        // == SEARCH. For example, with SEARCH on top and pageId "foo", the state ends as ip_clip
        // with page NULL.
        val state = transformStateTo(
            pickerState,
            listOf(::appendMaterialLibrarySecondPage, ::handleMaterialPageStateSpecialLogic)
        )
        Logger.d(TAG, "[recordStateWhenSelectMaterial] $state")
        recordedState = state
    }

    fun updatePickerState(updater: PickerState.() -> PickerState) {
        // Cleanup runs after the updater, so on ip_clip or material_cut any categoryId the updater
        // sets is cleared again. On other pages the second and third filter lists are cleared
        // instead.
        val state = transformStateTo(pickerState.updater(), listOf(::cleanMaterialPageState))
        Logger.d(TAG, "[updatePickerState] $state")
        pickerState = state
    }

    /**
     * 清理素材库页面的筛选状态：
     * - IP/素材页：清空分类
     * - 其它页：清空筛选列表
     */
    private fun cleanMaterialPageState(state: PickerState): PickerState {
        val listener = state.filterState
        val materialLibrarySecondState = if (listener.pageId.isSpecialPageId()) {
            listener.copy(categoryId = "")
        } else {
            listener.copy(secondFilterList = null, thirdFilterList = null)
        }
        return state.copy(filterState = materialLibrarySecondState)
    }

    fun recordMaterialSecondPage(materialLibrarySecondPage: MaterialLibrarySecondPage, isPush: Boolean) {
        // Pushes only when the page differs from the top, and pops only when it equals the top. A
        // repeated push or a mismatched pop is ignored.
        if (materialLibrarySecondPages.lastOrNull() != materialLibrarySecondPage) {
            if (isPush) {
                materialLibrarySecondPages.add(materialLibrarySecondPage).also {
                    Logger.d(TAG, "[recordMaterialSecondPage] push $it")
                }
            }
        } else if (!isPush) {
            val remove = materialLibrarySecondPages.removeLastOrNull()
            remove?.let {
                Logger.d(TAG, "[recordMaterialSecondPage] pop $remove")
            }
        }
    }

    /**
     * 搜索页且不在 IP/素材页时，切换到 ip_clip 页并重置分类、子页面和搜索词
     */
    private fun handleMaterialPageStateSpecialLogic(state: PickerState): PickerState {
        val listener = state.filterState
        return if (listener.isPlainSearchState()) {
            val listener = listener.copy(
                pageId = "ip_clip",
                categoryId = "",
                page = MaterialLibrarySecondPage.NULL,
                searchKeyword = null
            )
            state.copy(filterState = listener)
        } else {
            state
        }
    }

    /**
     * Pages whose state is reset through categoryId rather than through the filter lists.
     */
    private fun String.isSpecialPageId(): Boolean = listOf("ip_clip", "material_cut").contains(this)
    private fun DebouncedClickListener.isPlainSearchState(): Boolean {
        return this.page == MaterialLibrarySecondPage.SEARCH &&
            this.pageId !in listOf("material_cut", "ip_clip")
    }

    private fun appendMaterialLibrarySecondPage(state: PickerState): PickerState {
        val listener = state.filterState
        // The also block binds to NULL alone, so the log fires only when the stack is empty.
        val curPage = materialLibrarySecondPages.lastOrNull() ?: MaterialLibrarySecondPage.NULL
                .also {
                    Logger.i(TAG, "[appendMaterialLibrarySecondPage] curPage $it")
                }
        return state.copy(filterState = listener.copy(page = curPage))
    }

    /**
     * 依次应用状态变换
     */
    private fun transformStateTo(state: PickerState, transforms: List<(PickerState) -> PickerState>): PickerState {
        // Applies the transforms left to right. An empty list returns the input unchanged.
        var result = state
        for (transform in transforms) {
            result = transform(result)
        }
        return result
    }
}
