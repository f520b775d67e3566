/*
 * Supplies banner responses as LiveData of Resource by pairing a database-cached GetBannerRsp with
 * a network fetch through NetworkBoundResource. Each getAllBannerData call builds a fresh
 * resource. That resource reads the protobuf bytes stored under the key GetBannerRsp, decides in
 * shouldFetch whether to request show position 0, then parses the reply and saves its bytes back
 * under the same key. Fetches are limited by one ThrottleGate that every call shares, except when
 * the cache is missing or holds no banners.
 */
package com.tencent.videocut.banner

import androidx.lifecycle.LiveData
import app.banner.ThrottleGate
import app.config2.AppContextHolder
import app.device.service.TransferApiProvider
import app.livedata.Resource
import app.network.ipc.CmdResponse
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.shoot.publisherHomePage.publisherHomePage.GetBannerReq
import com.tencent.trpcprotocol.shoot.publisherHomePage.publisherHomePage.GetBannerRsp
import com.tencent.videocut.entity.SimpleRspEntity
import com.tencent.videocut.repository.NetworkBoundResource
import com.tencent.videocut.resource.AppDatabase
import com.tencent.videocut.utils.corMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object BannerRepository {
    /**
     * Resolved once, when the object is first used.
     */
    private val networkApi: BannerNetworkApi =
        Router.getService(TransferApiProvider::class.java).getTransferApi(BannerNetworkApi::class.java)

    /**
     * Every resource built by getAllBannerData shares this IO-dispatcher scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 网络请求的频率限制：1小时
     */
    private val rspCache = ThrottleGate<Int>(1, TimeUnit.HOURS)

    fun getAllBannerData(): LiveData<Resource<GetBannerRsp>> =
        object : NetworkBoundResource<GetBannerRsp>(coroutineScope) {
            /**
             * 处理数据
             */
            override suspend fun processResponse(response: CmdResponse): GetBannerRsp {
                return GetBannerRsp.newBuilder().mergeFrom(response.body).build()
            }

            /**
             * 创建网络请求
             */
            override fun createNetworkCall(): LiveData<CmdResponse> {
                // The request always asks for show position 0, and BannerFragment filters the list
                // by its own showPosition.
                val req = GetBannerReq.newBuilder().setShowPosition(0).build()
                return networkApi.getBannerData(req)
            }

            override fun loadFromDb(): LiveData<GetBannerRsp> {
                //从数据库读取缓存的banner数据
                return database.simpleRspDao.observeSimpleRsp("GetBannerRsp").corMap { entity ->
                    entity?.rspBody?.run {
                        GetBannerRsp.newBuilder().mergeFrom(this).build()
                    } ?: GetBannerRsp.getDefaultInstance()
                }
            }

            /**
             * 将网络返回的结果缓存到数据库
             */
            override fun saveCallResult(result: GetBannerRsp) {
                database.simpleRspDao.saveSimpleRsp(
                    SimpleRspEntity("GetBannerRsp", result.toByteString().toByteArray())
                )
            }

            // A null or empty cache always fetches without touching the gate; otherwise the fetch
            // happens only when rspCache lets key 0 through.
            override fun shouldFetch(data: GetBannerRsp?): Boolean {
                return data == null
                    || data.listList.isEmpty()
                    || rspCache.tryAcquire(0)
            }

            // A response with no banners returns true here, so an empty network result is flagged
            // for skipping.
            override fun shouldSkipUpdate(data: GetBannerRsp) =
                data.listList.isEmpty()
        }.getResult()

    /**
     * The database is looked up through the application context on every access rather than
     * stored.
     */
    val database: AppDatabase
        get() = AppDatabase.get(AppContextHolder.getAppContext())
}
