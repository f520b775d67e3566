/*
 * Keeps the effect JS bindings for each entity id in an EffectJsBridge and writes the exported
 * code into jsContent through SpecialEffectJsHelper. Binding or clearing only marks the state
 * dirty, and saveCode writes once for each batch of changes.
 */
package com.tencent.videocut.render

import android.content.Context
import app.common.editor.effect.EffectJsBridge
import kotlinx.coroutines.runBlocking
import java.util.UUID

/**
 * 负责完成TAV特效JS代码绑定的类
 */
class SpecialEffectJsManager(context: Context) {
    private val jsBridge = EffectJsBridge(context)
    val sessionId = UUID.randomUUID().toString()
    val jsContent = SpecialEffectJsHelper.getJsContent(context)
    /**
     * Set by bind and clear and reset after a save, so saveCode skips the export when nothing has
     * changed since the last write.
     */
    private var pendingSave = false

    /**
     * 清除指定句柄中的绑定
     * @param entityId 特效句柄key
     */
    fun clearEntity(entityId: String) {
        pendingSave = true
        jsBridge.unbind(entityId)
    }

    /**
     * 绑定JS执行代码
     * @param entityId 特效句柄key
     * @param code JS代码
     */
    fun bindCode(entityId: String, code: String) {
        pendingSave = true
        jsBridge.bind(entityId, EffectJsBridge.Script.fromCode(code))
    }

    /**
     * 存储所有的特效JS代码
     */
    fun saveCode() {
        if (pendingSave) {
            val content = jsBridge.exportCode()
            // Blocks the caller until the save finishes, so the flag is cleared only after the
            // write has returned.
            runBlocking {
                SpecialEffectJsHelper.saveCode(jsContent, content)
            }
            pendingSave = false
        }
    }
}
