package com.tencent.videocut.resource

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.livedata.Resource as Resource2
import com.tencent.videocut.entity.MaterialEntity

class ResultObserver(private val result: MediatorLiveData<Resource2<List<MaterialEntity>>>) :
    Observer<Resource2<List<MaterialEntity>>> {
    /**
     * Passes each emitted Resource2 unchanged to the result; LiveData requires setting value on the main thread.
     */
    override fun onChanged(value: Resource2<List<MaterialEntity>>) {
        result.value = value
    }
}
