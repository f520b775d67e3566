/*
 * Sends collect or uncollect requests for a template and reports the outcome through one shared
 * MediatorLiveData. On success it emits true after collect and false after uncollect, so the value
 * tracks the collected state. On failure it shows a network-error toast and emits nothing. Each
 * request's LiveData is removed as a source after its first value.
 */
package com.tencent.videocut.module.community.viewmodel

import android.content.Context

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import app.progress.StringRes
import app.community.sharemap.CollectParams
import app.service.TemplateInteractionService
import app.ui.ToastUtils

import com.tencent.tav.router.core.Router
import com.tencent.videocut.utils.safeAddSource

/**
 * 模板收藏功能 viewmodel层
 */
class TemplateCollectViewModel : ViewModel() {

    private val collectService: TemplateInteractionService by lazy {
        Router.getService(TemplateInteractionService::class.java)
    }

    private val collectResult: MediatorLiveData<Boolean> = MediatorLiveData()

    fun getCollectResult(): MediatorLiveData<Boolean> = collectResult

    fun collect(templateId: String, context: Context?) {
        val liveData = collectService.collect(CollectParams(templateId))
        collectResult.safeAddSource(liveData) {
            // On failure the toast uses the passed context, which may be null, and collectResult
            // keeps its previous value.
            if (!it) {
                ToastUtils.showCenterToast(context, context?.getString(StringRes.template_detail_network_error))
            } else {
                collectResult.value = true
            }
            // Detaching after the first emission means each request updates collectResult at most
            // once.
            collectResult.removeSource(liveData)
        }
    }

    fun uncollect(templateId: String, context: Context?) {
        val liveData = collectService.uncollect(CollectParams(templateId))
        collectResult.safeAddSource(liveData) {
            if (!it) {
                ToastUtils.showCenterToast(context, context?.getString(StringRes.template_detail_network_error))
            } else {
                collectResult.value = false
            }
            collectResult.removeSource(liveData)
        }
    }
}
