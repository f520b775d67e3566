/*
 * Keeps the material entity a preview screen started with, so it lasts across configuration
 * changes along with the ViewModel.
 */
package com.tencent.videocut.template

import androidx.lifecycle.ViewModel
import com.tencent.videocut.entity.MaterialEntity

class TemplatePreviewViewModel: ViewModel() {

    private var mInitialMaterialEntity: MaterialEntity? = null

    fun setInitialData(initialMaterialEntity: MaterialEntity?) {
        this.mInitialMaterialEntity = initialMaterialEntity
    }

    fun getInitialMaterialEntity(): MaterialEntity? {
        return mInitialMaterialEntity
    }
}
