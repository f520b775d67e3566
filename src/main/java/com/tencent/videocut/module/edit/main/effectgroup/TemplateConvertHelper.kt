/*
 * Parses the JSON file of each downloaded template into a Template on a background coroutine and
 * reports the result to a listener on the main thread. Each call sets up its own Gson builder with
 * adapters for the audio effect, audio, size ratio, media and subtitle types. Running jobs are
 * kept in a list that is locked on every change, and each job is removed once it completes.
 */
package com.tencent.videocut.module.edit.main.effectgroup

import app.template.ui.AudioEffectTypeAdapter
import app.template.ui.AudioTypeAdapter
import app.template.ui.MediaSizeRatioAdapter
import app.template.ui.MediaTypeAdapter
import app.template.ui.SubtitleTypeAdapter
import app.util.JsonUtils
import com.google.gson.GsonBuilder
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.entity.template.download.getTemplateJsonPath
import com.tencent.videocut.template.AudioEffectType
import com.tencent.videocut.template.AudioType
import com.tencent.videocut.template.MediaSizeRatio
import com.tencent.videocut.template.MediaType
import com.tencent.videocut.template.SubtitleType
import com.tencent.videocut.template.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Converts downloaded template JSON files into Template models
 */
internal class TemplateConvertHelper {

    interface ConvertListener {

        fun onConvertSucceeded(templates: List<Template>)

        fun onConvertFailed()
    }

    /**
     * Each call starts a new coroutine scope, and the list below is the only reference this class
     * keeps to the jobs.
     */
    fun convertTemplate(templateDownloadInfoList: List<TemplateDownloadInfo>, convertListener: ConvertListener) {
        val job = CoroutineScope(Dispatchers.Default).launch {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(AudioEffectType::class.java, AudioEffectTypeAdapter())
            gsonBuilder.registerTypeAdapter(AudioType::class.java, AudioTypeAdapter())
            gsonBuilder.registerTypeAdapter(MediaSizeRatio::class.java, MediaSizeRatioAdapter())
            gsonBuilder.registerTypeAdapter(MediaType::class.java, MediaTypeAdapter())
            gsonBuilder.registerTypeAdapter(SubtitleType::class.java, SubtitleTypeAdapter())

            // mapNotNull drops any file that reads back as null, so comparing sizes detects a
            // failure. For example, three infos with one unreadable file give two templates, and
            // onConvertFailed is called.
            val templateList = templateDownloadInfoList.mapNotNull {
                JsonUtils.JsonParser.readFromFile(it.getTemplateJsonPath(), Template::class.java, gsonBuilder)
            }
            withContext(Dispatchers.Main) {
                if (templateDownloadInfoList.size == templateList.size) {
                    convertListener.onConvertSucceeded(templateList)
                } else {
                    convertListener.onConvertFailed()
                }
            }
        }
        // Registration and the completion removal both lock the same list, because the job can
        // finish on another thread while it is being added.
        synchronized(convertJobs) {
            convertJobs.add(job)
        }
        job.invokeOnCompletion {
            synchronized(convertJobs) {
                convertJobs.remove(job)
            }
        }
    }

    /**
     * Declared below the method but initialised with the instance, so the list exists before any
     * convertTemplate call.
     */
    private val convertJobs: MutableList<Job> = mutableListOf()
}
