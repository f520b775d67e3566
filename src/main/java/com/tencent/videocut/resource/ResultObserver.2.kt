package com.tencent.videocut.resource

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.livedata.Resource2
import com.tencent.videocut.entity.MaterialEntity

class ResultObserver(
    private val result: MediatorLiveData<Resource2<MutableList<MaterialEntity>>>,
) : Observer<Resource2<MutableList<MaterialEntity>>> {
    /**
     * Forwards each value unchanged; LiveData requires setting value on the main thread.
     */
    override fun onChanged(value: Resource2<MutableList<MaterialEntity>>) {
        result.value = value
    }
}
