/*
 * Merges several LiveData load streams into one result. Each LOADING emission is forwarded at
 * once. SUCCEED and FAILED results are collected until every expected result has failed or as many
 * have arrived as there are sources. At that point one outcome is posted, either a failure chosen
 * by pickResult or a plain SUCCEED, and the collection is cleared for the next round.
 * setDataSources must run before anything reaches result.
 */
package app.picker.material2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus
import com.tencent.videocut.utils.safeAddSource

class CategoryLoadViewModel : ViewModel() {

    private val resultSource = MediatorLiveData<LoadResult>()

    val result: LiveData<LoadResult> = resultSource

    /**
     * Only the size of this list is used, as the number of finished results expected per round.
     */
    private val sources = ArrayList<LiveData<LoadResult>>()

    private val loadedResults = ArrayList<LoadResult>()

    private val observer = Observer<LoadResult> {
        handleStatus(it)
    }

    fun setDataSources(dataSources: List<LiveData<LoadResult>>) {
        sources.clear()
        sources.addAll(dataSources)

        // MediatorLiveData only observes these sources while result itself has an active observer.
        dataSources.forEach { source ->
            resultSource.safeAddSource(source, observer)
        }
    }

    private fun handleStatus(status: LoadResult) {
        when (status.status) {
            LoadStatus.LOADING -> postLoading()
            LoadStatus.SUCCEED, LoadStatus.FAILED -> addResult(status)
        }
    }

    private fun postLoading() {
        resultSource.postValue(LoadResult(LoadStatus.LOADING))
    }

    private fun isAllFailed(): Boolean {
        return countFailed() >= sources.size
    }

    private fun isAllLoaded(): Boolean {
        return loadedResults.size >= sources.size
    }

    /**
     * Results are counted rather than keyed by source, so a source that emits twice in one round
     * counts twice.
     */
    private fun addResult(result: LoadResult) {
        loadedResults.add(result)
        // Example with 3 sources sending FAILED, SUCCEED and FAILED: after the third, the failed
        // count is 2 < 3 and the loaded count is 3 >= 3. Without the timeout code present, SUCCEED
        // is posted.
        if (isAllFailed()) {
            resultSource.postValue(pickResult())
            clearResults()
        } else if (isAllLoaded()) {
            // 只要其中一个列表超时，就显示异常页
            if (hasTimeoutFailure()) {
                resultSource.postValue(pickResult())
            } else {
                resultSource.postValue(LoadResult(LoadStatus.SUCCEED))
            }
            clearResults()
        }
    }

    private fun hasTimeoutFailure(): Boolean {
        return loadedResults.any { it.status == LoadStatus.FAILED && it.errorCode == NETWORK_REQUEST_TIMEOUT }
    }

    private fun clearResults() {
        loadedResults.clear()
    }

    /**
     * Prefers a timeout failure, then the first failure in arrival order, and otherwise returns
     * FAILED with code -1 and an empty message.
     */
    private fun pickResult(): LoadResult {
        val timeout = loadedResults.firstOrNull { it.status == LoadStatus.FAILED && it.errorCode == NETWORK_REQUEST_TIMEOUT }
        if (timeout != null) {
            return timeout
        }
        return loadedResults.firstOrNull { it.status == LoadStatus.FAILED } ?: LoadResult(LoadStatus.FAILED, -1, "")
    }

    private fun countFailed(): Int {
        return loadedResults.filter { it.status == LoadStatus.FAILED }.size
    }

    companion object {
        private const val NETWORK_REQUEST_TIMEOUT = 11102004
    }
}
