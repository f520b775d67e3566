package com.tencent.videocut.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.network.ipc.CmdResponse
import app.livedata.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A generic class that can provide a resource backed by both the database and the network.
 */
abstract class NetworkBoundResource<ResultType>(private val coroutineScope: CoroutineScope) {
    private val result = MediatorLiveData<Resource<ResultType>>()
    private var started = false

    /**
     * Starts on the first getResult() rather than in the constructor, so a subclass's own fields
     * (set after this constructor returns) are ready when loadFromDb and shouldFetch read them.
     */
    private fun start() {
        // Observers see loading(null) before the database has emitted anything.
        result.value = Resource.loading(null)

        val dbSource = loadFromDb()
        result.addSource(dbSource) {
            // Only the first database emission decides whether to fetch. The source is removed so
            // the decision is made once.
            result.removeSource(dbSource)
            if (shouldFetch(it)) {
                fetchFromNetwork(dbSource)
            } else {
                // Re-adding the source replays its current value, and every later database change
                // is published as success.
                result.addSource(dbSource) {
                    setResult(Resource.success(it))
                }
            }
        }
    }

    fun getResult(): LiveData<Resource<ResultType>> {
        if (!started) {
            started = true
            start()
        }
        return result
    }

    /*
     * 设值前先判断当前结果是否相同，不同才刷新 UI
     */
    @MainThread
    private fun setResult(newResult: Resource<ResultType>) {
        if (result.value != newResult) {
            result.value = newResult
        }
    }

    /*
	 * 网络请求的公共结构写到这里，由子类保持各自的差异化业务逻辑
	 */
    @MainThread
    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        // The network call is created before the database source is re-observed for in-flight
        // updates.
        val apiResponse = createNetworkCall()

        //网络请求期间，数据库数据变化时同步更新界面
        result.addSource(dbSource) { newData ->
            if (shouldSkipUpdate(newData)) return@addSource
            // While the request is pending, database changes are shown as fetching unless
            // shouldSkipUpdate rejects them.
            setResult(Resource.loading(newData))
        }

        //如果网络请求以错误响应，则从数据库获取数据返回，否则设置成功状态
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            // Both sources are dropped so the response is handled once and no fetching state
            // follows it.
            result.removeSource(dbSource)

            if (response.isSuccess && response.body != null && response.body?.isEmpty() != true) {
                coroutineScope.launch(Dispatchers.IO) {
                    val data = processResponse(response)

                    // saveCallResult finishes on IO before the main-thread step reads data back.
                    saveCallResult(data)

                    launch(Dispatchers.Main) {
                        // With the network enabled, success comes from a fresh database read
                        // rather than from the processed data.
                        if (isNetworkEnabled()) {
                            result.addSource(loadFromDb()) {
                                setResult(Resource.success(it))
                            }
                        } else {
                            setResult(Resource.success(data))
                        }
                    }
                }
            } else if (response.isSuccess && response.body?.isEmpty() == true) {
                //响应成功但内容为空时，直接使用数据库数据
                coroutineScope.launch(Dispatchers.Main) {
                    result.addSource(loadFromDb()) {
                        setResult(Resource.success(it))
                    }
                }
            } else {

                coroutineScope.launch(Dispatchers.Main) {
                    // Re-adding dbSource replays the cached value, so the error carries the
                    // database data along with the result code and message.
                    result.addSource(dbSource) {
                        setResult(Resource.error(it, response.resultCode(), response.resultMsg))
                    }
                }
            }
        }
    }

    // Called to save the result of the API response into the database
    @WorkerThread
    protected abstract fun saveCallResult(item: ResultType)

    // Called to determine if network enabled
    @MainThread
    protected open fun isNetworkEnabled(): Boolean = true

    // Called to determine if we should fetch from network
    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    // Called when the db response the data, making the decision to update the ui or not.
    @MainThread
    protected abstract fun shouldSkipUpdate(data: ResultType): Boolean

    // Called to get the cached data from the database
    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    // Called to create the API call.
    @MainThread
    protected abstract fun createNetworkCall(): LiveData<CmdResponse>

    @WorkerThread
    protected abstract suspend fun processResponse(response: CmdResponse): ResultType
}
