/*
 * Builds one script from an asset template by collecting code fragments keyed by entity id. Each
 * fragment holds three sections (uniform, init and update) parsed from one string, and buildCode
 * joins each section across all entries into the template's matching placeholders. Entries can be
 * removed one at a time by id, or all at once by tag.
 */
package app.render

import android.content.Context
import com.tencent.videocut.utils.FileUtils

class JsTemplateBuilder(ctx: Context) {
    private val entries = mutableMapOf<String, JsContent>()
    /**
     * Read once at construction, so each buildCode call starts from this same text.
     */
    private val template = FileUtils.readAssetFile(ctx, "filter/CustomFilterTemplate.js")

    fun buildCode(): String {
        val uniformBuffer = CodeBuffer()
        val initBuffer = CodeBuffer()
        val updateBuffer = CodeBuffer()
        entries.forEach { (key, value) ->
            uniformBuffer.appendLine(key, value.uniformCode)
            initBuffer.appendLine(key, value.initCode)
            updateBuffer.appendLine(key, value.updateCode)
        }
        // Entries are joined in map insertion order, one line per entry in each block, with
        // [ENTITY_ID] replaced by the entry's key.
        return template
            .replace("[UPDATE_CODE]", updateBuffer.getCode())
            .replace("[INIT_CODE]", initBuffer.getCode())
            .replace("[UNIFORM_CODE]", uniformBuffer.getCode())
    }

    fun remove(entityId: String) {
        entries.remove(entityId)
    }

    fun putJs(entityId: String, js: JsContent) {
        entries[entityId] = js
    }

    /**
     * Keeps only the entries whose tag differs, then refills the same map with them.
     */
    fun removeByTag(tag: String) {
        val newMap = mutableMapOf<String, JsContent>()
        entries.forEach { (k, v) ->
            if (v.tag != tag) {
                newMap[k] = v
            }
        }
        entries.clear()
        entries.putAll(newMap)
    }

    data class JsContent(
        val uniformCode: String,
        val initCode: String,
        val updateCode: String,
        val tag: String
    ) {
        companion object {
            fun parse(str: String, tag: String): JsContent {
                // Missing sections fall back to an empty string, so input with no separator fills
                // only uniformCode.
                val list = str.split("// --code separator--")
                return JsContent(
                    uniformCode = list.getOrElse(0) { "" },
                    initCode = list.getOrElse(1) { "" },
                    updateCode = list.getOrElse(2) { "" },
                    tag = tag
                )
            }
        }
    }

    class CodeBuffer {
        private val codeBuf = StringBuilder(1024)

        fun getCode(): String {
            return codeBuf.toString()
        }

        fun appendLine(entityId: String, code: String) {
            codeBuf.append(code.replace("[ENTITY_ID]", entityId) + "\n")
        }

        companion object
    }

    companion object
}
