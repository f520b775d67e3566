package com.tencent.videocut.resservice

import androidx.lifecycle.LiveData
import com.tencent.tav.router.core.IService
import com.tencent.videocut.resdownload.DownloadState
import com.tencent.videocut.resdownload.NormalResource

/** Downloads plain files (images, audio, videos by url) as one batch. */
interface ResDownloader : IService {
    fun download(urls: List<String>): LiveData<DownloadState<NormalResource>>

    fun cancel(url: String)
}
