/*
 * Shared state for a material picker screen. LiveData fields carry tab switches, tab index, film
 * selection events and a loading flag between observers. The last chosen tab id is persisted
 * through a ConfigService taken from Router. It also checks whether a tab id matches the stored
 * one, and uses DiffUtil to tell whether two category lists differ.
 */
package app.picker.material2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.device.service.ConfigService
import app.material.args.SubMaterialArgs
import app.picker.category.CategoryDiffCallback
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.entity.CategoryEntity

class MaterialMainViewModel : ViewModel() {

    val tabSwitch = MutableLiveData<Pair<Boolean, Int>>()

    val tabIndex = MutableLiveData<Int>()

    val tabCache = SubMaterialArgs()

    val selectedFilm = MutableLiveData<Pair<Boolean, ipVideoClip.IP>>()

    val filmSelection = MutableLiveData<Pair<Boolean, ipVideoClip.IP?>>()

    private val isLoading = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean>
        get() = isLoading

    /**
     * This setter and the other setters below use setValue, so they must run on the main thread,
     * and they deliver to active observers right away.
     */
    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun selectFilm(isChecked: Boolean, film: ipVideoClip.IP) {
        selectedFilm.value = isChecked to film
    }

    fun postFilmSelection(isChecked: Boolean, ip: ipVideoClip.IP?) {
        filmSelection.value = isChecked to ip
    }

    /**
     * src is 1 when the caller omits it.
     */
    fun postTabSwitch(isSwitch: Boolean, src: Int = 1) {
        tabSwitch.value = Pair(isSwitch, src)
    }

    /**
     * Writes under a fixed store name and key, and getLastSelectedTabId reads the same pair.
     */
    fun saveLastSelectedTab(tabId: String) {
        Router.getService(ConfigService::class.java)
            .putString(MATERIAL_LIBRARY_SP_NAME_KEY, PREF_KEY_MATERIAL_LIBRARY_LAST_SELECTED_TAB_ID, tabId)
    }


    fun getLastSelectedTabId(): String {
        val configService = Router.getService(ConfigService::class.java)
        val defaultTabId = "CLIP_MATERIAL_CATEGORY_ID"
        // Falls back to CLIP_MATERIAL_CATEGORY_ID both when nothing is stored and when getString2
        // returns null.
        return configService.getString2(MATERIAL_LIBRARY_SP_NAME_KEY, PREF_KEY_MATERIAL_LIBRARY_LAST_SELECTED_TAB_ID, defaultTabId) ?: defaultTabId
    }

    /**
     * 判断 tabId 是否已经选择
     *
     * @param tabId tabId
     * @return true：选择，false：没有选择
     */
    fun isSelectTab(tabId: String?): Boolean {
        // A blank id such as " " returns false without reading the stored id.
        if (tabId == null || tabId.isBlank()) {
            Logger.d("MaterialMainViewModel", "[isSelectTab] tabId is null or blank!")
            return false
        }

        // The stored id is read again on every call, so the result follows the latest
        // saveLastSelectedTab.
        return tabId == getLastSelectedTabId()
    }


    /**
     * 判断标签列表是否发生变化
     *
     * @param oldList 旧的标签列表
     * @param newList 新的标签列表
     * @return true：标签列表发生了变化，false：标签列表没有发生变化
     */
    fun hasCategoryChanged(oldList: List<CategoryEntity>, newList: List<CategoryEntity>): Boolean {
        var changed = false
        // Passing false turns off move detection, so a reorder is reported as removals and
        // insertions, which still set changed.
        val diffResult = DiffUtil.calculateDiff(CategoryDiffCallback(oldList, newList), false)
        // dispatchUpdatesTo invokes the callbacks synchronously, so changed is final by the time
        // it is returned.
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                changed = true
            }

            override fun onRemoved(position: Int, count: Int) {
                changed = true
            }

            // Fires for items reported as the same item but with different contents.
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                changed = true
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {}
        })
        return changed
    }

    companion object {
        private const val MATERIAL_LIBRARY_SP_NAME_KEY = "material_library_sp_name"
        private const val PREF_KEY_MATERIAL_LIBRARY_LAST_SELECTED_TAB_ID = "pref_key_material_library_last_selected_tab_id"
    }
}
