/*
 * Copies every emitted result, null included, into the mediator unchanged.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.livedata.Resource as Resource2
import com.tencent.videocut.entity.MaterialEntity

internal class ThirdCategoryResultObserver(private val result: MediatorLiveData<Resource2<List<MaterialEntity>>>) :
    Observer<Resource2<List<MaterialEntity>>?> {
    override fun onChanged(value: Resource2<List<MaterialEntity>>?) {
        // setValue must run on the main thread.
        result.value = value
    }
}
