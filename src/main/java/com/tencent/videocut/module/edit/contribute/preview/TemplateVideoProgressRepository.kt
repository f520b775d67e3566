/*
 * Process-wide singleton holding two LiveData streams of progress positions, created once under a
 * synchronized lazy initializer.
 */
package com.tencent.videocut.module.edit.contribute.preview

import androidx.lifecycle.MutableLiveData

class TemplateVideoProgressRepository private constructor() {
    val progressMarks: MutableLiveData<Long> = MutableLiveData()
    val progressRequests: MutableLiveData<Long> = MutableLiveData()

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TemplateVideoProgressRepository() }
    }
}
