/*
 * Pages through recommended theme groups from MaterialGroupPageRepository and collects them into
 * one list, handing each state to loadState.b as a Triple. The Triple holds the state, an optional
 * DebouncedClickListener built from the error, and the groups so far. loadData either resets to
 * page 1 for a refresh or asks for the next page. The loadingMore and refreshing flags drop a
 * second call of the same kind while one is running. The callback takes the server's page info,
 * appends the new groups and clears both flags.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import app.shared.editor.picker.data.convert.ThemeConverter
import app.shared.editor.picker.data.model.DebouncedClickListener
import app.shared.editor.picker.data.model.PageRequest
import app.shared.editor.picker.data.model.ThemeGroup
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.txvideo.repository.MaterialGroupPageRepository
import f.n.f0
import f.n.u

class ThemeRecommendGroupViewModel : f0() {

    companion object {

        private const val PAGE_SIZE = 30

        private const val TAG = "ThemeRecommendGroupViewModel"
    }

    enum class LoadingState {
        NetWorkError,
        EmptyLoading,
        Success
    }

    private var loadingMore = false

    private var refreshing = false

    val loadState = u<Triple<LoadingState, DebouncedClickListener?, List<ThemeGroup>>>()

    private var pageRequest = PageRequest(1, PAGE_SIZE)

    private var groups = listOf<ThemeGroup>()

    private val materialGroupPageRepository: MaterialGroupPageRepository by lazy {
        MaterialGroupPageRepository()
    }

    /**
     * Load-more is allowed only when no load-more is running and the last page info is not marked
     * as the last page; a running refresh does not block it.
     */
    fun canLoadMore() = !loadingMore && pageRequest.isLastPage.not()

    fun loadData(loadMore: Boolean = false) {
        if (loadMore) {
            if (canLoadMore()) {
                loadingMore = true
            } else {
                Logger.d.b(TAG, "[loadMaterialGroupClipData] can not load more data.")
                return
            }
        } else {
            if (refreshing) {
                return
            } else {
                // A refresh restarts at page 1 and drops the stored groups before the request, so
                // the EmptyLoading state carries an empty list.
                pageRequest = PageRequest(1, PAGE_SIZE)
                groups = listOf()
                loadState.b(Triple(LoadingState.EmptyLoading, null, emptyList()))
                refreshing = true
            }
        }

        // Both flags are reset after either branch runs, and also when rsp and error are both
        // null.
        materialGroupPageRepository.loadPage(
            pageRequest,
            callback = { rsp: ipVideoClip.HomePageThemeListRsp?, error: Pair<Int, String>? ->
                rsp?.let {
                    // The next load-more requests whatever page this conversion yields, and its
                    // isLastPage drives canLoadMore and hasMore.
                    pageRequest = ThemeConverter.toPageRequest(it.pageInfo)
                    // Copying and then appending builds a new list, so a list already handed to
                    // loadState is not changed.
                    groups = groups.toMutableList().apply {
                        addAll(rsp.themes.moduleInfoList.map { groupInfo ->
                            ThemeGroup(
                                groupId = groupInfo.id,
                                title = groupInfo.showCard.title,
                                coverUrl = groupInfo.showCard.cover,
                                clipCount = groupInfo.showCard.clipCount
                            )
                        })
                    }
                    loadState.b(Triple(LoadingState.Success, null, groups))
                }
                error?.let {
                    // The groups loaded so far are kept on error; if rsp and error are both
                    // non-null, Success is sent first and then NetWorkError.
                    loadState.b(
                        Triple(
                            LoadingState.NetWorkError,
                            DebouncedClickListener(
                                error.second,
                                error.first.toString()
                            ),
                            groups
                        )
                    )
                }
                loadingMore = false
                refreshing = false
            }
        )
    }

    /**
     * Unlike canLoadMore, this ignores whether a load is running.
     */
    fun hasMore() = pageRequest.isLastPage.not()

}
