package app.core.feature.picker.material.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.tencent.logger.Logger
import com.tencent.videocut.picker.txvideo.repository.MaterialHomePageRepository
import com.tencent.videocut.picker.txvideo.viewmodel.CmtIPRecommendGroupViewModel.ShowScene
import com.tencent.videocut.utils.safeAddSource

/**
 * Whether the script-to-video page shows its IP recommendations, and in which scene. They are
 * hidden only when the server answers with no IP; after a failure they show, so the list's own
 * network error is seen.
 */
class IpRecommendGroupViewModel : ViewModel() {

    val loadState = MediatorLiveData<Pair<Boolean, ShowScene?>>()

    private val repository by lazy { MaterialHomePageRepository() }

    private var hasRecommendation: Boolean? = null

    /**
     * Without [forceRefresh] a known answer is reused and only the scene changes.
     */
    fun load(forceRefresh: Boolean, showScene: ShowScene) {
        val known = hasRecommendation
        if (!forceRefresh && known != null) {
            loadState.value = known to showScene
            return
        }
        val source = repository.loadHomePage()
        loadState.safeAddSource(source) { result ->
            loadState.removeSource(source)
            result.onSuccess {
                hasRecommendation = it.isNotEmpty()
            }.onFailure {
                Logger.i(TAG, "[load] fail errorCode=${it.errorCode} errorMsg=${it.errorMsg}")
                hasRecommendation = true
            }
            loadState.value = (hasRecommendation ?: true) to showScene
        }
    }

    companion object {
        private const val TAG = "IpRecommendGroupViewModel"
    }
}
