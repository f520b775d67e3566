/*
 * Deletes a user template through the interaction service. It relays the service's first result
 * into deleteResult via DeleteResultObserver, which then detaches that source.
 */
package com.tencent.videocut.module.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.service.TemplateInteractionService

import com.tencent.tav.router.core.Router
import com.tencent.videocut.utils.safeAddSource

class TemplateDeleteViewModel : ViewModel() {

    private val deleteService: TemplateInteractionService by lazy {
        Router.getService(TemplateInteractionService::class.java)
    }

    private val deleteResult: MediatorLiveData<Boolean> = MediatorLiveData()

    fun getDeleteResult(): MediatorLiveData<Boolean> {
        return deleteResult
    }

    fun deleteTemplate(templateId: String) {
        val liveData = deleteService.delUserTemplate(templateId)
        // The observer is given the source so it can remove itself after one value.
        deleteResult.safeAddSource(liveData, DeleteResultObserver(deleteResult, liveData))
    }

    internal class DeleteResultObserver(
        private val resultLiveData: MediatorLiveData<Boolean>,
        private val sourceLiveData: LiveData<Boolean>
    ) : Observer<Boolean> {

        override fun onChanged(it: Boolean?) {
            // Forwards the value as received, null included, then detaches, so each delete call
            // yields one update.
            resultLiveData.value = it
            resultLiveData.removeSource(sourceLiveData)
        }
    }
}
