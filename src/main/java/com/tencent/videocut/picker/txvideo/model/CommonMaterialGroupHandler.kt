/*
 * Loads filter options and paged clip lists for a material group through a lazily created
 * MaterialGroupPageRepository. loadFilterParams sends the current material's cid and lid, each
 * empty when null, with its tag type. It turns the reply into FilterParams or FilterError and
 * hands that to the callback; the period and aspect lists get an "all" label at the front.
 * loadClipList sends only the first chosen aspect and period, each empty when none is chosen, with
 * the actor list and page info.
 */
package com.tencent.videocut.picker.txvideo.model

import androidx.lifecycle.LiveData
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.R
import com.tencent.videocut.picker.handler.FilterCallback
import com.tencent.videocut.picker.handler.MaterialGroupHandler
import com.tencent.videocut.picker.shared.model.ClipList
import com.tencent.videocut.picker.shared.model.FilterError
import com.tencent.videocut.picker.shared.model.FilterParams
import com.tencent.videocut.picker.shared.model.MaterialGroupConfig
import com.tencent.videocut.picker.shared.model.PageInfo
import com.tencent.videocut.picker.txvideo.repository.MaterialGroupPageRepository
import com.tencent.videocut.ui.res.ResUtils

class CommonMaterialGroupHandler : MaterialGroupHandler<CommonMaterialGroupModel> {

    override val config: MaterialGroupConfig
        get() = MaterialGroupConfig(
            hasActorFilter = true,
            hasPeriodFilter = true,
            hasAspectFilter = true
        )

    private val materialGroupPageRepository by lazy { MaterialGroupPageRepository() }

    override fun loadFilterParams(
        material: CommonMaterialGroupModel,
        onLoadFilterCallback: FilterCallback
    ) {

        Logger.d(TAG, "loadFilterParams material=$material")
        materialGroupPageRepository.loadFilterParams(
            material.currentMaterial.cid ?: "", material.currentMaterial.lid ?: "", material.tagType
        ) { rsp, error ->
            when {
                // If the repository gives neither a response nor an error, no branch matches and
                // the callback is never called.
                rsp == null && error != null -> {
                    Logger.d(TAG, "loadFilterParams error code=${error.first} msg=${error.second}")
                    // The message goes first and the numeric code second, as a string.
                    FilterError(error.second, error.first.toString()).also {
                        onLoadFilterCallback.onResult(it)
                    }
                }
                rsp != null -> {
                    Logger.d(
                        TAG, "loadFilterParams success aspectsList=${rsp.aspectsList} " +
                                "actorsList=${rsp.actorsList} episodesList=${rsp.episodesList}"
                    )
                    // Actors get no "all" entry, and a null actor list becomes empty.
                    FilterParams(
                        actors = rsp.actorsList ?: emptyList(),
                        periods = getPeriodTags(rsp),
                        aspects = getAspectTags(rsp)
                    ).also {
                        onLoadFilterCallback.onResult(it)
                    }
                }
            }
        }
    }

    override fun loadClipList(
        materialGroupModel: CommonMaterialGroupModel,
        filterParams: FilterParams,
        pageInfo: PageInfo
    ): LiveData<Result<ClipList>> {
        Logger.d(
            TAG, "loadClipList cid=${materialGroupModel.currentMaterial.cid}  " +
                    "lid=${materialGroupModel.currentMaterial.lid} filterParams=${filterParams} pageInfo$pageInfo"
        )
        // Only index 0 is used: aspects ["A","B"] send "A", and an empty list sends "".
        return materialGroupPageRepository.loadClipList(
            aspects = if (filterParams.aspects.isEmpty()) {
                ""
            } else {
                filterParams.aspects[0]
            },
            actors = filterParams.actors,
            pageInfo = pageInfo,
            cid = materialGroupModel.currentMaterial.cid,
            lid = materialGroupModel.currentMaterial.lid,
            tag = if (filterParams.periods.isEmpty()) {
                ""
            } else {
                filterParams.periods[0]
            }
        )
    }

    private fun getAspectTags(rsp: ipVideoClip.VideoIPTagRsp): List<String> {
        // ["x","y"] becomes [all,"x","y"], and a non-null empty list becomes [all]. Only null
        // gives an empty list, unlike getPeriodTags, which returns empty for empty input.
        return (rsp.aspectsList?.toMutableList()?.apply {
            add(
                0,
                ResUtils.getString(R.string.material_group_tag_all)
            )
        } ?: emptyList())
    }

    private fun getPeriodTags(rsp: ipVideoClip.VideoIPTagRsp): List<String> {
        return when {
            // Periods win when present. With empty periods and episodes ["1","2"], the result is
            // [all,"1","2"], using the same episode_all label in both cases.
            rsp.periodsList != null && rsp.periodsList.isNotEmpty() -> {
                rsp.periodsList.toMutableList().apply {
                    add(0, ResUtils.getString(R.string.material_group_episode_all))
                }
            }
            rsp.episodesList != null && rsp.episodesList.isNotEmpty() -> {
                rsp.episodesList.toMutableList().apply {
                    add(0, ResUtils.getString(R.string.material_group_episode_all))
                }
            }
            else -> {
                emptyList()
            }
        }
    }

    private companion object {
        private const val TAG = "IPGuideMaterialGroupHandler"
    }
}
