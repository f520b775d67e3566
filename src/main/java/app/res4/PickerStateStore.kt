/*
 * Keeps the picker's last album id and name, picker type, media type and sub-category in one
 * process-wide object. Every setter replaces state with a copy that differs in one field, so a
 * LastPickerState read earlier keeps its old values. Only this object can assign state, and
 * clearState restores the constructor defaults.
 */
package app.res4

import com.tencent.videocut.entity.CategoryEntity

/**
 * 该类用于保存Picker的全局跨组件状态
 */
object PickerStateStore {

    data class LastPickerState(
            val lastAlbumId: String = "-1",
            val lastAlbumName: String? = null,
            val lastPickerType: Int = 1,
            val lastMediaType: Int = 0,

            val lastSubCategory: CategoryEntity? = null,
    )

    /**
     * Each value is immutable; callers see an update only by reading state again.
     */
    var state = LastPickerState()
        private set

    fun setLastAlbumName(displayName: String?) {
        state = state.copy(lastAlbumName = displayName)
    }

    fun setLastAlbumId(albumId: String) {
        state = state.copy(lastAlbumId = albumId)
    }

    fun setLastPickerType(type: Int) {
        state = state.copy(lastPickerType = type)
    }

    fun setLastMediaType(type: Int) {
        state = state.copy(lastMediaType = type)
    }

    fun clearState() {
        state = LastPickerState()
    }

    fun setLastSubCategory(categoryEntity: CategoryEntity?) {
        state = state.copy(lastSubCategory = categoryEntity)
    }
}
