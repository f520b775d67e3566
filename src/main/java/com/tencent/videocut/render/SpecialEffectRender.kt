/*
 * Turns each SpecialEffectModel of a MediaModel into an entity in the render session, keyed by the
 * model uuid. loadModels caches the effect list so applyShaderCode can find a model's shader by
 * uuid. addData and updateData push the input sources. When an extra input source is present, they
 * bind the shader's JS to the entity id and save it before that source is set. Removing an effect
 * clears and saves its binding before the entity leaves the session.
 */
package com.tencent.videocut.render

import android.content.Context
import app.common.editor.effect.EffectRenderData
import app.session.TavSession as RenderSession
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.render.extension.toEffectRenderData

/**
 * 特效渲染器
 */
class SpecialEffectRender(
    private val tavCutSession: RenderSession,
    private val context: Context
) : AbsListRender<SpecialEffectModel, EffectRenderData>() {
    private var models: List<SpecialEffectModel>? = null
    /**
     * Created on first use, in createData, in a shader bind or in a removal.
     */
    private val jsManager by lazy { SpecialEffectJsManager(context) }

    // 添加特效
    override fun addData(data: EffectRenderData): Int {
        tavCutSession.setInputSource(data.inputSource)
        val entity = tavCutSession.addEntity(data.entity)
        val source = data.extraInputSource
        if (source != null) {
            // JS代码需要每添加一个句柄设置一次
            applyShaderCode(data.uuid, entity.id)
            tavCutSession.setInputSource(source)
        }
        return entity.id
    }

    // 获取modelKey
    override fun getModelKey(model: SpecialEffectModel): String {
        return model.uuid
    }

    // 删除特效
    override fun removeData(entityId: Int) {
        // 清除不再使用的特效句柄中的绑定，并存储删除后的绑定
        jsManager.clearEntity(entityId.toString())
        jsManager.saveCode()
        tavCutSession.removeEntity(entityId)
    }

    // 更新特效
    override fun updateData(entityId: Int, oldData: EffectRenderData?, newData: EffectRenderData) {
        // The input source is set only when the session's stored source for that key differs, so
        // unchanged sources are not pushed again.
        val source = tavCutSession.getInputSource(newData.inputSource.key)
        if (newData.inputSource != source) {
            tavCutSession.setInputSource(newData.inputSource)
        }
        newData.extraInputSource?.also {
            // The shader is rebound on every update that has an extra source, even if the JS has
            // not changed.
            applyShaderCode(newData.uuid, entityId)
            val currentSource = tavCutSession.getInputSource(it.key)
            if (newData.extraInputSource != currentSource) {
                tavCutSession.setInputSource(it)
            }
        }
        // Every component of the new entity is sent again, whatever oldData holds.
        newData.entity.components.forEach { tavCutSession.updateComponent(entityId, it) }
    }

    private fun applyShaderCode(uuid: String, entityId: Int) {
        // Does nothing if loadModels has not run yet or if no cached model with this uuid has a
        // shader.
        models?.firstOrNull { it.uuid == uuid }?.shader?.also {
            // jsContentCache为完整的js代码
            jsManager.bindCode(entityId.toString(), it.jsContentCache)
            jsManager.saveCode()
        }
    }

    // 构建特效数据结构
    override fun createData(model: SpecialEffectModel): EffectRenderData {
        return model.toEffectRenderData(jsManager)
    }

    // 获取MediaModel中的特效列表
    override fun loadModels(model: MediaModel): List<SpecialEffectModel>? {
        models = model.specialEffects
        return models
    }
}
