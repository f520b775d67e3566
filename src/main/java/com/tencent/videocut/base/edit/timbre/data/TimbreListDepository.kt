/*
 * Supplies the selectable timbres as LiveData, built from the media query service's materials for
 * the AI TTS category path and its default path.
 */
package com.tencent.videocut.base.edit.timbre.data

import androidx.lifecycle.LiveData
import app.config2.MaterialPathProvider
import video.timbre.model.TimbreData
import app.media2.MediaQueryService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter

class TimbreListDepository {

    private val materialResourceService: MediaQueryService by lazy {
        Router.getService(MediaQueryService::class.java)
    }

    fun getTimbreList(): LiveData<List<TimbreData>> {
        return materialResourceService
            .getCategoryMaterials(MaterialPathProvider.aiTtsPath, MaterialPathProvider.aiTtsDefaultPath)
            .filter {
                // Any emission with another status is dropped.
                when (it.status) {
                    0, 2, 3 -> true
                    else -> false
                }
            }
            .corMap {
                // A null material list yields an empty timbre list. Each material becomes a
                // TimbreData of its id, icon and name.
                it.data?.map { materialEntity ->
                    materialEntity.toTimbreItem()
                } ?: listOf()
            }
    }

    private fun MaterialEntity.toTimbreItem(): TimbreData {
        return TimbreData(id, icon, name)
    }
}
