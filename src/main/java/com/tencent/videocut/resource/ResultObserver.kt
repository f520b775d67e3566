package com.tencent.videocut.resource

import androidx.lifecycle.Observer
import app.livedata.Resource2
import com.tencent.videocut.entity.MaterialEntity

class ResultObserver(private val owner: MaterialSubCategoryOwner) :
    Observer<Resource2<List<MaterialEntity>>> {
    /**
     * Passes each emitted Resource2 unchanged to the owner's outer result.
     */
    override fun onChanged(value: Resource2<List<MaterialEntity>>) {
        owner.outer.result.update(value)
    }
}
