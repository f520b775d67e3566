/*
 * Holds two shared progress LiveData values in one lazily created, synchronized singleton;
 * clearProgress sets both to zero directly, so it must run on the main thread.
 */
package com.tencent.videocut.module.cover.preview

import androidx.lifecycle.MutableLiveData

class PreviewProgressRepository {
    val progress = MutableLiveData<Long>()

    val seekProgress = MutableLiveData<Long>()

    fun clearProgress() {
        progress.value = 0L
        seekProgress.value = 0L
    }

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PreviewProgressRepository()
        }

        val instance by instanceLazy
    }
}
