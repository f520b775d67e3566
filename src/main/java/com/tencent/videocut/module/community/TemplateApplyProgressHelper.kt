/*
 * Merges the progress and status of numbered steps into one weighted overall progress and a map of
 * per-step statuses. Every step source writes into the single map held by stepStates, and both
 * public LiveData are derived from that map. addStep builds a source from separate progress and
 * status streams, addStepSource takes a ready one, and clearSteps detaches them all.
 */
package com.tencent.videocut.module.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.progress.Progress
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource
import kotlin.math.max
import kotlin.math.min

/**
 * 请求参数 taskWeight 权重占比
 */
class TemplateApplyProgressHelper(val taskWeight: Map<Int, Float> = DEFAULT_TASK_WEIGHT) {

    /**
     * Holds one shared map from step id to its latest Progress; updates mutate this map and then
     * reassign it so observers fire.
     */
    private val stepStates: MediatorLiveData<MutableMap<Int, Progress>> = MediatorLiveData()
    private val stepSources = mutableMapOf<Int, LiveData<Progress>>()

    companion object {
        // The weights sum to 1, so steps that report 0 to 100 give a total in the same range.
        private val DEFAULT_TASK_WEIGHT = mapOf<Int, Float>(
            0 to 0.6f,
            1 to 0.3f,
            2 to 0.1f
        )
    }

    init {
        stepStates.value = mutableMapOf()
    }

    val progressLiveData: LiveData<Float> = stepStates.corMap {
        // A step with no weight counts as 0; e.g. step 0 at 100 and step 1 at 50 give 0.6 * 100 +
        // 0.3 * 50 = 75.
        val fixedProgress = it.map { (taskId, progress) ->
            (taskWeight[taskId] ?: 0f) * progress.progress
        }.sum()
        max(min(100f, fixedProgress), 0f)
    }

    val statusLiveData: LiveData<Map<Int, Int>> = stepStates.corMap {
        it.map { pair -> pair.key to pair.value.status }.toMap()
    }

    /**
     * 添加一个步骤，会监听该步骤的进度和状态
     */
    fun addStep(step: Int, stepProgress: LiveData<Float>, stepStatus: LiveData<Int>) {
        val stepProgressLiveData = MediatorLiveData<Progress>().apply {
            value = Progress(0f, 0)
        }
        stepProgressLiveData.safeAddSource(stepProgress) { progress ->
            stepProgressLiveData.value = stepProgressLiveData.value?.copy(progress = progress)
        }
        stepProgressLiveData.safeAddSource(stepStatus) { status ->
            // 状态为 1 时进度直接记为 100
            val progress = if (status != 1) stepProgressLiveData.value?.progress ?: 0f else 100f
            stepProgressLiveData.value = Progress(progress, status)
        }
        addStepSource(step, stepProgressLiveData)
    }

    /**
     * 添加一个步骤，不会监听该步骤的进度和状态，只会监听该步骤的汇总结果
     */
    fun addStepSource(step: Int, stepSource: LiveData<Progress>) {
        // A step id that is already registered is ignored, so a second source for the same step
        // never replaces the first.
        if (stepSources[step] != null) return
        stepSources[step] = stepSource
        stepStates.safeAddSource(stepSource) { stepState ->
            val statesMap = stepStates.value
            statesMap?.put(step, stepState)
            stepStates.value = statesMap
        }
    }

    fun clearSteps() {
        stepSources.values.forEach { stepStates.removeSource(it) }
        stepSources.clear()
        stepStates.value?.clear()
    }

}
