/*
 * Loads the clips of one home-page aspect for the picker through MaterialGroupPageRepository.
 * loadFilterParams and loadClipList both call loadAspectClipList. The first call keeps only the
 * actor list, to offer as filters. The second sends the selected actor names with the caller's
 * page and posts the converted clips into a LiveData.
 */
package com.tencent.videocut.picker.txvideo.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.picker.base.data.ext.toClipItem
import ip.video.clip.mapper.toPageInfo
import app.core.picker.base.data.model.ClipListResult
import app.core.picker.base.data.model.DebouncedClickListener
import app.core.picker.base.data.model.FilterParams
import app.core.picker.base.data.model.HandlerConfig
import app.core.picker.base.data.model.PageParams
import app.core.picker.base.handler.IMaterialGroupHandler
import app.core.picker.base.handler.MediaSource
import com.tencent.logger.Logger
import com.tencent.videocut.picker.txvideo.repository.MaterialGroupPageRepository
import com.tencent.videocut.picker.txvideo.repository.RequestFailedException

class HomePageAspectMaterialGroupHandler : IMaterialGroupHandler<HomePageAspectMaterialGroupModel> {

    private val materialGroupPageRepository by lazy { MaterialGroupPageRepository() }

    override fun loadFilterParams(
        material: HomePageAspectMaterialGroupModel,
        onLoadFilterCallback: MediaSource
    ) {
        Logger.i(TAG, "loadClipList aspectId=${material.aspectId}")

        // A fixed PageParams(1, 30) is sent with an empty actor list, because only the actors in
        // the reply are used here.
        val defaultPageInfo = PageParams(1, 30)
        materialGroupPageRepository.loadAspectClipList(
            material.aspectId,
            defaultPageInfo,
            listOf(),
            { rsp, error ->
                if (rsp != null) {
                    // A null actor list is reported as an empty filter rather than skipped.
                    val actorList = rsp.actorsList ?: listOf()
                    onLoadFilterCallback.onFilterLoaded(FilterParams(actorList))
                } else {
                    // When the reply is null, the error's message and code go to the callback. If
                    // error is also null, the message is empty, and toString on the null code
                    // gives the text "null".
                    onLoadFilterCallback.onFilterLoaded(DebouncedClickListener(error?.second ?: "", error?.first.toString()))
                }
            }
        )
    }

    override fun loadClipList(
        materialGroupModel: HomePageAspectMaterialGroupModel,
        filterParams: FilterParams,
        pageInfo: PageParams
    ): LiveData<Result<ClipListResult>> {
        Logger.i(TAG, "loadClipList aspectId=${materialGroupModel.aspectId} filterParams=${filterParams} pageInfo${pageInfo}")

        // The LiveData is returned at once and filled later by the repository callback. postValue
        // lets that callback run on any thread.
        return MutableLiveData<Result<ClipListResult>>().also {
            materialGroupPageRepository.loadAspectClipList(
                materialGroupModel.aspectId,
                pageInfo,
                filterParams.actors.map { actor -> actor.name },
                { rsp, error ->
                    if (rsp != null) {
                        // Each clip is converted with the material source "snippet_material".
                        val clipViewData = rsp.ipClipsList.map { clip -> clip.toClipItem(materialSource = "snippet_material") }
                        it.postValue(Result.success(ClipListResult(clipViewData, rsp.pageInfo.toPageInfo())))
                    } else {
                        // A failure without an error pair becomes code 0 with an empty message.
                        it.postValue(Result.failure(RequestFailedException(error?.first ?: 0, error?.second ?: "")))
                    }
                }
            )
        }
    }

    /**
     * A new config on each read, with precise search on and filtering and page scaling off.
     */
    override val config: HandlerConfig
        get() = HandlerConfig(filterEnable = false, preciseSearchEnable = true, pageScale = false)

    companion object {
        const val TAG = "HomePageAspectMaterialGroupHandler"
    }
}
