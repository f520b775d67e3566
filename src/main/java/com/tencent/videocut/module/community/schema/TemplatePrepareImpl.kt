/*
 * Prepares the "template/picker" route: start reads a template id from the launching intent, loads
 * the card through TemplateDetailViewModel, and reports loading, success or error to the listener.
 * doOnSuccess then opens the tvc picker with limits taken from the card. setListener must be
 * called before start, or every callback is skipped because listener is null.
 */
package com.tencent.videocut.module.community.schema

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.share.switchmap.getReplaceableImageVideoSlotList
import app.res4.PickersConfig
import com.tencent.tav.router.annotation.Prepare
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tav.router.core.prepare.IPrepare
import com.tencent.tav.router.core.prepare.IPrepareListener
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.module.community.viewmodel.TemplateDetailViewModel
import com.tencent.videocut.picker.PickersFromScence

@Prepare(hostAndPath = "template/picker")
class TemplatePrepareImpl : IPrepare<TemplateCardEntity> {

    private var listener: IPrepareListener<TemplateCardEntity>? = null

    @JvmField
    @RouterParam(key = "template_id")
    var templateId: String? = null

    @JvmField
    @RouterParam(key = "id")
    var id: String? = null

    /**
     * Read from the "review" extra, 0 when absent, and passed unchanged to the ViewModel query.
     */
    @JvmField
    @RouterParam(key = "review")
    var reviewMode: Int = 0

    override fun setListener(listener: IPrepareListener<TemplateCardEntity>) {
        this.listener = listener
    }

    override fun start(activity: AppCompatActivity) {
        // Must run first, because templateId, id and reviewMode are read right after it.
        Router.inject(this, activity)
        // template_id wins over id; with only id = "abc" set, "abc" is loaded.
        val id = templateId ?: id
        if (id == null) {
            listener?.onError(0)
            return
        }
        loadTemplate(id, reviewMode, activity)
    }

    private fun loadTemplate(id: String, reviewMode: Int, activity: AppCompatActivity) {
        // ViewModelProvider returns one ViewModel per activity, and the observer stops with the
        // activity's lifecycle.
        ViewModelProvider(activity).get(TemplateDetailViewModel::class.java).batchGetTemplateInfoById(
            id,
            reviewMode
        ).observe(activity, Observer { resource ->
            // status: 0 success, 1 loading, 2 error
            when (resource.status) {
                0 -> {
                    // Success without data counts as an error.
                    if (resource.data != null) {
                        listener?.onSuccess(resource.data)
                    } else {
                        listener?.onError(0)
                    }
                }
                2 -> {
                    listener?.onError(0)
                }
                1 -> {
                    listener?.onLoading()
                }
            }
        })
    }

    /**
     * Uses reviewMode from the last injection, or 0 if start never ran.
     */
    fun loadTemplateById(activity: AppCompatActivity, templateId: String) {
        loadTemplate(templateId, reviewMode, activity)
    }

    override fun doOnSuccess(entity: TemplateCardEntity?, activity: AppCompatActivity) {
        entity?.let { template ->
            val requireCount = template.getReplaceableImageVideoSlotList()
            // Limits come from the slot list: with 3 slots and the first lasting 2,000,000 us,
            // maxDuration is 2,000,000 and exactly 3 items must be picked; with no slots all
            // limits are 0.
            val maxDurationUS = if (requireCount.isNotEmpty()) {
                requireCount[0].durationUs
            } else {
                0
            }
            Router.build(UriBuilder.scheme("tvc").host("picker").build())
                .withSerializable("pickers_from_scene", PickersFromScence.TEMPLATE_APPLY)
                .withParcelable("template_card_entity", template)
                .withParcelable("pickers_config", PickersConfig(
                    maxDuration = maxDurationUS.toLong(),
                    maxTotalNum = requireCount.size,
                    minTotalNum = requireCount.size,
                    selectNumLimit = 1
                ))
                .navigate(activity, 10004)
        }
    }



}
