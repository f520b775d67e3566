package app.video.editor.module.edit

import app.edit.core.EditModule

/**
 * The edit module's start hook, run by its router mapping in the processes that load the module:
 * the module's own init (@Module("edit") EditModule) imports its bundled sticker resources.
 */
object EditInitializer {
    @JvmStatic
    fun init() {
        EditModule.init()
    }
}
