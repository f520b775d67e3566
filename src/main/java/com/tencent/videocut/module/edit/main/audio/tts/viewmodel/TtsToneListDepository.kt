/*
 * Queries TTS tone materials from the MediaQueryService found through Router and converts them
 * into TtsToneData items. Results pass through a status filter, then each entity is reduced to its
 * id, icon and name.
 */
package com.tencent.videocut.module.edit.main.audio.tts.viewmodel

import androidx.lifecycle.LiveData
import app.config2.MaterialPathProvider
import app.media2.MediaQueryService
import app.switchmap.tts.TtsToneData
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter

class TtsToneListDepository {

    /**
     * Looked up through Router on first access, not when the depository is built.
     */
    val materialResourceService: MediaQueryService by lazy {
        Router.getService(MediaQueryService::class.java)
    }

    fun getTtsToneListLiveData(): LiveData<List<TtsToneData>> {
        // Only statuses 0, 2 and 3 pass, and a null data list becomes an empty list.
        return materialResourceService
            .getCategoryMaterials(MaterialPathProvider.ttsPath,
                MaterialPathProvider.ttsDefaultPath)
            .filter { it.status == 0 || it.status == 2 || it.status == 3 }
            .corMap { it.data?.map { it.toItem() } ?: emptyList() }
    }

    private fun MaterialEntity.toItem(): TtsToneData {
        return TtsToneData(this.id, this.icon, this.name)
    }

}
