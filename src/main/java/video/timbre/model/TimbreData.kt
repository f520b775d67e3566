package video.timbre.model

import app.edit.material.LocalMaterialHelper as VoiceMaterialHelper

data class TimbreData(val id: String, val coverUrl: String, val name: String) {

    /**
     * Returns the id passed through VoiceMaterialHelper.resolveLocalId, and id itself stays unchanged.
     */
    fun getFormattedId(): String {
        return VoiceMaterialHelper.resolveLocalId(id)
    }
}
