/*
 * Loads the clip list for one IP through MaterialRepository and keeps the full list in allClips.
 * It posts only the clips matching selectedTitle, where allLabel means no filtering. Episode
 * labels are allLabel followed by the episode titles from the last response. requestMaterialClips
 * records currentIp, and retryComposeClip relies on it to reload after a retry.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.res4.StringResources
import app.material.model.MaterialRepository
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.IP
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.IPClip
import com.tencent.trpcprotocol.tvc.ip_video_cut.ip_video_cut.ipVideoCut.GetClipListByIPRsp

class MyMaterialViewModel : ViewModel() {
    //展示稿件信息
    private val _clipsLiveData = MutableLiveData<List<IPClip>?>()
    val clipsLiveData: LiveData<List<IPClip>?>
        get() = _clipsLiveData
    private val clipRepository = MaterialRepository()

    private val allClips = mutableListOf<IPClip>()
    /**
     * Also serves as the selectedTitle value meaning "no episode filter".
     */
    val allLabel = Router.getAppContext()?.getString(StringResources.material_clip_all) ?: ""
    var selectedTitle = allLabel
    val episodeTitles = mutableListOf<String>()
    private var currentIp: IP? = null

    /**
     * 获取IP下面的稿件列表
     */
    fun requestMaterialClips(ip: IP) {
        currentIp = ip
        // A null response posts null rather than an empty list, and leaves allClips and
        // episodeTitles unchanged.
        clipRepository.getClipListByIP(ip.cid, ip.lid) { rsp, _ ->
            rsp ?: run {
                _clipsLiveData.postValue(null)
                return@getClipListByIP
            }

            this.allClips.clear()
            this.allClips.addAll(rsp.ipClipListList)

            updateEpisodeTitles(rsp)
            _clipsLiveData.postValue(getFilteredClips())
        }
    }

    private fun getFilteredClips() = mutableListOf<IPClip>().apply {
        allClips.forEach {
            // For example, with selectedTitle equal to allLabel every clip passes; otherwise only
            // clips whose episodeTitle equals it exactly are kept.
            if (selectedTitle == allLabel || it.episodeTitle == selectedTitle) {
                add(it)
            }
        }
    }

    /**
     * Returns 0 for allLabel, and -1 when selectedTitle is not among the current labels.
     */
    fun getSelectedIndex() = getEpisodeLabels().indexOf(selectedTitle)

    fun getEpisodeLabels() = mutableListOf<String>().apply {
        add(allLabel)
        addAll(episodeTitles)
    }

    /**
     * 获取一集稿件列表
     */
    fun selectEpisode(title: String) {
        selectedTitle = title
        _clipsLiveData.postValue(getFilteredClips())
    }

    /**
     * 是否未登录Ticket报错errCode
     */
    fun isAuthError() = clipRepository.errorCode == 11102004

    fun getRepositoryTag() = clipRepository.errorMessage

    /**
     * 重置状态
     */
    fun resetSelection() {
        selectedTitle = allLabel
        allClips.clear()
        // allClips was just cleared, so this posts an empty list.
        _clipsLiveData.postValue(getFilteredClips())
    }

    /**
     * 重新生成稿件
     */
    fun retryComposeClip(id: String) {
        // Looks up the clip by clipBase.vid. If no clip matches, or its taskId is null, nothing is
        // requested.
        allClips.find { it.clipBase.vid == id }?.taskId?.let { taskId ->
            clipRepository.videoCutRetry(taskId) { md ->
                md ?: return@videoCutRetry
                // A non-null retry result triggers a full reload of the current IP, which rebuilds
                // the episode titles and the filtered list.
                currentIp?.run {
                    requestMaterialClips(this)
                }
            }
        }
    }

    /**
     * 更新集数选择框
     */
    private fun updateEpisodeTitles(rsp: GetClipListByIPRsp) {
        episodeTitles.clear()
        // Only ipType 3 and 2 fill the titles. Any other type, or a null currentIp, leaves the
        // list empty, so the labels hold only allLabel.
        when (currentIp?.ipType) {
            3 -> {
                episodeTitles.addAll(rsp.episodeTitleListList)
            }
            2 -> {
                episodeTitles.addAll(rsp.episodeTitleListList)
            }
        }
    }
}
