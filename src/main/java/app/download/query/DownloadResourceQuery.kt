/*
 * Looks up stored download records for downloadable resources by their identify values.
 * queryResourcesInBatches either passes the list straight to the private helper or first splits it
 * into chunks of 800, and the helper makes one DAO call for each list it gets.
 */
package app.download.query

import app.cache.dao.ResourceDownloadDao
import com.tencent.videocut.entity.ResourceDownloadEntity
import download.core.DownloadableRes

/**
 * 资源查询
 */

object DownloadResourceQuery {

    /**
     * 查询已下载的资源
     */
    private fun queryDownloadedResources(
        dao: ResourceDownloadDao, batch: List<DownloadableRes>
    ): List<ResourceDownloadEntity> {
        // 0. 收集资源id
        val resourceIdArr = ArrayList<String>(batch.size)
        for (i in batch) {
            resourceIdArr.add(i.identify)
        }

        // 1. 搜索数据库
        return dao.findResourceDownloadsByIds(resourceIdArr)
    }


    fun queryResourcesInBatches(
        dao: ResourceDownloadDao,
        downloadableResList: List<DownloadableRes>
    ): List<ResourceDownloadEntity> {
        //超过800个时分批查询，每批最多800个
        if (downloadableResList.size > 800) {
            val resultList = ArrayList<ResourceDownloadEntity>()
            // Example: 1700 resources give three DAO calls of 800, 800 and 100 ids, and their
            // results are appended in that order.
            downloadableResList.chunked(800).forEach { batch ->
                val resList = queryDownloadedResources(dao, batch)
                resultList.addAll(resList)
            }
            return resultList
        }

        //数量不超过限制时直接查询
        return queryDownloadedResources(dao, downloadableResList)
    }
}
